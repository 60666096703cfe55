package com.tormedex.net;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import web.WebUrlHandler;

/**
 * Sets a WebView up for the app's H5 pages: JavaScript and storage on, and the bridge object
 * "DzBridge", whose openUrl(url) hands a link to the app as a tap on it would.
 */
public class WebManager {

    private final Activity activity;
    private final WebView webView;
    private final String from;

    public WebManager(Activity activity, WebView webView, String from) {
        this.activity = activity;
        this.webView = webView;
        this.from = from;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void initJsBridge() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.addJavascriptInterface(this, "DzBridge");
    }

    @JavascriptInterface
    public void openUrl(final String url) {
        activity.runOnUiThread(() -> WebUrlHandler.handleUrl(activity, false, webView, url, from));
    }
}
