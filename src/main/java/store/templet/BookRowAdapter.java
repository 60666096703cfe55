/*
 * Shows a templet's leading books as vertical cover views in a vlayout grid section. Each cover is
 * bound with the presenter, the templet's store position and its own index within the row block.
 */
package store.templet;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.tormedex.bean.Store.TempletInfo;
import com.tormedex.view.store.SigleBooKViewV;

import adapter.StoreAdapter.SectionAdapter;
import presenter.StorePresenter;

/**
 * The first books of a templet as covers, in rows of the given columns; 0 columns shows none.
 */
public class BookRowAdapter extends SectionAdapter {

    public Context context;
    public StorePresenter presenter;
    public TempletInfo info;
    public int spaceMargin;
    public int type;
    public int columns;
    public int rows;
    /**
     * Holds the templet's place in the channel and hands it to every bound cover; it is separate
     * from the item index that onBindViewHolder receives.
     */
    public int position;

    public BookRowAdapter(Context context, StorePresenter presenter, TempletInfo info, int spaceMargin, int type, int columns, int rows, int storePosition) {
        this.context = context;
        this.presenter = presenter;
        this.info = info;
        this.spaceMargin = spaceMargin;
        this.type = type;
        this.columns = columns;
        this.rows = rows;
        this.position = storePosition;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Math.max keeps the grid at least one column wide when columns is 0; in that case
        // getItemCount already gives no items.
        GridLayoutHelper helper = new GridLayoutHelper(Math.max(1, columns));
        helper.setColumnGap(spaceMargin);
        return helper;
    }

    @Override
    public int getItemCount() {
        // Caps the count at columns times rows, but never beyond the list size. For example, 3
        // columns and 2 rows give 4 over 4 books and 6 over 10 books. A null templet or item list
        // gives 0.
        return info == null || info.items == null ? 0 : Math.min(columns * rows, info.items.size());
    }

    @Override
    public int getItemViewType(int position) {
        return type;
    }

    @Override
    public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoreViewHolder(new SigleBooKViewV(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((StoreViewHolder) holder).bindBookV(info.items.get(position), info, presenter, false, this.position, position, 0);
    }
}
