package app.listener;

import com.tormedex.view.PageView.ScrollState;

/**
 * PageScrollListener.
 * 翻页状态监听接口
 *
 */
public interface PageScrollListener {

    /**
     * onPageSelected.
     *
     * @param currentPageIndex  currentPageIndex
     * @param isNextPageIsReady isNextPageIsReady
     * @param isNext            isNext
     */
    void onPageSelected(int currentPageIndex, boolean isNextPageIsReady, boolean isNext);

    /**
     * 翻页状态监听.
     *
     * @param scrollState scrollState
     */
    void onScrollStateChanged(ScrollState scrollState);

    /**
     * 翻页刷新监听.
     */
    void onPageRefresh();
}
