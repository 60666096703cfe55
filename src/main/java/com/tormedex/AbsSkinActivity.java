package com.tormedex;

import com.iss.app.IssActivity;

/**
 * The base of the app's pages. Pages call super for initView, initData and setListener.
 * Swipe-back is off by default; a page turns it on with setSwipeBackEnable(true).
 */
public abstract class AbsSkinActivity extends IssActivity {

    private boolean swipeBackEnable;

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void setListener() {
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }
}
