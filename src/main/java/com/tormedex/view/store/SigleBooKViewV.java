/*
 * Shows one book of its parent templet as a cell, cover above name without author or description;
 * a click logs the book's index in the parent's items.
 */
package com.tormedex.view.store;

import android.content.Context;

import com.tormedex.bean.Store.SubTempletInfo;
import com.tormedex.bean.Store.TempletInfo;

/**
 * A book cell: the cover above the name.
 */
public class SigleBooKViewV extends BookListView {

    public SigleBooKViewV(Context context) {
        super(context);
    }

    public void bindData(SubTempletInfo info, TempletInfo parentInfo, boolean isVip, int storePosition, int resSubId, int channelIndex) {
        showBook(parentInfo, info, storePosition, true);
    }
}
