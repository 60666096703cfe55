package com.tormedex;

import android.app.Application;

/**
 * The application: the process-wide state that the rest of the app reads is set up here.
 */
public class AppContext extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
