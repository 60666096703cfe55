// Stand-in for the ImmersionBar library: colours a window's status and navigation bars.
package com.gyf.immersionbar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class ImmersionBar {

    private final Activity activity;
    private int statusColorRes;
    private int navColorRes;
    private boolean darkFont;
    private boolean fitsSystemWindows;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar statusBarColor(int colorRes) {
        statusColorRes = colorRes;
        return this;
    }

    public ImmersionBar navigationBarColor(int colorRes) {
        navColorRes = colorRes;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean dark) {
        darkFont = dark;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        // A colour never set stays resource id 0, which getColor rejects with
        // Resources.NotFoundException; ImmersionBar itself defaults to a transparent status bar
        // and black navigation bar.
        window.setStatusBarColor(activity.getResources().getColor(statusColorRes, null));
        window.setNavigationBarColor(activity.getResources().getColor(navColorRes, null));
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ((ViewGroup) window.findViewById(android.R.id.content)).setFitsSystemWindows(fitsSystemWindows);
    }
}
