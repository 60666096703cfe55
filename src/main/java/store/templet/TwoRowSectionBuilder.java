/*
 * Adds a template's title section followed by one BookRowAdapter row. Context, presenter and index
 * come from the constructor, and index is passed as the row's last argument.
 */
package store.templet;

import android.content.Context;

import com.tormedex.bean.Store.TempletInfo;

import adapter.StoreAdapter.SectionAdapter;
import presenter.StorePresenter;
import app.prefs.DensityUtil;

import java.util.List;

public class TwoRowSectionBuilder {


    public int index;
    public TempletInfo info;
    public Context context;

    public StorePresenter presenter;

    public TwoRowSectionBuilder(Context context, StorePresenter presenter, int index) {
        this.context = context;
        this.presenter = presenter;
        this.index = index;
    }

    public void addSections(List<SectionAdapter> sections, TempletInfo response) {
        this.info = response;
        sections.add(new TitleSectionAdapter(response, presenter, context, 8, 1001));

        int spaceMargin = DensityUtil.dp2px(context, 21);

        // The column count is the item count capped at 3: 2 items give 2 columns and 5 give 3.
        // With a null template or null list it stays 3.
        int col = 3;
        if (response != null && response.items != null) {
            col = Math.min(3, response.items.size());
        }

        sections.add(new BookRowAdapter(context, presenter, response, spaceMargin, 8, col, 1, index));
    }


}
