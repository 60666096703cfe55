/*
 * Converts density-independent pixels to physical pixels by multiplying by the screen density and
 * rounding to the nearest whole pixel.
 */
package app.prefs;

import android.content.Context;

public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
