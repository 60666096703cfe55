package app.api;

import android.content.Context;

import com.iss.httpclient.core.HttpRequestException;
import com.tormedex.bean.IPUAResult;
import com.tormedex.bean.Interface9000BeanInfo;
import com.tormedex.bean.MakeUp230BeanInfo;
import com.tormedex.bean.PublicBean;
import com.tormedex.bean.SkuResult;
import com.tormedex.bean.Store.TempletsInfo;
import com.tormedex.database.bean.HttpCacheInfo;
import com.tormedex.lib.utils.ALog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

import app.glide.AppConfig;
import app.prefs.BookDatabase;
import app.prefs.UserPrefs;

/**
 * The server calls of the start-up, with their replies read into beans: ApiRequest makes the
 * call, this class parses what it returns.
 */
public final class BookApi {

    private static volatile BookApi instance;

    private final ApiRequest api;

    private BookApi(Context context) {
        api = new ApiRequest(context);
    }

    /** Making the instance also gives ApiRequest its context. */
    public static BookApi getInstance(Context context) {
        if (instance == null) {
            synchronized (BookApi.class) {
                if (instance == null) {
                    instance = new BookApi(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static BookApi getDefault() {
        return getInstance(AppConfig.getAppContext());
    }

    /** The soft switches (9000). */
    public Interface9000BeanInfo getInterface9000(String callNo, String pri) throws HttpRequestException, JSONException {
        return new Interface9000BeanInfo().parseJSON(new JSONObject(api.callApi(callNo, pri)));
    }

    /**
     * The init call (230). Its f names the optional parts asked for: "f0" the built-in books (while
     * the app still wants them), "f9" the OCPC book of a device without a user yet.
     */
    public MakeUp230BeanInfo getMakeUpByFlags(boolean requestBuildIn, boolean userIdEmpty)
            throws HttpRequestException, JSONException {
        String f = requestBuildIn ? "f0" : "";
        if (userIdEmpty) {
            f += f.isEmpty() ? "f9" : ",f9";
        }
        return new MakeUp230BeanInfo().parseJSON(new JSONObject(api.fetchDeviceInfo(f)));
    }

    /** The init call asking for the built-in books only. */
    public MakeUp230BeanInfo getMakeUpF0() throws HttpRequestException, JSONException {
        return new MakeUp230BeanInfo().parseJSON(new JSONObject(api.fetchDeviceInfo("f0")));
    }

    /** The attribution the server matched to this device's address and user agent (411). */
    public IPUAResult getIpua() throws HttpRequestException, JSONException {
        return new IPUAResult().parseJSON(new JSONObject(api.fetchUserAgentConfig()));
    }

    /** The Play products the app sells (415). */
    public SkuResult getSkuList() throws HttpRequestException, JSONException {
        return new SkuResult().parseJSON(new JSONObject(api.fetchConfig415()));
    }

    /**
     * A store channel's templets (258) for the reading preference; the reply is kept, and the kept
     * one is read when the server cannot be reached.
     */
    public TempletsInfo getTempletsCached(Context context, String channelId, int readPref, String type)
            throws HttpRequestException, JSONException {
        String key = "258/" + channelId + "/" + readPref + "/" + type;
        String reply;
        try {
            reply = api.fetchChannelRead(channelId, readPref, type);
            HttpCacheInfo cache = new HttpCacheInfo();
            cache.url = key;
            cache.response = reply;
            cache.gmt_create = String.valueOf(System.currentTimeMillis());
            BookDatabase.saveHttpCache(context, cache);
        } catch (HttpRequestException e) {
            reply = BookDatabase.findHttpCache(context, key);
            if (reply == null) {
                throw e;
            }
        }
        return new TempletsInfo().parseJSON(new JSONObject(reply));
    }

    /** Reports the push client id, the FCM token (136). */
    public PublicBean getGeXinResult(String clientId) throws HttpRequestException, JSONException {
        return new PublicBean<PublicBean>().parseJSON(new JSONObject(api.fetchCidDevice(clientId)));
    }

    /** The pub parameters of a request, for the pay module's own requests. */
    public HashMap getDefaultHeaders() {
        return ApiRequest.buildBaseParams(ApiRequest.appContext, false);
    }

    /** Reports an attribution's event token (402). */
    public void reportEventToken(String appToken, String eventToken, String channel, String campaign, String raw)
            throws HttpRequestException {
        api.reportAdjustEvent(appToken, eventToken, channel, campaign, raw);
    }

    /** Reports an attribution's Facebook click parameters (403). */
    public void reportFacebookParams(String fbc, String fbp, String url, String campaignId, String ua,
                                     String enterScript, String json) throws HttpRequestException {
        api.reportFbAttribution(fbc, fbp, url, campaignId, ua, enterScript, json);
    }

    /** Tells the server how the user came (409), by the source the attribution stored. */
    public void requestAttribution() {
        try {
            api.fetchReferer(UserPrefs.getInstance().getPullType());
        } catch (HttpRequestException e) {
            ALog.printWarn(e);
        }
    }
}
