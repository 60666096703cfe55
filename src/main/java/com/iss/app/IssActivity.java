/*
 * Abstract base activity that shared screen behavior hangs off through the lifecycle. In onCreate
 * it caps how many live instances of one page name are kept in a static map, styles the system
 * bars, and routes both old and new back APIs into one handler. It also registers for bus events
 * and logs analytics when the page was opened from a push notification. Each setContentView
 * overload then calls initView, initData and setListener in that order, so subclasses must call
 * setContentView once their layout is ready. Loading dialogs are created lazily on the main thread
 * and reused per instance, and an eye care tint is applied on start and on a bus event.
 */
package com.iss.app;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.window.OnBackInvokedCallback;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.tormedex.bean.CloudyNotication;
import com.tormedex.event.EventBusUtils;
import com.tormedex.event.EventMessage;
import com.tormedex.lib.utils.ALog;
import com.ishugui.R;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import dialog.LoadingDialog;

import app.prefs.ActivityTrackHelper;
import app.prefs.BookSourceHelper;
import app.prefs.PermissionChecker;
import app.prefs.ListUtils;
import app.prefs.AppInfoUtil;
import app.prefs.EyeCareColors;
import app.prefs.PushExtraUtils;
import app.prefs.DeviceInfoUtil;
import app.prefs.StepRecorder;
import app.prefs.ImmersionBarFactory;
import app.prefs.NetworkUtils;

import runner.MainThreadRunner;

import analytics.AnalyticsTracker;
import analytics.PushReporter;

import host.LoadingDialogHost;

import toast.ToastUtils;

import trace.PageLog;

import p1.EyeCareManager;

public abstract class IssActivity extends AppCompatActivity implements LoadingDialogHost {
    /**
     * Key under which saved fragment state sits in the outState bundle; onSaveInstanceState
     * removes it when isNoFragmentCache returns true.
     */
    private static final String FRAGMENT_CACHE_KEY = "android:support:fragments";
    /**
     * Divisor that splits the landscape width surplus evenly between left and right padding.
     */
    private static final int ADAPTER_PAD_LAND_PADDING = 2;
    /**
     * Static across all instances: maps a page name from getName to that page's live instances,
     * oldest first. It is only touched while getMaxSize is at least 1.
     */
    private static HashMap<String, LinkedList<Activity>> mActivitiesMap = new HashMap<>();
    /**
     * Static value set to the push identity each time a push target page logs its open event,
     * before any event is sent.
     */
    public static String playLetBid;


    /**
     * Created lazily by createLoadingDialog and reused by every show call; set to null in
     * onDestroy.
     */
    public LoadingDialog dialogLoading;
    /**
     * Only assigned when needImmersionBar returns true, so it may stay null.
     */
    protected ImmersionBar immersionBar;


    /**
     * A reference to a root view, used if the application is running on a PAD device.
     */
    private LinearLayout rootPadView;

    protected PermissionChecker checkPermissionUtils;

    /**
     * 是否按平板适配
     */
    public boolean isAdapterpad() {
        // Default tablet check; when true the View overloads of setContentView allow rotation and
        // may wrap content in rootPadView.
        return AppInfoUtil.isPad(this);
    }

    /**
     * 平板是否直接使用系统横竖屏（不包裹 rootPadView）
     */
    public boolean isSupportSystemLand() {
        // Returning true lets a tablet page use its content view directly instead of the padded
        // wrapper.
        return false;
    }

    public final boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 当back 键按下，若处理了事件则返回true，不需要关闭Activity;
     * 若未处理返回false，交给Activity处理
     */
    public boolean onHandleBackPressed() {
        return false;
    }

