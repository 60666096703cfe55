/*
 * Joins many small section adapters into one RecyclerView adapter laid out by a
 * VirtualLayoutManager. setTemplets turns each templet into sections by its type, gives every
 * section a LayoutHelper in the same order, and hands that list to the layout manager. A list
 * position is mapped to a section and an index within it by walking the sections' item counts.
 * View types carry the section index, so each section creates and binds only its own holders. A
 * shared observer on every section recounts the helpers and refreshes the whole list when a
 * section reports a full change.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.tormedex.bean.Store.SubTempletInfo;
import com.tormedex.bean.Store.TempletInfo;
import com.tormedex.view.CommenSingleBookView;
import com.tormedex.view.PageView.PageState;
import com.tormedex.view.store.*;

import app.prefs.UserPrefs;
import presenter.StorePresenter;
import store.templet.PagedChannelSectionBuilder;
import store.templet.Phb1Callbacks;
import store.templet.SingleBookAdapter;
import store.templet.SingleBookSectionBuilder;
import store.templet.StoreViewHolder;
import store.templet.TitleSectionAdapter;
import store.templet.TwoRowSectionBuilder;
import store.templet.Xm0Callbacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The store list: the sections of each templet, picked by its type, joined into one adapter. Each
 * section keeps its own view types and lays its items out with its own LayoutHelper.
 */
public class StoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Xm0Callbacks.Listener, Phb1Callbacks.Listener {

