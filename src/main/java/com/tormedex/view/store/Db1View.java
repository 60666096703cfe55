/*
 * Binds a card templet as its bold title above one wide, clickable row for each of its books.
 */
package com.tormedex.view.store;

import android.content.Context;

import com.tormedex.bean.Store.TempletInfo;

/**
 * A card templet.
 */
public class Db1View extends BookListView {

    public Db1View(Context context) {
        super(context);
    }

    public void bindData(TempletInfo info, int storePosition, int sectionIndex) {
        showBooks(info, storePosition);
    }
}
