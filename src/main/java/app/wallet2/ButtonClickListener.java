/*
 * Serves as one click listener for many screens: each constructor overload stores its target and a
 * kind number, and onClick switches on kind to cast target back and act on it. Kinds 1 to 5 send a
 * back press through the activity's OnBackPressedDispatcher. Kind 0 dismisses a dialog, and kind 6
 * runs the wallet adapter's add-wallet callback. Kinds 7 to 10 post fragment results on the parent
 * FragmentManager. Kind and target are final and set together, so each cast matches its case.
 */
package app.wallet2;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.onboarding.ui.CongratFragment;
import app.onboarding.ui.CreateWalletIntroFragment;
import app.onboarding.ui.RestoreFragment;
import app.onboarding.ui.SecretRecoveryPhraseFragment;
import app.ui2.WalletAdapter;

import com.valrerel.securewallet.activities.AllTransactionActivity;
import com.valrerel.securewallet.activities.CreateRestoreWalletActivity;
import com.valrerel.securewallet.activities.ReceiveActivity;
import com.valrerel.securewallet.activities.SendActivity;
import com.valrerel.securewallet.activities.WalletDetailActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Its runtime type is fixed by the constructor used; onClick casts it without checking.
     */
    public final Object target;
    public final int kind;

    @Override
    public final void onClick(View it) {
        // Kind values outside 0 to 10 would fall through and do nothing, though no constructor
        // sets one.
        switch (kind) {
            case 0: {
                // The dialog is read from the Ref at click time, so it may be assigned after the
                // listener is built; a null element throws NullPointerException on dismiss.
                Ref.ObjectRef<AlertDialog> dialogRef = (Ref.ObjectRef<AlertDialog>) target;

                AlertDialog alertDialog = dialogRef.element;
                alertDialog.dismiss();
                break;
            }
            case 1: {
                AllTransactionActivity activity = (AllTransactionActivity) target;
                // Going through the dispatcher lets any enabled back callbacks run before the
                // default back handling.
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 2: {
                CreateRestoreWalletActivity activity = (CreateRestoreWalletActivity) target;
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 3: {
                ReceiveActivity activity = (ReceiveActivity) target;
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 4: {
                SendActivity activity = (SendActivity) target;
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 5: {
                WalletDetailActivity activity = (WalletDetailActivity) target;
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 6: {
                WalletAdapter adapter = (WalletAdapter) target;
                adapter.onAddWalletClick.invoke();
                break;
            }
            case 7: {
                CongratFragment fragment = (CongratFragment) target;
                // The result carries only a request key and an empty Bundle; whatever listener is
                // registered on the parent FragmentManager for that key receives it.
                fragment.getParentFragmentManager().setFragmentResult("REQUEST_KEY_OPEN_WALLET", new Bundle());
                break;
            }
            case 8: {
                CreateWalletIntroFragment fragment = (CreateWalletIntroFragment) target;
                // Differs from kind 7 only in its request key.
                fragment.getParentFragmentManager().setFragmentResult("REQUEST_KEY_CONTINUE", new Bundle());
                break;
            }
            case 9: {
                RestoreFragment fragment = (RestoreFragment) target;
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("EXTRA_SECRETE_PHRASES", fragment.phraseWords);
                fragment.getParentFragmentManager().setFragmentResult("REQUEST_KEY_RESTORE", bundle);
                break;
            }
            case 10: {
                SecretRecoveryPhraseFragment fragment = (SecretRecoveryPhraseFragment) target;
                Bundle bundle = new Bundle();
                // words is copied into a new ArrayList, the type putParcelableArrayList takes,
                // under the same extra key as kind 9.
                bundle.putParcelableArrayList("EXTRA_SECRETE_PHRASES", new ArrayList<>(fragment.words));
                fragment.getParentFragmentManager().setFragmentResult("REQUEST_KEY_SECRET_RECOVERY_PHRASE", bundle);
                break;
            }
        }
    }

    public ButtonClickListener(Ref.ObjectRef<AlertDialog> target) {
        // Each constructor pairs one target type with the kind value of its case in onClick.
        this.kind = 0;
        this.target = target;
    }

    public ButtonClickListener(AllTransactionActivity target) {
        this.kind = 1;
        this.target = target;
    }

    public ButtonClickListener(CreateRestoreWalletActivity target) {
        this.kind = 2;
        this.target = target;
    }

    public ButtonClickListener(ReceiveActivity target) {
        this.kind = 3;
        this.target = target;
    }

    public ButtonClickListener(SendActivity target) {
        this.kind = 4;
        this.target = target;
    }

    public ButtonClickListener(WalletDetailActivity target) {
        this.kind = 5;
        this.target = target;
    }

    public ButtonClickListener(WalletAdapter target) {
        this.kind = 6;
        this.target = target;
    }

    public ButtonClickListener(CongratFragment target) {
        this.kind = 7;
        this.target = target;
    }

    public ButtonClickListener(CreateWalletIntroFragment target) {
        this.kind = 8;
        this.target = target;
    }

    public ButtonClickListener(RestoreFragment target) {
        this.kind = 9;
        this.target = target;
    }

    public ButtonClickListener(SecretRecoveryPhraseFragment target) {
        this.kind = 10;
        this.target = target;
    }
}
