/*
 * Shows one grid book as a cell, cover above name only, replacing earlier content; its click opens
 * the book through the presenter if one is set.
 */
package com.tormedex.view.store;

import android.content.Context;

import com.tormedex.bean.Store.SubTempletInfo;
import com.tormedex.bean.Store.TempletInfo;

/**
 * A grid book cell: the cover above the name.
 */
public class SigleBooKViewVH extends BookListView {

    public SigleBooKViewVH(Context context) {
        super(context);
    }

    public void bindData(SubTempletInfo info, TempletInfo parentInfo, int storePosition, int sectionIndex, int channelIndex) {
        showBook(parentInfo, info, storePosition, true);
    }
}
