/*
 * Reports push-id, push-open and attribution outcomes as analytics events through
 * AnalyticsTracker, each with string parameters built from key-value pairs. It also remembers the
 * message id of the last opened push. reportPushOpen sets it and getLpp returns it, and it starts
 * out empty.
 */
package analytics;

import java.util.HashMap;

import app.prefs.UserPrefs;

/**
 * Reports push and attribution outcomes to analytics, and keeps the id of the last pushed
 * message that was opened ("lpp", sent with every server call).
 */
public class PushReporter {

    private static final PushReporter INSTANCE = new PushReporter();

    /**
     * volatile, so a value set on one thread is seen by readers on others.
     */
    private volatile String lpp = "";

    public static PushReporter getInstance() {
        return INSTANCE;
    }

    public String getLpp() {
        return lpp;
    }

    /**
     * keyValues is read in pairs, key then value, and an odd trailing key is dropped. With no
     * pairs the event has no parameters, as in attribution_handled.
     */
    private void report(String event, String... keyValues) {
        HashMap<String, String> params = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        AnalyticsTracker.getInstance().track(event, params, "");
    }

    public void onGaidUpdated(String gaid) {
        report("push_id_gaid", "gaid", gaid);
    }

    public void onTfBidUpdated() {
        // The bid is read from UserPrefs at report time rather than passed in.
        report("push_id_tf_bid", "bid", UserPrefs.getInstance().getTfBid());
    }

    public void onUserIdUpdated(String userId) {
        report("push_id_user", "user_id", userId);
    }

    public void reportPushOpen(String title, String messageId, String bookId, String content,
                               String source, String action, String area) {
        // Set before the report, so getLpp already returns this id while the event is sent.
        lpp = messageId;
        report("push_open", "title", title, "message_id", messageId, "book_id", bookId,
                "content", content, "source", source, "action", action, "area", area);
    }

    public void reportIpuaResult(boolean success, String type, String msg, int status) {
        // Booleans go out as true or false, and ints as decimal text.
        report("ipua_result", "success", String.valueOf(success), "type", type, "msg", msg,
                "status", String.valueOf(status));
    }

    public void reportIpuaMatched(boolean matched) {
        report("ipua_matched", "matched", String.valueOf(matched));
    }

    public void reportMatchError(String json, int type, String source, String msg) {
        report("match_error", "json", json, "type", String.valueOf(type), "source", source, "msg", msg);
    }

    public void reportAttributionHandled() {
        report("attribution_handled");
    }

    public void reportAttributionFailed(String raw, int type, String source, String msg, String bookId,
                                        long chapterId, String channelCode, boolean isPlayLet) {
        // is_playlet alone is sent as 1 or 0 instead of true or false.
        report("attribution_failed", "raw", raw, "type", String.valueOf(type), "source", source,
                "msg", msg, "book_id", bookId, "chapter_id", String.valueOf(chapterId),
                "channel_code", channelCode, "is_playlet", isPlayLet ? "1" : "0");
    }
}
