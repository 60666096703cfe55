/*
 * Shows a web page inside a cached web layout, with a title bar whose right button opens search.
 * initView finds the views and registers for events. initData then wires a JS bridge to the
 * layout's WebView and loads the URL read from ReadingCache, and setListener attaches the click
 * and navigation handlers. If the page is first loaded without a connection, needsReload makes the
 * next resume that has a connection load it again. A matching event reloads the page, and the
 * layout is torn down along with the view.
 */
package ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.tormedex.activity.search.SearchActivity;
import com.tormedex.event.EventBusUtils;
import com.tormedex.event.EventMessage;
import com.tormedex.lib.utils.ALog;
import com.tormedex.net.WebManager;
import com.tormedex.sonic.DzCacheLayout;
import com.tormedex.view.DianZhongCommonTitle;
import com.ishugui.R;

import cache.ReadingCache;

import config.UrlConstants;

import app.prefs.NetworkUtils;

import web.WebUrlHandler;

public class MainFreeFragment extends BaseFragment {

    public DzCacheLayout cacheLayout;
    public DianZhongCommonTitle titleBar;
    public ReadingCache readingCache;
    public String pageUrl;
    /**
     * Set only when initData finds no connection; onResume clears it after reloading, so the extra
     * load happens once per offline start.
     */
    public boolean needsReload;
    /**
     * Time in milliseconds of the last accepted search click; starting at zero lets the first
     * click through.
     */
    public long lastClickTime = 0;

    @Override
    public String getTagName() {
        return "MainFreeFragment";
    }


    @Override
    public View inflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_free, container, false);
    }

    @Override
    public void initData(View view) {
        // Uses cacheLayout, so initView must already have run or this throws NullPointerException.
        WebManager manager = new WebManager(mActivity, cacheLayout.getWebView(), "from_main_store");
        manager.initJsBridge();
        readingCache = new ReadingCache(getActivity());
        pageUrl = readingCache.getUrl("MainFreeFragment");
        cacheLayout.loadUrl(pageUrl);
        // The URL is still loaded while offline; the flag only arranges a second attempt in
        // onResume.
        if (!NetworkUtils.isConnected(getActivity())) {
            needsReload = true;
        }
    }

    @Override
    public void initView(View view) {
        EventBusUtils.register(this);
        cacheLayout = view.findViewById(R.id.dzCacheLayout);
        titleBar = view.findViewById(R.id.commontitle);
    }

    @Override
    public void setListener(View view) {
        if (titleBar != null) {
            titleBar.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long currentTime = System.currentTimeMillis();
                    // Debounce: clicks at 5000 and 5600 ms give a gap of 600, so the second one is
                    // ignored; a click at 6100 gives 1100 and opens search. A gap of exactly 1000
                    // is also ignored.
                    if (currentTime - lastClickTime > 1000) {
                        lastClickTime = currentTime;
                        SearchActivity.launch(getActivity());
                    }
                }
            });
        }
        cacheLayout.setOnWebLoadListener(new DzCacheLayout.OnWebLoadListener() {
            @Override
            public void onPageFinished(WebView webView, String url) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // The handler's verdict is handed back to the layout, with this page marked as the
                // main store source.
                return WebUrlHandler.handleUrl(getActivity(),
                        true, webView, url, UrlConstants.MAIN_STORE);
            }
        });
    }

    @Override
    public View getTitleView() {
        return titleBar;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so events stop arriving once the fragment is
        // destroyed.
        EventBusUtils.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded because cacheLayout is assigned only in initView.
        if (cacheLayout != null) {
            cacheLayout.destroy();
        }
    }


    @Override
    public void onEventMainThread(EventMessage eventMessage) {
        String tag = eventMessage.getType();
        int requestCode = eventMessage.getRequestCode();
        // Only this event type combined with request code 30125 triggers a reload; every other
        // event is ignored.
        if ("type_turndzrecharge".equals(tag)) {
            if (requestCode == 30125) {
                onRefreshFragment();
            }
        }
    }

    @Override
    public void onRefreshFragment() {
        super.onRefreshFragment();
        cacheLayout.reload();
    }

    @Override
    public void onResume() {
        ALog.log("MainFreeFragment onResume");
        // Runs before super.onResume and needs both a pending offline start and a live connection.
        // The URL is read again from the cache rather than reusing pageUrl.
        if (needsReload && NetworkUtils.isConnected(getActivity())) {
            pageUrl = readingCache.getUrl("MainFreeFragment");
            cacheLayout.loadUrl(pageUrl);
            needsReload = false;
        }
        super.onResume();
        setStatusBarColor();
    }
}
