package prefs;

import android.content.Context;

import app.prefs.AppInfoUtil;
import app.prefs.UserPrefs;

/**
 * The reader's settings that are chosen once, when the app first starts: the default text size
 * (sp), larger on a tablet.
 */
public final class ReaderConfig {

    private ReaderConfig() {
    }

    public static void init(Context context) {
        UserPrefs prefs = UserPrefs.getInstance(context);
        if (!prefs.isDefaultFontSizeSet()) {
            prefs.setFontConvert(AppInfoUtil.isPad(context) ? 22 : 18);
            prefs.setDefaultFontSizeSet(true);
        }
    }
}
