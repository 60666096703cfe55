/*
 * Inflates the title bar layout into this LinearLayout and finds its parts by id: the title view
 * once in the constructor, and the left and right buttons on each listener call.
 */
package com.tormedex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ishugui.R;

/**
 * A page's title bar: a back button, the title, and a right button that shows once it has a
 * listener.
 */
public class DianZhongCommonTitle extends LinearLayout {

    private final TextView title;

    public DianZhongCommonTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_common_title, this);
        title = findViewById(R.id.title_text);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        findViewById(R.id.title_left).setOnClickListener(listener);
    }

    public void setRightClickListener(View.OnClickListener listener) {
        View right = findViewById(R.id.title_right);
        right.setOnClickListener(listener);
        // Made visible on every call, so passing a null listener still shows the right button, now
        // without a click handler.
        right.setVisibility(VISIBLE);
    }
}
