package app.prefs;

import android.app.Activity;

import immersion.ImmersionBarHelper;

public final class ImmersionBarFactory {

    private ImmersionBarFactory() {
    }

    /** Colours the page's status and navigation bars from colour resources and applies them. */
    public static ImmersionBarHelper create(Activity activity, int statusColorRes, int navColorRes,
                                           boolean darkFont, boolean fitsSystemWindows) {
        ImmersionBarHelper bar = ImmersionBarHelper.with(activity)
                .statusBarColor(statusColorRes)
                .navigationBarColor(navColorRes)
                .statusBarDarkFont(darkFont)
                .fitsSystemWindows(fitsSystemWindows);
        bar.init();
        return bar;
    }
}
