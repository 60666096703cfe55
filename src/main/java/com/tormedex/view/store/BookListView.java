package com.tormedex.view.store;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ishugui.R;
import com.tormedex.bean.Store.SubTempletInfo;
import com.tormedex.bean.Store.TempletInfo;

import app.prefs.DensityUtil;
import presenter.StorePresenter;

import java.util.List;

/**
 * The plain body shared by the store views: a column of a title and book rows. A book row shows a
 * placeholder cover, the name, and for a wide row the author and description; a click opens the
 * book through the presenter.
 */
public abstract class BookListView extends LinearLayout {

    protected StorePresenter presenter;

    public BookListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = DensityUtil.dp2px(context, 8);
        setPadding(padding, padding, padding, padding);
    }

    public void setTempletPresenter(StorePresenter presenter) {
        this.presenter = presenter;
    }

    /** Shows the templet's title, then a wide row for each of its books. */
    protected void showBooks(TempletInfo info, int storePosition) {
        showTitle(info);
        List<SubTempletInfo> books = info.items;
        for (int i = 0; books != null && i < books.size(); i++) {
            addBook(info, books.get(i), storePosition, false);
        }
    }

    protected void showTitle(TempletInfo info) {
        removeAllViews();
        addText(this, info.title, 16).setTypeface(Typeface.DEFAULT_BOLD);
    }

    protected void showBook(TempletInfo parent, SubTempletInfo book, int storePosition, boolean cell) {
        removeAllViews();
        addBook(parent, book, storePosition, cell);
    }

    /** A book row, or for a cell the cover above the name. */
    protected void addBook(final TempletInfo parent, final SubTempletInfo book, final int storePosition, boolean cell) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(cell ? VERTICAL : HORIZONTAL);
        row.setPadding(0, DensityUtil.dp2px(getContext(), 4), 0, DensityUtil.dp2px(getContext(), 4));
        addCover(row);
        LinearLayout texts = new LinearLayout(getContext());
        texts.setOrientation(VERTICAL);
        texts.setPadding(DensityUtil.dp2px(getContext(), 6), 0, 0, 0);
        addText(texts, book.title, 14);
        if (!cell) {
            addText(texts, book.author, 12);
            addText(texts, book.desc, 12);
        }
        row.addView(texts);
        row.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openBook(parent, book, storePosition);
            }
        });
        addView(row);
    }

    protected void openBook(TempletInfo parent, SubTempletInfo book, int storePosition) {
        if (presenter != null) {
            presenter.logPosition(parent, parent.items.indexOf(book), book, storePosition, "1");
            presenter.openItem(book);
        }
    }

    protected void addCover(ViewGroup into) {
        View cover = new View(getContext());
        cover.setBackgroundResource(R.color.store_cover);
        into.addView(cover, new LayoutParams(DensityUtil.dp2px(getContext(), 54), DensityUtil.dp2px(getContext(), 72)));
    }

    protected TextView addText(ViewGroup into, CharSequence text, int sizeSp) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(sizeSp);
        view.setTextColor(getResources().getColor(R.color.store_text, null));
        into.addView(view);
        return view;
    }
}
