/*
 * Builds a vlayout section of at most one row: a title view for the templet, bound through
 * StoreViewHolder. A click on it logs a templet event through the presenter, with this section's
 * type as the module and eventCode as the action.
 */
package store.templet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.tormedex.bean.Store.TempletInfo;
import com.tormedex.view.store.SjMoreTitleView;

import adapter.StoreAdapter.SectionAdapter;
import presenter.StorePresenter;

/**
 * A templet's title; a click logs eventCode for it.
 */
public class TitleSectionAdapter extends SectionAdapter {

    public TempletInfo info;
    public StorePresenter presenter;
    public Context context;
    public int type;
    public int eventCode;

    public TitleSectionAdapter(TempletInfo info, StorePresenter presenter, Context context, int type, int eventCode) {
        this.info = info;
        this.presenter = presenter;
        this.context = context;
        this.type = type;
        this.eventCode = eventCode;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // A null templet gives an empty section, with no title row.
        return info == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The same type doubles as the module number in the click log.
        return type;
    }

    @Override
    public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoreViewHolder(new SjMoreTitleView(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StoreViewHolder store = (StoreViewHolder) holder;
        store.bindSjMoreTitle(info, 0, position);
        // Each bind sets a new listener that replaces the earlier one; the event id it sends is
        // always empty.
        store.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.logTempletEvent(type, eventCode, info, "");
            }
        });
    }
}
