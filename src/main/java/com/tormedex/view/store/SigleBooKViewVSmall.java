/*
 * Shows one book as a cell, cover above name, replacing whatever was shown; clicks do nothing
 * until a presenter is set on the view.
 */
package com.tormedex.view.store;

import android.content.Context;

import com.tormedex.bean.Store.SubTempletInfo;
import com.tormedex.bean.Store.TempletInfo;

/**
 * A small book cell: the cover above the name.
 */
public class SigleBooKViewVSmall extends BookListView {

    public SigleBooKViewVSmall(Context context) {
        super(context);
    }

    public void bindData(SubTempletInfo info, TempletInfo parentInfo, boolean isVip, int storePosition, int sectionIndex, int channelIndex) {
        showBook(parentInfo, info, storePosition, true);
    }
}
