package contract;

import android.content.Context;

import com.tormedex.bean.Store.TempletInfo;

import java.util.List;

/**
 * The store page as its presenter sees it. The presenter calls these on the main thread.
 */
public interface StorePageView {

    Context getContext();

    void hideLoadding();

    void setTempletDatas(List<TempletInfo> templetInfoList);

    void showEmptyView();

    void showNoNetView();
}
