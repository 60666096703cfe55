/*
 * Shows a ranking templet's title and a wide row per book, logging clicks at store position 0.
 */
package com.tormedex.view.store;

import android.content.Context;

import com.tormedex.bean.Store.TempletInfo;

/**
 * A ranking templet.
 */
public class PhbView extends BookListView {

    public PhbView(Context context) {
        super(context);
    }

    public void bindData(TempletInfo info) {
        showBooks(info, 0);
    }
}
