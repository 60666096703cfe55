// Stand-in for vlayout's VirtualLayoutManager: each LayoutHelper lays out its own run of items.
package com.alibaba.android.vlayout;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class VirtualLayoutManager extends RecyclerView.LayoutManager {

    private List<LayoutHelper> helpers = new ArrayList<>();

    /**
     * This stub ignores the context and lays out only vertically, while vlayout also supports
     * horizontal layouts.
     */
    public VirtualLayoutManager(Context context) {
    }

    public void setLayoutHelpers(List<LayoutHelper> helpers) {
        this.helpers = helpers;
    }

    @Override
    public int layoutChildren(List<View> children, int width, List<Rect> frames) {
        int top = 0;
        int start = 0;
        for (LayoutHelper helper : helpers) {
            int end = Math.min(children.size(), start + helper.getItemCount());
            top = helper.layoutViews(children.subList(start, end), width, top, frames);
            start = end;
        }
        return top;
    }
}
