/*
 * Shows the sj13 templet as a bold title followed by a wide row for each book in it.
 */
package com.tormedex.view.store;

import android.content.Context;

import com.tormedex.bean.Store.TempletInfo;

/**
 * The sj13 templet.
 */
public class Sj13View extends BookListView {

    public Sj13View(Context context) {
        super(context);
    }

    public void bindData(TempletInfo info, int storePosition) {
        showBooks(info, storePosition);
    }
}
