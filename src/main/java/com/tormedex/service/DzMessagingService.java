package com.tormedex.service;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.prefs.UserPrefs;

/**
 * Keeps a new FCM token as the push client id and has DzIntentService report it (service_type 4).
 */
public class DzMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        UserPrefs.getInstance(this).putString("gexin.client.id", token);
        startService(new Intent(this, DzIntentService.class).putExtra("service_type", 4));
    }
}
