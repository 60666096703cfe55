package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.tormedex.bean.Store.TempletInfo;

import adapter.StoreAdapter;
import presenter.StorePresenter;

import java.util.List;

/**
 * A store channel: its templets as one list. Data bound before the view exists is kept and shown
 * when the view is made.
 */
public class StoreChannelFragment extends Fragment {

    private StoreAdapter adapter;
    private String channelId;
    private String type;
    private List<TempletInfo> templets;
    private String logSource;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(getContext());
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        list.setLayoutManager(layoutManager);
        adapter = new StoreAdapter(layoutManager);
        list.setAdapter(adapter);
        showTemplets();
        return list;
    }

    /**
     * Shows the channel's templets in place of what was shown; type "10" is a VIP channel, which the
     * book views are told.
     */
    public void bindTempletData(String channelId, String type, List<TempletInfo> templets, boolean refresh, String logSource) {
        this.channelId = channelId;
        this.type = type;
        this.templets = templets;
        this.logSource = logSource;
        showTemplets();
    }

    private void showTemplets() {
        if (adapter != null && templets != null) {
            adapter.setTemplets(getActivity(), new StorePresenter(getActivity(), channelId, logSource), templets, "10".equals(type));
        }
    }
}
