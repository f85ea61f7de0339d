/*
 * Starts CreateRestoreWalletActivity from MainActivity on click and passes two Intent extras: a
 * type flag and whether to skip to the last step. mode 0 sends type 0, and any other mode sends
 * type 1. The skip flag is copied unchanged from construction into both paths.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.valrerel.securewallet.activities.CreateRestoreWalletActivity;
import com.valrerel.securewallet.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CreateRestoreClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;
    /**
     * Sent in every intent under EXTRA_SKIP_TO_LAST_STEP_KEY, whichever branch runs.
     */
    public final boolean skipToLastStep;

    public CreateRestoreClickListener(MainActivity mainActivity, boolean skipToLastStep, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
        this.skipToLastStep = skipToLastStep;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intent intent = new Intent(mainActivity, CreateRestoreWalletActivity.class);
                // Type 0 here versus 1 in the default branch is the only difference between the
                // two paths. Both use the same extra keys and the same target activity.
                intent.putExtra("EXTRA_TYPE_KEY", 0);
                intent.putExtra("EXTRA_SKIP_TO_LAST_STEP_KEY", this.skipToLastStep);
                mainActivity.startActivity(intent);
                return;
            default:
                MainActivity mainActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity2, "this$0");
                Intent intent2 = new Intent(mainActivity2, CreateRestoreWalletActivity.class);
                intent2.putExtra("EXTRA_TYPE_KEY", 1);
                intent2.putExtra("EXTRA_SKIP_TO_LAST_STEP_KEY", this.skipToLastStep);
                mainActivity2.startActivity(intent2);
                return;
        }
    }
}
