package com.tormedex.view.store;

import android.content.Context;

import com.ishugui.R;
import com.tormedex.bean.Store.TempletInfo;

import presenter.StorePresenter;

/**
 * The title of a "change batch" section; a click shows the next page of books.
 */
public class SjChangeTitleView extends BookListView {

    public SjChangeTitleView(Context context, StorePresenter presenter) {
        super(context);
        setTempletPresenter(presenter);
    }

    public void bindData(TempletInfo info) {
        showTitle(info);
        addText(this, getContext().getString(R.string.store_change), 12);
    }

    public void setClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
