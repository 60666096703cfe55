// Stand-in for Firebase Cloud Messaging.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.glide.AppConfig;

/**
 * There is no messaging service here: the installation's token is made on the first request,
 * kept in the app's storage, and handed to the app's FirebaseMessagingService as a new token.
 */
public final class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized Task<String> getToken() {
        Context context = AppConfig.getAppContext();
        SharedPreferences store = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
        String token = store.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            store.edit().putString("token", token).apply();
            context.startService(new Intent(FirebaseMessagingService.ACTION).setPackage(context.getPackageName())
                    .putExtra("token", token));
        }
        return Tasks.forResult(token);
    }
}
