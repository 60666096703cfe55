/*
 * Builds two store sections for one template: a one-cell change-batch title and a PagedBookAdapter
 * that shows the template's items six at a time. addSections sets info and pagedAdapter and fills
 * the adapter with the page chosen by paginate. The title's click handler reads those same fields:
 * each accepted click advances pageIndex, hands the next slice to pagedAdapter and logs an event
 * through the presenter.
 */
package store.templet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.tormedex.bean.Store.SubTempletInfo;
import com.tormedex.bean.Store.TempletInfo;
import com.tormedex.view.store.SjChangeTitleView;

import adapter.StoreAdapter.SectionAdapter;
import presenter.StorePresenter;

import java.util.List;

/**
 * 6本换一批布局
 */
public class PagedChannelSectionBuilder {

    /**
     * Zero-based page being shown, shared by addSections, paginate and the click handler.
     * addSections does not reset it, so calling it again shows the current page.
     */
    public int pageIndex = 0;
    /**
     * Items per page, used by paginate for both the start offset and the slice length.
     */
    public int pageSize = 6;

    public Context context;
    public StorePresenter presenter;
    public PagedBookAdapter pagedAdapter;
    public TempletInfo info;

    public int position;

    public PagedChannelSectionBuilder(Context context, StorePresenter presenter, int storePosition) {
        this.context = context;
        this.presenter = presenter;
        this.position = storePosition;
    }

    public void addSections(List<SectionAdapter> sections, TempletInfo response) {
        this.info = response;
        sections.add(new ChangeTitleAdapter());
        pagedAdapter = new PagedBookAdapter(context, presenter, info, false, 7, 1, position);
        List<SubTempletInfo> pageList = paginate(response.items);
        pagedAdapter.setData(pageList, false);
        sections.add(pagedAdapter);
    }


    /**
     * One-cell title section drawn by SjChangeTitleView; binding it shows info and installs the
     * page-advancing click handler.
     */
    public class ChangeTitleAdapter extends SectionAdapter {
        /**
         * Time in milliseconds of the last accepted click, kept per title adapter.
         */
        public long lastClickTime = 0;

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new SingleLayoutHelper();
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        @Override
        public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new StoreViewHolder(new SjChangeTitleView(context, presenter));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            StoreViewHolder store = (StoreViewHolder) holder;
            bindTitle(store, position);
        }

        @Override
        public int getItemViewType(int position) {
            return 16;
        }

        public void bindTitle(StoreViewHolder store, int position) {
            store.bindChangeTitle(info);
            store.setChangeTitleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long nowTime = System.currentTimeMillis();
                    // ignore repeated clicks within one second
                    if (nowTime - lastClickTime > 1000L) {
                        if (info != null) {
                            pageIndex++;
                            List<SubTempletInfo> pageList = paginate(info.items);
                            pagedAdapter.setData(pageList, true);

                            presenter.logTempletEvent(7, 1004, info, "");
                        }
                        // Updated even when info is null, so the one-second window still starts.
                        lastClickTime = nowTime;
                    }
                }
            });
        }
    }


    /**
     * Returns the slice for pageIndex. With 14 items, page 0 gives items 0–5, page 1 gives 6–11
     * and page 2 gives 12–13. Page 3 would start at 18, past the end, so pageIndex resets to 0 and
     * items 0–5 come back.
     */
    public final List<SubTempletInfo> paginate(List<SubTempletInfo> items) {
        if (items != null && items.size() > 0) {
            int startIndex = pageIndex * pageSize;
            int endIndex = startIndex + pageSize;
            if (startIndex >= items.size()) {
                pageIndex = 0;
                startIndex = pageIndex * pageSize;
                endIndex = startIndex + pageSize;
            }

            // Math.min trims the last page; the result is a subList view backed by items, not a
            // copy.
            return items.subList(startIndex, Math.min(endIndex, items.size()));
        }
        // Null or empty input yields null and leaves pageIndex unchanged.
        return null;
    }
}
