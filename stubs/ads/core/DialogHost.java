// Plain stand-in for the Google Mobile Ads SDK's ad dialog host: the activity the dialog is on and the intent its button opens.
package ads.core;

import android.content.Context;
import android.content.Intent;

public final class DialogHost {
    public final Context activity;
    private final Intent intent;

    public DialogHost(Context activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    /** A fresh copy each time, so a launch cannot change the host's intent. */
    public Intent createIntent() {
        return new Intent(intent);
    }
}
