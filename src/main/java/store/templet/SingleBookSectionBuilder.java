package store.templet;

import android.content.Context;

import com.tormedex.bean.Store.SubTempletInfo;
import com.tormedex.bean.Store.TempletInfo;

import adapter.StoreAdapter.SectionAdapter;
import presenter.StorePresenter;
import app.prefs.DensityUtil;

import java.util.List;

public class SingleBookSectionBuilder {

    public Context context;

    public StorePresenter presenter;

    public int templetIndex;

    public SingleBookSectionBuilder(Context context, StorePresenter presenter, int templetIndex) {
        this.context = context;
        this.presenter = presenter;
        this.templetIndex = templetIndex;
    }


    /**
     * Adds a title section and one row of up to 3 books. With more than 6 items, it also adds a
     * paged block of items 3 to 6. Any exception is swallowed, and sections added before the
     * failure stay in sections.
     */
    public void addSections(List<SectionAdapter> sections, TempletInfo response) {
        try {
            sections.add(new TitleSectionAdapter(response, presenter, context, 17, 1001));

            int spaceMargin = DensityUtil.dp2px(context, 21);

            int col = 3;
            if (response != null && response.items != null) {
                // col is 0 for an empty list, 2 for two items, and capped at 3.
                col = Math.min(3, response.items.size());
            }
            sections.add(new BookRowAdapter(context, presenter, response, spaceMargin, 17, col, 1, templetIndex));

            // The size must be above 6 so that subList(3, 7) stays in range. With 9 items, items 7
            // and 8 are never shown.
            if (response != null && response.items != null && response.items.size() > 6) {

                PagedBookAdapter pagedBookAdapter = new PagedBookAdapter(context, presenter, response, false, 17, 3, templetIndex);
                List<SubTempletInfo> canPageInfos = response.items.subList(3, 7);
                pagedBookAdapter.setData(canPageInfos, false);
                sections.add(pagedBookAdapter);
            }
        } catch (Exception ignored) {
        }

    }

}
