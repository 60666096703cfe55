/*
 * Builds and sends the app's API calls to its server. Each public fetch or submit method puts two
 * maps into a root map: a "pub" map of device, user and app fields from buildPublicParams, and a
 * "pri" map of fields for that one call. It may sign them, then passes the root with a numeric
 * endpoint code to postRequest. postRequest goes through doPostRequest to HttpClient, and the
 * reply is decoded with ResponseCodec. Three signing paths build sorted key=value text
 * (appendSignature for the pub sign, computeSign or computeSignFromParams for a pri key_sign, and
 * signPriParams to extend the pub sign with pri fields), while replies that look like HTML update
 * the static htmlState and can open a network-switch screen.
 */
package app.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tormedex.database.bean.BookInfo;
import com.tormedex.database.bean.HttpCacheInfo;
import com.tormedex.dialog.SwitchNetWorkActivity;
import com.tormedex.lib.utils.ALog;
import com.tormedex.pay.mapping.UtilDzpay;
import com.tormedex.utils.LoginWayUtils;
import com.iss.httpclient.core.HttpRequestException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import app.glide.AppConfig;
import app.PhoneTimeUtil;
import app.prefs.ActivityTrackHelper;
import app.prefs.AppInfoUtil;
import app.prefs.AppVersionUtil;
import app.prefs.BookDatabase;
import app.prefs.ClientAgentInfo;
import app.prefs.DeviceInfoUtil;
import app.prefs.FileUtils;
import app.prefs.NetworkUtils;
import app.prefs.SignUtil;
import app.prefs.UserAgentHelper;
import app.prefs.UserPrefs;
import app.prefs.UtdidUtil;

import analytics.PushReporter;
import device.DeviceIdUtil;
import wechat.SignHelper;
import wechat.WechatHelper;
import http.HttpClient;
import codec.ResponseCodec;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every field is static, so all instances share appContext, logFileTag and htmlState, and the most
 * recent constructor call sets the first two.
 */
public class ApiRequest {

	/**
	 * Set only by checkNetErrorPage: 0 before any classified reply, 1 after a JSON object from
	 * state 0, 2 after any HTML page, 3 after a JSON object that follows state 2; a JSON reply in
	 * state 1 or 3 leaves it unchanged.
	 */
	public static int htmlState;

	/**
	 * Prefix of the writeLog file name, taken from the package name in the constructor; it stays
	 * empty until an instance is made.
	 */
	public static String logFileTag = "";

	/**
	 * Context for every request method and for buildPublicParams; it is null until the first
	 * constructor call, so an instance must exist before those run.
	 */
	public static Context appContext;

	public ApiRequest(Context context) {
		// Holding the application context rather than the passed one keeps this static field from
		// keeping a short-lived Activity alive.
		appContext = context.getApplicationContext();
		logFileTag = DeviceInfoUtil.getPackageName(context);
		if (logFileTag != null) {
			// Every occurrence of "com." is removed and the remaining dots become dashes, e.g.
			// com.foo.reader becomes foo-reader; a null package name leaves the tag null.
			logFileTag = logFileTag.replace("com.", "").replace(".", "-");
		}
	}

	/**
	 * Sends realKey as code to endpoint 263, with HttpClient signing off.
	 */
	public String fetchKeySign(String realKey) throws HttpRequestException {

		HashMap commonMap = buildPublicParams(false);

		HashMap priMap = new HashMap();

		priMap.put("code", realKey);

		String key_sign = computeSign(priMap, commonMap);
		// key_sign is added after computeSign returns, so it is never part of its own input;
		// computeSign covers code plus userId, pname, channelCode and appCode from pub.
		priMap.put("key_sign", key_sign);

		HashMap rootMap = new HashMap();
		rootMap.put("pub", commonMap);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("263", rootMap, false);

		return encryptValue;
	}

	/**
	 * Builds a variant of the public parameter map from an explicit context instead of appContext,
	 * so it can run before any instance exists. Unlike buildPublicParams it sends v=1, URL-encodes
	 * model and brand, and adds userTel only when non-empty. It also adds lan, statusBar and
	 * rCode.
	 */
	public static HashMap buildBaseParams(Context ctx, boolean addSignature) {
		HashMap commonMap = new HashMap();

		String version = AppVersionUtil.getApiVersion(ctx);
		String userId = UserPrefs.getInstance(ctx).getUserId();

		// 应用版本号
		commonMap.put("version", valueOrDefault(AppVersionUtil.getApiVersion(ctx), ""));

		String userTel = UtilDzpay.getDefault().getPhoneNum(ctx);

		if (!TextUtils.isEmpty(userTel)) {
			commonMap.put("userTel", userTel);
		}
		commonMap.put("apiVersion", valueOrDefault(version, ""));
		commonMap.put("userId", valueOrDefault(userId, ""));
		commonMap.put("channelCode", valueOrDefault(DeviceInfoUtil.getChannelCode(ctx), ""));
		// 渠道补贴
		commonMap.put("channelFee", valueOrDefault(UserPrefs.getInstance(ctx).getChannelFee(), ""));

		commonMap.put("appCode", valueOrDefault(AppInfoUtil.getAppCode(ctx), ""));
		commonMap.put("model", valueOrDefault(urlEncodeUtf8(DeviceInfoUtil.getModel()), ""));
		commonMap.put("imsi", valueOrDefault(DeviceInfoUtil.getImsi(ctx), ""));
		commonMap.put("imei", valueOrDefault(DeviceInfoUtil.getImei(ctx), ""));
		// Screen is width x height, e.g. 1080x2400; the joined text always contains x, so the
		// empty default is never used.
		commonMap.put("screen", valueOrDefault(DeviceInfoUtil.getScreenWidth(ctx) + "x" + DeviceInfoUtil.getScreenHeight(ctx), ""));
		commonMap.put("os", valueOrDefault(DeviceInfoUtil.getOs(), ""));
		commonMap.put("pname", valueOrDefault(DeviceInfoUtil.getPackageName(ctx), ""));
		commonMap.put("apn", valueOrDefault(NetworkUtils.getApn(ctx), ""));

		commonMap.put("dzPaySupport", "2");

		// 编译版本号
		ClientAgentInfo clientAgentInfo = ClientAgentInfo.getInstance(ctx);
		if (clientAgentInfo != null) {
			String svnVer = clientAgentInfo.getSvnVersion();
			if (!TextUtils.isEmpty(svnVer)) {
				commonMap.put("clientAgent", "svnVer_" + svnVer);
			}
		}

		commonMap.put("brand", valueOrDefault(urlEncodeUtf8(DeviceInfoUtil.getBrand()), ""));
		commonMap.put("macAddr", valueOrDefault(DeviceInfoUtil.getMacAddress(ctx), ""));

		// 设备号
		String deviceId = DeviceIdUtil.getDeviceId(ctx);
		// Put without valueOrDefault, so a missing id is stored as null rather than as an empty
		// string.
		commonMap.put("deviceId", deviceId);

		// 传固定值1
		commonMap.put("v", "1");
		commonMap.put("subPline", "2");
		String mock_utdid = DeviceInfoUtil.getUtdid(AppConfig.getContext());
		commonMap.put("utdid", valueOrDefault(mock_utdid, ""));

		// 写死 p=69
		commonMap.put("p", "69");

		// 语言 lan
		boolean isHan = DeviceInfoUtil.isSimplifiedChinese();
		// lan is sc when DeviceInfoUtil reports simplified Chinese, tc otherwise.
		commonMap.put("lan", isHan ? "sc" : "tc");

		// 状态栏高度 statusBar
		commonMap.put("statusBar", "" + DeviceInfoUtil.getStatusBarHeight(ctx));

		commonMap.put("rCode", String.valueOf(AppVersionUtil.getVersionCode(ctx)));
		commonMap.put("chid", valueOrDefault(DeviceInfoUtil.getChannelCode(AppConfig.getContext()), ""));
		commonMap.put("mchid", UserPrefs.getInstance().getMchid());
		commonMap.put("mbid", UserPrefs.getInstance().getMbid());

		// Signing must stay the last step, because appendSignature covers only the keys already in
		// the map when it runs.
		if (addSignature) {
			appendSignature(commonMap);
		}

		return commonMap;
	}

	public static void writeLog(String logText) {
		// Appends one line to a per-package log file under the sdcard path; both request paths
		// call it once per request with timing and either the reply size or the exception.
		ALog.writeFile(FileUtils.getSdcardPath() + "ishugui/.log/" + logFileTag + "_log.txt", logText);
	}

