/*
 * Shows only the templet's title in bold, clearing anything bound before; none of the templet's
 * books are shown here.
 */
package com.tormedex.view.store;

import android.content.Context;

import com.tormedex.bean.Store.TempletInfo;

/**
 * A section title.
 */
public class SjMoreTitleView extends BookListView {

    public SjMoreTitleView(Context context) {
        super(context);
    }

    public void bindData(TempletInfo info, int storePosition, int sectionIndex) {
        showTitle(info);
    }
}
