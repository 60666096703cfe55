// Stand-in for a Google Mobile Ads SDK ad web view role or type.
package ads.core;

public interface WebViewClientHolder {
    void setAdWebViewClient(AdWebViewClient client);

    AdWebViewClient getAdWebViewClient();
}
