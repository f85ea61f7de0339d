package app.wallet.support;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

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
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 2: {
                WalletActivity walletActivity = (WalletActivity) obj;
                i = WalletActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(walletActivity, "this$0");
                ActivityWalletBinding binding = walletActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((ViewPager2) binding.walletViewpager).requestTransform();
                break;
            }
            case 1: {
                Activity activity = (SplashActivity) obj;
                i = SplashActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, MainActivity.class));
                // Finishing the splash after starting MainActivity keeps Back from returning to
                // it.
                activity.finish();
            }
        }
    }
}
