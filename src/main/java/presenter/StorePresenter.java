/*
 * Turns store-view clicks into two outcomes: starting the reader for a book, and sending analytics
 * events through the shared tracker under this page's logSource. Every event's parameter map
 * starts with the channel id held here. Templet-level events add the templet's id and type through
 * templetParams. The event helpers then add module, action and id on top.
 */
package presenter;

import android.app.Activity;
import android.content.Intent;

import com.tormedex.bean.Store.SubTempletInfo;
import com.tormedex.bean.Store.TempletInfo;
import com.tormedex.reader.ReaderActivity;

import analytics.AnalyticsTracker;

import java.util.HashMap;

/**
 * What the store views do on a click: open the item, and log clicks and positions with the channel
 * and the page that shows it (logSource).
 */
public class StorePresenter {

    private final Activity activity;
    private final String channelId;
    private final String logSource;

    public StorePresenter(Activity activity, String channelId, String logSource) {
        this.activity = activity;
        this.channelId = channelId;
        this.logSource = logSource;
    }

    /** Opens the book in the reader. */
    public void openItem(SubTempletInfo info) {
        // ReaderActivity gets only the book id, under the "bookId" extra.
        Intent intent = new Intent(activity, ReaderActivity.class);
        intent.putExtra("bookId", info.id);
        activity.startActivity(intent);
    }

    /** Logs the item's place: the templet's place in the channel (storePosition) and resSubId. */
    public void logPosition(TempletInfo info, int resSubId, SubTempletInfo sub, int storePosition, String kind) {
        // Starting from templetParams gives position events the channel and templet keys too; the
        // item id comes from sub, not from the templet.
        HashMap<String, String> params = templetParams(info);
        params.put("res_sub_id", String.valueOf(resSubId));
        params.put("store_position", String.valueOf(storePosition));
        params.put("item_id", sub.id);
        params.put("kind", kind);
        AnalyticsTracker.getInstance().logEvent("store_position", params, logSource);
    }

    /**
     * With no templet, eventParams fills a fresh empty map, so only channel_id, module, action and
     * id are sent.
     */
    public void logEvent(int module, int action, String id) {
        AnalyticsTracker.getInstance().logEvent("store_event", eventParams(module, action, id, new HashMap<String, String>()), logSource);
    }

    public void logTempletEvent(int module, int action, TempletInfo info, String id) {
        AnalyticsTracker.getInstance().logEvent("store_templet_event", eventParams(module, action, id, templetParams(info)), logSource);
    }

    /**
     * Adds to the given map and returns that same map, so a map from templetParams ends up with
     * both sets of keys; channel_id is then put a second time with the same value.
     */
    private HashMap<String, String> eventParams(int module, int action, String id, HashMap<String, String> params) {
        params.put("channel_id", channelId);
        params.put("module", String.valueOf(module));
        params.put("action", String.valueOf(action));
        params.put("id", id);
        return params;
    }

    /**
     * Builds a new map on each call, so no event's keys leak into another.
     */
    private HashMap<String, String> templetParams(TempletInfo info) {
        HashMap<String, String> params = new HashMap<>();
        params.put("channel_id", channelId);
        params.put("templet_id", info.id);
        params.put("templet_type", info.type);
        return params;
    }
}
