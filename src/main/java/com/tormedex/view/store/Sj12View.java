/*
 * Shows one entry of a book templet as a wide row with author and description, replacing any row
 * bound before; clicking opens it.
 */
package com.tormedex.view.store;

import android.content.Context;

import com.tormedex.bean.Store.SubTempletInfo;
import com.tormedex.bean.Store.TempletInfo;

/**
 * One entry of a book templet.
 */
public class Sj12View extends BookListView {

    public Sj12View(Context context) {
        super(context);
    }

    public void bindData(TempletInfo info, SubTempletInfo subInfo, int userSex, int storePosition) {
        showBook(info, subInfo, storePosition, false);
    }
}
