/*
 * Holds one reader page: setContent stores the config and page that onDraw hands to the
 * PageDrawer, and two optional child views sit over that drawing, one at the bottom and one
 * centred that shows only while the page is flagged last.
 */
package com.tormedex.reader.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import k1.PageContent;
import k1.PageDrawer;
import k1.ReaderConfig;

/**
 * The page shown: the drawer paints it, with the ad view at its bottom and, on the chapter's last
 * page, the chapter-end view at its centre. While a page turns it takes no touches.
 */
public class DzPageView extends FrameLayout {

    private final PageDrawer drawer;
    private ReaderConfig config;
    private PageContent content;
    private boolean touchEnabled = true;
    private View adView;
    private View chapterEndView;

    public DzPageView(Context context, PageDrawer drawer) {
        super(context);
        this.drawer = drawer;
        setWillNotDraw(false);
    }

    /**
     * A null page hides the chapter-end view.
     */
    public void setContent(ReaderConfig config, PageContent content) {
        this.config = config;
        this.content = content;
        if (chapterEndView != null) {
            chapterEndView.setVisibility(content != null && content.last ? VISIBLE : GONE);
        }
        invalidate();
    }

    public boolean isReady() {
        return content != null;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // When disabled, the event is never passed on, so no child sees it.
        return touchEnabled && super.dispatchTouchEvent(event);
    }

    public void setAdView(View view) {
        adView = swap(adView, view, Gravity.BOTTOM);
    }

    public void setChapterEndView(View view) {
        chapterEndView = swap(chapterEndView, view, Gravity.CENTER);
        // Re-applies the stored page so the new view's visibility matches it at once.
        setContent(config, content);
    }

    /**
     * Removes the previous view if any, adds the new one full width at the gravity, and returns
     * it; null just removes.
     */
    private View swap(View old, View view, int gravity) {
        if (old != null) {
            removeView(old);
        }
        if (view != null) {
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        }
        return view;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawer.drawPage(canvas, config, content);
    }
}
