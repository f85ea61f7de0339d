/*
 * A Kotlin zero-argument function object that holds a WalletActivity. When invoked, it starts
 * MainActivity from that activity with the boolean extra EXTRA_SKIP_TO_LAST_STEP_KEY set to true,
 * then returns Unit.
 */
package com.valrerel.securewallet.activities;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SkipToMainAction extends Lambda implements Function0 {

    public final WalletActivity activity;


    @Override
    public Object invoke() {
        final Activity context = this.activity;
        // Throws when the stored activity is null, before any intent is built.
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("EXTRA_SKIP_TO_LAST_STEP_KEY", true);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }

    public SkipToMainAction(final WalletActivity walletActivity) {
        // The 0 passed to Lambda is the arity and matches Function0, which takes no arguments.
        super(0);
        this.activity = walletActivity;
    }
}
