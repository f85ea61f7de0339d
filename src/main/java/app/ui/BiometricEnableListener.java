/*
 * Dialog button handler that marks biometric setup as on in the wallet store's preferences. It
 * then shows a short toast saying authentication will be requested the next time the wallet opens,
 * and dismisses the dialog.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import app.wallet2.SecureWalletStore;
import com.valrerel.securewallet.activities.WalletActivity;
import kotlin.jvm.internal.Intrinsics;

public final class BiometricEnableListener implements DialogInterface.OnClickListener {

    public final WalletActivity activity;

    public BiometricEnableListener(WalletActivity walletActivity) {
        this.activity = walletActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(this.activity, "");
        SecureWalletStore store = SecureWalletStore.instance;
        // Writes the same preference key that the disable handler sets to false. With no store
        // instance, the flag is not saved but the toast still appears.
        if (store != null) {
            store.prefs.edit().putBoolean("com.example.app.BIOMETRIC_SETUP_VALUE_v3", true).apply();
        }

        Toast.makeText(activity, "Next time when you try to open wallet we will ask you for authentication...", Toast.LENGTH_SHORT).show();
        dialogInterface.dismiss();
    }
}
