/*
 * Shows one feed book as a wide row, rebuilt from scratch on each bind so a reused view keeps no
 * earlier book's rows.
 */
package com.tormedex.view.store;

import android.content.Context;

import com.tormedex.bean.Store.SubTempletInfo;
import com.tormedex.bean.Store.TempletInfo;

/**
 * A book row of the feed.
 */
public class SjFlowView extends BookListView {

    public SjFlowView(Context context) {
        super(context);
    }

    public void bindData(SubTempletInfo info, TempletInfo parentInfo, int storePosition, int sectionIndex, int channelIndex) {
        showBook(parentInfo, info, storePosition, false);
    }
}
