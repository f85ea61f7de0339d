package com.valrerel.securewallet.activities;

import android.app.Activity;
import android.content.Intent;

import app.collections.g_2;

import h7.n_2;

import k4.e_2;

/**
 * Opens MainActivity from the wallet screen with EXTRA_SKIP_TO_LAST_STEP_KEY set to true.
 */
public final class SkipToMainAction extends g_2 implements p7.a_2 {

    public final WalletActivity activity;


    @Override
    public Object a() {
        WalletActivity walletActivity = this.activity;
        final Activity context = walletActivity;
        e_2.j(context, "context");
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("EXTRA_SKIP_TO_LAST_STEP_KEY", true);
        context.startActivity(intent);
        return n_2.a;
    }

    public SkipToMainAction(final WalletActivity walletActivity) {
        super(0);
        this.activity = walletActivity;
    }
}
