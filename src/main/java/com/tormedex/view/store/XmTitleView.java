/*
 * Clears the view and shows the xm section templet's title in bold, with no book rows beneath it.
 */
package com.tormedex.view.store;

import android.content.Context;

import com.tormedex.bean.Store.TempletInfo;

/**
 * The title of an xm section.
 */
public class XmTitleView extends BookListView {

    public XmTitleView(Context context) {
        super(context);
    }

    public void bindData(TempletInfo info, int storePosition, int sectionIndex) {
        showTitle(info);
    }
}
