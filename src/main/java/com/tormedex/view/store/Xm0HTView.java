package com.tormedex.view.store;

import android.content.Context;

import com.tormedex.bean.Store.TempletInfo;

import store.templet.Xm0Callbacks;

/**
 * The head of an xm0 section: its title, which tells the listener when clicked, and its books.
 */
public class Xm0HTView extends BookListView {

    public Xm0HTView(Context context) {
        super(context);
    }

    public void bindData(final TempletInfo info, final Xm0Callbacks.Listener listener) {
        showBooks(info, 0);
        getChildAt(0).setOnClickListener(v -> listener.onTitleClick(info));
    }
}
