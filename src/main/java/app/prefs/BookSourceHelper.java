package app.prefs;

import android.app.Activity;

/**
 * Where the user came from when a book is opened: the page in front, with its detail.
 */
public final class BookSourceHelper {

    public static String sourcePage;
    public static String sourceDetail;

    private BookSourceHelper() {
    }

    public static void setSourceFrom(String page, String detail, Activity activity) {
        sourcePage = page;
        sourceDetail = detail;
    }
}
