/*
 * Holds process-wide state in static fields that other code reads and writes directly or through
 * the setters, alongside helpers that look at a "dz" folder at the sdcard root. initLogSwitch
 * checks that folder in a task on the runner, switching ALog and PayLog logging on when it exists
 * and, through loadTestConfig, scheduling a read of host.txt there. The test-device helpers parse
 * dzTestDevice.txt in that folder as JSON. setAppContext must run before isLoggedIn or a scheduled
 * host override, since both read appContext.
 */
package app.glide;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import com.tormedex.bean.ShelfRcbBooksInfo;
import com.tormedex.bean.UserRuleBean;
import com.tormedex.lib.utils.ALog;
import com.dzorder.utils.PayLog;
import com.ishugui.R;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import p1.EyeCareManager;

import app.prefs.StorageUtils;
import app.prefs.FileUtils;

public abstract class AppConfig {

    public static long lastUpdateTime = 0;

    public static String SIGN_KEY = "YOUR_SIGN_KEY";

    /**
     * Volatile so a context set on one thread is seen by tasks that run later through the runner;
     * it stays null until setAppContext is called.
     */
    public static volatile Context appContext;

    /**
     * 是否初始化完成
     */
    public static volatile boolean initialized = false;

    public static String bookId = "";

    public static String baseUrl;

    public static String sessionToken = "";

    public static String userId = "";

    public static void setUserAccount(String userAccount) {
        AppConfig.userAccount = userAccount;
    }

    public static String userAccount = "";

    public static String currentChapterId = "-1";

    public static String channelId = "";

    public static String sourceName;

    public static String pageTag = "";

    public static int readerState = 1;

    public static HashMap paramMap = new HashMap<>();

    public static boolean testFlag;

    /** 1 when the app's free edition is installed too; the recommendations (call 231) weigh it. */
    public static int installedFreeApk;

    public static int loadCount = 0;

    public static int errorCode = 0;

    public static int retryCount = 0;

    public static boolean debug = false;
    public static ShelfRcbBooksInfo recommendBooks;
    public static UserRuleBean userRuleBean;
    public static listener.AppListener appListener;

    /**
     * 获取glide缓存目录
     *
     * @param context context
     * @return File
     */
    public static File getGlideCacheDir(Context context) {
        // getDir creates the app-private directory on first use and returns the existing one
        // afterwards, so repeated calls give the same folder.
        return context.getDir("glide_cache", Context.MODE_PRIVATE);
    }

    public static boolean isLoggedIn() {
        // Passes the static appContext, so the result depends on setAppContext having been called
        // first.
        return EyeCareManager.getInstance(appContext).isLoggedIn();
    }

    public static String getAppName(Context context) {
        return context.getResources().getString(R.string.app_name);
    }

    /**
     * @return 测试设备文件路径，失败时返回空串
     */
    public static String getTestDevicePath() {
        try {
            // The sdcard root is joined to "dz" with no separator in between; any exception while
            // building the path gives an empty string instead of propagating.
            return FileUtils.getSdcardRoot() + "dz" + File.separator + "dzTestDevice.txt";
        } catch (Exception e) {
            return "";
        }
    }

    public static String channelName;

