// Stand-in for the Adjust attribution SDK: with no attribution service there is no Adjust id yet,
// and a push token is only logged.
package com.adjust.sdk;

import android.content.Context;
import android.util.Log;

public final class Adjust {

    private Adjust() {
    }

    public static String getAdid() {
        return null;
    }

    public static void setPushToken(String token, Context context) {
        Log.i("Adjust", "push token " + token);
    }
}