    /** A run of items in the store list, with its own view types and layout. */
    public abstract static class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Called once per section by setTemplets, after all sections are built; countItems keeps
         * the helper's item count equal to the section's.
         */
        public abstract LayoutHelper onCreateLayoutHelper();
    }

    /**
     * The types shown by one store view: 0 for one view per templet, else the columns of one view
     * per book under the templet's title.
     */
    private static final Map<String, Integer> VIEW_TYPES = new HashMap<>();

    static {
        // Kinds shown as one view for the whole templet: one item under a SingleLayoutHelper, and
        // no title section.
        for (String type : new String[]{"bn0", "db1", "pw1", "zt3", "zt5", "zt6", "sj13", "phb", "phb1", "xm0", "xm1", "vip", "sj14", "ld0"}) {
            VIEW_TYPES.put(type, 0);
        }
        // Kinds shown one book per row of a one-column grid, under a title section. zs0 has no
        // case of its own in ViewSection and is served by its default branches.
        for (String type : new String[]{"zt01", "zt02", "zt03", "zt11", "zt4", "zt7", "sj12", "sj3", "sj10", "zs0"}) {
            VIEW_TYPES.put(type, 1);
        }
        // sjh lays its books two to a row, and its column count is also passed to its binding.
        VIEW_TYPES.put("sjh", 2);
        // sj5 and sj9 lay their books three to a row.
        VIEW_TYPES.put("sj5", 3);
        VIEW_TYPES.put("sj9", 3);
        // md0 and sj6 lay their books four to a row.
        VIEW_TYPES.put("md0", 4);
        VIEW_TYPES.put("sj6", 4);
    }

    /**
     * Receives the helpers list; its helpers must line up one to one with sections.
     */
    private final VirtualLayoutManager layoutManager;
    /**
     * Filled in templet order by addSections. An index here is also the index of the matching
     * helper and the high bits of a view type.
     */
    private final List<SectionAdapter> sections = new ArrayList<>();
    private final List<LayoutHelper> helpers = new ArrayList<>();
    /**
     * Registered on every current section. Only onChanged is overridden, so only a section's
     * full-change notice is relayed. It reaches the list as a full change, after the helper counts
     * are brought up to date.
     */
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            countItems();
            notifyDataSetChanged();
        }
    };
    /**
     * Set by setTemplets and read by ViewSection while creating and binding views, so setTemplets
     * must run before any section is shown.
     */
    private Context context;
    private StorePresenter presenter;
    private boolean isVip;

    public StoreAdapter(VirtualLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /** Shows the templets in order; isVip marks a VIP channel's books. Unknown types are left out. */
    public void setTemplets(Context context, StorePresenter presenter, List<TempletInfo> templets, boolean isVip) {
        this.context = context;
        this.presenter = presenter;
        this.isVip = isVip;
        // The old sections are detached first, so that once dropped they no longer refresh this
        // adapter.
        for (SectionAdapter section : sections) {
            section.unregisterAdapterDataObserver(observer);
        }
        sections.clear();
        helpers.clear();
        // The templet's index in the list is passed on as its store position, which bindings and
        // events use.
        for (int i = 0; i < templets.size(); i++) {
            addSections(templets.get(i), i);
        }
        // Helpers are created only after every section exists, and in the same order; countItems
        // and the layout manager rely on that order.
        for (SectionAdapter section : sections) {
            section.registerAdapterDataObserver(observer);
            helpers.add(section.onCreateLayoutHelper());
        }
        layoutManager.setLayoutHelpers(helpers);
        // Sets each helper's count and refreshes the list. An empty templet list leaves zero
        // items.
        observer.onChanged();
    }

    /**
     * Appends a templet's sections to the end of sections. sj0, sj1 and sj2 are left to their
     * builders, and sj4 gets a title section and a single-book section. Types in VIEW_TYPES get a
     * ViewSection, with a title section first when they have columns. Any other type adds nothing.
     */
    private void addSections(TempletInfo info, int index) {
        String type = info.type;
        if ("sj0".equals(type)) {
            new PagedChannelSectionBuilder(context, presenter, index).addSections(sections, info);
        } else if ("sj1".equals(type)) {
            new TwoRowSectionBuilder(context, presenter, index).addSections(sections, info);
        } else if ("sj2".equals(type)) {
            new SingleBookSectionBuilder(context, presenter, index).addSections(sections, info);
        } else if ("sj4".equals(type)) {
            sections.add(new TitleSectionAdapter(info, presenter, context, 30, 1001));
            sections.add(new SingleBookAdapter(context, presenter, info, index, 0));
        } else if (VIEW_TYPES.containsKey(type)) {
            // Example: zt4 maps to 1, so a title section built with 8 and 1001 comes first, then
            // one row per book. bn0 maps to 0 and gets no title.
            int columns = VIEW_TYPES.get(type);
            if (columns > 0) {
                sections.add(new TitleSectionAdapter(info, presenter, context, 8, 1001));
            }
            sections.add(new ViewSection(info, index, type, columns));
            // phb1 takes two sections: its title view as one item, then a one-column list of its
            // books. The books use the kind phb1item, which is not a key of VIEW_TYPES and so is
            // reached only here.
            if ("phb1".equals(type)) {
                sections.add(new ViewSection(info, index, "phb1item", 1));
            }
        }
    }

    /**
     * Copies each section's current count into its helper by shared index, so the layout manager's
     * ranges match the positions find computes.
     */
    private void countItems() {
        for (int i = 0; i < sections.size(); i++) {
            helpers.get(i).setItemCount(sections.get(i).getItemCount());
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (SectionAdapter section : sections) {
            count += section.getItemCount();
        }
        return count;
    }

    /** The section's index in the high bits, so that equal view types of two sections stay apart. */
    @Override
    public int getItemViewType(int position) {
        // Example: item type 5 of section 3 gives 3 << 16 | 5 = 196613, and onCreateViewHolder
        // splits it back into 3 and 5. A section's own type is cut to its low 16 bits.
        int[] at = find(position);
        return at[0] << 16 | sections.get(at[0]).getItemViewType(at[1]) & 0xFFFF;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The unsigned shift undoes the packing, and the section gets back its own type.
        return sections.get(viewType >>> 16).onCreateViewHolder(parent, viewType & 0xFFFF);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = find(position);
        sections.get(at[0]).onBindViewHolder(holder, at[1]);
    }

    /** The section of a list position, and the position within it. */
    private int[] find(int position) {
        // Walks the sections, subtracting each count until the position falls inside one. Example:
        // with counts 1, 4, 3, position 6 gives 6-1=5, then 5-4=1, inside the third section, so
        // {2, 1}. Sections with no items are stepped over. A position not below getItemCount runs
        // past the last section and throws IndexOutOfBoundsException.
        int section = 0;
        while (position >= sections.get(section).getItemCount()) {
            position -= sections.get(section++).getItemCount();
        }
        return new int[]{section, position};
    }

    @Override
    public void onTitleClick(TempletInfo info) {
        // Logs a title tap with the same 8 and 1001 that the title sections of VIEW_TYPES kinds
        // are built with.
        presenter.logTempletEvent(8, 1001, info, "");
    }

    /** One store view for the templet, or one for each of its books, bound by its holder method. */
    private class ViewSection extends SectionAdapter {
        final TempletInfo info;
        /**
         * The templet's index in the store list, passed to the bindings.
         */
        final int storePosition;
        /**
         * Picks both the view class and its binding: the templet type, or phb1item.
         */
        final String kind;
        /**
         * 0 for a single item; otherwise the grid's column count, with one item per book.
         */
        final int columns;

        ViewSection(TempletInfo info, int storePosition, String kind, int columns) {
            this.info = info;
            this.storePosition = storePosition;
            this.kind = kind;
            this.columns = columns;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return columns == 0 ? new SingleLayoutHelper() : new GridLayoutHelper(columns);
        }

        @Override
        public int getItemCount() {
            // Per-book kinds show every item of the templet, so an empty items list gives a
            // section with no rows.
            return columns == 0 ? 1 : info.items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The viewType is not read: this class never overrides getItemViewType, so all its
            // items share one type.
            View view = createView();
            // BookListView views get the presenter, except CommenSingleBookView ones.
            if (view instanceof BookListView && !(view instanceof CommenSingleBookView)) {
                ((BookListView) view).setTempletPresenter(presenter);
            }
            return new StoreViewHolder(view);
        }

        private View createView() {
            // Kinds with no case, zs0 among them, get a Zs0View.
            switch (kind) {
                case "bn0": return new Bn0View(context);
                case "db1": return new Db1View(context);
                case "md0": return new ModuleItemView(context);
                case "pw1": return new Pw1View(context);
                case "zt01": return new ZT01View(context);
                case "zt02": return new Zt02View(context);
                case "zt03": return new Zt03View(context);
                case "zt11": return new Zt11View(context);
                case "zt4": return new ZT4View(context);
                case "zt7": return new ZT7View(context);
                case "sj12": return new Sj12View(context);
                case "zt3": return new ZT3View(context);
                case "zt5": return new Zt5View(context);
                case "zt6": return new ZT6View(context);
                case "sj13": return new Sj13View(context);
                case "phb": return new PhbView(context);
                case "phb1": return new Phb1TitleView(context);
                case "phb1item": return new Phb1ItemView(context);
                case "xm0": return new Xm0HTView(context);
                case "xm1": return new XmTitleView(context);
                case "vip": return new VipStoreView(context);
                case "sj14": return new CommenSingleBookView(context);
                case "ld0": return new LD0View(context);
                case "sj3": return new Sj3View(context);
                case "sj5": return new SigleBooKViewV(context);
                case "sj6": return new SigleBooKViewVSmall(context);
                case "sj9": return new SigleBooKViewVSj9(context);
                case "sjh": return new SigleSmallBooKViewH(context);
                case "sj10": return new SjFlowView(context);
                default: return new Zs0View(context);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            StoreViewHolder holder = (StoreViewHolder) viewHolder;
            // Single-view kinds have no book of their own and get null here; only the per-book
            // bindings read it.
            SubTempletInfo book = columns == 0 ? null : info.items.get(position);
            // The reading preference is read from prefs on every bind, so a change shows on the
            // next bind.
            int sex = UserPrefs.getInstance(context).getPersonReadPref();
            switch (kind) {
                case "bn0": holder.bindBanner(info, storePosition); break;
                case "db1": holder.bindDb1(info, storePosition, position); break;
                case "md0": holder.bindModule(book, presenter, info, storePosition, position); break;
                case "pw1": holder.bindPw1(info); break;
                case "zt01": holder.bindZt01(info, book, sex, storePosition); break;
                case "zt02": holder.bindZt02(info, book, sex, storePosition); break;
                case "zt03": holder.bindZt03(info, book, sex, storePosition); break;
                case "zt11": holder.bindZt11(info, book, sex, storePosition); break;
                case "zt4": holder.bindZt4(info, book, sex, storePosition); break;
                case "zt7": holder.bindZt7(info, book, sex, storePosition); break;
                case "sj12": holder.bindSj12(info, book, sex, storePosition); break;
                case "zt3": holder.bindZt3(info, sex, storePosition); break;
                case "zt5": holder.bindZt5(info, sex, storePosition); break;
                case "zt6": holder.bindZt6(info, sex, storePosition); break;
                case "sj13": holder.bindSj13(info, storePosition); break;
                case "phb": holder.bindPhb(info); break;
                // phb1 and xm0 pass this adapter as their listener, which it serves through the
                // Phb1Callbacks and Xm0Callbacks listener interfaces.
                case "phb1": holder.bindPhb1Title(info, StoreAdapter.this, storePosition); break;
                case "phb1item": holder.bindPhb1Item(info, book, position, storePosition); break;
                case "xm0": holder.bindXm0Ht(info, StoreAdapter.this); break;
                case "xm1": holder.bindXmTitle(info, storePosition, position); break;
                case "vip": holder.bindVipStore(info, UserPrefs.getInstance(context).isSuperVip(), presenter); break;
                // sj14 is told whether its templet is the first one in the store.
                case "sj14": holder.bindCommenSingleBook(info, presenter, storePosition == 0, storePosition, position); break;
                // ld0 binds no data; it only puts its holder in the NO_MORE page state.
                case "ld0": holder.setPageState(PageState.NO_MORE); break;
                case "sj3": holder.bindSj3(book, info, presenter, storePosition, position, 0); break;
                // Only the sj5, sj6 and sj9 bindings receive isVip.
                case "sj5": holder.bindBookV(book, info, presenter, isVip, storePosition, position, 0); break;
                case "sj6": holder.bindBookVSmall(book, info, presenter, isVip, storePosition, position, 0); break;
                case "sj9": holder.bindBookVSj9(book, info, presenter, isVip, storePosition, position, position); break;
                case "sjh": holder.bindSmallBookH(book, info, presenter, storePosition, columns, position); break;
                case "sj10": holder.bindFlow(book, info, presenter, storePosition, position, 0); break;
                default: holder.bindZs0(info, book, position, storePosition); break;
            }
        }
    }
}
