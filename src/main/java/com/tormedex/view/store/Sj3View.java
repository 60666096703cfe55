/*
 * Shows one book as a wide row, a placeholder cover beside the name, author and description; a
 * click logs and opens it through the presenter.
 */
package com.tormedex.view.store;

import android.content.Context;

import com.tormedex.bean.Store.SubTempletInfo;
import com.tormedex.bean.Store.TempletInfo;

/**
 * A book row with its description.
 */
public class Sj3View extends BookListView {

    public Sj3View(Context context) {
        super(context);
    }

    public void bindData(TempletInfo parentInfo, SubTempletInfo info, int storePosition, int sectionIndex, int channelIndex) {
        showBook(parentInfo, info, storePosition, false);
    }
}
