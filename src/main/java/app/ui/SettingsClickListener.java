/*
 * Routes clicks on the settings screen. Each instance is bound to one view, and the type given at
 * construction picks the action: 0 goes back through the back-press dispatcher, 1 opens the key
 * export screen, 2 and 3 open pages through ViewUtils.openUrl, and any other value opens a further
 * page the same way.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import app.util.ViewUtils;

import com.valrerel.securewallet.activities.ExportKeysActivity;
import com.valrerel.securewallet.activities.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener
        implements View.OnClickListener {
    /**
     * Fixed for the life of the instance; it is chosen wherever the listener is created.
     */
    public final int type;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // type selects the action bound to the clicked view
        switch (this.type) {
            case 0: {
                ComponentActivity settingsActivity = this.activity;
                Intrinsics.checkNotNullParameter(settingsActivity, "");
                // Going through the dispatcher lets any registered back callbacks run before the
                // default back handling.
                settingsActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                Activity settingsActivity = this.activity;
                Intrinsics.checkNotNullParameter(settingsActivity, "");
                // The intent is explicit and built from the activity's own context.
                settingsActivity.startActivity(new Intent(settingsActivity, ExportKeysActivity.class));
                return;
            }
            case 2: {
                SettingsActivity settingsActivity = this.activity;
                Intrinsics.checkNotNullParameter(settingsActivity, "");
                ViewUtils.openUrl(settingsActivity, "https://www.wallet-vendor.example/terms");
                return;
            }
            case 3: {
                SettingsActivity settingsActivity = this.activity;
                Intrinsics.checkNotNullParameter(settingsActivity, "");
                ViewUtils.openUrl(settingsActivity, "");
                return;
            }
        }
        // Reached only by types outside 0 to 3, because each of those cases returns.
        SettingsActivity settingsActivity = this.activity;
        Intrinsics.checkNotNullParameter(settingsActivity, "");
        ViewUtils.openUrl(settingsActivity, "https://twitter.com/example_wallet");
    }
}
