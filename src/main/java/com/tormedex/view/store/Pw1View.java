/*
 * Shows the pw1 templet's bold title and a wide row per book; clicks log store position 0.
 */
package com.tormedex.view.store;

import android.content.Context;

import com.tormedex.bean.Store.TempletInfo;

/**
 * The pw1 templet.
 */
public class Pw1View extends BookListView {

    public Pw1View(Context context) {
        super(context);
    }

    public void bindData(TempletInfo info) {
        showBooks(info, 0);
    }
}
