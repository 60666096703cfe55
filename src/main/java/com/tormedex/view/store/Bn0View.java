/*
 * Shows the banner templet as its bold title and one wide book row per item, replacing earlier
 * content.
 */
package com.tormedex.view.store;

import android.content.Context;

import com.tormedex.bean.Store.TempletInfo;

/**
 * The banner templet.
 */
public class Bn0View extends BookListView {

    public Bn0View(Context context) {
        super(context);
    }

    public void bindData(TempletInfo info, int storePosition) {
        showBooks(info, storePosition);
    }
}
