// Stand-in for vlayout's SingleLayoutHelper: one item across the whole width.
package com.alibaba.android.vlayout.layout;

import android.graphics.Rect;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

public class SingleLayoutHelper extends LayoutHelper {

    @Override
    public int layoutViews(List<View> views, int width, int top, List<Rect> frames) {
        int y = top + paddingTop;
        // This stub stacks every view it is given, while vlayout's helper holds only one item.
        for (View view : views) {
            int height = measure(view, width - paddingLeft - paddingRight);
            frames.add(new Rect(paddingLeft, y, width - paddingRight, y + height));
            y += height;
        }
        return y + paddingBottom;
    }
}
