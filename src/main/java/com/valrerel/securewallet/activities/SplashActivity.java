package com.valrerel.securewallet.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.wallet.support.BackgroundTask;

/**
 * Launcher screen. It hands over to MainActivity through BackgroundTask's splash case.
 */
public final class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Handler(Looper.getMainLooper()).postDelayed(new BackgroundTask(this), 1000);
    }
}
