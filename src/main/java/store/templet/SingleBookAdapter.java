/*
 * Shows a template's items in a two-column grid section, at most six of them, each drawn by a
 * SigleBooKViewVH. The item list is read from info once in the constructor and getItemCount caps
 * it. bindItem passes each entry, with the store position, its index and resSubId, to
 * StoreViewHolder.bindBookVH.
 */
package store.templet;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.tormedex.bean.Store.SubTempletInfo;
import com.tormedex.bean.Store.TempletInfo;
import com.tormedex.view.store.SigleBooKViewVH;

import adapter.StoreAdapter.SectionAdapter;
import presenter.StorePresenter;
import app.prefs.DensityUtil;

import java.util.List;

/**
 * 单本书装饰GridView
 */
public class SingleBookAdapter extends SectionAdapter {

    public List<SubTempletInfo> items;

    public Context context;

    public StorePresenter presenter;

    public TempletInfo info;

    public int position;

    public int resSubId;

    public SingleBookAdapter(Context context, StorePresenter presenter, TempletInfo info, int storePosition, int resSubId) {
        this.context = context;
        this.presenter = presenter;
        this.info = info;
        // items is the same list reference as info.items at construction, so info must not be null
        // here.
        this.items = info.items;
        this.position = storePosition;
        this.resSubId = resSubId;
    }

    @Override
    public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoreViewHolder(new SigleBooKViewVH(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StoreViewHolder store = (StoreViewHolder) holder;
        bindItem(store, position);
    }

    @Override
    public int getItemViewType(int position) {
        return 30;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        GridLayoutHelper layoutHelper = new GridLayoutHelper(2);
        int spacingPadding = DensityUtil.dp2px(context, 15);
        int spacingMargin = DensityUtil.dp2px(context, 16);
        layoutHelper.setPadding(spacingPadding, 0, spacingPadding, spacingPadding);
        layoutHelper.setColumnGap(spacingMargin);
        layoutHelper.setRowGap(spacingMargin);
        layoutHelper.setAutoExpand(false);
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        // Caps the grid at six cells: 4 items give 4, 10 items give 6, and a null list gives 0.
        return items != null ? Math.min(6, items.size()) : 0;
    }

    public void bindItem(StoreViewHolder store, int position) {
        // Positions past the end of the list are ignored.
        if (position < items.size()) {
            SubTempletInfo subInfo = items.get(position);
            // A null entry is skipped, so a recycled holder keeps whatever it last showed.
            if (subInfo == null) {
                return;
            }
            store.bindBookVH(subInfo, info, presenter, this.position, position, resSubId);
        }
    }
}
