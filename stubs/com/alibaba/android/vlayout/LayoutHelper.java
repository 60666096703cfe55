// Stand-in for vlayout's LayoutHelper: lays out the items of one section, below the section before.
package com.alibaba.android.vlayout;

import android.graphics.Rect;
import android.view.View;

import java.util.List;

public abstract class LayoutHelper {

    protected int paddingLeft, paddingTop, paddingRight, paddingBottom;
    private int itemCount;

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    /** Adds a frame for each view, from top down, and returns the bottom of the section. */
    public abstract int layoutViews(List<View> views, int width, int top, List<Rect> frames);

    /** Measures the view to the width; returns its height. */
    protected static int measure(View view, int width) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }
}
