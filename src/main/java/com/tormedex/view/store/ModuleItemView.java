/*
 * Shows one module grid entry as a cell, the cover above the name, replacing earlier content; the
 * presenter kept here is what the click uses to log and open the book.
 */
package com.tormedex.view.store;

import android.content.Context;

import com.tormedex.bean.Store.SubTempletInfo;
import com.tormedex.bean.Store.TempletInfo;

import presenter.StorePresenter;

/**
 * One entry of a module grid: the cover above the name.
 */
public class ModuleItemView extends BookListView {

    public ModuleItemView(Context context) {
        super(context);
    }

    public void bindData(StorePresenter presenter, SubTempletInfo info, TempletInfo parentInfo, int storePosition, int subPosition) {
        setTempletPresenter(presenter);
        showBook(parentInfo, info, storePosition, true);
    }
}