	/**
	 * Builds the pub map sent with every request, reading user, device, channel and location
	 * fields through appContext. Many values pass through valueOrDefault, so missing data becomes
	 * "" rather than null. adjustAdid, phone_time, time_zone, lpp, mchid and mbid are put as
	 * returned. When addSignature is true, appendSignature adds sign over the finished map.
	 */
	public static HashMap buildPublicParams(boolean addSignature) {
		String apiVersion = AppVersionUtil.getApiVersion(appContext);

		HashMap commonMap = new HashMap();
		commonMap.put("apiVersion", valueOrDefault(apiVersion, ""));
		commonMap.put("userId", valueOrDefault(UserPrefs.getInstance(appContext).getUserId(), ""));
		commonMap.put("channelCode", valueOrDefault(DeviceInfoUtil.getChannelCode(appContext), ""));
		// 渠道补贴
		commonMap.put("channelFee", valueOrDefault(UserPrefs.getInstance(appContext).getChannelFee(), ""));
		commonMap.put("appCode", valueOrDefault(AppInfoUtil.getAppCode(appContext), ""));
		commonMap.put("model", valueOrDefault(DeviceInfoUtil.getModel(), ""));
		commonMap.put("imsi", valueOrDefault(DeviceInfoUtil.getImsi(appContext), ""));
		commonMap.put("imei", valueOrDefault(DeviceInfoUtil.getImei(appContext), ""));
		commonMap.put("screen", valueOrDefault(DeviceInfoUtil.getScreenWidth(appContext) + "x" + DeviceInfoUtil.getScreenHeight(appContext), ""));
		commonMap.put("os", valueOrDefault(DeviceInfoUtil.getOs(), ""));
		commonMap.put("pname", valueOrDefault(DeviceInfoUtil.getPackageName(appContext), ""));
		commonMap.put("apn", valueOrDefault(NetworkUtils.getApn(appContext), ""));
		commonMap.put("subPline", "2");
		commonMap.put("utdid", valueOrDefault(UtdidUtil.getUtdid(), ""));
		commonMap.put("adjustAdid", UserPrefs.getInstance().getAdjustAdid());
		// afu is the stored ad_free_user int as text, e.g. 0 becomes "0"; the "" prefix means the
		// empty default can never apply.
		commonMap.put("afu", valueOrDefault("" + UserPrefs.getInstance(appContext).getInt("ad_free_user"), ""));

		// en carries a JSON object whose adsdk is 1 when the ad SDK is enabled and 2 otherwise; if
		// building it throws, the literal text for adsdk 2 is used, so en is present on both
		// paths.
		try {
			String adsdk = AppInfoUtil.isAdSdkEnabled() ? "1" : "2";
			JSONObject en = new JSONObject();
			en.put("adsdk", adsdk);
			commonMap.put("en", en.toString());
		} catch (Exception e) {
			commonMap.put("en", "{\"adsdk\":\"2\"}");
		}

		// lsw is 2 when enabled and 1 otherwise.
		commonMap.put("lsw", UserPrefs.getInstance(appContext).isLswEnabled() ? "2" : "1");

		// Province and city are URL-encoded as UTF-8 and share one try block. If the province call
		// throws, city is not added either, and the exception is only logged. appendSignature
		// leaves both keys out of the sign.
		try {
			commonMap.put("province", URLEncoder.encode(UserPrefs.getInstance(appContext).getClientProvince(""), "UTF-8"));
			commonMap.put("city", URLEncoder.encode(UserPrefs.getInstance(appContext).getClientCity(""), "UTF-8"));
		} catch (Exception e) {
			ALog.printStackTrace(e);
		}

		commonMap.put("dzPaySupport", "2");

		// 编译版本号
		ClientAgentInfo clientAgentInfo = ClientAgentInfo.getInstance(appContext);
		if (clientAgentInfo != null) {
			String svnVer = clientAgentInfo.getSvnVersion();
			if (!TextUtils.isEmpty(svnVer)) {
				commonMap.put("clientAgent", "svnVer_" + svnVer);
			}
		}

		commonMap.put("brand", valueOrDefault(DeviceInfoUtil.getBrand(), ""));
		commonMap.put("macAddr", valueOrDefault(DeviceInfoUtil.getMacAddress(appContext), ""));
		commonMap.put("deviceId", valueOrDefault(DeviceIdUtil.getDeviceId(appContext), ""));
		commonMap.put("cmTel", valueOrDefault(UtilDzpay.getDefault().getPhoneNum(appContext), ""));

		Context ctx = appContext;
		// uId depends on the login state and is left out entirely when empty.
		String uId = LoginWayUtils.getUid(ctx, AppConfig.isLoggedIn());
		if (!TextUtils.isEmpty(uId)) {
			commonMap.put("uId", uId);
		}

		commonMap.put("v", "4");
		// 写死 p=69
		commonMap.put("p", "69");
		// 小时换算为毫秒
		commonMap.put("install_time", "" + UserPrefs.getInstance().getInstallHour() * 3600000L);
		commonMap.put("phone_time", PhoneTimeUtil.getPhoneTime());
		commonMap.put("time_zone", PhoneTimeUtil.getTimeZone());
		commonMap.put("lpp", PushReporter.getInstance().getLpp());
		commonMap.put("chid", valueOrDefault(DeviceInfoUtil.getChannelCode(AppConfig.getContext()), ""));
		commonMap.put("mchid", UserPrefs.getInstance().getMchid());
		commonMap.put("mbid", UserPrefs.getInstance().getMbid());

		if (addSignature) {
			appendSignature(commonMap);
		}

		return commonMap;
	}

	public static String valueOrDefault(String s, String d) {
		// Returns d when s is null or empty and s otherwise; the builders use it so maps carry ""
		// instead of null.
		return TextUtils.isEmpty(s) ? d : s;
	}

	/**
	 * Signs a flat parameter map in place. Every non-empty key except sign, province, city and
	 * address is sorted and joined as key=value&. The fixed key= suffix is appended, and the
	 * SignUtil.sign result is stored under sign. Because sign itself is skipped, running it again
	 * on a signed map replaces the old sign. Example: apiVersion=3, userId=9, city=x gives
	 * apiVersion=3&userId=9&key=... as the input to SignUtil.sign.
	 */
	public static void appendSignature(Map params) {
		List<String> signKeys = new ArrayList<String>();

		// Keys are cast to String; a map with a non-String key would throw ClassCastException
		// here.
		for (String key : (Set<String>) params.keySet()) {
			if (!TextUtils.isEmpty(key) && !"sign".equals(key)) {
				if (TextUtils.equals(key, "province") || TextUtils.equals(key, "address")
						|| TextUtils.equals(key, "city")) {

				} else {
					signKeys.add(key);
				}
			}
		}

		// String.compareTo orders by UTF-16 code unit, so upper-case letters sort before the
		// underscore and before lower-case letters, e.g. bookId comes before book_id.
		Collections.sort(signKeys, new Comparator<String>() {
			@Override
			public int compare(String lhs, String rhs) {
				return lhs.compareTo(rhs);
			}
		});

		StringBuffer commonSignTemp = new StringBuffer();

		for (String key : signKeys) {
			// Values are cast to String; a null value is appended as the text null.
			String value = (String) params.get(key);
			commonSignTemp.append(key).append("=").append(value).append("&");
		}

		ALog.debug("IshuguiRequest->commonSignTemp:" + commonSignTemp.toString());

		commonSignTemp.append("key=").append("YOUR_SIGN_KEY");

		String sign = SignUtil.sign(commonSignTemp.toString());

		params.put("sign", sign);
	}

	/**
	 * Computes a pri key_sign. It keeps pri entries with a non-empty key whose value is an
	 * Integer, or a String that is neither empty nor the text null, so lists, Longs and other
	 * objects have no effect. It then adds userId, pname, channelCode and appCode from pub when
	 * non-empty, overwriting pri entries of the same name. The kept pairs are sorted, joined as
	 * key=value&, closed with the key= suffix and passed to SignUtil.sign.
	 */
	public static String computeSign(Map priParams, Map pubParams) {
		String sign;
		Map pubMaps = new HashMap();
		Iterator iterator = priParams.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry thisEntry = (Map.Entry) iterator.next();
			Object keyObj = thisEntry.getKey();
			Object value = thisEntry.getValue();
			if (value != null) {
				if (!TextUtils.isEmpty((String) keyObj)) {
					// Under Java precedence this reads as (non-empty String that is not the text
					// null) or Integer.
					if (value instanceof String && !TextUtils.isEmpty((String) value)
							&& !"null".equals(value) || value instanceof Integer) {
						pubMaps.put(keyObj, value + "");
					}
				}

			}
		}

		// 公共参数
		String userId = (String) pubParams.get("userId");
		// The four pub values are cast to String, so pub must hold Strings under these keys.
		String pname = (String) pubParams.get("pname");
		String channelCode = (String) pubParams.get("channelCode");
		String appCode = (String) pubParams.get("appCode");

		if (!TextUtils.isEmpty(userId)) {
			pubMaps.put("userId", userId);
		}
		if (!TextUtils.isEmpty(pname)) {
			pubMaps.put("pname", pname);
		}
		if (!TextUtils.isEmpty(channelCode)) {
			pubMaps.put("channelCode", channelCode);
		}
		if (!TextUtils.isEmpty(appCode)) {
			pubMaps.put("appCode", appCode);
		}

		// After the filters above, every kept value is non-empty text, so this loop collects every
		// key in pubMaps.
		List<String> maps = new ArrayList<>();

