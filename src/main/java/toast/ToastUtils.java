/*
 * Shows short toasts from any thread by running them on the main thread through MainThreadRunner.
 * It always uses the application context, so no activity is needed.
 */
package toast;

import android.widget.Toast;

import app.glide.AppConfig;
import runner.MainThreadRunner;

/**
 * Short toasts from any thread.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showText(final String text) {
        MainThreadRunner.runOnMain(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppConfig.getAppContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void showToast(String text) {
        showText(text);
    }

    /**
     * Resolves the string on the calling thread, then shows it as showText does.
     */
    public static void showRes(int resId) {
        showText(AppConfig.getAppContext().getString(resId));
    }
}
