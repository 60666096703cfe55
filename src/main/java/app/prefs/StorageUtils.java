/*
 * Reads the external storage state and root path from Environment. getRootPath returns the path
 * whether or not the storage is mounted.
 */
package app.prefs;

import android.os.Environment;

public final class StorageUtils {

    private StorageUtils() {
    }

    public static boolean isSdcardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** The sdcard's root, without a trailing separator. */
    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
