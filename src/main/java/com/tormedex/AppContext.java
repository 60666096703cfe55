package com.tormedex;

import android.app.Application;

import app.glide.AppConfig;
import app.prefs.UserPrefs;

/**
 * The application: the process-wide context that the rest of the app reads is set up here.
 */
public class AppContext extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.setAppContext(this);
        UserPrefs.getInstance(this).checkInstallVersion();
    }
}
