package presenter;

import android.content.Context;

import com.tormedex.bean.Store.TempletsInfo;
import com.tormedex.lib.utils.ALog;

import org.json.JSONObject;

import app.api.ApiRequest;
import contract.StorePageView;
import runner.MainThreadRunner;

/**
 * Loads the store page's channel: asks the server (code 258) off the main thread, then on the main
 * thread shows the templets, the empty view when the server has none for the channel, or the
 * no-network view when no reply comes.
 */
public class StorePagePresenter {

    private final StorePageView view;

    public StorePagePresenter(StorePageView view) {
        this.view = view;
    }

    public void requestData(final String channelId, final int readPref, final String type) {
        final Context context = view.getContext();
        MainThreadRunner.execute(new Runnable() {
            @Override
            public void run() {
                TempletsInfo info = null;
                try {
                    String json = new ApiRequest(context).fetchChannelRead(channelId, readPref, type);
                    info = new TempletsInfo().parseJSON(new JSONObject(json));
                } catch (Exception e) {
                    ALog.printWarn(e);
                }
                final TempletsInfo result = info;
                MainThreadRunner.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoadding();
                        if (result == null) {
                            view.showNoNetView();
                        } else if (result.isSuccess() && result.isContainChannel()) {
                            view.setTempletDatas(result.section);
                        } else {
                            view.showEmptyView();
                        }
                    }
                });
            }
        });
    }
}
