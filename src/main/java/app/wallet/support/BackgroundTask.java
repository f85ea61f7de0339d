/*
 * Runs one of two activity actions, chosen by which constructor built it: for a SplashActivity it
 * opens MainActivity and closes the splash screen, and for a WalletActivity it calls
 * requestTransform on the wallet view pager.
 */
package app.wallet.support;

import android.app.Activity;
import android.content.Intent;

import com.secure.freyawallet.databinding.ActivityWalletBinding;

import com.valrerel.securewallet.activities.MainActivity;
import com.valrerel.securewallet.activities.SplashActivity;
import com.valrerel.securewallet.activities.WalletActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind is fixed by the constructor: 1 for splash, 2 for wallet.
 */
public final class BackgroundTask
        implements Runnable {
    public final int kind;
    /**
     * Held as Object and cast back in run. The cast only matches because each constructor sets
     * kind and target together.
     */
    public final Object target;

    public BackgroundTask(SplashActivity activity) {
        this.kind = 1;
        this.target = activity;
    }

    public BackgroundTask(WalletActivity activity) {
        this.kind = 2;
        this.target = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                WalletActivity walletActivity = (WalletActivity) target;
                Intrinsics.checkNotNullParameter(walletActivity, "this$0");
                ActivityWalletBinding binding = walletActivity.binding;
                // The Kotlin helper always throws when binding is unset, so the throw null after
                // it is never reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.walletViewpager.requestTransform();
                break;
            }
            case 1: {
                Activity activity = (SplashActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // finish runs after startActivity, so MainActivity is already launched when the
                // splash closes.
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        }
    }
}
