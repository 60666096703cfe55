/*
 * Builds and applies an ImmersionBar for a page in one call. The status and navigation bar
 * colours, dark status text and fits-system-windows flag are set on the builder, then init applies
 * them, and the configured bar is returned.
 */
package app.prefs;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

public final class ImmersionBarFactory {

    private ImmersionBarFactory() {
    }

    /** Colours the page's status and navigation bars from colour resources and applies them. */
    public static ImmersionBar create(Activity activity, int statusColorRes, int navColorRes,
                                           boolean darkFont, boolean fitsSystemWindows) {
        ImmersionBar bar = ImmersionBar.with(activity)
                .statusBarColor(statusColorRes)
                .navigationBarColor(navColorRes)
                .statusBarDarkFont(darkFont)
                .fitsSystemWindows(fitsSystemWindows);
        // The settings take effect only once init runs.
        bar.init();
        return bar;
    }
}
