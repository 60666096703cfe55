// Stand-in for vlayout's GridLayoutHelper: items in rows of spanCount columns, each row as tall as
// its tallest item; with autoExpand the items of a short last row share its whole width.
package com.alibaba.android.vlayout.layout;

import android.graphics.Rect;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

public class GridLayoutHelper extends LayoutHelper {

    private final int spanCount;
    private int columnGap;
    private int rowGap;
    private boolean autoExpand = true;

    public GridLayoutHelper(int spanCount) {
        this.spanCount = spanCount;
    }

    public void setColumnGap(int columnGap) {
        this.columnGap = columnGap;
    }

    public void setRowGap(int rowGap) {
        this.rowGap = rowGap;
    }

    public void setAutoExpand(boolean autoExpand) {
        this.autoExpand = autoExpand;
    }

    @Override
    public int layoutViews(List<View> views, int width, int top, List<Rect> frames) {
        if (views.isEmpty()) {
            return top;
        }
        int inner = width - paddingLeft - paddingRight;
        int y = top + paddingTop;
        for (int first = 0; first < views.size(); first += spanCount) {
            int columns = autoExpand ? Math.min(spanCount, views.size() - first) : spanCount;
            int cell = (inner - (columns - 1) * columnGap) / columns;
            int last = Math.min(views.size(), first + spanCount);
            int height = 0;
            for (int i = first; i < last; i++) {
                height = Math.max(height, measure(views.get(i), cell));
            }
            for (int i = first; i < last; i++) {
                int x = paddingLeft + (i - first) * (cell + columnGap);
                frames.add(new Rect(x, y, x + cell, y + height));
            }
            y += height + (last < views.size() ? rowGap : 0);
        }
        return y + paddingBottom;
    }
}