		Set<Map.Entry<String, String>> entrySet = pubMaps.entrySet();
		for (Map.Entry<String, String> entry : entrySet) {
			String key = entry.getKey();
			String value = entry.getValue();
			if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
				maps.add(key);
			}
		}

		Collections.sort(maps, new Comparator<String>() {
			@Override
			public int compare(String lhs, String rhs) {
				return lhs.compareTo(rhs);
			}
		});

		// Example: pri page_size=20 and page_index=1 as Integers, with pub userId=42, pname=a.b
		// and empty channelCode and appCode, gives
		// page_index=1&page_size=20&pname=a.b&userId=42&key=... as the signed text.
		StringBuffer commonSignTemp = new StringBuffer();
		String value;
		for (String key : maps) {
			value = (String) pubMaps.get(key);
			commonSignTemp.append(key).append("=").append(value).append("&");
		}

		ALog.debug("IshuguiRequest->commonSignTemp:" + commonSignTemp.toString());

		commonSignTemp.append("key=").append("YOUR_SIGN_KEY");

		sign = SignUtil.sign(commonSignTemp.toString());

		ALog.debug("IshuguiRequest->finalSign:" + sign);

		return sign;
	}

	/**
	 * The four arguments go out as listValue, index, totalNum and listType, in that order and not
	 * by their names. There is no pri signature, and addSign true is passed on to HttpClient.
	 * Endpoint 161.
	 */
	public String fetchListPage(String lastBookKeyIdStr,
							   String getCount,
							   String lastBookKeyIdType,
							   String lastBookKeyCategoryPageId) throws HttpRequestException {

		HashMap commonMap = buildPublicParams(false);

		HashMap rootMap = new HashMap();
		HashMap priMap = new HashMap();
		priMap.put("listValue",lastBookKeyIdStr);
		priMap.put("index",getCount);
		priMap.put("totalNum",lastBookKeyIdType);
		priMap.put("listType",lastBookKeyCategoryPageId);

		rootMap.put("pub", commonMap);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("161", rootMap, true);

		return encryptValue;
	}

	/**
	 * URL-encodes text as UTF-8, e.g. Pixel 7 becomes Pixel+7. Any exception, including the
	 * NullPointerException from a null argument, is swallowed and the input is returned unchanged.
	 */
	public static String urlEncodeUtf8(String text) {
		try {
			text = URLEncoder.encode(text, "utf-8");
		} catch (Exception e) {
		}
		return text;
	}

	/**
	 * pri is put into the root before it is filled. This works because the root holds a reference,
	 * so the later puts are still sent. Endpoint 369.
	 */
	public String fetchModulePage(String module_id,String page,String page_size) throws HttpRequestException {

		HashMap commonMap = buildPublicParams(false);

		HashMap rootMap = new HashMap();
		HashMap priMap = new HashMap();

		rootMap.put("pub", commonMap);
		rootMap.put("pri", priMap);

		priMap.put("module_id", module_id);
		priMap.put("page", page);
		priMap.put("page_size", page_size);

		String encryptValue = postRequest("369", rootMap, true);
		return encryptValue;
	}

	/**
	 * Sends only the pub fields, with an empty pri map, to endpoint 395.
	 */
	public String fetchPubOnly() throws HttpRequestException {
		HashMap commonMap = buildPublicParams(false);

		HashMap rootMap = new HashMap();
		HashMap priMap = new HashMap();
		rootMap.put("pub", commonMap);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("395", rootMap, true);
		return encryptValue;
	}

	/**
	 * The string arguments go out as parent_id, sub_id, page and page_size, in that order.
	 * need_rank_data stays an Integer in the map. No pri signature; endpoint 270.
	 */
	public String fetchSubCategoryRank(String node_id,
									   String category_rank_id,
									   String node_id_list,
									   String rank_list,
									   int need_rank_data) throws HttpRequestException {

		HashMap commonMap = buildPublicParams(false);

		HashMap rootMap = new HashMap();
		HashMap priMap = new HashMap();
		rootMap.put("pub", commonMap);
		rootMap.put("pri", priMap);

		priMap.put("parent_id", node_id);
		priMap.put("sub_id", category_rank_id);
		priMap.put("page", node_id_list);
		priMap.put("page_size", rank_list);

		priMap.put("need_rank_data", need_rank_data);

		String encryptValue = postRequest("270", rootMap, true);

		return encryptValue;
	}

	public String fetchTypeExpand(String type, String expand,String action) throws HttpRequestException {

		HashMap base = buildPublicParams(false);

		HashMap priMap = new HashMap();
		HashMap rootMap = new HashMap();

		priMap.put("type", type);
		priMap.put("expand", expand);
		// action is added before computeSign runs, so key_sign covers it only when it is present.
		if(!TextUtils.isEmpty(action)){
			priMap.put("action", action);
		}

		String sign2 = computeSign(priMap,base);

		priMap.put("key_sign",sign2);

		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("198", rootMap, true);
		return encryptValue;
	}

	/**
	 * 获得消耗记录
	 */
	public String fetchConsumeRecord(String lastBookKeyIdStr, String getCount, String lastBookKeyIdType)
			throws HttpRequestException {

		// The arguments go out as index, consumeId and bookId by position, not by name. HttpClient
		// signing is off; endpoint 282.
		HashMap base = buildPublicParams(false);

		HashMap priMap = new HashMap();
		HashMap rootMap = new HashMap();

		priMap.put("index", lastBookKeyIdStr);
		priMap.put("consumeId", getCount);
		priMap.put("bookId", lastBookKeyIdType);

		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("282", rootMap, false);
		return encryptValue;
	}


	/**
	 * id, index and size are sent as index, type and nextId respectively; endpoint 281.
	 */
	public String fetchIndexType(String id,String index,String size) throws HttpRequestException {

		HashMap base = buildPublicParams(false);

		HashMap priMap = new HashMap();
		HashMap rootMap = new HashMap();

		priMap.put("index", id);
		priMap.put("type", index);
		priMap.put("nextId", size);

		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("281", rootMap, false);
		return encryptValue;
	}

	/**
	 * 获取配置信息
	 */
	public String fetchCachedConfig() throws HttpRequestException {

		HashMap base = buildPublicParams(false);

		HashMap priMap = new HashMap();

		HashMap rootMap = new HashMap();

		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		// If the request throws, the method leaves before the cache is touched, so only a reply
		// that arrived is stored.
		String encryptValue = postRequest("144", rootMap, true);

		// 缓存配置
		HttpCacheInfo configCache = new HttpCacheInfo();
		configCache.url = "144";
		configCache.response = encryptValue;
		configCache.gmt_create = "" + System.currentTimeMillis();
		// The reply is saved in the HTTP cache under the key 144 with the current time in
		// milliseconds as its creation time.
		BookDatabase.saveHttpCache(appContext, configCache);

		return encryptValue;
	}

	/**
	 * This method, fetchByIndex278 and fetchByIndexAlt build the same one-field pri map and differ
	 * only in endpoint: 280, 278 and 279, all with HttpClient signing off.
	 */
	public String fetchByIndex(String user_input) throws HttpRequestException {
		HashMap base = buildPublicParams(false);

		HashMap priMap = new HashMap();
		HashMap rootMap = new HashMap();

		priMap.put("index", user_input);

		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("280", rootMap, false);
		return encryptValue;
	}

	public String fetchByIndex278(String user_input) throws HttpRequestException {
		HashMap base = buildPublicParams(false);

		HashMap priMap = new HashMap();
		HashMap rootMap = new HashMap();

		priMap.put("index", user_input);

		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("278", rootMap, false);
		return encryptValue;
	}

	public String fetchByIndexAlt(String user_input) throws HttpRequestException {
		HashMap base = buildPublicParams(false);

		HashMap priMap = new HashMap();
		HashMap rootMap = new HashMap();

		priMap.put("index", user_input);

		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("279", rootMap, false);
		return encryptValue;
	}

	/**
	 * 问题反馈，投诉建议
	 */
	public String submitFeedback(String feedBackType, String constents, String type, JSONObject desc, String phone,
			String faceFileTemp) throws HttpRequestException {
		// A null type or desc becomes an empty string. A non-null desc stays a JSONObject inside
		// the map. phone and faceFileTemp (as feedbackfile) are sent as given. Endpoint 116.
		HashMap base = buildPublicParams(false);

		HashMap priMap = new HashMap();
		priMap.put("feedBackType", feedBackType);
		priMap.put("constents", constents);
		priMap.put("type", type == null ? "" : type);
		priMap.put("desc", desc == null ? "" : desc);
		priMap.put("phone", phone);
		priMap.put("feedbackfile", faceFileTemp);

		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("116", rootMap, true);
		return encryptValue;
	}

	/**
	 * 用户反馈 意见反馈v2
	 */
	public String submitFeedbackDetail(String feedback_num, String feedback_hope_content, String feedback_content,String feedback_lastkey,String sex) throws HttpRequestException {
		// The three text fields go through the one-argument URLEncoder.encode, which uses the
		// platform default charset and throws on null, so callers must pass non-null strings.
		// Endpoint 245.
		HashMap base = buildPublicParams(false);

		HashMap priMap = new HashMap();
		priMap.put("feedback_num", feedback_num);
		priMap.put("feedback_hope_content", URLEncoder.encode(feedback_hope_content));
		priMap.put("feedback_content", URLEncoder.encode(feedback_content));
		priMap.put("feedback_lastkey", URLEncoder.encode(feedback_lastkey));
		priMap.put("sex", sex);

		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("245", rootMap, true);
		return encryptValue;
	}


	/**
	 * adCampaignName and deepLink are left out when empty, while the two tokens and channel_code
	 * are sent even when null. Endpoint 402.
	 */
	public String reportAdjustEvent(String app_token, String event_token, String channel_code,
			String adCampaignName,String deepLink) throws HttpRequestException {

		HashMap base = buildPublicParams(false);

		HashMap priMap = new HashMap();
		priMap.put("app_token", app_token);
		priMap.put("event_token", event_token);
		priMap.put("channel_code", channel_code);
		if(!TextUtils.isEmpty(adCampaignName)){
			priMap.put("adCampaignName", adCampaignName);
		}
		if(!TextUtils.isEmpty(deepLink)){
			priMap.put("deepLink", deepLink);
		}

		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("402", rootMap, true);
		return encryptValue;
	}

	/**
	 * All seven values are put as given, including nulls; enterScript goes out under enter_script.
	 * Endpoint 403.
	 */
	public String reportFbAttribution(String fbc, String fbp, String fbUrl, String campaign, String ua,
			String enterScript, String encParams) throws HttpRequestException {

		HashMap base = buildPublicParams(false);

		HashMap priMap = new HashMap();
		priMap.put("fbc", fbc);
		priMap.put("fbp", fbp);
		priMap.put("fbUrl", fbUrl);
		priMap.put("campaign", campaign);
		priMap.put("ua", ua);
		priMap.put("encParams", encParams);
		priMap.put("enter_script", enterScript);

		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("403", rootMap, true);
		return encryptValue;
	}

	/**
	 * 提交书籍评论
	 */
	public String submitComment(String book_id, String book_content, int comment_score, String book_name, int type, String comment_id) throws HttpRequestException {
		// comment_score and type are Integers, so computeSign includes them in key_sign. String
		// fields count only when non-empty, e.g. an empty comment_id is still sent but is not
		// signed.
		HashMap base = buildPublicParams(false);

		HashMap priMap = new HashMap();
		priMap.put("book_id", book_id);
		priMap.put("comment_content", book_content);
		priMap.put("comment_score", comment_score);
		priMap.put("book_name", book_name);
		priMap.put("type", type);
		priMap.put("comment_id", comment_id);

		String sign2 = computeSign(priMap,base);

		priMap.put("key_sign",sign2);

		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("253", rootMap, true);
		return encryptValue;

	}

	public String submitUserLabels(ArrayList lastBookKeyIds) throws HttpRequestException {
		HashMap base = buildPublicParams(false);

		HashMap priMap = new HashMap();

		Integer sex = UserPrefs.getInstance(appContext).getPersonReadPref();
		// A stored reading preference of -1 is sent as 0; any other value is sent as is.
		priMap.put("sex", sex == -1 ? 0 : sex);
		priMap.put("labes", lastBookKeyIds);

		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("260", rootMap, true);
		return encryptValue;
	}

	/**
	 * type and id to endpoint 145, with no pri signature.
	 */
	public String fetchTypeId(String type, String id) throws HttpRequestException {
		HashMap base = buildPublicParams(false);

		Map priMap = new HashMap();

		priMap.put("type", type);
		priMap.put("id", id);

		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("145", rootMap, true);
		return encryptValue;
	}

	/**
	 * Empty pri; endpoint 264 with HttpClient signing off, while fetchConfig242 below differs only
	 * in endpoint and in turning it on.
	 */
	public String fetchConfig264() throws HttpRequestException {
		HashMap base = buildPublicParams(false);
		HashMap priMap = new HashMap();

		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("264", rootMap, false);
		return encryptValue;
	}

	public String fetchConfig242() throws HttpRequestException {
		HashMap base = buildPublicParams(false);
		HashMap priMap = new HashMap();

		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("242", rootMap, true);
		return encryptValue;
	}

	public String fetchChannelRead(String id, int page, String channel_id) throws HttpRequestException {
		HashMap base = buildPublicParams(false);

		HashMap priMap = new HashMap();
		priMap.put("channel_id", id);
		// A negative page is clamped to 0 and then sent as text under readpref, e.g. -3 becomes
		// "0". id goes out as channel_id and channel_id as type.
		page = page < 0 ? 0:page;
		priMap.put("readpref", page+"");
		priMap.put("type", channel_id);
		String sign2 = computeSign(priMap,base);
		priMap.put("key_sign",sign2);

		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("258", rootMap, false);
		return encryptValue;
	}

	/**
	 * A single type field signed with key_sign; endpoint 257.
	 */
	public String fetchTypeList(String type) throws HttpRequestException {
		HashMap base = buildPublicParams(false);

		HashMap priMap = new HashMap();
		priMap.put("type", type);

		String sign2 = computeSign(priMap,base);
		priMap.put("key_sign",sign2);
		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);
		String encryptValue = postRequest("257", rootMap, false);
		return encryptValue;
	}

	/**
	 * Unlike the other POST builders, the root map here has no pri entry at all, only pub.
	 */
	public String fetchConfig415() throws HttpRequestException {

		HashMap base = buildPublicParams(false);

		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);

		String encryptValue = postRequest("415", rootMap, true);
		return encryptValue;
	}

	/**
	 * Uses the two-stage signature. buildPublicParams(true) puts a sign in pub, signPriParams
	 * extends it with the pri fields, and the result replaces sign. aid is added before that step
	 * only when id is non-empty. Endpoint 223.
	 */
	public String fetchAidType(String type, String id) throws HttpRequestException {
		Map base = buildPublicParams(true);
		HashMap rootMap = new HashMap();

		HashMap priMap = new HashMap();
		String sign = (String) base.get("sign");
		ALog.debug("IshuguiRequest:" + sign);

		priMap.put("type", type);

		if (!TextUtils.isEmpty(id)) {
			priMap.put("aid", id);
		}

		sign = signPriParams(priMap, sign);
		base.put("sign", sign);

		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("223", rootMap, false);
		return encryptValue;
	}

	/**
	 * 获取章节内容
	 */
	public String fetchBookChapter(String book_id, String chapterId) throws HttpRequestException {
		// Posts to 244, the one endpoint whose reply doPostRequest returns without
		// ResponseCodec.decode. The pub map is signed and pri is not.
		HashMap base = buildPublicParams(true);
		HashMap priMap = new HashMap();
		priMap.put("book_id", book_id);
		priMap.put("chapter_id", chapterId);

		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("244", rootMap, true);
		return encryptValue;
	}

	/**
	 * imsi and imei are sent in pri as well as in pub; endpoint 136.
	 */
	public String fetchCidDevice(String cid) throws HttpRequestException {

		HashMap base = buildPublicParams(false);

		Map priMap = new HashMap();
		HashMap rootMap = new HashMap();

		priMap.put("cid", cid);
		priMap.put("imsi", DeviceInfoUtil.getImsi(appContext));
		priMap.put("imei", DeviceInfoUtil.getImei(appContext));
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);
		String encryptValue = postRequest("136", rootMap, true);

		return encryptValue;
	}

	/**
	 * 批量获取书籍详情
	 */
	public String fetchBookIds(String bookIds) throws HttpRequestException {
		Map base = buildPublicParams(true);
		HashMap priMap = new HashMap();

		priMap.put("bookIds", bookIds);

		String sign = (String) base.get("sign");
		// The bookIds text is folded into the pub sign before the root map is built; endpoint 214.
		sign = signPriParams(priMap, sign);
		base.put("sign", sign);

		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("214", rootMap, true);
		return encryptValue;
	}

	/**
	 * chapterIds is a List, which computeSign skips. key_sign therefore covers book_id, auto_pay
	 * and the pub fields, plus paydex_time only if it is a non-empty String or an Integer.
	 * Endpoint 274.
	 */
	public String submitChapterPay(String bookId, List chapterIds, String autoPay) throws HttpRequestException {
		HashMap base = buildPublicParams(false);

		HashMap priMap = new HashMap();
		HashMap rootMap = new HashMap();

		priMap.put("book_id", bookId);
		priMap.put("chapter_id", chapterIds);
		priMap.put("auto_pay", autoPay);
		priMap.put("paydex_time", UtilDzpay.getDefault().getPayDexTime());

		String sign2 = computeSign(priMap,base);
		priMap.put("key_sign",sign2);

		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("274", rootMap, false);
		return encryptValue;
	}

	public String fetchBookInfo156(String bookId) throws HttpRequestException {
		HashMap base = buildPublicParams(false);

		Map priMap = new HashMap();
		HashMap rootMap = new HashMap();

		priMap.put("bookId", bookId);

		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("156", rootMap, true);
		return encryptValue;
	}

	/**
	 * Wraps a call number chosen by the caller and a raw pri string inside the pri map of endpoint
	 * 9000.
	 */
	public String callApi(String callNo, String pri) throws HttpRequestException {
		HashMap base = buildPublicParams(false);

		HashMap priMap = new HashMap();
		priMap.put("callNo", callNo);
		priMap.put("pri", pri);

		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("9000", rootMap, true);
		return encryptValue;
	}

	/**
	 * 获取章节视频
	 */
	public String fetchChapterVideo(String book_id, String chapter_id, int chapter_index, int is_video)
			throws HttpRequestException {
		Map base = buildPublicParams(false);

		HashMap priMap = new HashMap();

		priMap.put("book_id", book_id);
		priMap.put("chapter_id", chapter_id);
		// The ints are sent as text, e.g. chapter_index 5 becomes "5".
		priMap.put("chapter_index", chapter_index + "");
		priMap.put("is_video", is_video + "");

		HashMap rootMap = new HashMap();

		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("322", rootMap, true);
		return encryptValue;
	}

	/**
	 * Same fields as fetchBookChapter but posted to 241 with HttpClient signing off, so this reply
	 * does go through ResponseCodec.decode.
	 */
	public String fetchChapterDetail(String book_id, String chapterId) throws HttpRequestException {

		HashMap base = buildPublicParams(true);
		HashMap priMap = new HashMap();

		priMap.put("book_id", book_id);
		priMap.put("chapter_id", chapterId);

		HashMap rootMap = new HashMap();

		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("241", rootMap, false);
		return encryptValue;
	}

	public String fetchUserAgentConfig() throws HttpRequestException {
		HashMap base = buildPublicParams(false);

		HashMap priMap = new HashMap();
		// Sends the current user agent string to endpoint 411.
		priMap.put("ua", UserAgentHelper.getUserAgent());

		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("411", rootMap, true);
		return encryptValue;
	}

	public String fetchPageType(String book_id, int page_type, String chapter_index) throws HttpRequestException {
		HashMap base = buildPublicParams(false);
		HashMap priMap = new HashMap();
		priMap.put("book_id", book_id);
		priMap.put("page_type", page_type);
		// chapter_index is included only when non-empty; page_type stays an Integer. Endpoint 386.
		if (!TextUtils.isEmpty(chapter_index)) {
			priMap.put("chapter_index", chapter_index);
		}

		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("386", rootMap, true);
		return encryptValue;
	}

	public String fetchEncoded(String realKey) throws HttpRequestException {

		// HostPrefs.buildUrl turns realKey into a URL, which is fetched with a plain GET. The
		// reply is returned with no decompression and no decoding.
		String apiKey = HostPrefs.buildUrl(realKey);

		String encryptValue = doGetRequest(apiKey, false, false, null);

		return encryptValue;
	}

	/** 绑定邮箱 */
	public String bindEmail(String email, String actSourceId) throws HttpRequestException {
		HashMap base = buildPublicParams(false);

		HashMap priMap = new HashMap();
		priMap.put("email", email);
		priMap.put("actSourceId", actSourceId);

		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("410", rootMap, true);
		return encryptValue;
	}

	/**
	 * pub carries its own sign, but the pri fields are covered only by key_sign, which includes
	 * the int under type; the pub sign is not extended here. Endpoint 379.
	 */
	public String submitTaskProgress(String task_id,
			String bookId,
			String chapterId,
			int finishingChapeterNum) throws HttpRequestException {

		Map base = buildPublicParams(true);

		HashMap priMap = new HashMap();
		priMap.put("task_id", task_id);
		priMap.put("book_id", bookId);
		priMap.put("chapter_id", chapterId);
		priMap.put("type", finishingChapeterNum);

		String sign2 = computeSign(priMap,base);
		priMap.put("key_sign",sign2);

		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("379", rootMap, true);
		return encryptValue;
	}

	public String searchKeyword(String content) throws HttpRequestException {
		HashMap base = buildPublicParams(false);

		HashMap rootMap = new HashMap();
		HashMap priMap = new HashMap();
		// The keyword is sent as given, not URL-encoded, unlike searchBooks; endpoint 269.
		priMap.put("keyword", content);

		rootMap.put("pub", base);
		rootMap.put("pri", priMap);
		String encryptValue = postRequest("269", rootMap, true);
		return encryptValue;
	}

	/**
	 * id, tab_id and readpref signed with key_sign to 259; fetchTabBooksAlt sends the identical
	 * request.
	 */
	public String fetchTabBooks(String id, String tabid, String industry) throws HttpRequestException {
		HashMap base = buildPublicParams(false);

		HashMap priMap = new HashMap();
		priMap.put("id", id);
		priMap.put("tab_id", tabid);
		priMap.put("readpref", industry);

		String sign2 = computeSign(priMap,base);
		priMap.put("key_sign",sign2);
		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("259", rootMap, false);
		return encryptValue;
	}

	public String fetchSourceIpConfig() throws HttpRequestException {
		HashMap base = buildPublicParams(false);

		Map priMap = new HashMap();
		// Reports to endpoint 137 the same source IP that postRequest uses as host.
		priMap.put("sourceIp", HostPrefs.getSourceIp());

		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("137", rootMap, false);
		return encryptValue;
	}

	public String fetchBookDetail381(String bookId) throws HttpRequestException {
		HashMap base = buildPublicParams(false);

		HashMap priMap = new HashMap();
		priMap.put("book_id", bookId);

		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("381", rootMap, true);
		return encryptValue;
	}

	/**
	 * Both ints are turned into text inside computeSign and included in key_sign; the worked
	 * example there uses these keys. Endpoint 255.
	 */
	public String fetchPagedList(int page_size, int page_index) throws HttpRequestException {
		HashMap base = buildPublicParams(false);

		HashMap priMap = new HashMap();
		priMap.put("page_size", page_size);
		priMap.put("page_index", page_index);

		String sign2 = computeSign(priMap,base);
		priMap.put("key_sign",sign2);

		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("255", rootMap, true);

		return encryptValue;
	}

	/**
	 * task_id is sent under position and position_id under taskId. key_sign is computed first and
	 * then folded in by signPriParams, so the pub sign covers key_sign too. Reversing the two
	 * steps would leave key_sign out of it. Endpoint 408.
	 */
	public String submitTaskPosition(String task_id, String position_id) throws HttpRequestException {
		Map base = buildPublicParams(true);

		HashMap priMap = new HashMap();
		priMap.put("position", task_id);
		priMap.put("taskId", position_id);
		priMap.put("appSign", WechatHelper.getAppSign(appContext));
		String sign = (String) base.get("sign");

		String sign2 = computeSign(priMap,base);
		priMap.put("key_sign",sign2);
		sign = signPriParams(priMap, sign);
		base.put("sign", sign);


		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("408", rootMap, true);
		return encryptValue;
	}

	public String fetchConfig262() throws HttpRequestException {
		HashMap base = buildPublicParams(false);
		HashMap priMap = new HashMap();

		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("262", rootMap, true);
		return encryptValue;
	}

    public String fetchWxBook(String book_id, int defbook,Object tag) throws HttpRequestException {
        HashMap base = buildPublicParams(false);

        HashMap dataMap = new HashMap();
        HashMap rootMap = new HashMap();

        dataMap.put("book_id", book_id);
        dataMap.put("wx_sign", WechatHelper.getAppSign(appContext));
        // def_book is the int as text.
        dataMap.put("def_book", String.valueOf(defbook));

        rootMap.put("pub", base);
        rootMap.put("pri", dataMap);

        // The tag is forwarded to HttpClient, and the reply is then checked for an HTML page,
        // which schedules the network screen; endpoint 277.
        String encryptValue = postRequestWithCallback("277", rootMap, true, tag);

        encryptValue = showNetHelpIfNeeded(encryptValue);
        return encryptValue;
    }

	/**
	 * bookInfo must be non-null, since bookid and isdefautbook are read from it. chapterCount goes
	 * out as chapterStatus, d0 as chapterEndId and d1 as needBlockList, with vtv fixed at 9 and v
	 * at 2. Endpoint 110.
	 */
	public String fetchChapterContent(BookInfo bookInfo,
									  String marketId,
									  String chapterId,
									  String chapterCount,
									  String d0,
									  String d1) throws HttpRequestException{

		HashMap base = buildPublicParams(false);

		HashMap priMap = new HashMap();

		priMap.put("bookId", bookInfo.bookid);
		priMap.put("marketId", marketId);
		priMap.put("chapterId", chapterId);
		priMap.put("chapterStatus", chapterCount);
		priMap.put("defbook", String.valueOf(bookInfo.isdefautbook));
		priMap.put("vtv", "9");
		priMap.put("v", "2");

		priMap.put("chapterEndId", d0);
		priMap.put("needBlockList", d1);

		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("110", rootMap, true);

		return encryptValue;
	}

	public String fetchAppSignPub() throws HttpRequestException {
		HashMap base = buildPublicParams(false);

		HashMap priMap = new HashMap();

		// key_sign is computed while pri is still empty, so it covers only userId, pname,
		// channelCode and appCode from pub. The app sign put next under sign is not part of it.
		priMap.put("key_sign", computeSign(priMap, base));
		priMap.put("sign", WechatHelper.getAppSign(appContext));

		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("407", rootMap, true);
		return encryptValue;
	}

	public String fetchSignConfig406() throws HttpRequestException {
		HashMap base = buildPublicParams(false);

		HashMap priMap = new HashMap();

		// SignHelper.loadSdkInfo runs before any signing; the steps after it match fetchAppSignPub
		// but post to 406.
		SignHelper.loadSdkInfo();

		priMap.put("key_sign", computeSign(priMap, base));
		priMap.put("sign", WechatHelper.getAppSign(appContext));

		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("406", rootMap, true);
		return encryptValue;
	}

	public String fetchBookPage251(String lastestSystemUpdateTime, int page, int getCount) throws HttpRequestException {

		HashMap base = buildPublicParams(false);

		HashMap priMap = new HashMap();

		// lastestSystemUpdateTime is sent as book_id. page and getCount stay Integers and so count
		// in key_sign.
		priMap.put("book_id", lastestSystemUpdateTime);
		priMap.put("page_index", page);
		priMap.put("page_size", getCount);
		String sign2 = computeSign(priMap,base);
		priMap.put("key_sign",sign2);

		HashMap rootMap = new HashMap();

		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("251", rootMap, true);
		return encryptValue;
	}


	public String fetchReferer(String type) throws HttpRequestException {

		HashMap base = buildPublicParams(false);

		HashMap priMap = new HashMap();

		// type is sent under refer to endpoint 409.
		priMap.put("refer", type);

		HashMap rootMap = new HashMap();

		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("409", rootMap, true);
		return encryptValue;
	}

	/**
	 * 发起分页搜索列表
	 */
	public String searchBooks(String key,
							  String ref_type,
							  String publiser_type,
							  String author_type,
							  String book_pre) throws HttpRequestException {

		HashMap base = buildPublicParams(false);

		HashMap map = new HashMap();

		HashMap baseMap = new HashMap();

		// The keyword is URL-encoded with the platform default charset and must be non-null. The
		// other arguments go out by position: publiser_type as index, author_type as size,
		// book_pre as refer_type and ref_type as search_type.
		map.put("keyword", URLEncoder.encode(key));
		map.put("index", publiser_type);
		map.put("size", author_type);
		map.put("refer_type", book_pre);
		map.put("search_type", ref_type);
		// sex is the stored preference as text, -1 included, unlike submitUserLabels and
		// fetchRecommend, which send 0 for -1.
		map.put("sex", "" + UserPrefs.getInstance(appContext).getPersonReadPref());

		baseMap.put("pub", base);
		baseMap.put("pri", map);


		String encryptValue = postRequest("368", baseMap, true);
		// Since 368 is not 244, the reply has already passed through ResponseCodec.decode inside
		// doPostRequest and goes through it once more here.
		encryptValue = ResponseCodec.decode(encryptValue, 0);
		return encryptValue;
	}

	public String fetchWebConf(String aidType,
							   String date,
							   String tabid,
							   boolean is_sdk,
							   String webParams) throws HttpRequestException {
		// pub carries its own sign, and pri gets a key_sign. aidType, date and tabid go out as
		// conf_id, book_id and chapter_id. is_sdk is Integer 1 or 0, so it is always signed, while
		// web_params counts only when non-empty. Endpoint 378.
		HashMap base = buildPublicParams(true);

		HashMap priMap = new HashMap();
		priMap.put("conf_id", aidType);
		priMap.put("book_id", date);
		priMap.put("chapter_id", tabid);
		priMap.put("is_sdk", is_sdk?1:0);
		priMap.put("web_params", webParams);

		String sign2 = computeSign(priMap,base);
		priMap.put("key_sign",sign2);
		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("378", rootMap, true);
		return encryptValue;
	}

	public String fetchCouponList(int page, String coupon_status) throws HttpRequestException {

		HashMap base = buildPublicParams(false);

		HashMap priMap = new HashMap();

		// page stays an Integer; no pri signature and HttpClient signing off for endpoint 373.
		priMap.put("page", page);
		priMap.put("coupon_status", coupon_status);

		HashMap rootMap = new HashMap();

		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("373", rootMap, false);
		return encryptValue;
	}

	public String submitIntroduction(String type, String introduction) throws HttpRequestException {

		HashMap base = buildPublicParams(false);

		Map priMap = new HashMap();

		HashMap rootMap = new HashMap();

		priMap.put("type", type);
		priMap.put("introduction", introduction);
		// The IMEI is sent in pri alongside type and introduction; endpoint 148.
		priMap.put("imei", DeviceInfoUtil.getImei(appContext));

		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("148", rootMap, true);
		return encryptValue;
	}

	public String submitBookList(List data) throws HttpRequestException {
		Map base = buildPublicParams(true);

		HashMap priMap = new HashMap();
		// signPriParams turns data into JSON array text only when it is an ArrayList. Any other
		// List type adds its key with an empty value to the signed text. Endpoint 222.
		priMap.put("list", data);

		String sign = (String) base.get("sign");
		sign = signPriParams(priMap, sign);
		base.put("sign", sign);

		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("222", rootMap, false);
		return encryptValue;
	}

	/**
	 * Builds the same request as fetchTabBooks, endpoint 259.
	 */
	public String fetchTabBooksAlt(String id, String tabid, String industry) throws HttpRequestException {
		HashMap base = buildPublicParams(false);

		HashMap priMap = new HashMap();
		priMap.put("id", id);
		priMap.put("tab_id", tabid);
		priMap.put("readpref", industry);

		String sign2 = computeSign(priMap,base);
		priMap.put("key_sign",sign2);
		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("259", rootMap, false);
		return encryptValue;
	}

	public String fetchCacheGender() throws HttpRequestException {

		HashMap base = buildPublicParams(false);

		HashMap priMap = new HashMap();
		priMap.put("v", "1");
		priMap.put("sex", "" + UserPrefs.getInstance(appContext).getPersonReadPref());

		HashMap rootMap = new HashMap();

		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		// After the request succeeds, the reply is cached under the key 365 with a millisecond
		// timestamp; a thrown exception skips the cache write.
		String encryptValue = postRequest("365", rootMap, true);

		// 缓存结果
		HttpCacheInfo userTypeInfo = new HttpCacheInfo();
		userTypeInfo.url = "365";
		userTypeInfo.response = encryptValue;
		userTypeInfo.gmt_create = "" + System.currentTimeMillis();
		BookDatabase.saveHttpCache(appContext, userTypeInfo);

		return encryptValue;
	}

	/**
	 * 获取Url内容
	 */
	public String fetchUrlContent(String urlContent) throws HttpRequestException {
		HashMap base = buildPublicParams(false);

		HashMap priMap = new HashMap();
		// url is sent as given; endpoint 388.
		priMap.put("url", urlContent);

		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("388", rootMap, true);
		return encryptValue;
	}

	public String reportAppActivate(String bxmId) throws HttpRequestException {
		// Builds a GET URL on an external host with bxmId and the IMEI appended to the query as
		// they are. HostPrefs is not used, and the raw reply is returned without decoding.
		String api = "https://api.bianxianmao.com/dting/monitor/appActivate?bxmId="
				+ bxmId
				+ "&imei="
				+ DeviceInfoUtil.getImei(appContext);
		String encode = doGetRequest(api, false, false, null);
		return encode;
	}

	/**
	 * 上报看完激励视频
	 */
	public String submitVideoUnlock(String book_id, String chapter_id) throws HttpRequestException {
		Map base = buildPublicParams(true);

		HashMap priMap = new HashMap();
		// position is fixed to video_unlock. key_sign is computed and then folded into the pub
		// sign, in the same order and to the same endpoint as submitTaskPosition.
		priMap.put("position", "video_unlock");
		priMap.put("bookId", book_id);
		priMap.put("chapterId", chapter_id);
		priMap.put("appSign", WechatHelper.getAppSign(appContext));
		String sign = (String) base.get("sign");

		String sign2 = computeSign(priMap,base);
		priMap.put("key_sign",sign2);

		sign = signPriParams(priMap, sign);
		base.put("sign", sign);


		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("408", rootMap, true);
		return encryptValue;
	}

	public String submitBuyChapters(String bookId,
			ArrayList chapterList,
			String holdYb,
			String type) throws HttpRequestException {

		// chapterList is an ArrayList, which computeSign skips. key_sign covers book_id, auto_pay,
		// source, the fixed market_key and the pub fields, plus paydex_time only if it is a
		// non-empty String or an Integer. The reply is returned through showNetHelpIfNeeded.
		// Endpoint 237.
		HashMap base = buildPublicParams(true);
		HashMap priMap = new HashMap();

		priMap.put("book_id", bookId);
		priMap.put("chapter_ids", chapterList);
		priMap.put("auto_pay", holdYb);
		priMap.put("source", type);
		priMap.put("market_key", "123");
		priMap.put("paydex_time", UtilDzpay.getDefault().getPayDexTime());

		String sign2 = computeSign(priMap,base);
		priMap.put("key_sign",sign2);

		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("237", rootMap, false);

		return showNetHelpIfNeeded(encryptValue);
	}

	/**
	 * 用户绑定账户
	 */
	public String bindAccount(String accountType,
			String bindingId,
			String loginType,
			String phoneNum,
			String loginToken,
			String smsid,
			String bindingItemId,
			String bindingItemName,
			String lastNickName,
			boolean isFirstTimeBinding,
			String email) throws HttpRequestException {

		HashMap base = buildPublicParams(true);

		HashMap priMap = new HashMap();

		// The arguments go out as type, bindId, accountType, phoneNum, verify and sms, in that
		// order. email and nickname are added only when non-empty, and the binding item fields
		// default to "".
		priMap.put("type", accountType);
		priMap.put("bindId", bindingId);
		priMap.put("accountType", loginType);
		priMap.put("phoneNum", phoneNum);
		priMap.put("verify", loginToken);
		priMap.put("sms", smsid);

		if (!TextUtils.isEmpty(email)) {
			priMap.put("email", email);
		}

		priMap.put("binding_item_id", valueOrDefault(bindingItemId, ""));
		priMap.put("binding_item_name", valueOrDefault(bindingItemName, ""));

		if (!TextUtils.isEmpty(lastNickName)) {
			priMap.put("nickname", lastNickName);
		}

		// is_first_time_binding is 1 for true and 2 for false. All pri entries are then folded
		// into the pub sign. Endpoint 219.
		priMap.put("is_first_time_binding", isFirstTimeBinding ? "1" : "2");
		priMap.put("appSign", WechatHelper.getAppSign(appContext));
		priMap.put("supportLoginWay", LoginWayUtils.getSupportLoginWay());

		String sign = (String) base.get("sign");
		sign = signPriParams(priMap, sign);
		base.put("sign", sign);

		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("219", rootMap, true);
		return encryptValue;
	}

	public String fetchBookAd(String bookId) throws HttpRequestException {

		HashMap base = buildPublicParams(false);

		HashMap priMap = new HashMap();
		// bookId is optional; endpoint 372.
		if (!TextUtils.isEmpty(bookId)) {
			priMap.put("bookId", bookId);
		}

		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("372", rootMap, true);

		return encryptValue;
	}

	/**
	 * The reply is discarded, but a failed request still throws. click_num is an Integer and so is
	 * part of key_sign.
	 */
	public void reportClickNum(String book_id, int click_num) throws HttpRequestException {
		Map base = buildPublicParams(true);

		HashMap priMap = new HashMap();
		priMap.put("book_id", book_id);
		priMap.put("click_num", click_num);

		String sign2 = computeSign(priMap,base);
		priMap.put("key_sign",sign2);
		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		postRequest("376", rootMap, false);
	}

	/**
	 * Signs with computeSignFromParams, which also counts Long values and adds utdid, imsi and
	 * imei from pub. idStrs is optional, a stored sex of -1 is sent as 0, and is_sdk is the text
	 * 2. Endpoint 231 with HttpClient signing off.
	 */
	public String fetchRecommend(String idStrs,String apkversion,int isShouChong,int index) throws HttpRequestException {

		HashMap base = buildPublicParams(true);

		HashMap priMap = new HashMap();
		if (!TextUtils.isEmpty(idStrs)) {
			priMap.put("idStrs", idStrs);
		}
		priMap.put("vtv", "9");
		priMap.put("v", "10");
		priMap.put("f", apkversion);
		UserPrefs prefs = UserPrefs.getInstance(appContext);
		priMap.put("last_rcmbook_id", prefs.getShelfRcmBookId());

		int sex = prefs.getPersonReadPref();
		if (sex == -1) {
			sex = 0;
		}
		priMap.put("sex", sex);
		priMap.put("index",index);
		priMap.put("sign_data",isShouChong);
		priMap.put("installedFreeApk",AppConfig.installedFreeApk);

		priMap.put("is_sdk", 2+"");

		String sign2 = computeSignFromParams(priMap,base);
		priMap.put("key_sign",sign2);
		HashMap rootMap = new HashMap();

		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("231", rootMap, false);

		return encryptValue;
	}

	public String fetchShelfRecommend(List beans, String abtest, String channel_id, int eventOpen) throws
			HttpRequestException {
		HashMap base = buildPublicParams(false);

		HashMap priMap = new HashMap();
		// The arguments go out by position: beans as shelf_ids, abtest as rcb_id, channel_id as
		// sex and eventOpen as size.
		priMap.put("shelf_ids", beans);
		priMap.put("rcb_id", abtest);
		priMap.put("sex", channel_id);
		priMap.put("size", eventOpen);

		HashMap rootMap = new HashMap();

		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("374", rootMap, true);
		return encryptValue;

	}

	public String fetchBookComments(String book_id,String comment_content,String comment_score,String comment_id) throws HttpRequestException {
		HashMap base = buildPublicParams(false);

		HashMap priMap = new HashMap();
		HashMap rootMap = new HashMap();

		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		// pri is filled after being put into the root, which works because the root holds a
		// reference. comment_content, comment_score and comment_id go out as type, page and
		// page_size.
		priMap.put("book_id", book_id);
		priMap.put("type", comment_content);
		priMap.put("page", comment_score);
		priMap.put("page_size", comment_id);

		String encryptValue = postRequest("267", rootMap, true);
		return encryptValue;

	}

	public String fetchBookInfo117(String bookId) throws HttpRequestException {
		HashMap base = buildPublicParams(false);

		Map priMap = new HashMap();
		// bookId only; endpoint 117.
		priMap.put("bookId", bookId);

		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("117", rootMap, true);
		return encryptValue;
	}

	public String fetchChapterList(String book_id, String is_all, String chapter_start_id, String chapter_count,
			String chapter_end_id, String need_block_list) throws HttpRequestException {

		HashMap base = buildPublicParams(false);

		HashMap priMap = new HashMap();
		HashMap rootMap = new HashMap();

		// Six fields sent as given, with no pri signature; endpoint 276.
		priMap.put("book_id", book_id);
		priMap.put("is_all", is_all);
		priMap.put("chapter_start_id", chapter_start_id);
		priMap.put("chapter_count", chapter_count);
		priMap.put("chapter_end_id", chapter_end_id);
		priMap.put("need_block_list", need_block_list);

		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("276", rootMap, false);
		return encryptValue;
	}

	public String fetchPhoneBind(String productId, String token, String sign, int gameId) throws HttpRequestException {
		HashMap base = buildPublicParams(false);

		Map priMap = new HashMap();

		// The map holds the bound phone number read from prefs, the app sign, vt 1 and isLogin 1
		// or 2; endpoint 391.
		priMap.put("phoneNum", UserPrefs.getInstance(appContext).getString("user.bind.phone.num"));

		priMap.put("sign", WechatHelper.getAppSign(appContext));
		priMap.put("vt", "1");
		priMap.put("isLogin", AppConfig.isLoggedIn()?"1":"2");
		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("391", rootMap, true);
		return encryptValue;
	}

	public String submitReadDuration(String book_id, String type, String isListenBook) throws HttpRequestException {

		Map base = buildPublicParams(true);

		HashMap priMap = new HashMap();
		// type goes out as chapterId and isListenBook as operateDur; all three strings are folded
		// into the pub sign. Endpoint 215.
		priMap.put("bookId", book_id);
		priMap.put("chapterId", type);
		priMap.put("operateDur", isListenBook);

		String sign = (String) base.get("sign");
		sign = signPriParams(priMap, sign);
		base.put("sign", sign);

		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("215", rootMap, false);
		return encryptValue;
	}

	public String fetchBatchBooks(ArrayList bookInfos) throws HttpRequestException {

		HashMap base = buildPublicParams(false);

		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		// pri here is the caller's list itself rather than a map; endpoint 153.
		rootMap.put("pri", bookInfos);

		String encryptValue = postRequest("153", rootMap, true);
		return encryptValue;
	}

	public String loginWithCookies(Map requestBody) throws HttpRequestException {
		HashMap base = buildPublicParams(false);

		Map priMap = new HashMap();

		HashMap rootMap = new HashMap();

		// requestBody must hold Strings under cookies and password, or the casts throw; the IMSI
		// is sent as simCardNum. Endpoint 128.
		String itemcode = (String) requestBody.get("cookies");
		String vcode = (String) requestBody.get("password");

		priMap.put("cookies", itemcode);
		priMap.put("password", vcode);
		UtilDzpay.getDefault();
		priMap.put("simCardNum", DeviceInfoUtil.getImsi(appContext));

		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("128", rootMap, false);
		return encryptValue;
	}

	public String fetchCommentReply(int type,
			String book_id,
			String comment_id) throws HttpRequestException {

		HashMap base = buildPublicParams(false);

		HashMap priMap = new HashMap();

		// type is an Integer and counts in key_sign; endpoint 254.
		priMap.put("type", type);
		priMap.put("book_id", book_id);
		priMap.put("comment_id", comment_id);

		String sign2 = computeSign(priMap,base);
		priMap.put("key_sign",sign2);
		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("254", rootMap, true);
		return encryptValue;
	}

	public String fetchRule(String findRule) throws HttpRequestException {

		HashMap base = buildPublicParams(false);

		HashMap priMap = new HashMap();

		// findRule is sent as rule to endpoint 377.
		priMap.put("rule", findRule);

		HashMap rootMap = new HashMap();

		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("377", rootMap, false);
		return encryptValue;
	}

	public String fetchBookStatus(String book_id) throws HttpRequestException {

		HashMap base = buildPublicParams(false);

		HashMap priMap = new HashMap();

		// book_id only; endpoint 266.
		priMap.put("book_id", book_id);

		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("266", rootMap, true);
		return encryptValue;
	}

	/**
	 * 获取设备信息
	 */
	public String fetchDeviceInfo(String f) throws HttpRequestException {

		// Collects version, install, device and clip fields into pri and signs them with
		// computeSignFromParams. pri values other than String, Integer or Long stay out of
		// key_sign. pub has its own sign too, but it is not extended.
		HashMap base = buildPublicParams(true);

		HashMap priMap = new HashMap();
		priMap.put("rCode", String.valueOf(AppVersionUtil.getVersionCode(appContext)));

		priMap.put("payDexTime", UtilDzpay.getDefault().getPayDexTime());

		priMap.put("czip", "0");
		priMap.put("vtv", "9");
		// f must be non-null because contains is called on it; when it contains f9, bidReqCount is
		// added from nextOcpcReqCount.
		if(f.contains("f9")){
			priMap.put("bidReqCount", UserPrefs.getInstance(appContext).nextOcpcReqCount());
		}
		priMap.put("apkversion", "1");
		priMap.put("sourceIp", HostPrefs.getSourceIp());
		priMap.put("imeibak", UtdidUtil.getImeiBackup());

		priMap.put("v", "1");
		priMap.put("installHours", UserPrefs.getInstance(appContext).getInstallHourDiff());
		priMap.put("appSign", WechatHelper.getAppSign(appContext));
		priMap.put("supportLoginWay", LoginWayUtils.getSupportLoginWay());

		priMap.put("sadu", AppInfoUtil.getSadu());
		priMap.put("android_id", DeviceInfoUtil.getAndroidId(appContext));
		priMap.put("f", f);

		String mock_utdid = DeviceInfoUtil.getUtdid(AppConfig.getContext());

		priMap.put("utd_id", valueOrDefault(mock_utdid, ""));

		priMap.put("isInsHwSevice", DeviceInfoUtil.isHwServiceInstalled(appContext));

		priMap.put("isLogin", AppConfig.isLoggedIn()?"1":"2");
		priMap.put("clip_info",UserPrefs.getInstance(AppConfig.getContext()).getClipStr());
		priMap.put("search_key",UserPrefs.getInstance(AppConfig.getContext()).getString("dz.sp.clip.searchKey"));
		priMap.put("bookHero", UserPrefs.getInstance(AppConfig.getContext()).getString("dz.sp.clip.bookHero"));
		priMap.put("os_version",DeviceInfoUtil.getOsVersion());
		priMap.put("locale",DeviceInfoUtil.getLocale());
		priMap.put("device",DeviceInfoUtil.getDevice());
		priMap.put("os_build",DeviceInfoUtil.getOsBuild());

		String sign2 = computeSignFromParams(priMap,base);
		priMap.put("key_sign",sign2);

		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("230", rootMap, false);
		return encryptValue;
	}

	/**
	 * 买章节
	 */
	public String fetchBuyChapter(String book_id, String chapter_id, String type) throws HttpRequestException {
		// pub is signed and pri has no signature; market_key is fixed to 123. Endpoint 239.
		HashMap base = buildPublicParams(true);

		HashMap priMap = new HashMap();

		priMap.put("book_id", book_id);
		priMap.put("chapter_id", chapter_id);
		priMap.put("market_key", "123");
		priMap.put("source", type);

		priMap.put("paydex_time", UtilDzpay.getDefault().getPayDexTime());

		HashMap rootMap = new HashMap();

		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("239", rootMap, false);
		return encryptValue;
	}

	public String fetchCategoryBooks(String lastKey,
			String systemUpdateTime,
			String tagId,
			int hasGetCount,
			String getCount) throws HttpRequestException {

		HashMap base = buildPublicParams(false);

		HashMap priMap = new HashMap();

		// lastKey, systemUpdateTime, tagId, hasGetCount and getCount go out as type, status, flag,
		// index and size; index stays an Integer. Endpoint 384.
		priMap.put("type", lastKey);
		priMap.put("status", systemUpdateTime);
		priMap.put("flag", tagId);
		priMap.put("index", hasGetCount);
		priMap.put("size", getCount);

		HashMap rootMap = new HashMap();

		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("384", rootMap, true);
		return encryptValue;
	}

	public String fetchActivityProducts(String productsInfo, String aByte_YDCoupon) throws HttpRequestException {
		HashMap base = buildPublicParams(false);
		HashMap priMap = new HashMap();
		// productsInfo is sent as act_id and aByte_YDCoupon as product_ids; endpoint 375.
		priMap.put("act_id", productsInfo);
		priMap.put("product_ids", aByte_YDCoupon);

		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("375", rootMap, true);
		return encryptValue;
	}

	public String fetchPagedCache(String pid, String fatherId) throws HttpRequestException {
		Map base = buildPublicParams(true);

		HashMap priMap = new HashMap();

		priMap.put("pIndex", pid);
		priMap.put("totalNum", fatherId);

		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		// The root holds base by reference, so replacing sign after the root is built still
		// reaches the request.
		String sign = (String) base.get("sign");
		sign = signPriParams(priMap, sign);
		base.put("sign", sign);

		String encryptValue = postRequest("213", rootMap, false);
		// Only page 1 is cached, under the key 213, and marks the task status as cached; other
		// pages are returned without caching.
		if (TextUtils.equals(pid, "1")) {
			UserPrefs.getInstance(appContext).setTaskStatusCached(true);
			// 缓存第一页
			HttpCacheInfo userTypeInfo = new HttpCacheInfo();
			userTypeInfo.url = "213";
			userTypeInfo.response = encryptValue;
			userTypeInfo.gmt_create = "" + System.currentTimeMillis();
			BookDatabase.saveHttpCache(appContext, userTypeInfo);
		}
		return encryptValue;
	}

	public String submitUserTask(String type, String bookId, String chapterId, int totalNum) throws HttpRequestException {
		Map base = buildPublicParams(true);

		HashMap priMap = new HashMap();
		// chapterId is optional, and totalNum is sent as text.
		if (!TextUtils.isEmpty(chapterId)) {
			priMap.put("chapterId", chapterId);
		}
		priMap.put("bookId", bookId);
		priMap.put("type", type);
		priMap.put("totalNum", "" + totalNum);

		String sign = (String) base.get("sign");
		sign = signPriParams(priMap, sign);
		base.put("sign", sign);

		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("216", rootMap, false);
		// A non-empty reply clears the task status flag and overwrites the 213 cache entry, the
		// same key fetchPagedCache writes for its first page.
		if (!TextUtils.isEmpty(encryptValue)) {
			UserPrefs.getInstance(appContext).setTaskStatusCached(false);
			HttpCacheInfo userTypeInfo = new HttpCacheInfo();
			userTypeInfo.url = "213";
			userTypeInfo.response = encryptValue;
			userTypeInfo.gmt_create = "" + System.currentTimeMillis();
			BookDatabase.saveHttpCache(appContext, userTypeInfo);
		}
		return encryptValue;
	}

	/**
	 * 获取检测书籍信息
	 */
	public String fetchBookCheck(String bookId) throws HttpRequestException {
		HashMap base = buildPublicParams(false);
		HashMap priMap = new HashMap();

		// book_id with key_sign to endpoint 252.
		priMap.put("book_id", bookId);

		String sign2 = computeSign(priMap,base);

		priMap.put("key_sign", sign2);
		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("252", rootMap, true);
		return encryptValue;
	}

	public String submitWechatPosition(int position, String bookId) throws HttpRequestException {
		Map base = buildPublicParams(false);

		HashMap priMap = new HashMap();
		// position is left out when 0 and bookId when empty.
		if(position != 0){
			priMap.put("position", position);
		}
		if(!TextUtils.isEmpty(bookId)){
			priMap.put("bookId",bookId);
		}
		priMap.put("sign", WechatHelper.getAppSign(appContext));
		String wechatVesion = WechatHelper.getWechatVersion(appContext);
		priMap.put("wechatVesion",wechatVesion);
		priMap.put("isinstallaw",WechatHelper.getInstallState(appContext,wechatVesion));

		// isLogin is put as a Boolean here, not as the 1/2 text other calls use. Endpoint 371.
		priMap.put("isLogin", AppConfig.isLoggedIn());

		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);
		String encryptValue = postRequest("371", rootMap, true);
		return encryptValue;
	}

	public String updateUserInfo(String avatar, String sex, String birthday) throws HttpRequestException {
		HashMap base = buildPublicParams(false);

		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);

		HashMap priMap = new HashMap();
		// avatar is sent under the key avater; endpoint 243.
		priMap.put("avater", avatar);
		priMap.put("sex", sex);
		priMap.put("birthday", birthday);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("243", rootMap, true);
		return encryptValue;
	}

	/**
	 * Extends an existing pub sign with pri fields. Keys are sorted by compareTo. Each value is
	 * used as the String itself, as JSON array text for an ArrayList, or as "" for anything else.
	 * Pairs are joined with & with no trailing separator and no key= suffix, and pubSign is put in
	 * front before SignUtil.sign. Example: pubSign S with bookId=7 and type=2 gives
	 * SbookId=7&type=2.
	 */
	public final String signPriParams(HashMap signMap, String pubSign) {
		String sign;
		StringBuffer commonSignTemp = new StringBuffer();
		List<String> keys = new ArrayList<String>();
		for (String key : (Set<String>) signMap.keySet()) {
			keys.add(key);
		}
		Collections.sort(keys, new Comparator<String>() {
			@Override
			public int compare(String lhs, String rhs) {
				return lhs.compareTo(rhs);
			}
		});

		for (int i = 0; i < keys.size(); i++) {
			Object o = signMap.get(keys.get(i));

			// Integers, Booleans, JSONObjects and nulls all fall through to "" while their key
			// still appears, e.g. an Integer type gives type=.
			String attribute = "";
			if (o instanceof String) {
				attribute = (String) o;
			} else if (o instanceof ArrayList) {
				JSONArray jsonArray = new JSONArray();
				List valueList = (ArrayList) o;
				if (valueList != null && valueList.size() > 0) {
					for (int j = 0; j < valueList.size(); j++) {
						jsonArray.put(valueList.get(j));
					}
				}
				attribute = jsonArray.toString();
			}

			String key = keys.get(i);
			// Only the last pair is written without a trailing &.
			if (keys.size() - 1 == i) {
				commonSignTemp.append(key).append("=").append(attribute);
			} else {
				commonSignTemp.append(key).append("=").append(attribute).append("&");
			}
		}

		String signString = pubSign + commonSignTemp.toString();

		ALog.debug("IshuguiRequest->getSignByPriParams signString:" + signString);

		sign = SignUtil.sign(signString);

		ALog.debug("IshuguiRequest->getSignByPriParams finalSignString:" + sign);

		return sign;
	}

	public String fetchFilteredList(String lastKey,
			String orderId,
			String searchOrderId,
			String lastKeyDay,
			String lastKeyMonth,
			String getCount,
			String systemUpdateTime) throws HttpRequestException {
		HashMap base = buildPublicParams(false);

		HashMap priMap = new HashMap();
		HashMap rootMap = new HashMap();

		// The arguments go out by position as sort, tid, status, cid, flag, index and size;
		// endpoint 265.
		priMap.put("sort", lastKey);
		priMap.put("tid", orderId);
		priMap.put("status", searchOrderId);
		priMap.put("sort", lastKey);
		priMap.put("cid", lastKeyDay);

		priMap.put("flag", lastKeyMonth);
		priMap.put("index", getCount);
		priMap.put("size", systemUpdateTime);

		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("265", rootMap, false);

		return encryptValue;
	}

	/**
	 * get方式提交参数
	 */
	public final String doGetRequest(String request, boolean bool, boolean isDecompress, Object tag) throws
			HttpRequestException {

		// With no network the call throws at once with code 0, before timing starts, so this case
		// is neither logged nor tracked.
		if (!NetworkUtils.isNetworkAvailable(appContext)) {
			throw new HttpRequestException(new Exception("Net Down"), 0);
		}

		long t1 = System.currentTimeMillis();
		String result = null;
		int state = 0;
		Exception requestException = null;

		try {
			result = HttpClient.getInstance().get(request, bool, tag);

			if (isDecompress) {
				try {
					// If decompression fails, the raw text is kept without any log.
					result = decompressGzip(result);
				} catch (Exception e1) {
					// 解压失败时使用原始结果
				}
			}
			// state is the reply length in characters; a null result makes length throw, and that
			// exception is wrapped below.
			state = result.length();

		} catch (HttpRequestException e) {
			// An HttpRequestException is rethrown as is; any other exception is wrapped with code
			// 0.
			requestException = e;

			throw e;
		} catch (Exception e) {
			requestException = e;
			throw new HttpRequestException(e, 0);
		} finally {
			// The finally block runs on success and failure alike. It writes one log line, e.g.
			// ,t=120ms,res=(512), and one tracking event with the elapsed milliseconds before any
			// exception leaves the method.
			long t2 = System.currentTimeMillis();

			if (requestException == null) {
				writeLog(",t=" + (t2 - t1) + "ms,res=(" + state + ")");
			} else {
				writeLog(",t=" + (t2 - t1) + "ms,exception=(" + requestException + ")");
			}

			ActivityTrackHelper.trackRequest(appContext, request, "get request", t2 - t1, state, requestException);

		}

		return result;
	}

	/**
	 * 请求书籍详情
	 */
	public String fetchBookList(Object bookInfos) throws HttpRequestException {

		HashMap base = buildPublicParams(false);

		HashMap rootMap = new HashMap();
		HashMap priMap = new HashMap();
		// bookInfos may be any object and is sent under bookList; endpoint 387.
		priMap.put("bookList", bookInfos);

		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("387", rootMap, true);
		return encryptValue;
	}

	public String fetchLotsBookDetail() throws HttpRequestException {
		HashMap base = buildPublicParams(false);

		HashMap priMap = new HashMap();
		HashMap rootMap = new HashMap();

		rootMap.put("pub", base);
		rootMap.put("pri", priMap);
		// Logs the pub map at verbose level before posting an empty pri to 232.
		ALog.verbose(
				"getLotsBookDetailInfoRequest:" + "pub:" + base.toString());
		String encryptValue = postRequest("232", rootMap, true);
		return encryptValue;
	}

	/**
	 * Shared POST path. It checks the network, then posts the host, endpoint code, root map,
	 * addSign flag and tag through HttpClient. It gunzips the reply only when asked, decodes it
	 * unless the endpoint is 244, and logs and tracks the call with the same timing scheme as
	 * doGetRequest.
	 */
	public final String doPostRequest(String host,
			String realUrl,
			HashMap otherParams,
			boolean addSign,
			boolean isDecompress,
			Object tag) throws HttpRequestException {

		if (!NetworkUtils.isNetworkAvailable(appContext)) {
			throw new HttpRequestException(new Exception("Net Down"), 0);
		}

		long t1 = System.currentTimeMillis();

		String result = null;
		int state = 0;
		Exception requestException = null;

		try {
			result = HttpClient.getInstance().post(host, realUrl, otherParams, addSign, tag);

			if (isDecompress) {
				try {
					result = decompressGzip(result);
				} catch (Exception e1) {
					// A failed decompression is printed and the raw text is kept.
					e1.printStackTrace();
				}
			}

			// The recorded size is the length before ResponseCodec.decode, not the size of the
			// returned text.
			state = result.length();
			if (!TextUtils.equals(realUrl, "244")) {
				result = ResponseCodec.decode(result, 0);
			}

		} catch (HttpRequestException e) {
			requestException = e;

			throw e;
		} catch (Exception e) {
			requestException = e;
			throw new HttpRequestException(e, 0);
		} finally {
			long t2 = System.currentTimeMillis();

			if (requestException == null) {
				// Log lines start with c and the endpoint code, e.g. c144,t=80ms,res=(2048).
				writeLog("c" + realUrl + ",t=" + (t2 - t1) + "ms,res=(" + state + ")");
			} else {
				writeLog("c" + realUrl + ",t=" + (t2 - t1) + "ms,exception=(" + requestException + ")");
			}
			ActivityTrackHelper.trackRequest(appContext, host, realUrl, t2 - t1, state, requestException);

		}

		return result;
	}

	public final String postRequest(String realUrl, HashMap otherParams, boolean addSign) throws HttpRequestException {
		// Standard entry for the request methods: the host comes from HostPrefs.getSourceIp,
		// decompression is off and no tag is passed.
		String tag1 = HostPrefs.getSourceIp();
		return doPostRequest(tag1, realUrl, otherParams, addSign, false, null);
	}

	public final String postRequestWithCallback(String realUrl, HashMap otherParams, boolean addSign, Object tagObj) throws
			HttpRequestException {
		// Same as postRequest except that tagObj is passed through to HttpClient.
		String tag1 = HostPrefs.getSourceIp();
		return doPostRequest(tag1, realUrl, otherParams, addSign, false, tagObj);
	}

	/**
	 * Gunzips text in which each character holds one byte. ISO-8859-1 maps characters 0 to 255
	 * back to the same bytes, the stream is read in 20 KB chunks, and the result is read as UTF-8.
	 * Null or empty input is returned unchanged. An IOException, such as one for data that is not
	 * gzip, is logged and gives "".
	 */
	public static String decompressGzip(String str) {
		ByteArrayOutputStream out = null;
		ByteArrayInputStream in = null;
		InputStream is = null;
		try {
			if (str == null || str.length() <= 0) {
				return str;
			}
			out = new ByteArrayOutputStream();
			in = new ByteArrayInputStream(str.getBytes("ISO-8859-1"));
			is = new GZIPInputStream(in);
			byte[] buffer = new byte[20 * 1024];
			int n = 0;
			// read returns -1 at end of stream; a read of 0 bytes keeps the loop going.
			while ((n = is.read(buffer)) >= 0) {
				out.write(buffer, 0, n);
			}
			return out.toString("utf-8");
		} catch (IOException e) {
			ALog.printStackTrace(e);
		} finally {
			// The streams are closed on every path, including the early return for empty input.
			FileUtils.closeQuietly(is, in, out);
		}
		return "";
	}

	// 响应为HTML页面而非JSON时返回true，并记录htmlState
	public final boolean checkNetErrorPage(String content) {
		// Empty or null input returns false and leaves htmlState unchanged.
		if (TextUtils.isEmpty(content)) {
			return false;
		}

		// A leading byte-order mark is dropped. Whitespace is trimmed only when the text starts
		// with a newline, so a leading space still defeats the prefix checks below.
		if (content.startsWith("\uFEFF")) {
			content = content.substring(1);
		}
		if (content.startsWith("\n")) {
			content = content.trim();
		}
		boolean isNetError = false;
		// Counts as HTML when it starts with < and contains <html or href anywhere, e.g.
		// "\n<html><body>" after trimming.
		if (content.startsWith("<") && (content.contains("<html") || content.contains("href"))) {
			isNetError = true;
		}

		if (isNetError) {
			htmlState = 2;
		} else {
			// Only replies starting with { move the state; arrays and plain text leave it as it
			// was.
			if (content.startsWith("{")) {
				if (htmlState == 0) {
					htmlState=1;
				}else if (htmlState==2){
					htmlState =3;
				}
			}
		}

		return isNetError;
	}

	/**
	 * Returns content unchanged. When it looks like an HTML page, the content is logged and
	 * SwitchNetWorkActivity is opened on the main thread 500 ms later.
	 */
	public final String showNetHelpIfNeeded(String content) {
		if (checkNetErrorPage(content)) {
			ALog.info("showNetHelpIfNeed->" + content);
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
				@Override
				public void run() {
					// FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
					// application context rather than from an Activity.
					ApiRequest.appContext.startActivity(new Intent(ApiRequest.appContext, SwitchNetWorkActivity.class)
							.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				}
			}, 500L);
		}
		return content;
	}

	public String fetchDecodedCase(String base64Path) throws HttpRequestException {
		// Plain GET to the given path, then ResponseCodec.decode on the reply; no gunzip step.
		String request = doGetRequest(base64Path, false, false, null);
		request = ResponseCodec.decode(request, 0);
		return request;
	}

	public String fetchAppSignConfig() throws HttpRequestException {
		Map base = buildPublicParams(true);

		HashMap priMap = new HashMap();

		// The app sign is covered twice: once by key_sign with the pub signing fields, and again
		// when signPriParams folds both pri entries into the pub sign. Endpoint 594.
		priMap.put("appSign", WechatHelper.getAppSign(appContext));
		String sign = (String) base.get("sign");

		String sign2 = computeSign(priMap,base);
		priMap.put("key_sign",sign2);

		sign = signPriParams(priMap, sign);
		base.put("sign", sign);

		HashMap rootMap = new HashMap();
		rootMap.put("pub", base);
		rootMap.put("pri", priMap);

		String encryptValue = postRequest("594", rootMap, true);
		return encryptValue;
	}

	/**
	 * Variant of computeSign used by fetchRecommend and fetchDeviceInfo. It also accepts Long
	 * values and adds utdid, imsi and imei from pub besides userId, pname, channelCode and
	 * appCode. Example: pri index=3 and vtv=9 with pub imei 86 and appCode 7 gives
	 * appCode=7&imei=86&index=3&vtv=9&key=... before SignUtil.sign.
	 */
	public String computeSignFromParams(Map originParams, Map pubParams) {
		Map filterParams = new HashMap();
		Iterator iter = originParams.entrySet().iterator();

		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			Object key = entry.getKey();
			Object val = entry.getValue();

			if (!TextUtils.isEmpty((String) key) && val != null) {
				if (val instanceof String) {
					// Empty strings and the text null are skipped.
					if (TextUtils.isEmpty((String) val) || "null".equals(val)) {
						continue;
					}
				} else if (!(val instanceof Integer || val instanceof Long)) {
					continue;
				}
				filterParams.put(key, val + "");
			}
		}

		// 提取签名用公共参数
		String userId = (String) pubParams.get("userId");
		String pname = (String) pubParams.get("pname");
		String channelCode = (String) pubParams.get("channelCode");
		String appCode = (String) pubParams.get("appCode");

		String utdid = (String) pubParams.get("utdid");
		// 添加imsi imei
		String imsi = (String) pubParams.get("imsi");
		String imei = (String) pubParams.get("imei");
		if (!TextUtils.isEmpty(userId)) {
			filterParams.put("userId", userId);
		}
		if (!TextUtils.isEmpty(pname)) {
			filterParams.put("pname", pname);
		}
		if (!TextUtils.isEmpty(channelCode)) {
			filterParams.put("channelCode", channelCode);
		}
		if (!TextUtils.isEmpty(appCode)) {
			filterParams.put("appCode", appCode);
		}
		if (!TextUtils.isEmpty(utdid)) {
			filterParams.put("utdid", utdid);
		}
		if (!TextUtils.isEmpty(imsi)) {
			filterParams.put("imsi", imsi);
		}
		if (!TextUtils.isEmpty(imei)) {
			filterParams.put("imei", imei);
		}

		List<String> keys = new ArrayList<String>();

		Set<Map.Entry<String, String>> entries = filterParams.entrySet();
		for (Map.Entry<String, String> entry : entries) {
			String key = entry.getKey();
			String value = entry.getValue();
			// Every value left is non-empty text, so this loop collects every key.
			if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
				keys.add(key);
			}
		}

		Collections.sort(keys, new Comparator<String>() {
			@Override
			public int compare(String arg0, String arg1) {
				return arg0.compareTo(arg1);
			}
		});

		StringBuffer commonSignTemp = new StringBuffer();
		String value;
		for (String key : keys) {
			value = (String) filterParams.get(key);
			commonSignTemp.append(key).append("=").append(value).append("&");
		}

		ALog.debug("IshuguiRequest->commonSignTemp:" + commonSignTemp.toString());

		commonSignTemp.append("key=").append("YOUR_SIGN_KEY");

		String sign = SignUtil.sign(commonSignTemp.toString());

		ALog.debug("IshuguiRequest->finalSign:" + sign);
		return sign;
	}
}
