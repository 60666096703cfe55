// Stand-in for the Google Mobile Ads SDK's view and intent utilities (also named app.ads.util.IntentLauncher).
package adutil;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.view.View;

public final class IntentLauncher {
    private IntentLauncher() {}

    /** True when the view and its parents are shown and the screen is on. */
    public static boolean isViewVisible(View view, Context context) {
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return view.isShown() && (power == null || power.isInteractive());
    }

    /** Starts the intent; from a context that is not an activity it starts it in a new task. */
    public static void launch(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
