package com.tormedex.view;

import android.content.Context;

import com.tormedex.bean.Store.SubTempletInfo;
import com.tormedex.bean.Store.TempletInfo;
import com.tormedex.view.store.BookListView;

/**
 * One large book: the templet's title, the cover, then the book's name, author and description.
 * The holder that binds it handles its click.
 */
public class CommenSingleBookView extends BookListView {

    public CommenSingleBookView(Context context) {
        super(context);
    }

    public void bindData(TempletInfo info, SubTempletInfo subInfo, int storePosition, int resSubId) {
        showTitle(info);
        addCover(this);
        addText(this, subInfo.title, 16);
        addText(this, subInfo.author, 12);
        addText(this, subInfo.desc, 14);
    }
}
