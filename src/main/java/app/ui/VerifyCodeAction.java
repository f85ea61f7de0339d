/*
 * Submits the registration verification code. It reads the OTP, email, password and confirmation
 * from LoginRegisterActivity's binding. It then either posts a failed AccountResult or starts
 * RegisterFlow with all four values in the view model's coroutine scope. LoginResultConsumer
 * installs it as the OTP-step action when a result has needsVerifyCode set.
 */
package app.ui;

import com.valrerel.securewallet.activities.LoginRegisterActivity;

import account.AccountResult;
import app.assets.AccountViewModel;
import app.assets.RegisterFlow;
import com.secure.freyawallet.databinding.ActivityLoginRegisterActivittyBinding;

import java.util.Objects;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class VerifyCodeAction extends Lambda implements Function0 {
    public final LoginRegisterActivity activity;

    public VerifyCodeAction(LoginRegisterActivity loginRegisterActivity) {
        super(0);
        this.activity = loginRegisterActivity;
    }

    @Override
    public Object invoke() {
        LoginRegisterActivity loginRegisterActivity = this.activity;
        AccountViewModel viewModel = loginRegisterActivity.getViewModel();
        // binding must be set. Each of the four reads checks it and throws if it is not.
        ActivityLoginRegisterActivittyBinding loginRegisterBinding = this.activity.binding;
        if (loginRegisterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The code is passed as typed, with no trimming, so spaces around a non-blank code reach
        // RegisterFlow as they are.
        String code = String.valueOf(loginRegisterBinding.etOtp.getText());
        ActivityLoginRegisterActivittyBinding loginRegisterBinding2 = this.activity.binding;
        if (loginRegisterBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String email = String.valueOf(loginRegisterBinding2.emailInput.getText());
        ActivityLoginRegisterActivittyBinding loginRegisterBinding3 = this.activity.binding;
        if (loginRegisterBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The passwords are read at submit time, so edits made after RegisterValidationAction ran
        // are what RegisterFlow receives.
        String password = String.valueOf(loginRegisterBinding3.passwordInput.getText());
        ActivityLoginRegisterActivittyBinding loginRegisterBinding4 = this.activity.binding;
        if (loginRegisterBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String confirmPassword = String.valueOf(loginRegisterBinding4.confirmPasswordInput.getText());
        Objects.requireNonNull(viewModel);
        // A code failing the isBlank check posts "Please Enter Code" and starts nothing.
        // Otherwise RegisterFlow gets the code, the email and both passwords. The passwords are
        // not compared again here.
        if (StringsKt.isBlank(code)) {
            viewModel.mutableAccount.setValue(new AccountResult(false, "Please Enter Code", false, false, false));
        } else {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.exceptionHandler, CoroutineStart.DEFAULT, new RegisterFlow(viewModel, code, email, password, confirmPassword, null));
        }
        // Returns Unit on both paths, so the caller cannot tell whether a flow started.
        return Unit.INSTANCE;
    }
}
