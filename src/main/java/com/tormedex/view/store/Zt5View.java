/*
 * Shows a whole topic templet: bold title, then one wide book row per item, clearing the view
 * first.
 */
package com.tormedex.view.store;

import android.content.Context;

import com.tormedex.bean.Store.TempletInfo;

/**
 * A topic templet shown whole.
 */
public class Zt5View extends BookListView {

    public Zt5View(Context context) {
        super(context);
    }

    public void bindData(TempletInfo info, int userSex, int storePosition) {
        showBooks(info, storePosition);
    }
}
