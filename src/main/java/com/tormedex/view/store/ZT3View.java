/*
 * Shows a whole topic templet: its bold title, then a wide row per book, or only the title when
 * its item list is null.
 */
package com.tormedex.view.store;

import android.content.Context;

import com.tormedex.bean.Store.TempletInfo;

/**
 * A topic templet shown whole.
 */
public class ZT3View extends BookListView {

    public ZT3View(Context context) {
        super(context);
    }

    public void bindData(TempletInfo info, int userSex, int storePosition) {
        showBooks(info, storePosition);
    }
}
