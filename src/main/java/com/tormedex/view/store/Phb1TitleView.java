package com.tormedex.view.store;

import android.content.Context;

import com.tormedex.bean.Store.TempletInfo;

import store.templet.Phb1Callbacks;

/**
 * The title of a ranking section; a click tells the listener.
 */
public class Phb1TitleView extends BookListView {

    public Phb1TitleView(Context context) {
        super(context);
    }

    public void bindData(final TempletInfo info, final Phb1Callbacks.Listener listener, int storePosition) {
        showTitle(info);
        setOnClickListener(v -> listener.onTitleClick(info));
    }
}
