/*
 * Runs startup and attribution work on an IntentService worker, chosen by the integer extra
 * "service_type": 1 syncs startup data, 2 loads shelf books, 3 sets up app components, 4 reports
 * the push client id and 5 handles Adjust attribution extras. Server responses from BookApi are
 * copied into UserPrefs keys that other screens read, and results that the UI waits for go out as
 * EventBus messages. Clipboard, IPUA and Adjust data each become an AttributionData passed to
 * handleAttribution, which acts once per process because it sets AppConfig.testFlag. The
 * shelf-book key is compared with "0" and "1" and set to "-1" or to server JSON, so the call order
 * of requestInitData and initBuildInBook matters.
 */
package com.tormedex.service;

import app.glide.AppConfig;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import analytics.AnalyticsTracker;
import analytics.PushReporter;

import com.adjust.sdk.Adjust;
import com.tormedex.AppContext;
import com.tormedex.activity.guide.GuideMarketingBooksHelper;
import com.tormedex.bean.AwardAcountBeanInfo;
import com.tormedex.bean.BuildInfoBeanInfo;
import com.tormedex.bean.IPUAResult;
import com.tormedex.bean.Interface9000BeanInfo;
import com.tormedex.bean.LogoPictureBean;
import com.tormedex.bean.MainTabBeanInfo;
import com.tormedex.bean.MakeUp230BeanInfo;
import com.tormedex.bean.OCPCBookBean;
import com.tormedex.bean.PayDexBeanInfo;
import com.tormedex.bean.PublicBean;
import com.tormedex.bean.PublicResBean;
import com.tormedex.bean.PushCountVo;
import com.tormedex.bean.ReadLabelBeanInfo;
import com.tormedex.bean.RegisterBean;
import com.tormedex.bean.RewardAdInfo;
import com.tormedex.bean.SkuResult;
import com.tormedex.bean.Store.TempletsInfo;
import com.tormedex.bean.UpdateAppBean;
import com.tormedex.event.EventBus;
import com.tormedex.event.EventBusUtils;
import com.tormedex.event.EventMessage;
import com.tormedex.lib.utils.ALog;
import com.tormedex.pay.FreeAdManager;
import com.tormedex.pay.mapping.UtilDzpay;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.iss.httpclient.core.HttpRequestException;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.api.BookApi;
import app.api.HostPrefs;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

import model.AttributionData;

import network.NetErrorHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import task.AppInitTask;
import task.BuildInBookLoader;
import task.ReadLabelBookLoader;

import prefs.ReaderConfig;
import app.prefs.ActivityTrackHelper;
import prefs.ClipboardUtils;
import app.prefs.StorageUtils;
import app.prefs.BookDatabase;
import app.prefs.DeviceInfoUtil;
import app.prefs.NetworkUtils;
import app.prefs.FileUtils;
import app.prefs.UserPrefs;
import prefs.FileDownloader;

import common.JsonChecker;
import runner.MainThreadRunner;

/** 启动后台服务，处理耗时操作
 */
public class DzIntentService extends IntentService {

    /**
     * Set by readClipboardBook once clipboard JSON carries a book id, and requestIpua then skips
     * its own attribution so the clipboard match takes precedence. Nothing in this class resets
     * it, so it stays true for later intents handled by the same service instance.
     */
    public boolean clipboardMatched = false;
    /**
     * Cleared after each successful startup request and set by saveLogoPictureData when the
     * response carries a timed logo image. requestInitData reads it afterwards to tell the
     * open-screen ad handler whether a local splash picture exists.
     */
    public boolean hasLocalScreen;