    /**
     * @return 从sdcard测试文件中获取 IMEI
     */
    public static String getTestDeviceImei() {
        try {
            String imei = "";
            // The file is read only when the sdcard is mounted and the file exists; a JSON object
            // without an "imei" key gives an empty string from optString, and unreadable or
            // malformed content is logged and also gives an empty string.
            if (isTestDeviceFileExists()) {
                String content = FileUtils.readText(getTestDevicePath());
                imei = new JSONObject(content).optString("imei");
            }

            return imei;
        } catch (Exception e) {
            ALog.printStackTrace(e);
            return "";
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * @return 从sdcard测试文件中获取 IMSI
     */
    public static String getTestDeviceImsi() {
        try {
            String imsi = "";
            // Same steps as getTestDeviceImei, reading the file again on this call and taking the
            // "imsi" key.
            if (isTestDeviceFileExists()) {
                String content = FileUtils.readText(getTestDevicePath());
                imsi = new JSONObject(content).optString("imsi");
            }
            return imsi;
        } catch (Exception e) {
            ALog.printStackTrace(e);
            return "";
        }
    }

    /**
     * Null until setShelfBooks is called; the list is stored and handed back as given.
     */
    public static List getShelfBooks() {
        return shelfBooks;
    }

    public static void setShelfBooks(List shelfBooks) {
        AppConfig.shelfBooks = shelfBooks;
    }

    public static void setInitialized(boolean initialized) {
        AppConfig.initialized = initialized;
    }

    public static void setSessionToken(String sessionToken) {
        AppConfig.sessionToken = sessionToken;
    }

    public static String account = "";
    public static List shelfBooks;

    public static boolean isTestDeviceFileExists() {
        // When no sdcard is mounted this returns false without checking any path.
        if (!StorageUtils.isSdcardMounted()) {
            return false;
        }
        return new File(getTestDevicePath()).exists();
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Context getContext() {
        return appContext;
    }

    public static boolean isDzDirExists() {
        if (!StorageUtils.isSdcardMounted()) {
            return false;
        }
        String testDirPath = FileUtils.getSdcardRoot() + File.separator + "dz";
        return new File(testDirPath).exists();
    }

    /**
     * 根据sdcard上是否存在dz目录打开或关闭日志
     */
    public static void initLogSwitch() {
        // The check runs as a task handed to runner.MainThreadRunner, so the log switches may
        // change only after this method has returned.
        runner.MainThreadRunner.execute(new Runnable() {

            @Override
            public void run() {
                File dir = null;
                boolean exists = false;
                if (StorageUtils.isSdcardMounted()) {
                    String mTestDirPath = FileUtils.getSdcardRoot() + "dz";
                    dir = new File(mTestDirPath);
                    exists = dir.exists();
                }
                // With no dz folder, logging that ALog already has on is left as it is, PayLog
                // included; otherwise both ALog and PayLog are explicitly switched off.
                if (!exists) {
                    if (ALog.isDebug()) {
                        return;
                    }
                    ALog.setDebug(false);
                    PayLog.setDebug(false);
                    return;
                }
                // The host override is scheduled as a separate task, so it is not guaranteed to
                // have run when the two log switches below are turned on.
                loadTestConfig(dir);
                ALog.setDebug(true);
                PayLog.setDebug(true);
            }
        });
    }

    public static void loadTestConfig(File file) {
        scheduleHostOverride(file);
    }

    /**
     * 启动后处理主机覆盖配置。Only a debuggable build takes the host from the shared test folder,
     * which other apps can write.
     *
     * @param mTestDir 测试文件夹
     */
    public static void scheduleHostOverride(File mTestDir) {
        runner.MainThreadRunner.execute(new Runnable() {
            @Override
            public void run() {
                // appContext is read outside the try block, so it must be set before this task
                // runs; the flag test keeps non-debuggable builds from reading host.txt at all.
                boolean debuggable = (getAppContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                if (debuggable && mTestDir != null && mTestDir.exists()) {
                    try {
                        // A null or empty read skips setHost; exceptions from reading or from
                        // setHost are logged and not rethrown.
                        String testUrlSet = FileUtils.readText(mTestDir.getAbsolutePath() + File.separator + "host.txt");
                        if (!TextUtils.isEmpty(testUrlSet)) {
                            // Surrounding whitespace is trimmed before storing, so a file ending
                            // in a newline still gives a bare host value.
                            app.api.HostPrefs.setHost(getAppContext(), testUrlSet.trim(), true);
                            Log.d("tag_wz", "testUrlSet-->" + testUrlSet);
                        }
                    } catch (Exception e) {
                        ALog.logException(e);
                    }
                }
            }
        });
    }
}
