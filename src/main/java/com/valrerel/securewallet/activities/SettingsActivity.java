/*
 * Inflates the settings layout and gives each of its five controls a SettingsClickListener.
 */
package com.valrerel.securewallet.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.secure.freyawallet.R;

import app.ui.SettingsClickListener;

/**
 * Settings: back, reveal the recovery phrase, and the three outside links.
 */
public final class SettingsActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Only the integer differs between the five listeners, from 0 for back up to 4 for the
        // last link, so it alone tells each view's action apart.
        findViewById(R.id.iv_back).setOnClickListener(new SettingsClickListener(this, 0));
        findViewById(R.id.tv_export_keys).setOnClickListener(new SettingsClickListener(this, 1));
        findViewById(R.id.tv_terms).setOnClickListener(new SettingsClickListener(this, 2));
        findViewById(R.id.tv_privacy).setOnClickListener(new SettingsClickListener(this, 3));
        findViewById(R.id.tv_twitter).setOnClickListener(new SettingsClickListener(this, 4));
    }
}
