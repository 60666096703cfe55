/*
 * Shows one entry of a topic templet as a wide book row; clicking logs it against the given store
 * position, then opens it.
 */
package com.tormedex.view.store;

import android.content.Context;

import com.tormedex.bean.Store.SubTempletInfo;
import com.tormedex.bean.Store.TempletInfo;

/**
 * One entry of a topic templet.
 */
public class ZT7View extends BookListView {

    public ZT7View(Context context) {
        super(context);
    }

    public void bindData(TempletInfo info, SubTempletInfo subInfo, int userSex, int storePosition) {
        showBook(info, subInfo, storePosition, false);
    }
}
