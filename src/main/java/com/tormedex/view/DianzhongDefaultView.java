/*
 * Builds a centred vertical column in code, with the image, the title and the action text, and has
 * one setter for each child; all three stay empty until their setters give them content.
 */
package com.tormedex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ishugui.R;

/**
 * The view shown in place of content: an image, a title and a line telling what a click does.
 */
public class DianzhongDefaultView extends LinearLayout {

    private final ImageView mark;
    private final TextView title;
    private final TextView oper;

    public DianzhongDefaultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mark = new ImageView(context);
        title = new TextView(context);
        oper = new TextView(context);
        title.setGravity(Gravity.CENTER);
        oper.setGravity(Gravity.CENTER);
        // The two-argument getColor with a null theme needs API 23 or later; it gives the action
        // line the title-button colour.
        oper.setTextColor(context.getResources().getColor(R.color.title_button, null));
        // The order of these addView calls sets the top-to-bottom order.
        addView(mark);
        addView(title);
        addView(oper);
    }

    public void setImageviewMark(int drawableRes) {
        mark.setImageResource(drawableRes);
    }

    public void settextViewTitle(String text) {
        title.setText(text);
    }

    public void setTextviewOper(String text) {
        oper.setText(text);
    }
}
