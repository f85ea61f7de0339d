/*
 * Reacts to LiveData updates for the login screen by changing LoginRegisterActivity's views. The
 * loading path swaps the progress bar and the action button so that only one of them shows. The
 * result path shows a toast on failure, opens the OTP step when the result asks for a code, or
 * clears the form. Otherwise it returns RESULT_OK and finishes. binding must be initialised before
 * any update arrives.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.valrerel.securewallet.activities.LoginRegisterActivity;

import account.AccountResult;
import com.secure.freyawallet.databinding.ActivityLoginRegisterActivittyBinding;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for the login screen. Mode 0 receives the loading flag, and any other mode receives
 * AccountResult results.
 */
public final class LoginResultConsumer implements Observer {
    public final int mode;
    public final LoginRegisterActivity activity;

    public LoginResultConsumer(LoginRegisterActivity loginRegisterActivity, int mode) {
        this.mode = mode;
        this.activity = loginRegisterActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                LoginRegisterActivity loginRegisterActivity = this.activity;
                // The cast assumes the observed value is a Boolean. Any other type throws
                // ClassCastException here.
                Boolean isLoading = (Boolean) obj;
                Intrinsics.checkNotNullParameter(loginRegisterActivity, "this$0");
                ActivityLoginRegisterActivittyBinding loginRegisterBinding = loginRegisterActivity.binding;
                if (loginRegisterBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View progressBar = loginRegisterBinding.progressbar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressbar");
                // A null loading value fails this check and throws, rather than hiding both views.
                Intrinsics.checkNotNullExpressionValue(isLoading, "it");
                // GONE removes the bar from layout rather than leaving blank space, as INVISIBLE
                // would.
                progressBar.setVisibility(isLoading.booleanValue() ? View.VISIBLE : View.GONE);
                ActivityLoginRegisterActivittyBinding loginRegisterBinding2 = loginRegisterActivity.binding;
                if (loginRegisterBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View button = loginRegisterBinding2.btnAction;
                Intrinsics.checkNotNullExpressionValue(button, "binding.btnAction");
                // isLoading ^ true is the negation. For example, loading true gives GONE here and
                // VISIBLE for the bar, so the button and bar never show together.
                button.setVisibility(isLoading.booleanValue() ^ true ? View.VISIBLE : View.GONE);
                return;
            default:
                LoginRegisterActivity loginRegisterActivity2 = this.activity;
                AccountResult accountResult = (AccountResult) obj;
                Intrinsics.checkNotNullParameter(loginRegisterActivity2, "this$0");
                // success is tested before any flag. A failed result that also has needsVerifyCode
                // set still only hides the bar, shows the toast and calls onRequestFailed.
                if (!accountResult.success) {
                    ActivityLoginRegisterActivittyBinding loginRegisterBinding3 = loginRegisterActivity2.binding;
                    if (loginRegisterBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View progressBar2 = loginRegisterBinding3.progressbar;
                    Intrinsics.checkNotNullExpressionValue(progressBar2, "binding.progressbar");
                    progressBar2.setVisibility(View.GONE);
                    Toast.makeText(loginRegisterActivity2, accountResult.message, Toast.LENGTH_SHORT).show();
                    loginRegisterActivity2.onRequestFailed();
                    return;
                }
                // The flags are checked in the order verify, recovery, clearForm, and the first
                // one set wins. A result with both needsVerifyCode and clearForm opens the OTP
                // step and leaves the fields as they are.
                if (accountResult.needsVerifyCode) {
                    // Both OTP branches use the same title. They differ only in the action run
                    // when the code is submitted: VerifyCodeAction here, VerifyRecoveryCodeAction
                    // below.
                    loginRegisterActivity2.showOtpStep("Verification", new VerifyCodeAction(loginRegisterActivity2));
                    return;
                } else if (accountResult.needsRecoveryCode) {
                    loginRegisterActivity2.showOtpStep("Verification", new VerifyRecoveryCodeAction(loginRegisterActivity2));
                    return;
                } else if (accountResult.clearForm) {
                    ActivityLoginRegisterActivittyBinding loginRegisterBinding4 = loginRegisterActivity2.binding;
                    if (loginRegisterBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Both fields are emptied before onFormCleared runs, so that callback sees an
                    // empty form.
                    loginRegisterBinding4.emailInput.setText("");
                    ActivityLoginRegisterActivittyBinding loginRegisterBinding5 = loginRegisterActivity2.binding;
                    if (loginRegisterBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    loginRegisterBinding5.passwordInput.setText("");
                    loginRegisterActivity2.onFormCleared();
                    return;
                } else {
                    // RESULT_OK is sent only when success is true and no flag is set. It goes back
                    // to whichever activity started this one for a result, such as the 746
                    // requests made by LoginRegisterClickListener.
                    loginRegisterActivity2.setResult(Activity.RESULT_OK);
                    loginRegisterActivity2.finish();
                    return;
                }
        }
    }
}
