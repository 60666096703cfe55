package p1;

import android.content.Context;

import app.prefs.UserPrefs;

/**
 * The reading and display settings, kept in the app's preferences.
 */
public class EyeCareManager {

    private static final EyeCareManager INSTANCE = new EyeCareManager();

    private UserPrefs prefs;

    public static EyeCareManager getInstance(Context context) {
        INSTANCE.prefs = UserPrefs.getInstance(context);
        return INSTANCE;
    }

    /** Eye-care mode lays a warm filter over every page. */
    public boolean isEyeCareOn() {
        return prefs.getBoolean("dz.eye.care.on", false);
    }

    public void setEyeCareOn(boolean on) {
        prefs.putBoolean("dz.eye.care.on", on);
    }

    /** The user has logged in with a bound account. */
    public boolean isLoggedIn() {
        return prefs.isBindAccountLogin();
    }

    /** The page-turn style: 0 none, 1 cover, 2 scroll, 3 curl (6, read-aloud, is never kept). */
    public int getAnimStyle() {
        return prefs.getIntWithDefault("dz.reader.anim.style", 1);
    }

    public void setAnimStyle(int style) {
        prefs.putInt("dz.reader.anim.style", style);
    }

    /** The reading typeface's family name; empty for the fallback font. */
    public String getTypefaceName(Context context) {
        return UserPrefs.getInstance(context).getStringOrDefault("dz.reader.typeface", "");
    }

    public void setTypefaceName(String name) {
        prefs.putString("dz.reader.typeface", name);
    }

    public String getFallbackFont() {
        return "serif";
    }

    /** The page colours, an id of ColorStyle. */
    public int getColorStyleId() {
        return prefs.getIntWithDefault("dz.reader.color.style", 0);
    }

    public void setColorStyleId(int id) {
        prefs.putInt("dz.reader.color.style", id);
    }

    /** The spacing of lines and paragraphs: 0 tight, 1 normal, 2 loose. */
    public int getLayoutStyle() {
        return prefs.getIntWithDefault("dz.reader.layout.style", 1);
    }

    public void setLayoutStyle(int style) {
        prefs.putInt("dz.reader.layout.style", style);
    }
}
