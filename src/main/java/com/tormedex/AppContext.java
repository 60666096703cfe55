package com.tormedex;

import android.app.Application;

import com.tormedex.bean.Store.TempletsInfo;

import app.glide.AppConfig;
import app.prefs.UserPrefs;

/**
 * The application: the process-wide context that the rest of the app reads is set up here.
 */
public class AppContext extends Application {

    /** The store channel's templets the start-up fetched for the user's reading preference. */
    private static volatile TempletsInfo templetsInfo;

    public static void setTempletsInfo(TempletsInfo info) {
        templetsInfo = info;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.setAppContext(this);
        UserPrefs.getInstance(this).checkInstallVersion();
    }
}
