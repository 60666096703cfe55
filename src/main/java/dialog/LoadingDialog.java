/*
 * Builds its content in code, a spinner over a message hidden while empty, and keeps the window's
 * own background from construction so show() and showLight() can restore it after
 * showTransparent() swapped in a clear one. A delayed show is a Runnable posted on the main
 * looper; every show call first cancels one still pending, and dismiss() cancels it too.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with a message. show() waits the show delay first; showLight() shows it without
 * dimming the page, showTransparent() shows only the spinner on a clear window. Each sets the
 * window up for its own style, so one dialog can show them in any order.
 */
public class LoadingDialog extends Dialog {

    private final TextView messageView;
    private long showDelay;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Calls Dialog.show() directly; calling the overridden show() here would restyle the window
     * and, with a delay set, post itself again each time.
     */
    private final Runnable showNow = () -> LoadingDialog.super.show();
    private final Drawable background;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(48, 48, 48, 48);
        content.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setVisibility(View.GONE);
        content.addView(messageView);
        setContentView(content);
        background = getWindow().getDecorView().getBackground();
    }

    public void setShowDelay(long delayMillis) {
        showDelay = delayMillis;
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
        // A null or empty message hides the text, so showTransparent() clearing it leaves only the
        // spinner.
        messageView.setVisibility(message == null || message.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void show() {
        showStyled(true, background);
    }

    public void showLight() {
        showStyled(false, background);
    }

    public void showTransparent() {
        setMessage(null);
        showStyled(false, new ColorDrawable(Color.TRANSPARENT));
    }

    private void showStyled(boolean dim, Drawable windowBackground) {
        getWindow().setBackgroundDrawable(windowBackground);
        if (dim) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Cancelling first leaves at most one pending show, and it appears with the window style
        // just set.
        handler.removeCallbacks(showNow);
        if (showDelay > 0) {
            handler.postDelayed(showNow, showDelay);
        } else {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // Without this, dismissing during the delay would still let the dialog appear later.
        handler.removeCallbacks(showNow);
        super.dismiss();
    }
}
