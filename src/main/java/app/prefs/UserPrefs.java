/*
 * Keeps the app's device-level and per-user settings, counters, flags and timestamps in one
 * private SharedPreferences file, reached through a single shared instance. getInstance must first
 * run with a usable context. It keeps the application context and lazily opens the file, filling
 * the static prefs and editor that every getter and setter here dereferences. Writes go through
 * the one shared editor, mostly with apply; a few removals and the user-id write use commit, which
 * blocks until written and, in saveUserIdWithSuffix, reports success. Many keys are scoped by
 * joining the current user id from getUserId, or a book id, with a fixed key. A few results (net
 * pause, recharge unit, install type, activity time) are kept in instance fields after they are
 * first worked out.
 */
package app.prefs;

import app.glide.AppConfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.tormedex.lib.utils.ALog;

import analytics.PushReporter;
import strings.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserPrefs {

    /**
     * Created eagerly; both getInstance overloads return this same object whatever context they
     * get.
     */
    public static UserPrefs instance = new UserPrefs();

    /**
     * Application context taken from the latest non-null context given to getInstance, so an
     * activity passed in is not what is kept; isNetPaused, getChannelFee, getRechargeUnit and
     * checkInstallVersion pass it on.
     */
    public static Context appContext;

    /**
     * Volatile so the double-checked null test in getInstance sees a fully set reference; stays
     * null until getInstance runs while a context is known, and every read below dereferences it.
     */
    public static volatile SharedPreferences prefs;

    /**
     * One editor shared by all setters, so staged changes from any method go out with the next
     * apply or commit.
     */
    public static SharedPreferences.Editor editor;

    /**
     * Base key of the stored user id; saveUserIdWithSuffix appends a suffix to it, while getUserId
     * reads only the bare key.
     */
    public final String userIdKey = "sp.user.id";
    public final String channelFeeKey = "sp.channel.fee";
    /**
     * Key shared by setRuleDialogShown and isRuleDialogShownDefault; an unset value reads as false
     * through getBool.
     */
    public String ruleDialogKey = "ruleDialog_is_show";
    public String userActionKey = "user_action";
    /**
     * In-memory copy of the stored activity time, filled by setActivityLastModify or lazily by
     * getActivityLastModify.
     */
    public String activityLastModify;
    public final String shelfBookJsonKey = "key_shelf_book_json";

    /**
     * null means not yet worked out; isNetPaused computes it once and then returns this cached
     * value, so later changes to the stored flags are not picked up by it.
     */
    public Boolean netPaused = null;

    /**
     * 获取用户余额时返回的单位
     */
    public String rechargeUnit;
    /**
     * In-memory copies written by setVouchers; getVouchersUnit overwrites vouchersUnit from
     * storage on each call.
     */
    public int vouchersValue;
    public String vouchersUnit;

    /* 上一版本覆盖安装等Type：1为安装首次打开，2为升级，3为普通打开 */
    public int installType = 3;
    /**
     * Lets checkInstallVersion do its comparison once per process; it lives only in memory, so
     * each new process checks again.
     */
    public boolean isVersionCheck = false;


    /**
     * 获取该类的实例对象。默认的context对象，
     *
     * @return 实例对象
     */
    public static UserPrefs getInstance() {
        // Uses the context from AppConfig; if that is null, the context kept from an earlier call
        // is used instead.
        return getInstance(AppConfig.getContext());
    }

    /**
     * 获取该类的实例对象。可以使用其它的context对象，
     * 每次传入的非空context对象都会被存储
     *
     * @param context Context
     * @return 实例对象
     */
    public static UserPrefs getInstance(Context context) {
        // A null context leaves the earlier stored one in place, so a later call without a context
        // still works once one was given.
        if (context != null) {
            appContext = context.getApplicationContext();
        }
        // Double-checked locking: the outer test skips the lock once the file is open, and the
        // inner test keeps two racing threads from both opening it.
        if (prefs == null) {
            synchronized (UserPrefs.class) {
                if (prefs == null) {
                    // With no context known yet nothing is opened and prefs stays null, so the
                    // next call tries again; the instance is still returned, but its accessors
                    // need prefs and editor to be set.
                    if (appContext != null) {
                        SharedPreferences sharedPreferences = appContext.getSharedPreferences("ishugui.shareInfo", Context.MODE_PRIVATE);
                        // The editor is assigned before the volatile prefs field, so a thread that
                        // sees prefs non-null also sees the editor.
                        editor = sharedPreferences.edit();
                        prefs = sharedPreferences;
                    }
                }
            }
        }

        return instance;
    }


    /**
     * 清理掉所有数据
     */
    public void clearAll() {
        // Clears every key in the file, the user id and all counters included; does nothing if the
        // file was never opened.
        if (editor != null) {
            editor.clear().apply();
        }
    }

    public void clearPlayletUser() {
        // Stores false under the current user's playlet key, which isPlayletUser reads as true
        // while unset.
        putBoolean("user.playlet." + getUserId(), false);
    }


    public boolean getBool(String key) {
        // A missing key reads as false.
        return prefs.getBoolean(key, false);
    }

    public long getLong(String key, long defaultV) {
        return prefs.getLong(key, defaultV);
    }

    public void putInt(String key, int value) {
        // apply updates the in-memory values at once, so reads through prefs see the new value
        // immediately, and writes to disk in the background.
        editor.putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        editor.putString(key, value).apply();
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        // A missing key reads as 0 here and as "" in getString below.
        return prefs.getInt(key, 0);
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public String getStringOrDefault(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public int getIntWithDefault(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void removeTime(String key) {
        // Removes the entry stored under the key plus the suffix "time"; commit writes it out
        // before returning.
        editor.remove(key + "time");
        editor.commit();
    }

    public void removeState(String key) {

        // Same as removeTime, with the suffix "state".
        editor.remove(key + "state");
        editor.commit();
    }


    public void setOpenSign(String isOpen) {
        // Only "1" and "2" change the flag; any other value, null included, leaves it as it was,
        // and an unset flag reads as true in isOpenSign.
        if (TextUtils.equals(isOpen, "1")) {
            putBoolean("dz.sp.is.open.sign", true);
        } else if (TextUtils.equals(isOpen, "2")) {
            putBoolean("dz.sp.is.open.sign", false);
        }
    }


    public boolean isOpenSign() {
        return getBoolean("dz.sp.is.open.sign", true);
    }


    public void setGaid(String gaid) {
        putString("dz.sp.system.gaid", gaid);

        // The push reporter is told after the value is stored.
        PushReporter.getInstance().onGaidUpdated(gaid);
    }

    /**
     * @return 存储的gaid，值为"-1"时返回空串
     */
    public String getGaid() {
        String gaid = getStringOrDefault("dz.sp.system.gaid", "");
        // A stored "-1" is reported as empty, just as an unset value is; e.g. "-1" gives "" and
        // "abc" gives "abc".
        if (TextUtils.equals(gaid, "-1")) {
            return "";
        }
        return gaid;
    }


    public void markRoot() {
        putBoolean("dz.sp.root", true);
    }

    public void setTfBid(String tfbid) {
        putString("sp.tf.bid", tfbid);
        // The push reporter is notified after storing; unlike setGaid, the new value is not passed
        // along.
        PushReporter.getInstance().onTfBidUpdated();
    }

    public String getTfBid() {
        return getStringOrDefault("sp.tf.bid", "");
    }

    public void setClipLogId(String clipId) {
        putString("dz.sp.clip.log.id", clipId);
    }

    public String getClipLogId() {
        return getString("dz.sp.clip.log.id");
    }

    public boolean isRoot() {
        return getBoolean("dz.sp.root", false);
    }

    public void setPullType(String type) {
        putString("dz.sp.pull.type", type);
    }

    public String getPullType() {
        return getString("dz.sp.pull.type");
    }

    public void setVipChannelId(String vipChannelId) {
        putString("vip_channel_id", vipChannelId);
    }

    public String getVipChannelId() {
        return getStringOrDefault("vip_channel_id", "");
    }

    public void setTodaySigned(boolean isSigned) {
        // Signing stores today's yyyyMMdd stamp under the user-scoped key, which isTodaySigned
        // compares with the current date; clearing removes the key and commits at once.
        if (isSigned) {
            putToday(getUserId() + "user.today.sign");
        } else {
            editor.remove(getUserId() + "user.today.sign");
            editor.commit();
        }
    }

    public void setDaysSign(int days) {
        putInt(getUserId() + "user.days.sign", days);
    }



    public int getDaysSign() {
        // Defaults to 1 when no count was saved for the current user.
        return getIntWithDefault(getUserId() + "user.days.sign", 1);
    }


    public void setSobot(String sobot) {
        putString("sobot", sobot);
    }


    public void setReadingRecomNum(String num) {
        try {
            // A value that does not parse as an int is logged and nothing is stored.
            putInt("dz_reading_recom_num", Integer.valueOf(num));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }



    public void setLoginNickname(String str) {
        putString("account.login.success.user.nickname", str);
    }

    public void setLoginNicknameForUser(String str) {
        // The ForUser variants append the current user id to the shared key, so each account keeps
        // its own copy beside the unscoped one.
        putString("account.login.success.user.nickname" + getUserId(), str);
    }

    public void setLoginPicture(String str) {
        putString("account.login.success.user.picture", str);
    }

    public void setLoginPictureForUser(String str) {
        putString("account.login.success.user.picture" + getUserId(), str);
    }

    public void setAndroidId(String androidId) {
        putString("dz_device_android_id", androidId);
    }

    public void setVariableChannelCode(String channelCode) {
        putString("sp.variable.channel.code", channelCode);
    }

    public void setVariablePullTime(long times) {
        putLong("sp.variable.pull.time", times);
    }

    public void setClipCampId(String camId) {
        putString("dz.sp.clip.campid", camId);
    }

    public void setClipCampName(String camName) {
        putString("dz.sp.clip.campname", camName);
    }

    public void setStartUpSubInfo(String str) {
        putString("dz.start.up.sub.info", str);
    }



    public void setLevelNo(String str) {
        putString("levelNo", str);
    }

    public void setLevelNoForUser(String str) {
        putString("levelNo" + getUserId(), str);
    }

    public void setLevelName(String str) {
        putString("levelName", str);
    }

    public void setLevelNameForUser(String str) {
        putString("levelName" + getUserId(), str);
    }


    public void setClientCity(String bid, String str) {
        // The key is the given book id followed by a fixed suffix; setClientProvince and both
        // getters build their keys the same way.
        putString(bid + "sp.dz.client.city.info", str);
    }


    public void setBindAccountLogin(boolean isBind) {
        putBoolean("sp.bind.account.login.status", isBind);
    }

    public void setNewNaturalDay(String str) {
        putString("newnaturalday", str);
    }

    /**
     * 展示次数
     */
    public void increaseAdShowNumber() {
        // Read, add one, write back: a missing count starts at 0, so the first call stores 1.
        int number = getAdShowNumber();
        putInt("sp.ad.show.number", (number + 1));
    }

    public void resetAdShowNumber() {
        putInt("sp.ad.show.number", 0);
    }

    public void setContactPhoneQz(String contactphone) {
        putString("contactphoneqz", contactphone);
    }

    public void setFontConvert(int fontSize) {
        putInt("FontConvert", fontSize);
    }

    public int getFontConvert() {
        return getIntWithDefault("FontConvert", -1);
    }

    public void setDefaultFontSizeSet(boolean isSet) {
        putBoolean("sp.reader.set.default.font.size", isSet);
    }

    public boolean isDefaultFontSizeSet() {
        return getBoolean("sp.reader.set.default.font.size", false);
    }

    /**
     * 第一次读书
     */
    public void markGlobalBookNotFirst() {
        putBoolean("sp.global.first.book", false);
    }

    public void setSdkMode(boolean isSdkMode) {
        putBoolean("dz.sdk.mode", isSdkMode);
    }


    public void setFeedbackQuestion(String feedbackQuestion) {
        putString("dz.feedback.question", feedbackQuestion);
    }

    public void setVouchers(int vouchersValue, String vouchersUnit) {
        // A negative value or an empty unit is ignored entirely: neither the fields nor the stored
        // values change.
        if (vouchersValue >= 0 && !TextUtils.isEmpty(vouchersUnit)) {
            this.vouchersValue = vouchersValue;
            this.vouchersUnit = vouchersUnit;
            putInt("sp.user.vouchers.value", vouchersValue);
            putString("sp.user.vouchers.unit", vouchersUnit);
        }
    }

    public void setUserRemain(int price, String unit) {
        ALog.info("setUserRemain");
        // Same guard as setVouchers; on success the unit is also cached in rechargeUnit, which
        // getRechargeUnit returns without reading storage again.
        if (price >= 0 && !TextUtils.isEmpty(unit)) {
            rechargeUnit = unit;
            putInt("dz.recharge.user.remain.price.new", price);
            putString("dz.recharge.user.remain.unit.new", unit);
        }
    }

    public int getUserRemainPrice() {
        return getInt("dz.recharge.user.remain.price.new");
    }



    public int getSwitchCurrency() {
        return getIntWithDefault("sp.switch.currency", 0);
    }

    public void setSwitchCurrency(int type) {
        putInt("sp.switch.currency", type);
    }


    public String getReadBannerAdId() {
        return getStringOrDefault("sp.read.banner.ad.id", "");
    }

    public void setReadBannerAdId(String adid) {
        putString("sp.read.banner.ad.id", adid);
    }

    public String getInterstitialAdId() {
        return getStringOrDefault("sp.interstitial.ad.id", "");
    }

    public void setInterstitialAdId(String interstitialAdId) {
        putString("sp.interstitial.ad.id", interstitialAdId);
    }

    public void setClientProvince(String bid, String str) {
        putString(bid + "sp.dz.client.province.info", str);
    }

    public void setAdIntervalTime(int num) {
        ALog.logTag("setAdIntervalTime", "" + num);
        putInt("sp.ad.interval.time", num);
    }

    public int getAdIntervalTime() {
        return getIntWithDefault("sp.ad.interval.time", 0);
    }

    public void setAdFreeUser(int num) {
        putInt("ad_free_user", num);
    }

    public int getAdFreeUser() {
        return getIntWithDefault("ad_free_user", 0);
    }

    public boolean isAdFreeUser() {
        // Only a stored 1 counts; 0, unset or any other number means not ad-free.
        return getAdFreeUser() == 1;
    }

    /**
     * 免广原因 01 客户端 02/03 服务端
     */
    public void setAdFreeCause(String cause) {
        // The cause is stored first; "01", "02" and "03" each also report their own tracking
        // event, and any other cause is stored without one.
        putString("ad_free_user_cause", cause);
        if (TextUtils.equals(cause, "01")) {
            ActivityTrackHelper.onEvent(AppConfig.getContext(), "event_ad_client_free_type_1");
        } else if (TextUtils.equals(cause, "02")) {
            ActivityTrackHelper.onEvent(AppConfig.getContext(), "event_ad_server_free_type_1");
        } else if (TextUtils.equals(cause, "03")) {
            ActivityTrackHelper.onEvent(AppConfig.getContext(), "event_ad_server_free_type_2");
        }
    }

    public String getAdFreeCause() {
        return getStringOrDefault("ad_free_user_cause", "");
    }

    public boolean isAdFreeTip() {
        return getBoolean("ad_free_user_tip", false);
    }

    public void markAdFreeTip() {
        putBoolean("ad_free_user_tip", true);
    }

    public void setLogoImmersive(int value) {
        putInt("sp.logo.immersive", value);
    }


    /**
     * ocpc请求次数，返回当前值并加一
     */
    public int nextOcpcReqCount() {
        // Returns the count before the increment, starting at 1: the first call returns 1 and
        // stores 2, the next returns 2 and stores 3.
        int number = getIntWithDefault("ocpc_req_count", 1);
        putInt("ocpc_req_count", (number + 1));
        return number;
    }

    /**
     * 记录打开书籍的时间
     */
    public void setOcpcOpenBook() {
        putLong("ocpc_open_book", System.currentTimeMillis());
    }

    /**
     * 是否过期，规则是未记录过，或者距记录时间不少于120小时
     *
     * @return true/false
     */
    public boolean isOcpcOpenBookExpired() {
        long ocpcOpenBook = getLong("ocpc_open_book", 0L);
        // A time never recorded reads as 0 and counts as expired.
        if (ocpcOpenBook == 0) {
            return true;
        }
        // 120 hours is 432,000,000 ms; e.g. recorded at 1,000,000,000 the result becomes true from
        // 1,432,000,000 on. The final L makes the last multiplication long.
        return System.currentTimeMillis() - ocpcOpenBook >= 120 * 60 * 60 * 1000L;
    }

    public String getAdjustAdid() {
        String adjustAdid = getStringOrDefault("dz.adjust.adid", "");
        // A cached id wins; otherwise the Adjust SDK is asked, and only a non-empty answer is
        // cached, so later calls ask the SDK again until it has one.
        if (!TextUtils.isEmpty(adjustAdid)) {
            return adjustAdid;
        }
        String localAdjustAdid = Adjust.getAdid();
        if (!TextUtils.isEmpty(localAdjustAdid)) {
            setAdjustAdid(localAdjustAdid);
            return localAdjustAdid;
        }
        return "";
    }

    public void setAdjustAdid(String adid) {
        // Empty or null ids return early, so this method does not overwrite an earlier id with an
        // empty one.
        if (TextUtils.isEmpty(adid)) {
            return;
        }
        putString("dz.adjust.adid", adid);
    }

    /**
     * 获取是否被暂停
     */
    public boolean isNetPaused() {

        if (null == netPaused) {
            String channelFee = DeviceInfoUtil.getChannelFee(appContext);
            // The stored pause flag is read first; its default is true only when the channel fee
            // is one of the two listed codes.
            netPaused = getBoolean("gxb.net.pause", "K999999".equals(channelFee) || "K101027".equals(channelFee));

            // getInstance returns this same object, so this reads from the same file.
            boolean gxbIsCheck = UserPrefs.getInstance(appContext).getBoolean("gxbIsCheck", true);
            // Final result: false for any other channel fee; for the two listed fees, true when
            // gxbIsCheck is stored false, otherwise the stored pause flag. E.g. fee "K999999" with
            // neither key stored gives gxbIsCheck true and flag true, so paused.
            netPaused = ("K999999".equals(channelFee) || "K101027".equals(channelFee)) && (!gxbIsCheck || netPaused);
        }

        return netPaused;
    }

    /**
     * 是否超级VIP
     */
    public boolean isSuperVip() {
        // Only a stored 1 means super VIP; a missing key reads as 0.
        return getInt("dz.is.super.vip") == 1;
    }

    public void setSdkFeatureEnable(boolean isEnabled) {
        putBoolean("dz.sdk.feature.enable", isEnabled);
    }

    public boolean hasRead() {
        return getBoolean("sp.read.once", false);
    }

    public void markReadOnce() {
        putBoolean("sp.read.once", true);
    }

    public void setComicPreloadNum(int num) {
        // Zero or negative counts are ignored; getComicPreloadNum falls back to 1 when none was
        // stored.
        if (num > 0) {
            putInt("dz.sp.dzpay.comic.preload.num", num);
        }
    }

    public void checkInstallVersion() {
        // Only the first call in a process compares versions; later calls keep its result.
        if(isVersionCheck) return;
        isVersionCheck = true;
        String lastVersion = getStringOrDefault("dz.app.install.last.version", "");
        String curVersion = AppVersionUtil.getVersionName(appContext);
        // No stored version gives type 1 and a different stored version gives type 2; both store
        // the current version, so the next process with the same version gets type 3.
        if (TextUtils.isEmpty(lastVersion)) {
            installType = 1;
            putString("dz.app.install.last.version", curVersion);
        } else {
            if (!TextUtils.equals(curVersion, lastVersion)) {
                installType = 2;
                putString("dz.app.install.last.version", curVersion);
            } else {
                installType = 3;
            }
        }
    }

    public boolean isInstallFirst() {
        // installType is 3 until checkInstallVersion runs, so these checks report a plain launch
        // before then.
        return installType == 1;
    }

    public boolean isVersionUpgraded() {
        return installType == 2;//上一版本覆盖安装Type
    }

    public boolean isVersionChangedOrNew(){
        // True for types 1 and 2.
        return installType != 3;
    }

    public boolean isAppUpgraded() {
        return installType == 2;
    }



    /**
     * 标记渠道是否被更新过
     */
    public void markChannelUpdated() {
        putBoolean("sp.channel.updated", true);
    }

    /**
     * 标记渠道是否被更新过
     */
    public boolean isChannelUpdated() {
        return getBoolean("sp.channel.updated", false);
    }



    public void setFirstShowInterstitial(boolean isFirstShow) {
        putBoolean("sp.ad.first.show.interstitial", isFirstShow);
    }

    public boolean isFirstShowInterstitial() {
        return getBoolean("sp.ad.first.show.interstitial", true);
    }



    /**
     * @param pullType 拉取的的类型
     */
    public void setPullItemType(String pullType) {
        putString("sp.pull.item.type", pullType);
    }

    /**
     * @return pullType 拉取的类型  默认为 novel
     */
    public String getPullItemType() {
        return getStringOrDefault("sp.pull.item.type", "novel");
    }


    /**
     * 记录第一次启动App的时间
     */
    public void setFirstStartAppTime() {
        putLong("sp.first.start.app.time", System.currentTimeMillis());
    }

    /**
     * @return 第一次启动App的时间
     */
    public long getFirstStartAppTime() {
        return getLong("sp.first.start.app.time", 0);
    }


    public void addReadChapter(String chapterId, boolean added) {
        // Keeps the last 30 distinct chapter ids as one "#"-joined string and bumps the read
        // counters only for a new id; the max counter moves only when added is true.
        String readchapters = getStringOrDefault("read_chapter_ids", "");
        if (TextUtils.isEmpty(readchapters)) {
            // First id ever: stored alone and counted as new without a duplicate check.
            readchapters = chapterId;
            increaseChapterNum();
            increaseChapterNumOne();
            if (added) {
                increaseChapterNumMax();
            }
        } else {
            List<String> list = new ArrayList<>();
            // Splitting on "#" rebuilds the list; a value without "#" is a single id.
            if (readchapters.contains("#")) {
                list.addAll(Arrays.asList(readchapters.split("#")));
            } else {
                list.add(readchapters);
            }
            // A repeated id is not appended again and changes no counter, but the list is still
            // rewritten below.
            if (!list.contains(chapterId)) {
                list.add(chapterId);
                increaseChapterNum();
                increaseChapterNumOne();
                if (added) {
                    increaseChapterNumMax();
                }
            }
            int readbooksize = 30;
            int index = 0;
            // Only the newest 30 are kept: with 31 ids the start index becomes 1, so the oldest id
            // is dropped.
            if (list.size() > readbooksize) {
                index = list.size() - readbooksize;
            }
            StringBuilder sb = new StringBuilder();
            // The separator starts empty, so the joined string has no leading "#"; e.g. [a, b]
            // becomes "a#b".
            String separator = "";
            while (index < list.size()) {
                sb.append(separator);
                String id = list.get(index);
                sb.append(id);
                index++;
                separator = "#";
            }
            readchapters = sb.toString();
        }
        putString("read_chapter_ids", readchapters);
    }

    public long getChapterNum() {
        return getLong("read_chapter_num", 0L);
    }

    public void increaseChapterNum() {
        // Read-then-write on a long counter; a missing value reads as 0, so the first call stores
        // 1.
        putLong("read_chapter_num", (getChapterNum() + 1));
    }

    public long getChapterNumOne() {
        return getLong("read_chapter_num_one", 0L);
    }

    public void resetChapterNumOne() {
        putLong("read_chapter_num_one", 0L);
    }

    public void increaseChapterNumOne() {
        putLong("read_chapter_num_one", (getChapterNumOne() + 1));
    }

    public void setGoogleSku(String sku) {
        putString("sp.google.sku", sku);
    }

    public String getGoogleSku() {
        return getStringOrDefault("sp.google.sku", "");
    }


    public void setOpenPackageName(String packageName) {
        putString("sp.open.package.name", packageName);
    }

    public String getOpenPackageName() {
        return getStringOrDefault("sp.open.package.name", "");
    }


    public boolean isOpenPackageMarket() {
        return getBoolean("sp.open.package.market", false);
    }

    public void setOpenPackageMarket(boolean isOpen) {
        putBoolean("sp.open.package.market", isOpen);
    }

    public boolean isSubPopped() {
        // Unset reads as true for the current user.
        return getBoolean("sp.user.sub.poped." + getUserId(), true);
    }

    public void setSubPopped(boolean subPopped) {
        putBoolean("sp.user.sub.poped." + getUserId(), subPopped);
    }


    /**
     * @return 距记录的安装时间的小时数
     */
    public long getInstallHourDiff() {
        // Whole hours since the epoch by integer division by 3,600,000 ms.
        long hour = System.currentTimeMillis() / (3600 * 1000);
        long oldInstallHour = getLong("dz.app.install.hour", -1L);
        // The stored hour is set to now when missing or later than now, e.g. after the clock moved
        // back, so the result is not negative.
        if (oldInstallHour < 0 || oldInstallHour > hour) {
            putLong("dz.app.install.hour", hour);
        }
        // Reads again, since the value may just have been written; e.g. stored 480,000 and now
        // 480,005 gives 5.
        return hour - getLong("dz.app.install.hour", -1L);
    }

    public void recordInstallHour() {
        long hour = System.currentTimeMillis() / (3600 * 1000);
        long oldInstallHour = getLong("dz.app.install.hour", -1L);
        // Same rule as getInstallHourDiff without a result; an earlier recorded hour is kept.
        if (oldInstallHour < 0 || oldInstallHour > hour) {
            putLong("dz.app.install.hour", hour);
        }
    }

    public long getInstallHour() {
        // Unlike getInstallHourDiff, a missing value reads as 0 here and nothing is written.
        return getLong("dz.app.install.hour", 0L);
    }

    public void setBookTurnLimitTime(String bookId, int hour) {
        // 0 hours means the default of 48.
        if (hour == 0) {
            hour = 48;
        }
        // Stores an absolute deadline in epoch ms; 60L makes the product long so large hour counts
        // do not overflow int. E.g. 48 hours adds 172,800,000 ms to now.
        putLong("book_turn_limit_time" + bookId, hour * 60L * 60 * 1000 + System.currentTimeMillis());

    }

    public long getBookTurnLimitTime(String bookId) {
        return getLong("book_turn_limit_time" + bookId, 0L);
    }


    public void setBookTurnZiyouStatus(String bookId, int value) {
        putInt("book_turn_ziyou_status" + bookId, value);
    }

    public int getBookTurnZiyouStatus(String bookId) {
        return getInt("book_turn_ziyou_status" + bookId);
    }

    public void setUpdateBookNum(int updateBookNum) {
        putInt("key_update_book_num", updateBookNum);
    }

    public int getUpdateBookNum() {
        return getIntWithDefault("key_update_book_num", 0);
    }

    public void setChangeAutoOrder(String bookId, boolean auto) {
        // Per-book flag keyed by book id; unset reads as false.
        putBoolean("dz.change.auto.order." + bookId, auto);
    }

    public boolean isChangeAutoOrder(String bookId) {
        return getBoolean("dz.change.auto.order." + bookId, false);
    }

    public boolean isFirstBindAccount() {
        return getBoolean("sp.global.first.bind.account", true);
    }

    public boolean isReceiveMsg() {
        return getBoolean("isReceiveMsg", true);
    }

    public void setReceiveMsg(boolean isReceiveMsg) {
        putBoolean("isReceiveMsg", isReceiveMsg);
    }

    public void setAutoUpdate(boolean isAutoUpdate) {
        putBoolean("isAutoUpdate", isAutoUpdate);
    }


    public String getNewNaturalDay() {
        return getStringOrDefault("newnaturalday", "");
    }

    public String getLoginNickname() {
        return getString("account.login.success.user.nickname");
    }

    public String getLoginPicture() {
        return getString("account.login.success.user.picture");
    }

    public String getLoginNicknameForUser() {
        return getString("account.login.success.user.nickname" + getUserId());
    }

    public String getLoginPictureForUser() {
        return getString("account.login.success.user.picture" + getUserId());
    }

    public String getAndroidId() {
        return getStringOrDefault("dz_device_android_id", "");
    }

    public String getVariableChannelCode() {
        return getStringOrDefault("sp.variable.channel.code", "");
    }

    public long getVariablePullTime() {
        return getLong("sp.variable.pull.time", 0);
    }

    public String getClipCampId() {
        return getString("dz.sp.clip.campid");
    }

    public String getClipCampName() {
        return getString("dz.sp.clip.campname");
    }

    public String getClipStr() {
        return getStringOrDefault("dz.sp.clip_str", "");
    }

    public String getStartUpSubInfo() {
        return getStringOrDefault("dz.start.up.sub.info", "");
    }


    public String getClientCity(String bid) {
        return getString(bid + "sp.dz.client.city.info");
    }

    public String getClientProvince(String bid) {
        return getString(bid + "sp.dz.client.province.info");
    }

    public boolean isAutoOrderChapter() {
        return getBoolean("dz.auto.order.chapter", false);
    }

    public void setAutoOrderChapter(boolean autoOrderChapter) {
        putBoolean("dz.auto.order.chapter", autoOrderChapter);
    }

    public String getLevelNo() {
        return getStringOrDefault("levelNo", "");
    }

    public String getLevelNoForUser() {
        return getStringOrDefault("levelNo" + getUserId(), "");
    }


    public String getLevelName() {
        return getStringOrDefault("levelName", "");
    }


    public String getLevelNameForUser() {
        return getStringOrDefault("levelName" + getUserId(), "");
    }

    public Boolean isBindAccountLogin() {
        return getBoolean("sp.bind.account.login.status", false);
    }

    public int getAdShowNumber() {
        return getIntWithDefault("sp.ad.show.number", 0);
    }


    public String getAgreementUrl() {
        return getStringOrDefault("dz.own.agreement.url", "http://bookstore.example/protocol/agreement.html");//默认的地址
    }


    public String getPrivacyUrl() {
        return getStringOrDefault("dz.own.secret.url", "http://bookstore.example/protocol/privacy_policy.html");//默认的地址
    }


    public String getFeedbackQuestion() {
        return getStringOrDefault("dz.feedback.question", "");
    }


    public String getVipUrl() {
        return getStringOrDefault("dz.sp.my.vip.url", "");
    }

    public String getSobot() {
        return getString("sobot");
    }

    public String getUserAction() {
        return getString(userActionKey);
    }

    public void setUserAction(String action) {
        putString(userActionKey, action);
    }

    public boolean isQdnzsStatus(String bookId) {
        return getBoolean("qdnzsstatus" + bookId, false);
    }

    public void markQdnzsStatus(String bookId) {
        putBoolean("qdnzsstatus" + bookId, true);
    }

    public String getRechargeUnit() {
        if (TextUtils.isEmpty(rechargeUnit)) {
            if (DeviceInfoUtil.usesBookBeanUnit(appContext)) {
                // Cached after the first lookup. A stored unit wins; only when none is stored does
                // the default text depend on which DeviceInfoUtil check passes first.
                rechargeUnit = getStringOrDefault("dz.recharge.user.remain.unit.new", "書豆");
            } else if (DeviceInfoUtil.usesBookCoinUnit(appContext)) {
                rechargeUnit = getStringOrDefault("dz.recharge.user.remain.unit.new", "書幣");
            } else {
                rechargeUnit = getStringOrDefault("dz.recharge.user.remain.unit.new", "看點");
            }
        }
        return rechargeUnit;
    }

    public int getVouchersValue() {
        return getInt("sp.user.vouchers.value");
    }

    public String getVouchersUnit() {
        // Read from storage on each call and copied into the field; unset gives the default unit
        // text.
        vouchersUnit = getStringOrDefault("sp.user.vouchers.unit", "代金券");
        return vouchersUnit;
    }


    public boolean isPlayletUser() {
        // Unset reads as true; clearPlayletUser stores false for the current user.
        return prefs.getBoolean("user.playlet." + getUserId(), true);
    }

    /**
     * 是否已经签到
     */
    public boolean isTodaySigned() {
        return isToday(getUserId() + "user.today.sign");
    }

    public boolean isToday(String key) {
        // Compares the current date, formatted yyyyMMdd by DateUtil, with the stored string; an
        // unset key reads as "" and does not match.
        String today = DateUtil.formatNow("yyyyMMdd");
        String last = getStringOrDefault(key, "");
        return today.equals(last);
    }

    public void putToday(String key) {
        putString(key, DateUtil.formatNow("yyyyMMdd"));
    }

    /**
     * 当天第一次调用返回"0"，之后每次调用返回递增的序号
     */
    public String getTodayLogIndex(int type) {
        // Each type has its own date mark and counter. The first call of a day stamps the date,
        // resets the counter and returns "0"; later calls that day return 1, 2, 3 and so on, and
        // the next day starts again at "0".
        if (!isToday("dz_log_today_index_mark" + type)) {
            putToday("dz_log_today_index_mark" + type);
            putInt("dz_log_today_index" + type, 0);
            return "0";
        }
        int index = getIntWithDefault("dz_log_today_index" + type, 0) + 1;
        putInt("dz_log_today_index" + type, index);
        return String.valueOf(index);
    }

    public boolean isGoogleAdTracking() {
        return getBoolean("google.ad.is.tracking", false);
    }

    public boolean saveUserId(String userid) {
        // The push reporter is told of the new id before it is written.
        PushReporter.getInstance().onUserIdUpdated(userid);
        return saveUserIdWithSuffix(userid, "");
    }

    public boolean saveUserIdWithSuffix(String userid, String suffix) {
        // With suffix "" this writes the key getUserId reads; any other suffix keeps a separate
        // copy. commit returns whether the write reached disk.
        editor.putString(userIdKey + suffix, userid);
        return editor.commit();
    }

    public String getUserId() {
        // Unset gives "", so user-scoped keys fall back to the bare key text; e.g. getDaysSign
        // then reads "user.days.sign".
        return prefs.getString(userIdKey, "");
    }


    public void setChannelFee(String fee) {
        putString(channelFeeKey, fee);
    }

    public String getChannelFee() {
        String channelFee = getStringOrDefault(channelFeeKey, "");
        // An empty stored value is replaced by the one from DeviceInfoUtil and stored; if that is
        // empty too, the lookup repeats on the next call.
        if (TextUtils.isEmpty(channelFee)) {
            // channel-fee值本地获取
            channelFee = DeviceInfoUtil.getChannelFee(appContext);
            setChannelFee(channelFee);

        }
        return channelFee;
    }

    public void setReadTime(long readTime) {
        putLong("readTime", readTime);
    }

    public long getReadTime() {
        return getLong("readTime", 0L);
    }

    public void setReadingTime(long readingTime) {
        putLong(getUserId() + "sp.reading.time", readingTime);
    }

    public long getReadingTime() {
        return getLong(getUserId() + "sp.reading.time", 0L);
    }

    public String getShelfBookJson() {
        // Unset reads as "0".
        return getStringOrDefault(shelfBookJsonKey, "0");
    }

    public void setShelfBookJson(String json) {
        // The value "1" is skipped here; any other value is written.
        if (!TextUtils.equals(json, "1")) {
            putString(shelfBookJsonKey, json);
        }
    }


    public void setActivityLastModify(String lastModifytime) {
        activityLastModify = lastModifytime;
        putString("activityLastModify", lastModifytime);
    }

    public String getActivityLastModify() {
        // Read from storage only while the field is empty; setActivityLastModify updates the field
        // and storage together.
        if (TextUtils.isEmpty(activityLastModify)) {
            activityLastModify = getString("activityLastModify");
        }
        return activityLastModify;
    }

    public boolean isPersonAlreadyExists() {
        return getBoolean("key_person_already_exists_read_pref", false);
    }

    public void setPersonAlreadyExists(boolean is) {
        putBoolean("key_person_already_exists_read_pref", is);
    }

    public int getPersonReadPref() {
        return getIntWithDefault("key_person_read_pref", -1);
    }

    public void setPersonReadPref(int type) {
        putInt("info_flow_key_person_read_pref", type);
    }



    public void setPersonReadPref2(int type) {
        putInt("key_person_read_pref", type);
    }



    public String getBooksSort() {
        String booksSort = getStringOrDefault("books_sort", "0");
        // Anything other than "0" or "1" is reported as "0".
        if (!"0".equalsIgnoreCase(booksSort) && !"1".equalsIgnoreCase(booksSort)) {
            booksSort = "0";
        }
        return booksSort;
    }

    public String getBlockUsers() {
        return getStringOrDefault("sp.block.users", "");
    }

    public void setBlockUsers(String users) {
        putString("sp.block.users", users);
    }

    public void addBlockUser(String user) {
        String users = getBlockUsers();
        // Blocked users form one "_"-joined string; the first is stored alone, e.g. "u1" then
        // "u1_u2". The duplicate test is a substring search over the whole string.
        if (TextUtils.isEmpty(users)) {
            setBlockUsers(user);
            return;
        }
        if (users.contains(user)) {
            return;
        }
        setBlockUsers(users + "_" + user);

    }

    public void addPullUpBid(String bid) {
        String bids = getStringOrDefault("dz.pull.up.bid", "");
        // Same pattern as addBlockUser, but an empty list still gets the separator, so the first
        // id is stored as "_" followed by the id.
        if (!TextUtils.isEmpty(bids) && bids.contains(bid)) {
            return;
        }
        putString("dz.pull.up.bid", bids + "_" + bid);
    }

    public String getPullGroupid() {
        return getStringOrDefault("sp.pull.groupid", "");
    }

    public void setPullGroupid(String pullGroupid) {
        putString("sp.pull.groupid", pullGroupid);
    }

    public String getPullAdid() {
        return getStringOrDefault("sp.pull.adid", "");
    }

    public void setPullAdid(String pullAdid) {
        putString("sp.pull.adid", pullAdid);
    }

    public String getPullAdname() {
        return getStringOrDefault("sp.pull.adname", "");
    }

    public void setPullAdname(String pullAdname) {
        putString("sp.pull.adname", pullAdname);
    }

    public String getPullH5uid() {
        return getStringOrDefault("sp.pull.h5uid", "");
    }

    public void setPullH5uid(String pullH5uid) {
        putString("sp.pull.h5uid", pullH5uid);
    }

    public String getPullGroupname() {
        return getStringOrDefault("sp.pull.groupname", "");
    }

    public void setPullGroupname(String pullGroupname) {
        putString("sp.pull.groupname", pullGroupname);
    }



    public void setBookShelfShowMode(int bookShelfShowMode) {
        putInt("dz.sp.book.shelf.show.mode", bookShelfShowMode);
    }

    public int getBookShelfShowMode() {
        // The default when unset depends on AppInfoUtil: 1 when its default shelf mode is "1",
        // otherwise 2.
        return getIntWithDefault("dz.sp.book.shelf.show.mode", "1".equals(AppInfoUtil.getDefaultShelfMode()) ? 1 : 2);
    }

    public void setNextTime(String key) {
        // An empty key stores nothing.
        if (TextUtils.isEmpty(key))
            return;

        Long momoryTime = System.currentTimeMillis();
        // Deadline 20 hours ahead, i.e. 72,000,000 ms.
        Long curTime = momoryTime + 20 * 60 * 60 * 1000L;//闭合20小时
        putLong(key + "nexttime", curTime);


    }

    public boolean isNextTimeReached(String key) {
        // An empty key reports false; an unset deadline reads as 0, so it counts as reached.
        if (TextUtils.isEmpty(key))
            return false;
        Long curtime = System.currentTimeMillis();
        Long nexttime = getLong(key + "nexttime", 0);
        // Strictly after the deadline; an equal time is not reached.
        return curtime > nexttime;
    }

    public void setNextLocationCheckTime() {
        // The next check is allowed 10 minutes (600,000 ms) from now.
        putLong("sp.dz.get.location.info.time", System.currentTimeMillis() + 10 * 60 * 1000L);
        ALog.debug("province-》:setNexCheckTime:" + (System.currentTimeMillis() + 10 * 60 * 1000L));
    }

    public boolean isLocationCheckTimeReached() {
        long checkTime = getLong("sp.dz.get.location.info.time", 0L);
        // Never scheduled counts as reached; otherwise reached once now is past the stored time.
        if (checkTime == 0L) {
            ALog.debug("province-》isReachTime:time==0,return true;");
            return true;
        }
        if (System.currentTimeMillis() - checkTime > 0L) {
            ALog.debug("province-》isReachTime:time_div==" + (System.currentTimeMillis() - checkTime) + ",return true");
            return true;
        }
        ALog.debug("province-》isReachTime:time_div==" + (System.currentTimeMillis() - checkTime)
                + ",return " + (System.currentTimeMillis() - checkTime > 0L ? "true" : "false"));
        return false;
    }

    public int getComicPreloadNum() {
        return getIntWithDefault("dz.sp.dzpay.comic.preload.num", 1);
    }

    public void setSearchHistory(String history) {
        putString("key_search_history", history);

    }

    public String getSearchHistory() {

        return getString("key_search_history");
    }

    /**
     * 设置admob广告的开关
     *
     * @param status 开关值
     */
    public void setAdmobSwitch(int status) {
        putInt("dz.admob.switch", status);
    }

    /**
     * 获取admob广告的开关
     *
     * @return 值
     */
    public int getAdmobSwitch() {
        return getIntWithDefault("dz.admob.switch", 0);
    }

    /**
     * @param inf google广告相关的信息
     */

    public void setAdmobInfo(String inf) {
        putString("dz.admob.info", inf);
    }

    public String getAdmobInfo() {
        return getStringOrDefault("dz.admob.info", "");
    }


    public void setRuleDialogShown(boolean isShow) {
        putBoolean(ruleDialogKey, isShow);
    }

    public int getAppCounter() {
        // Missing reads as 0; increaseAppCounter reads it, adds one and writes it back.
        return getIntWithDefault("app.counter", 0);
    }

    public void increaseAppCounter() {
        int counter = getAppCounter();
        putInt("app.counter", (counter + 1));
    }

    public boolean isRuleDialogShownDefault() {
        return getBool(ruleDialogKey);
    }


    public void setGoogleReferHash(String referString, long clickTime, long installTime, boolean isClick) {
        // The referrer details are joined into one string, e.g. referrer r, click 5, install 9,
        // true gives normalize(r) + "-5-9-true", and only its String hashCode is kept.
        String check = StringUtil.normalize(referString)
                + "-" + clickTime + "-" + installTime + "-" + isClick;
        int hashcode = check.hashCode();
        putInt("google.refer.hashcode", hashcode);
    }

    public int getGoogleReferHash() {
        return getIntWithDefault("google.refer.hashcode", 0);
    }

    public int computeReferHash(String referString, long clickTime, long installTime, boolean isClick) {
        String check = StringUtil.normalize(referString)
                + "-" + clickTime + "-" + installTime + "-" + isClick;
        // Builds the same string and hash as setGoogleReferHash without storing, so a fresh value
        // can be compared with getGoogleReferHash.
        int hashcode = check.hashCode();
        return hashcode;
    }

    public String getContactPhone() {
        return getStringOrDefault("contactphone", "");
    }


    public boolean isDataMigrated() {
        return getBoolean("sp.data.migrate", false);
    }

    public void markDataMigrated() {
        putBoolean("sp.data.migrate", true);
    }


    public boolean isCloudSelfCache() {
        // Unset reads as true.
        return getBoolean("key_cloud_self_cache_213", true);
    }

    // 默认 开启自动缓存
    public void setCloudSelfCache(boolean isCache) {
        putBoolean("key_cloud_self_cache_213", isCache);
    }

    public int getNewUserCount() {
        // Unset reads as 1.
        return getIntWithDefault("sp.open.notification.newusercount", 1);
    }

    public void setNewUserCount(int newUserCount) {
        putInt("sp.open.notification.newusercount", newUserCount);
    }

    public long getOpenNotificationTime() {
        return getLong("sp.open.notification.time", 0);
    }

    public void setOpenNotificationTime() {

        putLong("sp.open.notification.time", System.currentTimeMillis());
    }

    public int getOpenNotificationCount() {
        return getIntWithDefault("sp.open.notification.count", 0);
    }

    public void increaseOpenNotificationCount() {
        int count = getOpenNotificationCount();
        putInt("sp.open.notification.count", (count + 1));
    }

    /**
     * @param bookId function:获取打开书籍的时差
     */
    public long getPullBookHour(String bookId) {
        long oldPullBookHour = getLong("sp.first.pull.book.hour." + bookId, -1L);
        // Returns -1 unchanged when initPullHour never ran for this book; otherwise whole hours
        // since the recorded hour.
        if (oldPullBookHour < 0) {
            return oldPullBookHour;
        }
        long hour = System.currentTimeMillis() / (3600 * 1000);
        ALog.logTag("getPullBookHour", "curHour=" + hour + ";memHour:" + oldPullBookHour);
        return hour - getLong("sp.first.pull.book.hour." + bookId, -1L);
    }

    /**
     * @param bookId function:初始化打开书籍的时差
     */
    public void initPullHour(String bookId) {
        long hour = System.currentTimeMillis() / (3600 * 1000);
        long oldPullBookHour = getLong("sp.first.pull.book.hour." + bookId, -1L);
        ALog.logTag("initPullHour", "curHour=" + hour + ";memHour:" + oldPullBookHour);

        // Records the current hour only when none is stored or the stored one lies in the future,
        // so the first recorded open of the book is kept.
        if (oldPullBookHour < 0 || oldPullBookHour > hour) {
            putLong("sp.first.pull.book.hour." + bookId, hour);
        }
    }

    public boolean isShowCancelVipOrder() {
        // Only a stored 1 shows it; unset reads as 0.
        int type = getIntWithDefault("SHOWCANCELVIPORDER", 0);
        return type == 1;
    }

    public void setShowCancelVipOrder(int type) {
        putInt("SHOWCANCELVIPORDER", type);
    }


    public long getDurationTime() {
        return getLong("duration_time", 0);
    }

    public void setDurationTime(long durationTime) {
        putLong("duration_time", durationTime);
    }

    public boolean shouldShowRecommendDot(String bookId) {
        // The book id itself is the flag key; once marked, the dot shows on every later call.
        if (getBool(bookId)) {
            return true;
        } else {
            // A missing shared timestamp defaults to now, giving a difference near 0, so with
            // nothing recorded the answer is false.
            long last = getLong("sp.main.recommend.dot.long", System.currentTimeMillis());
            // 4 hours is 14,400,000 ms, which fits in int; passing it marks this book and restamps
            // the shared time, which restarts the wait for every other book too.
            if (System.currentTimeMillis() - last > 1000 * 60 * 60 * 4) {
                markRecommendDot(bookId);
                return true;
            } else {
                return false;
            }
        }
    }

    public void markRecommendDot(String bookId) {
        putBoolean(bookId, true);
        putLong("sp.main.recommend.dot.long", System.currentTimeMillis());
    }

    public void setGoogleAdTracking(boolean isTracking) {
        putBoolean("google.ad.is.tracking", isTracking);
    }

    public boolean isFirstBook() {
        return getBoolean("sp.global.first.book", true);
    }

    public String getShelfRcmBookId() {
        return getStringOrDefault("shelfrcmbookid", "");
    }



    public boolean isCommentNeedLogin() {
        // Only the string "1" means true; unset reads as "".
        if (TextUtils.equals(getString("dz.comment.need.login"), "1")) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isOwnRechargeSuccess() {

        if (TextUtils.equals(getString("dz.own.is.recharge.success.login"), "1")) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 记录充值弹窗调起次数
     */
    public int getRechargeListOpenCount() {
        return getIntWithDefault("is_open_rechargelist", 0);
    }

    public void increaseRechargeListOpen() {
        int count = getRechargeListOpenCount();
        putInt("is_open_rechargelist", (count + 1));
    }

    /**
     * 记录充值弹窗充值成功次数
     */
    public int getRechargeSuccessCount() {
        return getIntWithDefault("is_success_recharge", 0);
    }

    public void increaseRechargeSuccess() {
        int count = getRechargeSuccessCount();
        putInt("is_success_recharge", (count + 1));
    }


    public boolean isDzAppCode(String appCode) {
        // Only the exact code "f002" matches; null gives false.
        if ("f002".equals(appCode)) {
            ALog.verbose("isDzAppCode");
            return true;
        } else {
            return false;
        }
    }

    public boolean isSdkMode() {
        return getBoolean("dz.sdk.mode", false);
    }

    public void setDzpayPreloadNum(int num) {
        // Non-positive counts are ignored; unset reads as 3.
        if (num > 0) {
            putInt("dz.sp.dzpay.preload.num", num);
        }
    }

    public int getDzpayPreloadNum() {
        return getIntWithDefault("dz.sp.dzpay.preload.num", 3);
    }

    public boolean isFirstPlaylet() {
        return getBoolean("sp.global.first.playlet", true);
    }

    public void setPlayletAdId(String playletAdId) {
        putString("sp.playlet.ad.id", playletAdId);
    }

    public String getPlayletAdId() {
        return getStringOrDefault("sp.playlet.ad.id", "");
    }


    public long getUncaughtExceptionTime() {
        // -1 when no time was stored.
        return getLong("key_uncaught_exception_time", -1);
    }

    public int getChapterNumMax() {
        return getIntWithDefault("read_chapter_num_max", 0);
    }

    public void resetChapterNumMax() {
        putInt("read_chapter_num_max", (0));
    }

    public void increaseChapterNumMax() {
        // An int counter, unlike the long chapter counters; addReadChapter moves it only for a new
        // id with added true.
        putInt("read_chapter_num_max", (getChapterNumMax() + 1));
    }


    /** The channel that brought the user (attribution), sent with every call. */
    public String getMchid() {
        // Reads the key setClipChannelCode writes; unset gives "".
        return getString("dz.sp.clip.channel.code");
    }

    /** The book that brought the user (attribution), sent with every call. */
    public String getMbid() {
        return getString("dz.sp.clip.bookid");
    }

    public boolean isLswEnabled() {
        return getBoolean("dz.lsw.enabled", false);
    }

    /** Whether the cached task list (call 213) is the server's latest. */
    public void setTaskStatusCached(boolean cached) {
        putBoolean("dz.task.status.cached", cached);
    }

    /** The ad unit of ad position 8 (RewardAdInfo.position) from the init reply; "" for none. */
    public void setPosition8AdUnitId(String unitId) {
        putString("dz.ad.position8.unit.id", unitId);
    }

    /** The ad unit of ad position 9 from the init reply; "" for none. */
    public void setPosition9AdUnitId(String unitId) {
        putString("dz.ad.position9.unit.id", unitId);
    }

    public void setStartupExtra(String extra) {
        putString("dz.startup.extra", extra);
    }

    /** The soft switches of call 9000. */
    public void setSwitchStatus(int status) {
        putInt("dz.switch.status", status);
    }

    public void setSwitchMode(int mode) {
        putInt("dz.switch.mode", mode);
    }

    public void setSwitchOption(int option) {
        putInt("dz.switch.option", option);
    }

    public void setSwitchTypeEnabled(boolean enabled) {
        putBoolean("dz.switch.type.enabled", enabled);
    }

    /** 1 when the Play products' prices are the server's, not the store's. */
    public void setSkuLocal(int isLocal) {
        putInt("dz.sku.local", isLocal);
    }

    /** The Play products the app sells, as a JSON array of their ids. */
    public void setSkuProductIds(String productIds) {
        putString("dz.sku.product.ids", productIds);
    }

    public void setInitialFlag(boolean initial) {
        putBoolean("dz.initial.flag", initial);
    }

    /** Set once the app's components were initialized at a launch (getBool("isAppInitialized")). */
    public void setLaunchFlag(boolean launched) {
        putBoolean("isAppInitialized", launched);
    }

    public void removeKey(String key) {
        // Removes one key with apply; unlike removeTime and removeState, no suffix is added.
        editor.remove(key).apply();
    }

    /** Whether the server's read count is shown instead of the count of the shelf's books. */
    public boolean isReadNumEnabled() {
        return getBoolean("dz.read.num.enabled", false);
    }

    /** The logo page sets this when it closes; its status messages stop then. */
    public boolean isLogoPageClosed() {
        return getBoolean("dz.logo.page.closed", false);
    }

    /** An attribution other than a deep link or campaign sets the channel only once. */
    public boolean isAttributionReported() {
        return getBoolean("dz.attribution.reported", false);
    }

    public void setAttributionReported() {
        putBoolean("dz.attribution.reported", true);
    }

    /** The channel of the attribution, read back by getMchid. */
    public void setClipChannelCode(String channelCode) {
        putString("dz.sp.clip.channel.code", channelCode);
    }
}