    /**
     * IntentService names its worker thread with this string and handles queued intents one at a
     * time on that thread.
     */
    public DzIntentService() {
        super("DzIntentService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // A null intent does nothing, and an absent or unknown service_type (default -1) matches
        // none of the branches below.
        if (intent != null) {
            int serviceType = intent.getIntExtra("service_type", -1);
            // Type 2 loads shelf books. With an empty AppConfig.userId it first waits briefly for
            // guide marketing books; if they arrived, the default built-in loader runs and any
            // read labels in the intent are ignored.
            if (serviceType == 2) {
                if (TextUtils.isEmpty(AppConfig.userId)) {
                    boolean hasGuideBook = waitForGuideBooks();
                    if (hasGuideBook) {
                        new BuildInBookLoader(this, UserPrefs.getInstance(this).getPersonReadPref(),
                                10000, false).run();
                        return;
                    }
                }
                // Read labels chosen on the guide screen take precedence; an absent or empty list
                // falls back to the default built-in loader with the stored reading preference and
                // the same 10000 argument.
                ArrayList<String> readLabelList = intent.getStringArrayListExtra("build_in_book_read_label");
                if (readLabelList != null && readLabelList.size() > 0) {
                    new ReadLabelBookLoader(this, readLabelList).run();
                } else {
                    new BuildInBookLoader(this, UserPrefs.getInstance(this).getPersonReadPref(),
                            10000, false).run();
                }
            } else if (serviceType == 1) {
                // Order matters here: requestInitData may set the shelf-book key to "-1", which
                // initBuildInBook checks next for its one-time retry, and requestIpua reads the
                // clipboard before handling its own match.
                requestInitData();
                requestIpua();
                initBuildInBook();
                syncSwitchConfig();
                syncSkuList();
                // Templates are fetched only after isAppInitialized has been stored as true and a
                // reading preference other than -1 exists.
                if (UserPrefs.getInstance(this).getBool("isAppInitialized")
                        && (UserPrefs.getInstance(this).getPersonReadPref() != -1)) {
                    loadTempletsInfo();
                }
                //注册firebase CloudMessage  token
                registerFcmToken();
                //上报渠道支付类型
                uploadPayChannels();
            } else if (serviceType == 3) {
                // Type 3 only runs component setup, with no network request of its own in this
                // method.
                initAppComponents();
            } else if (serviceType == 4) {
                //上报客户端id
                reportClientId();
            } else if (serviceType == 5) {
                //adjust信息处理逻辑
                readAdjustIntent(intent);
            }

        }
    }

    /**
     * 读取adjust参数
     */
    public final void readAdjustIntent(Intent intent) {
        // getStringExtra returns null for any absent key; the values that go through
        // stripWhitespace below become "" instead, while the rest may stay null.
        String bookId = intent.getStringExtra("bid");
        String chapterId = intent.getStringExtra("cid");
        String channelCode = intent.getStringExtra("channelCode");
        String token = intent.getStringExtra("token");
        String campaignId = intent.getStringExtra("campaign_id");
        String campaignName = intent.getStringExtra("campaign_name");
        String paramType = intent.getStringExtra("paramType");
        String originlink = intent.getStringExtra("originlink");
        String adType = intent.getStringExtra("adType");
        String campaign = intent.getStringExtra("campaign");
        boolean isPlayLet = intent.getBooleanExtra("isPlayLet", false);
        //删除多余空格
        bookId = stripWhitespace(bookId);
        // Like bookId above, only these identifiers are stripped; campaign names, originlink,
        // adType and campaign are kept exactly as sent.
        chapterId = stripWhitespace(chapterId);
        channelCode = stripWhitespace(channelCode);
        token = stripWhitespace(token);
        campaignId = stripWhitespace(campaignId);

        AttributionData attributionData = new AttributionData();
        attributionData.bookId = bookId;
        // A chapter id that is empty or not a whole number, for example "12a", makes parseLong
        // throw; the error is only printed and cid is not assigned.
        try {
            attributionData.cid = Long.parseLong(chapterId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        attributionData.channelCode = channelCode;
        attributionData.token = token;
        attributionData.campaignId = campaignId;
        attributionData.paramType = paramType;
        attributionData.rawJson = originlink;
        attributionData.adType = adType;
        attributionData.campaignName = campaignName;
        attributionData.campaign = campaign;
        attributionData.isPlayLet = isPlayLet;

        ALog.logTag("测试refer", "setAdjustData");

        // The paramType from the intent picks the source name inside handleAttribution, and the
        // bookId argument, not the one in attributionData, is the one checked for emptiness there.
        handleAttribution(bookId, chapterId, channelCode, token, paramType, campaignId,
                originlink, attributionData);

    }

    /**
     * Removes every tab, carriage return, newline and other whitespace, not just at the ends: " 12
     * 34\n" becomes "1234". Null or empty input gives "", so callers never get null back.
     */
    public String stripWhitespace(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            return (value != null ? Pattern.compile("\t|\r|\n|\\s*").matcher(value).replaceAll("") : "").trim();
        } catch (Exception e) {
            ALog.printStackTrace(e);
        }
        // Reached only if the regex step throws, in which case the input is returned unchanged.
        return value;
    }

    /**
     * Fetches the soft-switch configuration with "1000" and an empty second argument. Nothing is
     * stored unless the response reports success and carries a switch bean; network and JSON
     * errors are printed and leave earlier stored values in place.
     */
    public final void syncSwitchConfig() {
        //拉取软开关配置
        try {
            BookApi bookApi = BookApi.getInstance(this);
            Interface9000BeanInfo info9000 = bookApi.getInterface9000("1000", "");
            if (info9000 != null) {
                boolean isSuccess = info9000.isSuccess();
                if (isSuccess && info9000.switchBeanInfo != null) {
                    UserPrefs userPrefs = UserPrefs.getInstance(this);
                    userPrefs.putString("dz.facebook.url", info9000.switchBeanInfo.facebookUrl);
                    userPrefs.putString("dz_recharge_feedback_url", info9000.switchBeanInfo.rechargeFeedbackUrl);
                    userPrefs.setSwitchStatus(info9000.switchBeanInfo.switchStatus);
                    userPrefs.setSwitchMode(info9000.switchBeanInfo.switchMode);
                    userPrefs.setSwitchOption(info9000.switchBeanInfo.switchOption);
                    // switchType "2" enables the flag; any other value, null included, disables
                    // it, so each successful sync overwrites the previous setting.
                    if ("2".equals(info9000.switchBeanInfo.switchType)) {
                        userPrefs.setSwitchTypeEnabled(true);
                    } else {
                        userPrefs.setSwitchTypeEnabled(false);
                    }
                }
            }
        } catch (HttpRequestException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A request exception is reported as failure type "1" with status 0 and leaves result null,
     * yet the clipboard is still read before the null check, so clipboard attribution works
     * without the server.
     */
    public final void requestIpua() {
        IPUAResult result = null;
        try {
            result = BookApi.getInstance(AppConfig.getAppContext()).getIpua();
        } catch (Exception e) {
            PushReporter.getInstance().reportIpuaResult(false, "1", e.getMessage(), 0);
            HashMap<String, String> map = new HashMap<>();
            map.put("isUniversalLink", "0");
            map.put("type", "1");
            map.put("msg", e.getMessage());
            map.put("statusCode", "0");
            AnalyticsTracker.getInstance().track("requestIPUAFailed", map, "");
            e.printStackTrace();
        }
        //读取剪贴板
        readClipboardBook();
        //接口无响应直接返回
        if (result == null) {
            return;
        }
        // readClipboardBook has already run by now, so clipboardMatched is current when it is
        // checked below.
        String clipboardJson = result.clipboard;
        PublicResBean publicBean = result.publicBean;
        // A status other than "0" is reported as failure type "0" with the numeric status, but the
        // clipboard field is still processed below. A null publicBean is not reported at all.
        if (publicBean != null && !TextUtils.equals(publicBean.getStatus(), "0")) {
            PushReporter.getInstance().reportIpuaResult(false, "0", "", result.publicBean.getStatusInt());
            HashMap<String, String> map = new HashMap<>();
            map.put("isUniversalLink", "0");
            map.put("type", "0");
            map.put("statusCode", result.publicBean.getStatusInt() + "");
            AnalyticsTracker.getInstance().track("requestIPUAFailed", map, "");
        }
        try {
            if (!TextUtils.isEmpty(clipboardJson)) {
                // The server's clipboard field goes through ClipboardUtils.decode before it is
                // parsed.
                clipboardJson = ClipboardUtils.decode(clipboardJson);
                ALog.logTag("Clipboard IPUA", clipboardJson);
                // An empty decoded string also enters this branch; new JSONObject("") then throws
                // JSONException and the outer catch ends the method with no attribution. Non-JSON
                // text skips the branch silently.
                if (TextUtils.isEmpty(clipboardJson) || JsonChecker.isJson(clipboardJson)) {
                    JSONObject joMain = new JSONObject(clipboardJson);
                    String bookId = joMain.optString("bid");
                    String chapterId = joMain.optString("cid");
                    String channelCode = joMain.optString("channelCode");
                    String token = joMain.optString("token");
                    // Without a book id the match is reported as an error for source "ipua" and
                    // nothing is attributed.
                    if (TextUtils.isEmpty(bookId)) {
                        PushReporter.getInstance().reportMatchError(joMain.toString(), 2, "ipua", "bid empty");
                        return;
                    }
                    // The match is reported before the clipboard check, so it is counted even when
                    // the clipboard attribution wins.
                    PushReporter.getInstance().reportIpuaMatched(false);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("isUniversalLink", "0");
                    AnalyticsTracker.getInstance().track("ipuaMatched", map, "");
                    //剪贴板已匹配时跳过
                    if (clipboardMatched) {
                        return;
                    }
                    // These keys are the same ones readClipboardBook reads; optString returns ""
                    // for absent keys, so none of these fields is null.
                    String campaignId = joMain.optString("campaign_id");
                    String campaignName = joMain.optString("campaign_name");
                    String cid = joMain.optString("cid");
                    String fbc = joMain.optString("fbc");
                    String fbp = joMain.optString("fbp");
                    String ua = joMain.optString("ua");

                    String url = joMain.optString("url");
                    String logId = joMain.optString("log_id");
                    String enter_script = joMain.optString("enter_script");
                    String h5uid = joMain.optString("h5uid");
                    String tfGroupName = joMain.optString("tf_group_name");
                    String tfGroupId = joMain.optString("tf_group_id");

                    String tfAdId = joMain.optString("tf_ad_id");
                    String tfAdName = joMain.optString("tf_ad_name");

                    AttributionData attributionData = new AttributionData();
                    attributionData.bookId = bookId;
                    attributionData.token = token;
                    attributionData.campaignId = campaignId;
                    attributionData.campaignName = campaignName;
                    attributionData.fbc = fbc;
                    attributionData.fbp = fbp;

                    // An absent or non-numeric cid leaves both chapter fields at 0: "abc" gives 0,
                    // while "1024" gives 1024.
                    long chapterIdLong = 0;
                    try {
                        chapterIdLong = Long.parseLong(cid);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    attributionData.cid = chapterIdLong;
                    attributionData.cidAlt = chapterIdLong;
                    attributionData.ua = ua;
                    attributionData.url = url;
                    attributionData.logId = logId;
                    attributionData.enterScript = enter_script;
                    attributionData.json = joMain.toString();
                    attributionData.h5uid = h5uid;

                    // Code "10" maps to the source name "ipua" in channelNameOf; the clipboard
                    // path uses "5" for the same JSON shape.
                    attributionData.paramType = "10";
                    attributionData.channelCode = channelCode;

                    attributionData.tfGroupId = tfGroupId;
                    attributionData.tfGroupName = tfGroupName;

                    attributionData.tfAdId = tfAdId;
                    attributionData.tfAdName = tfAdName;

                    attributionData.rawJson = joMain.toString();

                    // The decoded JSON, not the raw server string, is passed as the origin link
                    // for the analytics event.
                    handleAttribution(bookId, chapterId, channelCode, token, attributionData.paramType, campaignId,
                            clipboardJson, attributionData);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the local-SKU flag and, when the list is non-empty, the product ids serialized as a
     * JSON array string, so ids a and b become ["a","b"]. A null or empty list leaves the
     * previously stored ids; any exception is logged.
     */
    public final void syncSkuList() {
        try {
            BookApi bookApi = BookApi.getInstance(AppConfig.getAppContext());
            SkuResult result = bookApi.getSkuList();
            if (result != null) {
                if (result.isSuccess()) {
                    UserPrefs.getInstance(AppConfig.getAppContext()).setSkuLocal(result.isLocal);
                    if (result.productIds != null && !result.productIds.isEmpty()) {
                        JSONArray ja = new JSONArray(result.productIds);
                        String productIds = ja.toString();
                        UserPrefs.getInstance(AppConfig.getAppContext()).setSkuProductIds(productIds);
                    }
                }
            }
        } catch (Exception e) {
            ALog.printStackTrace(e);
        }
        // Message 10027 goes out after success and after failure alike, so a listener is notified
        // even when the request failed.
        EventBusUtils.sendMessage(10027);
    }

    /**
     * 缓存logo图
     */
    public final void cacheLogoImage(final long timeStart, final long timeEnd, final String url, final String action,
                                     final int immersiveStatus) {
        // The -1 defaults mean no window has been cached yet. The existing file is reused only
        // when both stored bounds equal the new ones and the file exists, and state 1 is posted in
        // that case.
        long logoTimeStart = UserPrefs.getInstance(AppConfig.getAppContext()).getLong("sp.logo.time.start", -1L);
        long logoTimeEnd = UserPrefs.getInstance(AppConfig.getAppContext()).getLong("sp.logo.time.end", -1L);

        // The path is the cover directory plus the channel name and ".cover", so a channel change
        // points at a different file.
        final String logo_path = getCoverDir() + getCoverFileName();
        File coverFile = new File(logo_path);
        if (timeStart == logoTimeStart && timeEnd == logoTimeEnd && coverFile.exists()) {
            ALog.i("getLogoImage 有等时间缓存，跳过");
            postLogoMessage(1, "缓存同接口数据相同，不再重复下载");
            return;
        }
        long nowTime = System.currentTimeMillis();
        // The bounds are compared directly with System.currentTimeMillis() and are exclusive: for
        // start 1000 and end 2000, now 1500 downloads, while now 2000 or 900 does nothing and
        // posts no logo message.
        if (nowTime > timeStart && nowTime < timeEnd) {
            // The old cover is deleted before downloading, so a failed download leaves no cover
            // file and the next call cannot take the cache shortcut.
            if (FileUtils.exists(logo_path)) {
                FileUtils.delete(logo_path);
            }
            // 发射器
            Single.create(new SingleOnSubscribe<File>() {
                @Override
                public void subscribe(SingleEmitter<File> e) {
                    // Runs on the io scheduler; a null result from the downloader becomes an
                    // error, which onError only prints.
                    File downloadFile = FileDownloader.getInstance().download(url);
                    if (downloadFile == null) {
                        e.tryOnError(new Exception());
                    } else {
                        e.onSuccess(downloadFile);
                    }
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<File>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(File t) {
                            // Delivered on the Android main thread because of observeOn above.
                            saveDownloadedLogo(t);
                        }

                        // Copies the download into the cover path, then records the window,
                        // immersive status and action. The window is stored even if the copy
                        // throws, and an empty action leaves the previous actionString.
                        public void saveDownloadedLogo(File t) {
                            File dir = new File(getCoverDir());
                            // mkdirs creates any absent parent folders of the cover path too.
                            if (!dir.exists()) {
                                dir.mkdirs();
                            }
                            File coverFile = new File(logo_path);
                            try {
                                FileUtils.copy(t, coverFile);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            UserPrefs.getInstance(DzIntentService.this).putLong("sp.logo.time.start", timeStart);
                            UserPrefs.getInstance(DzIntentService.this).putLong("sp.logo.time.end", timeEnd);

                            //存储沉浸式状态
                            UserPrefs.getInstance(DzIntentService.this).setLogoImmersive(immersiveStatus);

                            if (!TextUtils.isEmpty(action)) {
                                UserPrefs.getInstance(DzIntentService.this).putString("actionString", action);
                            }

                            // State 2 tells the logo listener that a freshly downloaded image is
                            // ready.
                            postLogoMessage(2, "新下载");
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }
                    });
        }
    }

    /**
     * Root storage path plus a fixed cover folder, ending in a slash so getCoverFileName can be
     * appended directly.
     */
    public final String getCoverDir() {
        return StorageUtils.getRootPath() + "/ishugui/cover/";
    }

    public final String getCoverFileName() {
        return DeviceInfoUtil.getChannel(AppConfig.getAppContext()) + ".cover";
    }

    /**
     * 内置书二次启动重试
     */
    public final void initBuildInBook() {
        // Retries built-in shelf books only on a later launch: not the first install, not tried
        // before, and the shelf-book key left at "-1" by requestInitData.
        try {
            ALog.d("内置书：尝试");
            UserPrefs userPrefs = UserPrefs.getInstance(AppConfig.getAppContext());
            boolean requestFlag = !userPrefs.isInstallFirst() && !userPrefs.getBool("is.book.init")
                    && TextUtils.equals(userPrefs.getShelfBookJson(), "-1");
            if (!requestFlag) {
                ALog.d("内置书：返回");
                return;
            }
            ALog.d("内置书：二次启动重试");
            // The flag is written before the request, so a failed or empty response is not retried
            // on any later launch.
            userPrefs.putBoolean("is.book.init", true);
            BookApi bookApi = BookApi.getInstance(AppConfig.getAppContext());
            MakeUp230BeanInfo makeUpBeanInfo = bookApi.getMakeUpF0();
            if (makeUpBeanInfo == null) {
                return;
            }
            if (!makeUpBeanInfo.isSuccess()) {
                return;
            }
            if (makeUpBeanInfo.buildInfoBeanInfo == null) {
                return;
            }
            // Only a response with non-null default JSON updates the shelf key and loads the
            // books; otherwise the key stays "-1".
            if (makeUpBeanInfo.buildInfoBeanInfo.isDefaultJsonNoNull()) {
                userPrefs.setShelfBookJson(makeUpBeanInfo.buildInfoBeanInfo.buildJson);
                new BuildInBookLoader(this, UserPrefs.getInstance(this).getPersonReadPref(), 10000, false).run();
            }
        } catch (HttpRequestException e) {
            // A network failure also posts logo state 1, so a waiting logo screen can move on.
            NetErrorHelper.onRequestError(DzIntentService.this);
            ALog.printStackTrace(e);
            postLogoMessage(1, "接口230失败");
        } catch (JSONException e) {
            ALog.printStackTrace(e);
        } catch (Exception e) {
            ALog.printStackTrace(e);
        }
    }

    /**
     * Sets up the app task, the payment request parameters built from BookApi's default headers
     * and the reader config, then clears the initial flag, sets the launch flag, drops the
     * recommend-dot key and finally applies the log switch.
     */
    public final void initAppComponents() {
        AppInitTask.init(AppConfig.getAppContext(), null);
        UtilDzpay utilDzpay = UtilDzpay.getDefault();
        utilDzpay.setRequestPubParams(AppConfig.getAppContext(),
                BookApi.getInstance(AppConfig.getAppContext()).getDefaultHeaders());
        ReaderConfig.init(AppConfig.getAppContext());
        UserPrefs.getInstance(AppConfig.getAppContext()).setInitialFlag(false);
        UserPrefs.getInstance(AppConfig.getAppContext()).setLaunchFlag(true);
        UserPrefs.getInstance(AppConfig.getAppContext()).removeKey("sp.main.recommend.dot.boolean");
        AppConfig.initLogSwitch();
    }

    /**
     * 上报了使用者使用的支付工具
     */
    public final void uploadPayChannels() {
        // Runs only until the flag is stored, after which calls return at once. The label joins
        // installed apps: Alipay and PayPal give "alipay-paypal", WeChat alone gives "-wechat",
        // and none gives an empty label.
        UserPrefs userPrefs = UserPrefs.getInstance(AppConfig.getAppContext());
        if (!userPrefs.getBoolean("dz.sp.upload.pay.list", false)) {
            StringBuilder payWay = new StringBuilder();
            if (DeviceInfoUtil.isAlipayInstalled(this)) {
                payWay.append("alipay");
            }
            if (DeviceInfoUtil.isAppInstalled("com.tencent.mm")) {
                payWay.append("-wechat");
            }
            if (DeviceInfoUtil.isAppInstalled("com.paypal.android.p2pmobile")) {
                payWay.append("-paypal");
            }
            AnalyticsTracker.getInstance().track("zfrj", null, payWay.toString());
            userPrefs.putBoolean("dz.sp.upload.pay.list", true);
        }
    }

    /**
     * 启动初始化接口
     */
    public final void requestInitData() {
        // isTemplet records whether shelf-book JSON was stored during this call; if none was and
        // the key is not "1", the end of the method sets it to "-1" so initBuildInBook can retry.
        boolean isTemplet = false;
        // Subscription info and the position 9 ad id are cleared before the request, so values
        // from an earlier launch do not survive a response that lacks them.
        UserPrefs.getInstance(AppConfig.getAppContext()).setStartUpSubInfo("");
        UserPrefs.getInstance().setPosition9AdUnitId("");
        UserPrefs userPrefs = UserPrefs.getInstance(AppConfig.getAppContext());
        MakeUp230BeanInfo makeUpBeanInfo;
        try {
            // The first flag is true when the shelf key is not "1" or the book-init flag is unset,
            // and the app is not yet initialized; the second is true while no user id is stored.
            boolean requestFlag = (!TextUtils.equals(userPrefs.getShelfBookJson(), "1")
                    || !userPrefs.getBool("is.book.init"))
                    && !UserPrefs.getInstance(AppConfig.getAppContext()).getBool("isAppInitialized");
            BookApi bookApi = BookApi.getInstance(AppConfig.getAppContext());
            makeUpBeanInfo =
                    bookApi.getMakeUpByFlags(requestFlag, TextUtils.isEmpty(userPrefs.getUserId()));
            // Reached only once the request returns; the logo handling below may set it back to
            // true.
            hasLocalScreen = false;
        } catch (HttpRequestException e) {
            // Every failure returns before the final "-1" marking, so the shelf key keeps its old
            // value; network errors also post logo state 1.
            NetErrorHelper.onRequestError(DzIntentService.this);
            ALog.printStackTrace(e);
            postLogoMessage(1, "接口230失败");
            return;
        } catch (JSONException e) {
            ALog.printStackTrace(e);
            return;
        } catch (Exception e) {
            ALog.printStackTrace(e);
            return;
        }
        // A null or unsuccessful response skips all storage but still reaches the "-1" marking
        // below.
        if (makeUpBeanInfo != null && makeUpBeanInfo.isSuccess()) {
            try {
                // Register info goes first so the user id it stores is the one setChannelAnalytics
                // reads at the end.
                if (makeUpBeanInfo.registerBean != null) {
                    saveRegisterInfo(this, makeUpBeanInfo.registerBean);
                }

                // Built-in JSON from the main response is used only while the shelf key is "0",
                // and it loads no books here.
                if ("0".equals(UserPrefs.getInstance(AppConfig.getAppContext()).getShelfBookJson())) {
                    if (makeUpBeanInfo.buildInfoBeanInfo != null
                            && makeUpBeanInfo.buildInfoBeanInfo.isDefaultJsonNoNull()) {
                        ALog.i("loading页面设置内置书籍数据");
                        UserPrefs.getInstance(AppConfig.getAppContext()).setShelfBookJson(makeUpBeanInfo.buildInfoBeanInfo.buildJson);
                        isTemplet = true;
                    }
                }

                // The OCPC book is applied whenever it reports success; its own built-in JSON is
                // used only when the main response set none, and then the books load at once.
                if (makeUpBeanInfo.mOCPCBookBean != null) {
                    if (makeUpBeanInfo.mOCPCBookBean.isSuccess()) {
                        handleOcpcBook(makeUpBeanInfo.mOCPCBookBean);
                        if (!isTemplet) {
                            //加载内置书籍
                            if (makeUpBeanInfo.mOCPCBookBean.buildInfoBeanInfo != null) {
                                if (makeUpBeanInfo.mOCPCBookBean.buildInfoBeanInfo.isDefaultJsonNoNull()) {
                                    UserPrefs.getInstance(AppConfig.getAppContext()).setShelfBookJson(makeUpBeanInfo.mOCPCBookBean.buildInfoBeanInfo.buildJson);
                                    new BuildInBookLoader(this, UserPrefs.getInstance(this).getPersonReadPref(), 10000, false).run();
                                    isTemplet = true;
                                }
                            }
                        }
                    }
                }

                if (makeUpBeanInfo.updateAppBean != null) {
                    postUpdateApp(makeUpBeanInfo.updateAppBean);
                }

                if (makeUpBeanInfo.logoPictureBean != null) {
                    // Besides storing fields, this starts the logo download or posts the no-task
                    // logo message, and sets hasLocalScreen before the ad loop reads it. A bad
                    // time field throws into the catch below and skips every later step.
                    saveLogoPictureData(this, makeUpBeanInfo.logoPictureBean);
                }

                if (makeUpBeanInfo.awardAcountBeanInfo != null) {
                    saveAwardAmounts(this, makeUpBeanInfo.awardAcountBeanInfo);
                }

                if (makeUpBeanInfo.payDexBeanInfo != null) {
                    savePayDexInfo(this, makeUpBeanInfo.payDexBeanInfo);
                }

                // Tab and read-label JSON are stored only when non-empty, so an empty value keeps
                // the previous one.
                if (makeUpBeanInfo.mainTabBeanInfo != null
                        && !TextUtils.isEmpty(makeUpBeanInfo.mainTabBeanInfo.tabJson)) {
                    UserPrefs.getInstance(AppConfig.getAppContext()).putString("dz.key_main_tab_json", makeUpBeanInfo.mainTabBeanInfo.tabJson);
                }

                if (makeUpBeanInfo.readLabelBeanInfo != null
                        && !TextUtils.isEmpty(makeUpBeanInfo.readLabelBeanInfo.readLabeJson)) {
                    UserPrefs.getInstance(AppConfig.getAppContext()).putString("dz.key.guide.read.labe", makeUpBeanInfo.readLabelBeanInfo.readLabeJson);
                }

                // Position 8 and the start-up extra are cleared here; position 8 is set again only
                // by the ad loop below.
                UserPrefs.getInstance().setPosition8AdUnitId("");
                UserPrefs.getInstance().setStartupExtra("");

                PushCountVo pushCountVo = makeUpBeanInfo.pushCountVo;
                // A zero or negative count keeps the stored value.
                if (pushCountVo != null && pushCountVo.newUserCount > 0) {
                    UserPrefs.getInstance().setNewUserCount(pushCountVo.newUserCount);
                }

                // The list is walked only when adInfo is non-empty. Position 6 goes to the
                // open-screen handler as message 10021 with the unit id and hasLocalScreen,
                // positions 8 and 9 are stored, and other positions are ignored; with duplicates,
                // later entries overwrite and each position 6 entry sends its own message.
                if (!TextUtils.isEmpty(makeUpBeanInfo.adInfo)) {
                    for (int i = 0; i < makeUpBeanInfo.rewardAdInfoList.size(); i++) {
                        RewardAdInfo info = makeUpBeanInfo.rewardAdInfoList.get(i);
                        if (info.position == 6) {
                            ALog.logTag("AppOpenAdManager", "接收开屏广告");
                            Bundle bundle = new Bundle();
                            bundle.putString("adid", info.advertisingUnitId);
                            bundle.putBoolean("isHasLocalScreen", hasLocalScreen);
                            EventBusUtils.sendMessage(10021, "AppOpenAdManager", bundle);
                        } else if (info.position == 8) {
                            UserPrefs.getInstance().setPosition8AdUnitId(info.advertisingUnitId);
                        } else if (info.position == 9) {
                            UserPrefs.getInstance().setPosition9AdUnitId(info.advertisingUnitId);
                        }
                    }

                    UserPrefs.getInstance(AppConfig.getAppContext()).setAdmobInfo(makeUpBeanInfo.adInfo);
                }

                //save register subscribe info
                if (!TextUtils.isEmpty(makeUpBeanInfo.subscribeInfo)) {
                    UserPrefs.getInstance(AppConfig.getAppContext()).setStartUpSubInfo(makeUpBeanInfo.subscribeInfo);
                }

                //set firebase channel info
                setChannelAnalytics(userPrefs.getUserId());
            } catch (Exception e) {
                ALog.printStackTrace(e);
            }
        }
        // Example: a failed response with the key at "0" changes it to "-1", while a key of "1" is
        // never overwritten here.
        if (!isTemplet && !TextUtils.equals(UserPrefs.getInstance(AppConfig.getAppContext()).getShelfBookJson(), "1")) {
            UserPrefs.getInstance(AppConfig.getAppContext()).setShelfBookJson("-1");
            ALog.d("内置书：启动接口，置为-1");
        }
    }

    /**
     * Tags Crashlytics and Analytics with the user id, which may be empty for an unregistered
     * user, and adds the current channel as a Crashlytics key.
     */
    public final void setChannelAnalytics(String userId) {

        FirebaseCrashlytics.getInstance().setUserId(userId);
        FirebaseAnalytics.getInstance(AppConfig.getAppContext()).setUserId(userId);

        String channelCode = DeviceInfoUtil.getChannel(AppConfig.getAppContext());
        FirebaseCrashlytics.getInstance().setCustomKey("Channel", channelCode);
    }

    public final void loadTempletsInfo() {
        // Returns at once without a connection. Templates reach AppContext only when the response
        // succeeds and contains a channel, so any failure keeps the previous templates.
        if (!NetworkUtils.isConnected(this)) {
            return;
        }
        UserPrefs userPrefs = null;
        try {
            userPrefs = UserPrefs.getInstance(this);
            int orientationStatus = userPrefs.getPersonReadPref();
            BookApi bookApi = BookApi.getInstance(this);
            TempletsInfo templetsInfo = bookApi.getTempletsCached(this, "", orientationStatus, "");
            if (templetsInfo != null && templetsInfo.isSuccess() && templetsInfo.isContainChannel()) {
                AppContext.setTempletsInfo(templetsInfo);
            }
        } catch (Exception e) {
            ALog.printStackTrace(e);
        }
    }

    /**
     * 注册cloud messaging
     */
    public final void registerFcmToken() {
        // The token arrives asynchronously in this listener, possibly after onHandleIntent has
        // returned; a failed task does nothing.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    return;
                }
                String token = task.getResult();
                ALog.d("FCM token::: " + token);
                // Adjust receives the token before the empty check, so an empty token is passed to
                // it too.
                Adjust.setPushToken(token, AppConfig.getAppContext());
                if (TextUtils.isEmpty(token)) {
                    return;
                }
                // The token is stored under the client id key that reportClientId reads, and that
                // report runs whether or not the token changed.
                if (!TextUtils.equals(token, UserPrefs.getInstance().getString("gexin.client.id"))) {
                    UserPrefs.getInstance().putString("gexin.client.id", token);
                } else {
                    ALog.d(" FCM token hasSaved!");
                }
                reportClientId();
            }
        });
    }


    public final void postUpdateApp(UpdateAppBean updateAppBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("updateData", updateAppBean);
        EventBus.getDefault().postSticky(new EventMessage(50001,
                "MainShelfFragment", bundle));
    }

    /**
     * Most string fields are written only when non-empty, so an empty value keeps what is stored;
     * membership flags, the comment sum, ad-free values and the read sum are written on every
     * call.
     */
    public final void saveLogoPictureData(Context context, LogoPictureBean logoPictureBean) {
        if (logoPictureBean == null) {
            return;
        }
        // AppConfig.debug is overwritten on each call from the two message flags.
        AppConfig.debug = (logoPictureBean.hasWdMsg() || logoPictureBean.hasCoupon());

        UserPrefs userPrefs = UserPrefs.getInstance(context);
        userPrefs.setAdFreeUser(logoPictureBean.adFreeUser);
        userPrefs.setAdFreeCause(logoPictureBean.cause);
        userPrefs.setAdIntervalTime(logoPictureBean.interval);

        if (!TextUtils.isEmpty(logoPictureBean.loginWayListStr)) {
            userPrefs.putString("sp.login.ways.json.array", logoPictureBean.loginWayListStr);
        }

        String serverIp = logoPictureBean.severIp;
        // Checked only for null, so an empty server ip is still saved both here and through
        // HostPrefs.
        if (serverIp != null) {
            userPrefs.putString("available_ip_v1", serverIp);
            HostPrefs.saveServerIp(context, serverIp);
        }

        if (!TextUtils.isEmpty(logoPictureBean.rechargetip)) {
            userPrefs.putString("sp.dz.recharge.tip.info", logoPictureBean.rechargetip);
        }

        //保存用户等级信息
        if (!TextUtils.isEmpty(logoPictureBean.levelNo)) {
            userPrefs.setLevelNo(logoPictureBean.levelNo);
        }

        if (!TextUtils.isEmpty(logoPictureBean.vipChannelId)) {
            userPrefs.setVipChannelId(logoPictureBean.vipChannelId);
        }

        if (!TextUtils.isEmpty(logoPictureBean.levelName)) {
            userPrefs.setLevelName(logoPictureBean.levelName);
        }

        if (!TextUtils.isEmpty(logoPictureBean.user_avater)) {
            userPrefs.setLoginPicture(logoPictureBean.user_avater);
        }
        String modify = logoPictureBean.activityLastModify;
        // The activity timestamp is written only when it differs from the stored one.
        if (!TextUtils.isEmpty(modify)
                && !modify.equals(UserPrefs.getInstance(AppConfig.getAppContext()).getActivityLastModify())) {
            UserPrefs.getInstance(AppConfig.getAppContext()).setActivityLastModify(modify);
        }
        if (!TextUtils.isEmpty(logoPictureBean.awardStatus)) {
            UserPrefs.getInstance(AppConfig.getAppContext()).putString("user.award.status", logoPictureBean.awardStatus);
        }

        // A logo task needs begin time, end time and url together. parseLong throws on non-numeric
        // times, which escapes this method and ends the caller's work in its catch.
        if (!TextUtils.isEmpty(logoPictureBean.beginTime) && !TextUtils.isEmpty(logoPictureBean.endTime)
                && !TextUtils.isEmpty(logoPictureBean.url)) {
            hasLocalScreen = true;
            long beginTime = Long.parseLong(logoPictureBean.beginTime);
            long endTime = Long.parseLong(logoPictureBean.endTime);
            ALog.i("setLoadingPictureData 有展示任务，去下载icon");
            cacheLogoImage(beginTime, endTime, logoPictureBean.url, logoPictureBean.action, logoPictureBean.immersiveStatus);
        } else {
            ALog.i("setLoadingPictureData 没有展示任务，直接展示logo页面");
            // State 0 tells the logo screen there is no image task.
            postLogoMessage(0, "任务空");
        }

        //open sign
        if (!TextUtils.isEmpty(logoPictureBean.isOpenSign)) {
            userPrefs.setOpenSign(logoPictureBean.isOpenSign);
        }

        if (logoPictureBean.isTodaySign()) {
            userPrefs.setTodaySigned(true);
        }

        if (!TextUtils.isEmpty(logoPictureBean.freeUrl)) {
            UtilDzpay.getDefault().setPrefString(context, "url_free_url", logoPictureBean.freeUrl);
        }

        ALog.v("接口响应的分类Url：" + logoPictureBean.secretUrl + "精选url：" + logoPictureBean.agreementUrl + " 阅读偏好urls："
                + logoPictureBean.urls + " 信息流url：" + logoPictureBean.infoFlowUrl);
        if (!TextUtils.isEmpty(logoPictureBean.secretUrl)) {
            userPrefs.putString("dz.own.secret.url", logoPictureBean.secretUrl);
        }

        if (!TextUtils.isEmpty(logoPictureBean.agreementUrl)) {
            userPrefs.putString("dz.own.agreement.url", logoPictureBean.agreementUrl);
        }

        if (!TextUtils.isEmpty(logoPictureBean.isRechargeSucLogin)) {
            userPrefs.putString("dz.own.is.recharge.success.login", logoPictureBean.isRechargeSucLogin);
        }

        if (!TextUtils.isEmpty(logoPictureBean.comment_login)) {
            userPrefs.putString("dz.comment.need.login", logoPictureBean.comment_login);
        }

        if (!TextUtils.isEmpty(logoPictureBean.awardCenterUrl)) {
            userPrefs.putString("dz.award.url", logoPictureBean.awardCenterUrl);
        }

        //会员状态
        userPrefs.putInt("dz.sp.is.vip", logoPictureBean.isVip);
        userPrefs.putInt("dz.is.super.vip", logoPictureBean.isSuperVip);
        // An empty comment sum is stored as "0".
        userPrefs.putString("dz.sp.book.comment.sum", TextUtils.isEmpty(logoPictureBean.commentSum) ? "0" : logoPictureBean.commentSum);

        if (!TextUtils.isEmpty(logoPictureBean.myVipUrl)) {
            userPrefs.putString("dz.sp.my.vip.url", logoPictureBean.myVipUrl);
        }

        if (!TextUtils.isEmpty(logoPictureBean.vipExpiredTime)) {
            userPrefs.putString("dz.sp.vip.expired.time", logoPictureBean.vipExpiredTime);
        }

        if (!TextUtils.isEmpty(logoPictureBean.superVipExpiredTime)) {
            userPrefs.putString("dz.sp.super_vip.expired.time", logoPictureBean.superVipExpiredTime);
        }

        // The server count is used only when that feature is enabled and the value is present;
        // otherwise the local reading list is counted: 5 books give "5", 120 give "99+", and none
        // or null give "0".
        if (userPrefs.isReadNumEnabled() && !TextUtils.isEmpty(logoPictureBean.readNum)) {
            userPrefs.putString("dz.sp.book.read.sum", logoPictureBean.readNum);
        } else {
            ArrayList<?> bookInfoArrayList = BookDatabase.getReadingBooks(this);
            String sumRecord = (bookInfoArrayList != null && bookInfoArrayList.size() > 0) ?
                    (bookInfoArrayList.size() > 99 ? "99+" : ("" + bookInfoArrayList.size())) : "0";
            userPrefs.putString("dz.sp.book.read.sum", sumRecord);
        }
        userPrefs.setReadingRecomNum(logoPictureBean.readingRecomNum);

        if (logoPictureBean.isNewUser()) {
            FreeAdManager.getInstance().setNewUser();
        }

        // A null rule is not passed on, so the manager only gets rules the response actually
        // carries.
        if (logoPictureBean.rule != null) {
            FreeAdManager.getInstance().setRules(logoPictureBean.rule);
        }
    }

    public final void savePayDexInfo(Context context, PayDexBeanInfo payDexBean) {
    }

    /**
     * An empty basic url is replaced on the bean with HostPrefs' default but not stored here. A
     * non-empty user id is saved and activity tracking runs for it; avatar, channel fee and bound
     * phone number are stored only when non-empty.
     */
    public final void saveRegisterInfo(Context context, RegisterBean registerBean) {
        if (registerBean == null) {
            return;
        }
        if (TextUtils.isEmpty(registerBean.basicUrl)) {
            registerBean.basicUrl = HostPrefs.getDefaultBasicUrl();
        }
        UserPrefs userPrefs = UserPrefs.getInstance(context);
        if (!TextUtils.isEmpty(registerBean.userId)) {
            UserPrefs.getInstance(context).saveUserId(registerBean.userId);
            ActivityTrackHelper.trackActivity(context);
        }
        if (!TextUtils.isEmpty(registerBean.user_avater)) {
            UserPrefs.getInstance(context).setLoginPicture(registerBean.user_avater);
        }

        if (!TextUtils.isEmpty(registerBean.channelFee)) {
            UserPrefs.getInstance(context).setChannelFee(registerBean.channelFee);
        }

        //保存用户绑定手机号
        if (!TextUtils.isEmpty(registerBean.phoneNum)) {
            UserPrefs.getInstance(context).putString("user.bind.phone.num", registerBean.phoneNum);
        }
    }

    /**
     * The four amount strings are stored as they are, even if null or empty. Each login award is
     * stored only when zero or more, so a negative value keeps the stored award: -1 for Google
     * leaves dz.login.google.award untouched.
     */
    public final void saveAwardAmounts(Context context, AwardAcountBeanInfo bean) {

        if (bean == null) {
            return;
        }
        UserPrefs userPrefs = UserPrefs.getInstance(context);
        String appraisalAmount = bean.appraisalAmount;
        String mobileBaseDzticketAmount = bean.dzTicketAmount;
        String ownAmount = bean.ownAmount;
        String shareAmount = bean.doTaskAmount;

        userPrefs.putString("dz.show.appraisal.amount", appraisalAmount);
        userPrefs.putString("dz.show.mobile.base.dzticket.amount", mobileBaseDzticketAmount);
        userPrefs.putString("dz.show.own.amount", ownAmount);
        userPrefs.putString("dz.do.task.share.amount", shareAmount);
        if (bean.loginWxAward >= 0) {
            userPrefs.putInt("dz.login.wx.award", bean.loginWxAward);
        }
        if (bean.loginQQAward >= 0) {
            userPrefs.putInt("dz.login.qq.award", bean.loginQQAward);
        }
        if (bean.loginOppoAward >= 0) {
            userPrefs.putInt("dz.login.oppo.award", bean.loginOppoAward);
        }
        if (bean.loginSinaAward >= 0) {
            userPrefs.putInt("dz.login.sina.award", bean.loginSinaAward);
        }
        if (bean.loginPhoneAward >= 0) {
            userPrefs.putInt("dz.login.phone.award", bean.loginPhoneAward);
        }
        if (bean.loginCmccAward >= 0) {
            userPrefs.putInt("dz.login.cmcc.award", bean.loginCmccAward);
        }
        if (bean.loginGoogleAward >= 0) {
            userPrefs.putInt("dz.login.google.award", bean.loginGoogleAward);
        }
        if (bean.loginFacebookAward >= 0) {
            userPrefs.putInt("dz.login.fb.award", bean.loginFacebookAward);
        }
        if (bean.loginLineAward >= 0) {
            userPrefs.putInt("dz.login.line.award", bean.loginLineAward);
        }

    }


    /**
     * channel_id sets the channel first, then on a first install channel_code_ocpc replaces it, so
     * the latter wins when both are present. bookId and chapterId are copied into AppConfig fields
     * as they stand.
     */
    public final void handleOcpcBook(OCPCBookBean ocpcBookBean) {
        if (ocpcBookBean == null) {
            return;
        }
        //接口返回的渠道号信息
        if (!TextUtils.isEmpty(ocpcBookBean.channel_id)) {
            DeviceInfoUtil.setChannel(AppConfig.getAppContext(), ocpcBookBean.channel_id);
        }

        if (!TextUtils.isEmpty(ocpcBookBean.bookId)) {
            AppConfig.userId = ocpcBookBean.bookId;
        }

        if (!TextUtils.isEmpty(ocpcBookBean.chapterId)) {
            AppConfig.currentChapterId = ocpcBookBean.chapterId;
        }

        UserPrefs userPrefs = UserPrefs.getInstance(AppConfig.getAppContext());
        // On a first install, a server user id that differs from the stored one is sent as clipUid
        // in message 410013; an empty id or the same id sends nothing.
        if (userPrefs.isInstallFirst()) {
            if (!TextUtils.isEmpty(ocpcBookBean.user_id) && !TextUtils.equals(ocpcBookBean.user_id, userPrefs.getUserId())) {
                ALog.d("剪切板匹配UID：：" + ocpcBookBean.user_id + "原始ID：：" + userPrefs.getUserId());
                ActivityTrackHelper.trackActivity(AppConfig.getAppContext());
                Bundle bundle = new Bundle();
                bundle.putString("clipUid", ocpcBookBean.user_id);
                EventBusUtils.sendMessage(410013, "", bundle);
            }
        }

        if (userPrefs.isInstallFirst()) {
            if (!TextUtils.isEmpty(ocpcBookBean.channel_code_ocpc)) {
                //新 ocpc 渠道
                DeviceInfoUtil.setChannel(AppConfig.getAppContext(), ocpcBookBean.channel_code_ocpc);
                ALog.d("剪切板匹配渠道号：：" + ocpcBookBean.channel_code_ocpc);
            }
        }
    }

    /**
     * 上报归因事件token
     * @param info 归因数据
     */
    public void postDeeplinkEvent(AttributionData info) {
        // Needs a stored event token and a user id, or nothing is sent. handleAttribution stores
        // the token just before calling this, so an empty token from the source skips the report.
        UserPrefs userPrefs = UserPrefs.getInstance(this);
        String eventToken = userPrefs.getStringOrDefault("dz.sp.event.token", "");
        String appChannel = userPrefs.getStringOrDefault("dz.app.channel", "");
        if (TextUtils.isEmpty(eventToken)) {
            return;
        }
        String userId = userPrefs.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        String raw = "";

        // Raw JSON is sent only for the two deeplink source names; every other source sends an
        // empty string.
        if (TextUtils.equals("deeplink", info.sourceName)
                || TextUtils.equals("delayed_deeplink", info.sourceName)) {
            raw = info.rawJson;
        }

        try {
            // Errors are only logged and the stored token stays in place.
            BookApi.getDefault().reportEventToken(AppConfig.SIGN_KEY, eventToken, appChannel, info.campaign, raw);
        } catch (Exception e) {
            ALog.d("Exception");
        }

    }

    /**
     * Sends message 500003 to AppOpenAdManager with a state and a description, and drops it once
     * the logo page is closed. States used in this class: 0 for no image task, 1 for a cached
     * image or failed request, 2 for a new download.
     */
    public final void postLogoMessage(int logoImageState, String description) {
        if (UserPrefs.getInstance(this).isLogoPageClosed()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("logo_image_data_type", logoImageState);
        bundle.putString("logo_image_des", description);
        EventBusUtils.sendMessage(500003, "AppOpenAdManager", bundle);
    }

    public final void reportClientId() {
        // Hands the report to MainThreadRunner, so it may run after this method returns; without a
        // stored client id nothing is sent, and request failures are only logged.
        MainThreadRunner.execute(new Runnable() {
            @Override
            public void run() {
                String clientid = UserPrefs.getInstance().getString("gexin.client.id");
                if (TextUtils.isEmpty(clientid)) {
                    return;
                }
                try {
                    BookApi bookApi = BookApi.getInstance(DzIntentService.this);
                    PublicBean publicBean = bookApi.getGeXinResult(clientid);
                    ALog.v("Got ClientID::" + clientid + " isSuccess=" + (publicBean != null && publicBean.isSuccess()));
                } catch (Exception e) {
                    ALog.printStackTrace(e);
                }
            }
        });
    }

    /**
     * Sends the click and campaign fields plus the full JSON only for a registered user; errors
     * are only logged. On the Adjust path several of these fields are never filled in.
     */
    public void reportAdAttribution(AttributionData info) {

        UserPrefs userPrefs = UserPrefs.getInstance(this);
        String userId = userPrefs.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        try {
            BookApi.getDefault().reportFacebookParams(info.fbc, info.fbp, info.url, info.campaignId, info.ua,
                    info.enterScript, info.json);
        } catch (Exception e) {
            ALog.logException(e);
        }
    }

    /**
     * Text that is not JSON is printed and ignored, an empty clipboard clears the stored clip
     * search keys, and JSON without a bid is reported as a match error for source "clipboard".
     */
    public final void readClipboardBook() {
        UserPrefs userPrefs = UserPrefs.getInstance(AppConfig.getAppContext());
        String clipboardSearchStr = ClipboardUtils.readClipboard(AppConfig.getAppContext());

        if (!TextUtils.isEmpty(clipboardSearchStr)) {
            try {
                // new JSONObject throws for text that is not a JSON object, and the catch below
                // only prints it.
                JSONObject joMain = new JSONObject(clipboardSearchStr);
                String bookId = joMain.optString("bid");
                String chapterId = joMain.optString("cid");
                String channelCode = joMain.optString("channelCode");
                String token = joMain.optString("token");
                if (TextUtils.isEmpty(bookId)) {
                    PushReporter.getInstance().reportMatchError(joMain.toString(), 2, "clipboard", "bid empty");
                    return;
                }
                // Set before handleAttribution, so requestIpua skips its own match even when
                // handleAttribution returns early.
                clipboardMatched = true;

                String campaignId = joMain.optString("campaign_id");
                String campaignName = joMain.optString("campaign_name");
                String cid = joMain.optString("cid");
                String fbc = joMain.optString("fbc");
                String fbp = joMain.optString("fbp");
                String ua = joMain.optString("ua");
                String url = joMain.optString("url");
                String logId = joMain.optString("log_id");
                String enter_script = joMain.optString("enter_script");
                String h5uid = joMain.optString("h5uid");
                String tfGroupName = joMain.optString("tf_group_name");
                String tfGroupId = joMain.optString("tf_group_id");
                String tfAdId = joMain.optString("tf_ad_id");
                String tfAdName = joMain.optString("tf_ad_name");

                AttributionData attributionData = new AttributionData();
                attributionData.bookId = bookId;
                attributionData.token = token;
                attributionData.campaignId = campaignId;
                attributionData.campaignName = campaignName;
                attributionData.fbc = fbc;
                attributionData.fbp = fbp;

                long chapterIdLong = 0;
                try {
                    chapterIdLong = Long.parseLong(cid);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                attributionData.cid = chapterIdLong;
                attributionData.cidAlt = chapterIdLong;
                attributionData.ua = ua;
                attributionData.url = url;
                attributionData.logId = logId;
                attributionData.enterScript = enter_script;
                attributionData.json = joMain.toString();
                attributionData.h5uid = h5uid;

                // Code "5" maps to "clipboard"; since it is not 1, 2 or 3, the channel and token
                // are applied only within 24 hours of install and only once.
                attributionData.paramType = "5";
                attributionData.channelCode = channelCode;

                attributionData.tfGroupId = tfGroupId;
                attributionData.tfGroupName = tfGroupName;

                attributionData.tfAdId = tfAdId;
                attributionData.tfAdName = tfAdName;
                attributionData.rawJson = joMain.toString();
                handleAttribution(bookId, chapterId, channelCode, token, attributionData.paramType, campaignId,
                        clipboardSearchStr, attributionData);

                // This event goes out even when handleAttribution returned early because another
                // source had already been applied.
                HashMap<String, String> map = new HashMap<>();
                map.put("bid", bookId);
                map.put("cid", chapterId);
                map.put("channelCode", channelCode);
                AnalyticsTracker.getInstance().track("hwbclip", map, "");
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // These keys are cleared only for an empty clipboard; a non-JSON clipboard keeps them.
            userPrefs.putString("dz.sp.clip.searchKey", "");
            userPrefs.putString("dz.sp.clip.bookHero", "");
        }

    }

    /**
     * 处理归因数据
     * @param bookId 书籍id
     * @param cid 章节id
     * @param channelCode 渠道号
     * @param token 事件token
     * @param paramType 参数来源类型
     */
    public final void handleAttribution(String bookId, String cid, String channelCode, String token, String paramType, String advId,
                      String originLink, AttributionData info) {
        // A code with no mapping gives an empty source name. The failure report below carries it.
        info.sourceName = channelNameOf(paramType);

        // An empty book id reports the failure with the source name just set and stops before the
        // once-per-process flag, so a later source can still succeed.
        if (TextUtils.isEmpty(bookId)) {
            reportMatchFailed(info, "bid empty");
            return;
        }

        UserPrefs userPrefs = UserPrefs.getInstance(AppConfig.getAppContext());

        // For Google referrer data with an adType, the type is appended: adType "video" gives
        // "google_refer_video".
        if (!TextUtils.isEmpty(info.adType) && "google_refer".equals(info.sourceName)) {
            info.sourceName = info.sourceName + "_" + info.adType;
        }

        // Only the first source to reach this point in a process is applied; later ones return
        // here. The flag is set before any work, so an exception below does not allow a second
        // attempt.
        if (AppConfig.testFlag) {
            return;
        }
        AppConfig.testFlag = true;
        ALog.logTag("setHWBData", "bookId=" + bookId);
        // Clip and pull fields are stored before the book loader runs with this AttributionData.
        userPrefs.setClipChannelCode(channelCode);
        userPrefs.putString("dz.sp.clip.bookid", bookId);
        userPrefs.putString("dz.sp.clip.chapterId", cid);
        // Stored in whole seconds: 5123 ms becomes 5.
        userPrefs.setVariablePullTime(System.currentTimeMillis() / 1000);
        userPrefs.setClipCampId(info.campaignId);
        userPrefs.setClipCampName(info.campaignName);
        userPrefs.setClipLogId(info.logId);
        userPrefs.setPullType(info.sourceName);
        userPrefs.setPullH5uid(info.h5uid);
        userPrefs.setPullGroupid(info.tfGroupId);
        userPrefs.setPullGroupname(info.tfGroupName);
        userPrefs.setPullAdid(info.tfAdId);
        userPrefs.setPullAdname(info.tfAdName);

        userPrefs.setTfBid(bookId);

        new BuildInBookLoader(getApplicationContext(), userPrefs.getPersonReadPref(), info).run();

        // Deeplink, delayed deeplink and campaign sources always set the channel and event token.
        // Other sources do so only within 24 hours of install and only once, because
        // setAttributionReported is stored; a clipboard match 30 hours after install skips this
        // block.
        if ("1".equals(paramType) || "3".equals(paramType) || "2".equals(paramType)) {

            if (!TextUtils.isEmpty(channelCode)) {
                DeviceInfoUtil.setChannel(AppConfig.getAppContext(), channelCode);

            }

            // The token is stored even when empty, overwriting an earlier one.
            userPrefs.putString("dz.sp.event.token", token);
            postDeeplinkEvent(info);
        } else if (userPrefs.getInstallHourDiff() <= 24 && !userPrefs.isAttributionReported()) {
            if (!TextUtils.isEmpty(channelCode)) {
                DeviceInfoUtil.setChannel(AppConfig.getAppContext(), channelCode);
            }
            userPrefs.putString("dz.sp.event.token", token);
            userPrefs.setAttributionReported();
            postDeeplinkEvent(info);

        }
        // Ad attribution and the server attribution request run for every source that got this
        // far.
        reportAdAttribution(info);
        BookApi.getDefault().requestAttribution();

        HashMap<String, String> map = new HashMap<>();
        map.put("bid", bookId);
        map.put("cid", cid);
        map.put("type", "1");
        map.put("paramType", paramType);
        // Every caller passes the campaign id as advId; null becomes an empty string in the event.
        map.put("campaign_id", advId == null ? "" : advId);
        map.put("originlink",originLink);
        map.put("isPlayLet", info.isPlayLet ? "1" : "0");
        AnalyticsTracker.getInstance().track("hwdbs", map, "");
        PushReporter.getInstance().reportAttributionHandled();

    }

    /**
     * Forwards the raw JSON, source name, reason and identifiers; 2 is the same type that the
     * other match-error reports in this class use.
     */
    public final void reportMatchFailed(AttributionData info, String reason) {
        PushReporter.getInstance().reportAttributionFailed(info.rawJson, 2, info.sourceName, reason,
                info.bookId, info.cid, info.channelCode, info.isPlayLet);
    }

    /**
     * Codes without a case, such as 6 or 11, and no code give an empty name.
     */
    public final String channelNameOf(String paramType) {
        // A switch on a null String throws NullPointerException, so null is mapped to "" and
        // reaches the default.
        switch (paramType == null ? "" : paramType) {
            case "1":
                return "delayed_deeplink";

            case "2":
                return "deeplink";
            case "3":
                return "campaign";

            case "4":
                return "firebase";

            case "5":
                return "clipboard";

            case "9":
                return "google_refer";

            case "10":
                return "ipua";

            default:
                break;
        }
        return "";
    }

    /**
     * An interrupt is printed and swallowed; Thread.sleep clears the interrupt status when it
     * throws, so the thread does not see it afterwards.
     */
    public final void sleepQuietly(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * After a 50 ms pause, a started request is polled up to 70 times at 10 ms intervals, about
     * 700 ms more, returning true on success and false on error. On timeout the request is broken
     * off and false is returned; a request not started returns its current success state.
     */
    public final boolean waitForGuideBooks() {
        sleepQuietly(50);
        if (GuideMarketingBooksHelper.getInstance().isError()) {
            return false;
        }
        if (GuideMarketingBooksHelper.getInstance().isStart()) {
            for (int i = 0; i < 70; i++) {
                if (GuideMarketingBooksHelper.getInstance().isSuccess()) {
                    return true;
                }
                if (GuideMarketingBooksHelper.getInstance().isError()) {
                    return false;
                }
                sleepQuietly(10);
            }

            // 等待超时，中断引导页书籍请求
            GuideMarketingBooksHelper.getInstance().breakRequest();
        } else if (GuideMarketingBooksHelper.getInstance().isSuccess()) {
            return true;
        }
        return false;
    }
}
