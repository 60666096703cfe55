// Stand-in for the Google Mobile Ads SDK's internal logger.
package ads.core;

import android.util.Log;

public final class AdLogger {
    private AdLogger() {}

    public static void error(String message) {
        Log.e("Ads", message);
    }
}
