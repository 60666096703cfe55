// Stand-in for the Google Mobile Ads SDK's IOutOfContextTester binder interface.
package app.ads.binder;

import android.os.IInterface;

import wrapper.AdWebView;

public interface OutOfContextTester extends IInterface {
    void runTest(String value, AdWebView webView1, AdWebView webView2);
}
