package com.tormedex.reader.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A dark rounded bubble around its children with an arrow at the middle of its top edge, or of
 * its bottom edge when the bubble sits above what it points at.
 */
public class BubbleLinearLayout extends LinearLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arrow = new Path();
    private final float arrowSize;
    private boolean arrowDown;

    public BubbleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setColor(0xE6333333);
        arrowSize = 8 * getResources().getDisplayMetrics().density;
        setArrowDown(false);
    }

    public void setArrowDown(boolean down) {
        arrowDown = down;
        int pad = (int) arrowSize;
        setPadding(pad, down ? 0 : pad, pad, down ? pad : 0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float top = arrowDown ? 0 : arrowSize;
        float bottom = arrowDown ? h - arrowSize : h;
        canvas.drawRoundRect(0, top, w, bottom, arrowSize, arrowSize, paint);
        float tip = arrowDown ? h : 0;
        float base = arrowDown ? bottom : top;
        arrow.reset();
        arrow.moveTo(w / 2 - arrowSize, base);
        arrow.lineTo(w / 2, tip);
        arrow.lineTo(w / 2 + arrowSize, base);
        arrow.close();
        canvas.drawPath(arrow, paint);
    }
}
