package com.tormedex.view.store;

import android.content.Context;

import com.ishugui.R;
import com.tormedex.view.PageView.PageState;

/**
 * The foot of a list: whether more is loading, failed to load, or there is no more.
 */
public class LD0View extends BookListView {

    public LD0View(Context context) {
        super(context);
    }

    public void setState(PageState state) {
        removeAllViews();
        int text = state == PageState.NO_MORE ? R.string.store_no_more
                : state == PageState.FAILED ? R.string.string_nonetconnect : R.string.loadContent;
        addText(this, getContext().getString(text), 12);
    }
}
