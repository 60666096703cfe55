/*
 * Shows one book as a wide row of cover, name, author and description; the position argument is
 * what a click logs as the store position.
 */
package com.tormedex.view.store;

import android.content.Context;

import com.tormedex.bean.Store.SubTempletInfo;
import com.tormedex.bean.Store.TempletInfo;

/**
 * A small book row in columns.
 */
public class SigleSmallBooKViewH extends BookListView {

    public SigleSmallBooKViewH(Context context) {
        super(context);
    }

    public void bindData(TempletInfo parentInfo, SubTempletInfo info, int position, int columnCount, int resSubId) {
        showBook(parentInfo, info, position, false);
    }
}
