/*
 * Shows one ranking entry as a wide row of cover, name, author and description; each bind replaces
 * what the view showed before.
 */
package com.tormedex.view.store;

import android.content.Context;

import com.tormedex.bean.Store.SubTempletInfo;
import com.tormedex.bean.Store.TempletInfo;

/**
 * A ranking row.
 */
public class Phb1ItemView extends BookListView {

    public Phb1ItemView(Context context) {
        super(context);
    }

    public void bindData(TempletInfo info, SubTempletInfo subInfo, int resSubId, int storePosition) {
        showBook(info, subInfo, storePosition, false);
    }
}
