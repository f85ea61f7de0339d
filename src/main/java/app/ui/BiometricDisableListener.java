/*
 * Dialog button handler that records in the wallet store's preferences that biometric setup is
 * off, then dismisses the dialog.
 */
package app.ui;

import android.content.DialogInterface;

import app.wallet2.SecureWalletStore;

public final class BiometricDisableListener implements DialogInterface.OnClickListener {

    public static final BiometricDisableListener instance = new BiometricDisableListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SecureWalletStore store = SecureWalletStore.instance;
        // With no store instance, nothing is saved but the dialog still closes.
        if (store != null) {
            store.prefs.edit().putBoolean("com.example.app.BIOMETRIC_SETUP_VALUE_v3", false).apply();
        }

        dialogInterface.dismiss();
    }
}
