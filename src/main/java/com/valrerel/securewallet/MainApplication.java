package com.valrerel.securewallet;

import android.app.Application;

import org.koin.core.context.DefaultContextExtKt;

import app.wallet2.KoinSetup;
import app.wallet2.SecureWalletStore;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * Opens the encrypted wallet store that every screen reads through SecureWalletStore.instance, then
 * starts Koin with the network, data and storage modules.
 */
public final class MainApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            SecureWalletStore.instance = new SecureWalletStore(this, null);
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("The wallet store could not be opened", e);
        }
        DefaultContextExtKt.startKoin(new KoinSetup(this));
    }
}
