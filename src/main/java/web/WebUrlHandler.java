package web;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import com.tormedex.activity.store.CommonStorePageActivity;

/**
 * Routes links from the app's H5 pages. Web pages stay in the WebView; the app's own links
 * ("app://store?type=&id=&title=") open the app's screens.
 */
public final class WebUrlHandler {

    private WebUrlHandler() {
    }

    /**
     * @param inWebView whether the WebView is about to load the link itself; a web link from
     *                  elsewhere (the page's script) is loaded into it here
     * @return true when the app took the link, so the WebView must not load it
     */
    public static boolean handleUrl(Activity activity, boolean inWebView, WebView webView, String url, String from) {
        Uri uri = Uri.parse(url);
        if (!"app".equals(uri.getScheme())) {
            if (inWebView) {
                return false;
            }
            webView.loadUrl(url);
            return true;
        }
        if ("store".equals(uri.getHost())) {
            CommonStorePageActivity.launch(activity, uri.getQueryParameter("type"), uri.getQueryParameter("id"),
                    uri.getQueryParameter("title"));
        }
        return true;
    }
}
