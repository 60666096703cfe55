// Stand-in for FirebaseCrashlytics (obfuscated): qbxsmfdq = getInstance, l = setUserId,
// O = setCustomKey. Plain: there is no crash service, so the values are only logged.
package q9;

import android.util.Log;

public final class O1_2 {

    private static final O1_2 INSTANCE = new O1_2();

    public static O1_2 qbxsmfdq() {
        return INSTANCE;
    }

    public void l(String userId) {
        Log.i("Crashlytics", "userId=" + userId);
    }

    public void O(String key, String value) {
        Log.i("Crashlytics", key + "=" + value);
    }
}
