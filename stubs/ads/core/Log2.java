// Stand-in for the Google Mobile Ads SDK's copy of ExoPlayer's Log.
package ads.core;

import android.util.Log;

public final class Log2 {
    private Log2() {}

    public static void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
