/*
 * Shows one zs0 row as a wide book row with author and description; the store position goes to the
 * click's log.
 */
package com.tormedex.view.store;

import android.content.Context;

import com.tormedex.bean.Store.SubTempletInfo;
import com.tormedex.bean.Store.TempletInfo;

/**
 * A row of the zs0 templet.
 */
public class Zs0View extends BookListView {

    public Zs0View(Context context) {
        super(context);
    }

    public void bindData(TempletInfo info, SubTempletInfo subInfo, int row, int storePosition) {
        showBook(info, subInfo, storePosition, false);
    }
}
