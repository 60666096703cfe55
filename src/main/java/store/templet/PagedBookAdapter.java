/*
 * Shows one page of a templet's books in a vlayout grid section, from a list that setData
 * replaces. Style sets both the column count of the layout and the view built for each item.
 * onBindViewHolder picks the matching bind call on the same style check, so view and binding
 * agree. Each bind gets the templet, the presenter, the store position and the item's index.
 */
package store.templet;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.tormedex.bean.Store.SubTempletInfo;
import com.tormedex.bean.Store.TempletInfo;
import com.tormedex.view.store.SigleBooKViewV;
import com.tormedex.view.store.Sj3View;

import adapter.StoreAdapter.SectionAdapter;
import presenter.StorePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The books of one page of a templet. Style 1 shows them as covers, three to a row; any other
 * style shows one book a row with its description.
 */
public class PagedBookAdapter extends SectionAdapter {

    /**
     * The adapter owns this list: setData clears and refills it rather than keeping the caller's
     * list.
     */
    public final List<SubTempletInfo> books = new ArrayList<>();

    public Context context;
    public StorePresenter presenter;
    public TempletInfo info;
    /**
     * Only the cover binding of style 1 uses this flag; the one-per-row views are bound without
     * it.
     */
    public boolean isVip;
    public int type;
    public int style;
    public int position;

    public PagedBookAdapter(Context context, StorePresenter presenter, TempletInfo info, boolean isVip, int type, int style, int storePosition) {
        this.context = context;
        this.presenter = presenter;
        this.info = info;
        this.isVip = isVip;
        this.type = type;
        this.style = style;
        this.position = storePosition;
    }

    /** Shows the given books (none for null); notify redraws the list. */
    public void setData(List<SubTempletInfo> data, boolean notify) {
        books.clear();
        if (data != null) {
            books.addAll(data);
        }
        // With notify false nothing is redrawn here, and the new books appear only at the list's
        // next refresh.
        if (notify) {
            notifyDataSetChanged();
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new GridLayoutHelper(style == 1 ? 3 : 1);
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every item in the section shares the one view type given at construction.
        return type;
    }

    @Override
    public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoreViewHolder(style == 1 ? new SigleBooKViewV(context) : new Sj3View(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StoreViewHolder store = (StoreViewHolder) holder;
        if (style == 1) {
            store.bindBookV(books.get(position), info, presenter, isVip, this.position, position, 0);
        } else {
            store.bindSj3(books.get(position), info, presenter, this.position, position, 0);
        }
    }
}