    /**
     * 返回键处理：onHandleBackPressed 未处理时结束页面
     */
    public final void handleBackPress() {
        // An exception from a subclass handler is printed and the page still finishes.
        try {
            if (onHandleBackPressed()) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        finish();
    }

    /**
     * @deprecated 使用 {@link #handleBackPress()} 代替。
     */
    @Deprecated
    @Override
    public void onBackPressed() {
        // Routes the pre-API-33 back path into the same handler that the OnBackInvokedCallback
        // uses.
        handleBackPress();
    }


    /**
     * is fit systemWindows
     *
     * @return boolean
     */
    public boolean isFitsSystemWindows() {
        return true;
    }

    /**
     * 状态栏字体颜色, 是否深色
     *
     * @return boolean
     */
    public boolean isStatusBarDarkFont() {
        return true;
    }

    /**
     * 状态栏颜色
     *
     * @return 颜色资源 id
     */
    public int getStatusBarColor() {
        return R.color.common_backgroud_day_color;
    }

    /**
     * 导航栏颜色
     *
     * @return 颜色资源 id
     */
    public int getNavigationBarColor() {
        return R.color.common_backgroud_day_color;
    }


    /**
     * Can be overridden to add step records.
     *
     * @return 是否在 onResume 记录页面步骤(默认true)
     */
    public boolean isAddStep() {
        return true; // 默认进行步数记录
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Below API 26 every page is locked to portrait before any content is set; from API 26 on,
        // each setContentView overload decides orientation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Registers this instance under its name first, which may finish the oldest instance of
        // the same page once the cap from getMaxSize is reached.
        activityStackAdd();
        if (needImmersionBar()) {
            // Bar colors and font choice come from the overridable getters, so subclasses override
            // those rather than this call.
            immersionBar = ImmersionBarFactory.create(this,
                    getStatusBarColor(),
                    getNavigationBarColor()
                    , isStatusBarDarkFont(), isFitsSystemWindows());
        }
        setupEdgeToEdge();
        // 统一注册回退事件
        registerBackCallback();

        // onDestroy unregisters without checking this flag.
        if (isNeedRegisterEventBus()) {
            EventBusUtils.register(this);
        }
        // Runs last and does work only for pages whose isTargetPage returns true.
        logPushEvent();
    }

    /**
     * Pages returning true are treated by logPushEvent as push landing pages.
     */
    public boolean isTargetPage() {
        return false;
    }

    //push统计
    public void logPushEvent() {
        if (!isTargetPage()) {
            return;
        }
        ALog.verbose("push目标页面：：" + getName());
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        try {
            // The notification arrives as a Serializable under key noti inside a bundle extra
            // named FCM; a missing layer ends the method quietly.
            Bundle bundle = intent.getBundleExtra("FCM");
            if (bundle == null) {
                return;
            }
            CloudyNotication cloudyNoti = (CloudyNotication) bundle.getSerializable("noti");
            // Pushes whose system flag is "2" are not logged here.
            if (cloudyNoti == null || TextUtils.equals(cloudyNoti.getIsSystemPush(), "2")) {
                return;
            }
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("push_user_type", cloudyNoti.getUserType());
            paramsMap.put("push_id", cloudyNoti.getMessageId());
            // getType is lowercased here and below. A null type throws, the outer catch logs it,
            // and all three reports are skipped.
            paramsMap.put("push_type", cloudyNoti.getType().toLowerCase());
            paramsMap.put("push_title", cloudyNoti.getNotiTitle());
            paramsMap.put("push_time", cloudyNoti.getPushTime());
            paramsMap.put("push_identity", cloudyNoti.getIdentity());
            paramsMap.put("push_is_system", cloudyNoti.getIsSystemPush());
            paramsMap.put("push_target_page", getName());
            IssActivity.playLetBid = cloudyNoti.getIdentity();
            AnalyticsTracker.getInstance().logEvent("event_push_open", paramsMap, null);

            // cpage starts as "1" and carea as empty, and the chain below overrides them by type.
            // For example, type "A" lowercases to "a" and gives carea "书籍" with cpage "3". Type
            // "g" keeps cpage "1", "m" leaves carea empty with cpage "37", and any unlisted type
            // clears cpage.
            String cpage = "1";
            String carea = "";
            String type = cloudyNoti.getType().toLowerCase();
            if ("b".equals(type) || "i".equals(type)) {//活动页
                carea = "活动";
            } else if ("a".equals(type) || "c".equals(type) || "f".equals(type) || "l".equals(type)) {//书籍页
                carea = "书籍";
                cpage = "3";
            } else if ("q".equals(type)) {//排行榜
                carea = "排行榜";
                cpage = "8";
            } else if ("p".equals(type)) {//我的VIP
                carea = "我的VIP";
                cpage = "";
            } else if ("o".equals(type)) {//频道
                carea = "频道";
                cpage = "34";
            } else if ("n".equals(type)) {//栏目
                carea = "栏目";
                cpage = "4";
            } else if ("g".equals(type)) {
                carea = "签到";
            } else if ("m".equals(type)) {
                cpage = "37";
            } else {
                cpage = "";
            }
            ALog.logTag("Push All message", "===" + cloudyNoti.toString());
            String actionParamDecoder;
            try {
                // Falls back to the raw action param if UTF-8 is reported unsupported; a malformed
                // escape throws IllegalArgumentException instead, which the outer catch handles.
                actionParamDecoder = URLDecoder.decode(cloudyNoti.getActionParam(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                actionParamDecoder = cloudyNoti.getActionParam();
                e.printStackTrace();
            }
            // Arguments are positional constants except the message id, area, identity, title,
            // page and push extra, which vary per push.
            AnalyticsTracker.getInstance().logPushClick("ts",
                    "2",
                    "ts",
                    "推送消息",
                    "0",
                    cloudyNoti.getMessageId(),
                    carea,
                    "0",
                    cloudyNoti.getIdentity(),
                    cloudyNoti.getNotiTitle(),
                    "0",
                    cpage,
                    PushExtraUtils.getPushExtra());

            // The third report carries the decoded action param and the same area computed above.
            PushReporter.getInstance().reportPushOpen(cloudyNoti.getNotiTitle(),
                    cloudyNoti.getMessageId(),
                    cloudyNoti.getIdentity(),
                    cloudyNoti.getContent(),
                    "应用外push",
                    actionParamDecoder, carea);
        } catch (Exception e) {
            ALog.printError(e);
        }
    }

    /**
     * 判断是否需要初始化 ImmersionBar
     *
     * @return true 代表需要初始化
     */
    public boolean needImmersionBar() {
        return true;
    }

    public boolean isNeedRegisterEventBus() {
        return true;
    }


    @Override
    public void onDestroy() {
        // Drops this instance from its per-name list before the dialog and overlays are torn down.
        activityStackRemove();
        dismissDialog();
        dialogLoading = null;
        // The overlay view exists only on API 30 and below; removing it here keeps it from
        // outliving the activity window.
        if (mEyeCareView != null) {
            getWindowManager().removeViewImmediate(mEyeCareView);
            mEyeCareView = null;
        }
        // Unregisters the callback added in registerBackCallback.
        if (Build.VERSION.SDK_INT >= 33 && backInvokedCallback != null) {
            getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(backInvokedCallback);
            backInvokedCallback = null;
        }
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void finish() {
        // The exit transition is set right after finishing. finishNoAnim and finishNoSystemAnim
        // call super.finish() directly to skip it, and the latter also passes 0, 0 to drop the
        // system animation.
        super.finish();
        finishActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The layout id overload neither forces portrait nor wraps in rootPadView; only the View
        // overloads do.
        super.setContentView(layoutResID);
        // Subclass hooks run after every setContentView call in a fixed order, so initData and
        // setListener run after initView.
        initView();
        initData();
        setListener();
    }

    @Override
    public void setContentView(View view) {
        // Tablets keep the system orientation, while phones are locked to portrait here, which
        // also covers API 26 and above where onCreate did not lock.
        if (isAdapterpad()) {
            if (isSupportSystemLand()) {
                super.setContentView(view);
            } else {
                // The wrapper takes this view only when it is first built; the call then applies
                // landscape padding.
                wrapInPadRoot(view);
                super.setContentView(rootPadView);
            }
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//过滤横竖屏
            super.setContentView(view);
        }
        initView();
        initData();
        setListener();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // Same branching as the single-argument overload, with params applied to whichever view
        // becomes the content.
        if (isAdapterpad()) {
            if (isSupportSystemLand()) {
                super.setContentView(view, params);
            } else {
                wrapInPadRoot(view);
                super.setContentView(rootPadView, params);
            }
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//过滤横竖屏
            super.setContentView(view, params);
        }
        initView();
        initData();
        setListener();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without this key, no fragment state saved under it is available when the activity is
        // recreated.
        if (isNoFragmentCache()) {
            if (outState.containsKey(FRAGMENT_CACHE_KEY)) {
                outState.remove(FRAGMENT_CACHE_KEY);
            }
        }
    }

    /**
     * 处理页面不需要缓存
     */
    public boolean isNoFragmentCache() {
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only tablets using the wrapper react; pages that used the layout id overload or system
        // landscape have no rootPadView.
        if (isAdapterpad() && rootPadView != null) {
            if (isLandscape()) {
                // Pads both sides by half the width surplus so the content keeps a portrait-like
                // width. A screen measured 2560 wide and 1600 high gives a difference of 960, so
                // 480 pixels go on each side and 1600 remain for the content.
                int screenWidth = DeviceInfoUtil.getScreenWidth(this);
                int screenHeight = DeviceInfoUtil.getScreenHeight(this);
                int nDiff = Math.abs(screenHeight - screenWidth);
                rootPadView.setPadding(nDiff / ADAPTER_PAD_LAND_PADDING, 0, nDiff / ADAPTER_PAD_LAND_PADDING, 0);
            } else {
                // Portrait removes the side padding again.
                rootPadView.setPadding(0, 0, 0, 0);
            }
        }
    }

    /**
     * 是否需要检查权限
     */
    public boolean needCheckPermission() {
        // Default false; this class never reads it, and it never calls checkPermission or the
        // share callbacks below.
        return false;
    }

    public void checkPermission() {

    }

    public void qqShareCancel() {

    }

    public void qqShareError() {

    }

    public void qqShareComplete() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Logs page name on leaving, paired with the entering log in onResume.
        PageLog.log(" <--" + getName());
        AnalyticsTracker.getInstance().onPagePause(this, isCustomPv());
        ActivityTrackHelper.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Steps use the simple class name rather than getName, so a tag override does not change
        // the recorded step.
        if (isAddStep()) {
            StepRecorder.addStep(getClass().getSimpleName());
        }
        // Resets the book source from this page's name on every resume.
        setBookSourceFrom();
        PageLog.log("==> " + getName());
        AnalyticsTracker.getInstance().onPageResume(this, isCustomPv());
        ActivityTrackHelper.onResume(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Reapplied on every start, so a setting changed while the page was hidden takes effect
        // when it shows again.
        resetEyeMode();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public String getPS() {
        return null;
    }

    public String getPI() {
        return null;
    }

    /**
     * 设置bookSourFrom
     */
    public void setBookSourceFrom() {
        // Passes null for the second argument, leaving the page name as the only source detail.
        BookSourceHelper.setSourceFrom(getName(), null, this);

    }

    public boolean isCustomPv() {
        return false;
    }

    /**
     * Only request code 110017 is handled, by reapplying the eye care state; other codes have no
     * effect.
     */
    public void onEventMainThread(EventMessage message) {
        int requestCode = message.getRequestCode();
        switch (requestCode) {
            case 110017:
                resetEyeMode();
        }
    }


    public void resetEyeMode() {
        try {
            // Reads the global setting on each call. Both branches check the current state first,
            // so repeated calls neither stack tints nor remove twice.
            if (EyeCareManager.getInstance(this).isEyeCareOn()) { //开启护眼模式
                // Above API 30 the tint is a foreground drawable on the decor view. On API 30 and
                // below, a separate view is added through the WindowManager with params from
                // createEyeCareLayoutParams.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                    View decorView = getWindow().getDecorView();
                    if (decorView.getForeground() == null) {
                        decorView.setForeground(new ColorDrawable(EyeCareColors.getColor(40)));
                    }
                } else {
                    if (mEyeCareView == null) {
                        mEyeCareView = new View(this);
                        mEyeCareView.setBackgroundColor(EyeCareColors.getColor(40));
                        getWindowManager().addView(mEyeCareView, createEyeCareLayoutParams());
                    }
                }
            } else { //关闭护眼模式
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                    View decorView = getWindow().getDecorView();
                    if (decorView.getForeground() != null) {
                        decorView.setForeground(null);
                    }
                } else {
                    if (mEyeCareView != null) {
                        getWindowManager().removeViewImmediate(mEyeCareView);
                        mEyeCareView = null;
                    }
                }
            }
        } catch (Exception e) {
            // Failures from the window manager or decor view are only logged.
            ALog.printWarn(e);
        }
    }

    /**
     * Overlay view used only on API 30 and below; null whenever no overlay is attached.
     */
    private View mEyeCareView = null;

    public boolean containsFragment() {
        return false;
    }

    /**
     * Holds the activity weakly so a lingering dialog listener does not keep a finished activity
     * reachable.
     */
    public static class WeakActivityDismissListener implements DialogInterface.OnDismissListener {
        public WeakReference<Activity> activityRef;

        public WeakActivityDismissListener(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            if (activityRef != null) {
                Activity activity = activityRef.get();
                if (activity != null) {
                    // A collected or null activity makes the dismissal a no-op.
                    resetUiVisibility(activity);
                }
            }
        }
    }

    public static void resetUiVisibility(Activity activity) {
        if (activity == null || activity.getWindow() == null || activity.getWindow().getDecorView() == null) {
            return;
        }

        try {
            View decorView = activity.getWindow().getDecorView();
            // Reads the flags and writes the same value back, reapplying the current system UI
            // visibility after a dialog closes.
            int uiVisibility = decorView.getSystemUiVisibility();
            ALog.debug("reset uiVisibility:" + uiVisibility);
            decorView.setSystemUiVisibility(uiVisibility);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Cap on live instances per page name; a value below 1 turns off adding, removal and
     * containsActivity.
     */
    public int getMaxSize() {
        return 3;
    }


    /**
     * Identity for the stack map, logs and analytics: the tag when non-empty, otherwise the simple
     * class name.
     */
    public final String getName() {
        String tag = getTagName();
        if (!TextUtils.isEmpty(tag)) {
            return tag;
        }
        return getClass().getSimpleName();
    }

    public void activityStackAdd() {
        if (getMaxSize() >= 1) {
            String name = getName();
            LinkedList<Activity> activities = mActivitiesMap.get(name);
            if (activities == null) {
                activities = new LinkedList<>();
                mActivitiesMap.put(name, activities);
            }
            int size = activities.size();
            // When the list is full, the oldest instance is finished and dropped before this one
            // is appended. With the default of 3, opening a fourth page of the same name finishes
            // the first, and the list stays at 3.
            if (size >= getMaxSize()) {
                ALog.info("ActivityStackManager onCreate " + name + " sizeBeyond:" + size);
                Activity firstActivity = activities.getFirst();
                // If the oldest entry is this instance, nothing is removed and the list grows past
                // the cap.
                if (!firstActivity.equals(this)) {
                    firstActivity.finish();
                    activities.remove(firstActivity);
                }
                ALog.info("ActivityStackManager onCreate " + name + " remove after size:" + activities.size());
            }
            activities.add(this);
            ALog.info("ActivityManager onCreate mActivitiesMap last size:" + activities.size());
        }
    }

    public void activityStackRemove() {
        if (getMaxSize() < 1 || mActivitiesMap == null) {
            return;
        }
        String name = getName();
        LinkedList<Activity> activities = mActivitiesMap.get(name);
        if (activities == null || activities.size() <= 0) {
            return;
        }

        ALog.info("ActivityStackManager onDestroy " + name + " size：" + activities.size());
        // Removes this exact instance; other instances of the same name stay listed.
        activities.remove(this);
        ALog.info("ActivityStackManager onDestroy " + name + " remove after size：" + activities.size());
    }

    /**
     * Finishes every listed instance of every name and drops it from its list.
     */
    public void finishAllActivity() {
        for (Map.Entry<String, LinkedList<Activity>> entry : mActivitiesMap.entrySet()) {
            LinkedList<Activity> activities = entry.getValue();
            if (ListUtils.isEmpty(activities)) {
                continue;
            }
            // Iterates a copy so entries can be removed from the live list without a
            // ConcurrentModificationException.
            for (Activity activity : new ArrayList<>(activities)) {
                // Instances already finishing are skipped and stay listed until their own
                // onDestroy removes them.
                if (activity == null || activity.isFinishing()) {
                    continue;
                }
                activity.finish();
                activities.remove(activity);
            }
        }
    }

    /**
     * Empties the list of every name other than the given one without finishing those activities.
     * The keys remain with empty lists, so containsActivity reports false for them while they may
     * still be running.
     */
    public void activityStackClear(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        Set<Map.Entry<String, LinkedList<Activity>>> entrySet = mActivitiesMap.entrySet();
        String activityName;
        for (Map.Entry<String, LinkedList<Activity>> entry : entrySet) {
            activityName = entry.getKey();
            if (name.equals(activityName)) { //清除除了自己之外的Stack栈
                continue;
            }
            LinkedList<Activity> activities = entry.getValue();
            if (!ListUtils.isEmpty(activities)) {
                activities.clear();
            }
        }
    }

    // 结束页面，不执行 finishActivity 的切换动画
    public void finishNoAnim() {
        super.finish();
    }

    public void finishNoSystemAnim() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    public Activity getActivity() {
        return this;
    }

    public boolean isNetworkConnected() {
        return NetworkUtils.isConnected(this);
    }

    @Override
    public void dismissDialog() {
        // Checked before posting so nothing is queued when no dialog was ever created, and checked
        // again on the main thread because the field may change by then.
        if (dialogLoading == null) {
            return;
        }
        MainThreadRunner.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (dialogLoading != null && dialogLoading.isShowing()) {
                    dialogLoading.dismiss();
                }
            }
        });
    }

    public void showDialog() {
        if (isFinishing()) {
            return;
        }
        // Every show variant posts to the main thread, creates the dialog if needed and skips show
        // when it is already visible, so repeated calls keep a single dialog.
        MainThreadRunner.runOnMain(new Runnable() {
            @Override
            public void run() {
                createLoadingDialog();
                // This variant forces zero show delay and the default loading text, overriding
                // values set by earlier calls on the shared dialog.
                dialogLoading.setShowDelay(0L);
                dialogLoading.setMessage(getString(R.string.loadContent));
                if (dialogLoading != null && !dialogLoading.isShowing()) {
                    dialogLoading.show();
                }
            }
        });
    }

    public void showDialogLight() {
        if (isFinishing()) {
            return;
        }
        MainThreadRunner.runOnMain(new Runnable() {
            @Override
            public void run() {
                createLoadingDialog();
                if (dialogLoading != null && !dialogLoading.isShowing()) {
                    dialogLoading.showLight();
                }
            }
        });
    }

    public void showDialogTransparent() {
        if (isFinishing()) {
            return;
        }
        MainThreadRunner.runOnMain(new Runnable() {
            @Override
            public void run() {
                createLoadingDialog();
                if (dialogLoading != null && !dialogLoading.isShowing()) {
                    dialogLoading.showTransparent();
                }
            }
        });
    }

    @Override
    public void showDialog(final CharSequence message) {
        if (isFinishing()) {
            return;
        }
        MainThreadRunner.runOnMain(new Runnable() {
            @Override
            public void run() {
                createLoadingDialog();
                if (dialogLoading != null) {
                    // The message is updated even when the dialog is already showing.
                    dialogLoading.setMessage(message);
                    if (!dialogLoading.isShowing()) {
                        dialogLoading.show();
                    }
                }
            }
        });
    }

    public void showDialog(final int delayMillis, final CharSequence message) {
        if (isFinishing()) {
            return;
        }
        MainThreadRunner.runOnMain(new Runnable() {
            @Override
            public void run() {
                createLoadingDialog();
                if (dialogLoading != null) {
                    dialogLoading.setMessage(message);
                    // Unlike showDialog(), the caller supplies the delay here.
                    dialogLoading.setShowDelay(delayMillis);
                    if (!dialogLoading.isShowing()) {
                        dialogLoading.show();
                    }
                }
            }
        });
    }

    public void showDialogNoCancel(final CharSequence message) {
        if (isFinishing()) {
            return;
        }
        MainThreadRunner.runOnMain(new Runnable() {
            @Override
            public void run() {
                createLoadingDialog();
                if (dialogLoading != null) {
                    // Turns off cancelling on the shared dialog instance.
                    dialogLoading.setCancelable(false);
                    dialogLoading.setMessage(message);
                    if (!dialogLoading.isShowing()) {
                        dialogLoading.show();
                    }
                }
            }
        });
    }

    @Override
    public void showDialogByType(final int type) {
        // Types other than 2 and 3 only create the dialog without showing it; the called methods
        // do their own finishing check.
        MainThreadRunner.runOnMain(new Runnable() {
            @Override
            public void run() {
                createLoadingDialog();
                switch (type) {
                    case 2:
                        showDialog();
                        break;
                    case 3:
                        showDialogTransparent();
                        break;
                }
            }
        });
    }

    public void showDialogByType(final int type, final CharSequence message) {
        MainThreadRunner.runOnMain(new Runnable() {
            @Override
            public void run() {
                createLoadingDialog();
                // Only type 2 shows the dialog, using the given message.
                switch (type) {
                    case 2:
                        showDialog(message);
                        break;
                }
            }
        });
    }

    @Override
    public void showMessage(final String msg) {
        // Null or empty text shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showText(msg);
        }
    }

    @Override
    public void showMessage(int resId) {
        ToastUtils.showRes(resId);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // On a press, the keyboard is hidden when a focused EditText is touched outside its
            // bounds; the press is still dispatched normally.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (isShouldHideInput(v, ev)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null && v != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                return super.dispatchTouchEvent(ev);
            }
            // Later events take the same steps Activity.dispatchTouchEvent uses, window first and
            // then onTouchEvent, but inside the try, so any Throwable makes the method return
            // false.
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
            return onTouchEvent(ev);
        } catch (Throwable ex) {
            // 分发异常时不消费事件
        }
        return false;
    }

    public final void createLoadingDialog() {
        if (dialogLoading == null) {
            // Built with this activity as context; the dismiss listener reapplies system UI
            // visibility after each dismissal.
            dialogLoading = new LoadingDialog(getContext());
            dialogLoading.setOnDismissListener(new WeakActivityDismissListener(this));
        }
    }

    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Compares the touch point against the EditText box from getLocationInWindow, with strict
        // bounds, so a touch on the edge counts as outside. For an EditText at left 100, top 200,
        // width 300 and height 50, a touch at (50, 220) returns true while one at (150, 220)
        // returns false.
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }

        // Focus on anything other than an EditText, or no focus at all, never hides the keyboard.
        return false;
    }

    // 隐藏软键盘
    public void hideSoftKeyboard() {
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        } catch (Exception e) {
            ALog.printWarn(e);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * True while at least one instance of that name is listed.
     */
    public boolean containsActivity(String activity) {
        if (mActivitiesMap == null) {
            return false;
        }
        if (getMaxSize() >= 1) {
            return !ListUtils.isEmpty(mActivitiesMap.get(activity));
        }
        return false;
    }

    public final WindowManager.LayoutParams createEyeCareLayoutParams() {
        android.util.DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Sizes a square larger than the longer screen side so the overlay covers the screen in
        // either orientation: 1080 by 2400 gives 2700 by 2700.
        int width = Math.max(metrics.widthPixels, metrics.heightPixels) + 300;
        WindowManager.LayoutParams layoutParams =
                new WindowManager.LayoutParams(width, width, WindowManager.LayoutParams.TYPE_APPLICATION
                        , WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        , android.graphics.PixelFormat.TRANSLUCENT);
        layoutParams.gravity = android.view.Gravity.TOP;

        return layoutParams;
    }

    /**
     * 平板模式下用 rootPadView 包裹内容，横屏时左右留白
     */
    public final void wrapInPadRoot(View contentView) {
        // The wrapper is built and given contentView only once per activity; later calls only
        // refresh the padding.
        if (rootPadView == null) {
            rootPadView = new LinearLayout(this);
            rootPadView.setOrientation(LinearLayout.VERTICAL);
            rootPadView.setBackgroundColor(getResources().getColor(R.color.common_backgroud_day_color));
            rootPadView.addView(contentView);
        }
        // Same half-surplus padding as onConfigurationChanged; in portrait the padding is left as
        // it was, which is zero for a new wrapper.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int screenWidth = DeviceInfoUtil.getScreenWidth(this);
            int screenHeight = DeviceInfoUtil.getScreenHeight(this);
            int nDiff = Math.abs(screenHeight - screenWidth);
            rootPadView.setPadding(nDiff / ADAPTER_PAD_LAND_PADDING, 0, nDiff / ADAPTER_PAD_LAND_PADDING, 0);
        }

    }

    /**
     * Called from each setContentView overload after initView and before setListener.
     */
    public abstract void initData();

    public abstract void initView();

    /**
     * API 35 及以上：清空 content 的内边距
     */
    public void setupEdgeToEdge() {
        // Only API 35 and above change the content insets.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            return;
        }

        ViewCompat.setOnApplyWindowInsetsListener(
                findViewById(android.R.id.content), (view, insets) -> {
                    // Marks system bar insets as consumed before returning them, so handlers
                    // further down see them as used.
                    insets.consume(WindowInsetsCompat.Type.systemBars());

                    // 把 padding 修改为 0，布局延伸到状态栏和底部导航栏下面
                    view.setPadding(0, 0, 0, 0);

                    return insets;
                }
        );
    }

    public abstract void setListener();

    /**
     * 统一注册回退事件
     */
    private OnBackInvokedCallback backInvokedCallback;

    public final void registerBackCallback() {
        // On API 33 and above the platform callback routes back gestures to handleBackPress, while
        // older versions reach it through onBackPressed. The field keeps the callback so onDestroy
        // can unregister it.
        if (Build.VERSION.SDK_INT >= 33) {
            backInvokedCallback = new OnBackInvokedCallback() {
                @Override
                public void onBackInvoked() {
                    handleBackPress();
                }

            };
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    android.window.OnBackInvokedDispatcher.PRIORITY_DEFAULT, backInvokedCallback);

        }
    }


    /**
     * Applies the exit transition pair to the given activity; non-activity contexts are ignored,
     * and finish calls it right after super.finish.
     */
    public static void finishActivity(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.overridePendingTransition(R.anim.ac_out_keep, R.anim.ac_out_from_right);
        }
    }

    /**
     * Applies the enter transition pair to the calling activity; non-activity contexts are
     * ignored.
     */
    public static void showActivity(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.overridePendingTransition(R.anim.ac_in_from_right, R.anim.ac_out_keep);
        }
    }


}
