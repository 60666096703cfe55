package com.tormedex.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.ishugui.R;

/**
 * Shown when the server's reply was a web page instead of data, as a network that wants a login
 * first hands out: the user can open the network settings, or go back and retry.
 */
public class SwitchNetWorkActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_network);
        findViewById(R.id.switch_network_settings).setOnClickListener(
                v -> startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS)));
        findViewById(R.id.switch_network_retry).setOnClickListener(v -> finish());
    }
}
