/*
 * Wraps a WebView that fills this layout and passes its page-finished and link callbacks to one
 * OnWebLoadListener held in a field. The client reads that field on every callback, so a listener
 * that is set, replaced or cleared with null after construction applies from the next callback on.
 */
package com.tormedex.sonic;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

/**
 * A layout holding the WebView of an H5 page. Page loads are told to its OnWebLoadListener,
 * which may take a link away from the WebView.
 */
public class DzCacheLayout extends FrameLayout {

    public interface OnWebLoadListener {
        void onPageFinished(WebView webView, String url);

        boolean shouldOverrideUrlLoading(WebView webView, String url);
    }

    private final WebView webView;
    private OnWebLoadListener listener;

    public DzCacheLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) {
                    listener.onPageFinished(view, url);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // With no listener this is false and the WebView follows the link itself; only a
                // listener returning true keeps the WebView from loading it.
                return listener != null && listener.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    public WebView getWebView() {
        return webView;
    }

    public void setOnWebLoadListener(OnWebLoadListener listener) {
        this.listener = listener;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void reload() {
        webView.reload();
    }

    public void destroy() {
        // Detached before destroy so the layout no longer holds a destroyed view.
        removeView(webView);
        webView.destroy();
    }
}
