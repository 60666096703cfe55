package task;

import android.content.Context;

import app.prefs.BookDatabase;
import app.prefs.UserPrefs;

/**
 * The app's start-up bookkeeping: the install hour, the first start time and the start count;
 * the local database is opened (and made on the first start).
 */
public final class AppInitTask {

    private AppInitTask() {
    }

    /** Runs done, when given, after the work. */
    public static void init(Context context, Runnable done) {
        UserPrefs prefs = UserPrefs.getInstance(context);
        prefs.recordInstallHour();
        if (prefs.getFirstStartAppTime() == 0) {
            prefs.setFirstStartAppTime();
        }
        prefs.increaseAppCounter();
        BookDatabase.db(context);
        if (done != null) {
            done.run();
        }
    }
}
