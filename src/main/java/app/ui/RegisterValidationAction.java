/*
 * Validates the registration form on LoginRegisterActivity. When the form passes, it starts
 * RequestOtpFlow for the email in the view model's coroutine scope. Checks run in the order email,
 * length, blank, match. The first failure posts a failed AccountResult to mutableAccount and skips
 * the rest. The steps match RecoveryValidationAction except for the flow that is started.
 */
package app.ui;

import com.valrerel.securewallet.activities.LoginRegisterActivity;

import account.AccountResult;
import app.assets.AccountViewModel;
import app.assets.RequestOtpFlow;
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

public final class RegisterValidationAction extends Lambda implements Function0 {
    public final LoginRegisterActivity activity;

    public RegisterValidationAction(LoginRegisterActivity loginRegisterActivity) {
        super(0);
        this.activity = loginRegisterActivity;
    }

    @Override
    public Object invoke() {
        LoginRegisterActivity loginRegisterActivity = this.activity;
        AccountViewModel viewModel = loginRegisterActivity.getViewModel();
        ActivityLoginRegisterActivittyBinding loginRegisterBinding = this.activity.binding;
        if (loginRegisterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String email = String.valueOf(loginRegisterBinding.emailInput.getText());
        ActivityLoginRegisterActivittyBinding loginRegisterBinding2 = this.activity.binding;
        if (loginRegisterBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String password = String.valueOf(loginRegisterBinding2.passwordInput.getText());
        ActivityLoginRegisterActivittyBinding loginRegisterBinding3 = this.activity.binding;
        if (loginRegisterBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String confirmPassword = String.valueOf(loginRegisterBinding3.confirmPasswordInput.getText());
        Objects.requireNonNull(viewModel);
        // An invalid email is the only message shown, even when the passwords are also wrong,
        // because the later checks never run.
        if (!viewModel.isValidEmail(email)) {
            viewModel.mutableAccount.setValue(new AccountResult(false, "Email is not valid", false, false, false));
        } else if (password.length() < 8) {
            viewModel.mutableAccount.setValue(new AccountResult(false, "Password at least must be 8 character", false, false, false));
        } else if (StringsKt.isBlank(password) || StringsKt.isBlank(confirmPassword)) {
            viewModel.mutableAccount.setValue(new AccountResult(false, "Password is empty", false, false, false));
        } else if (Intrinsics.areEqual(password, confirmPassword)) {
            // Only the email goes to RequestOtpFlow. The passwords are read again from the form by
            // VerifyCodeAction when the code is submitted.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.exceptionHandler, CoroutineStart.DEFAULT, new RequestOtpFlow(viewModel, email, null));
        } else {
            viewModel.mutableAccount.setValue(new AccountResult(false, "Passwords doesn't match", false, false, false));
        }
        return Unit.INSTANCE;
    }
}
