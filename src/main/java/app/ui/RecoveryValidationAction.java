package app.ui;

import com.valrerel.securewallet.activities.LoginRegisterActivity;

import account.AccountSettings;
import app.assets.AccountViewModel;
import app.assets.ResetPasswordOtpFlow;
import databinding.AddTokenBinding;

import java.util.Objects;

/**
 * Validates the password-reset form before a reset code is requested. Rules and messages match
 * registration.
 */
public final class RecoveryValidationAction extends q7.g_2 implements p7.a_2 {
    public final LoginRegisterActivity activity;

    public RecoveryValidationAction(LoginRegisterActivity loginRegisterActivity) {
        super(0);
        this.activity = loginRegisterActivity;
    }

    @Override
    public Object a() {
        LoginRegisterActivity loginRegisterActivity = this.activity;
        int i = LoginRegisterActivity.DEFAULT_FLAGS;
        AccountViewModel viewModel = loginRegisterActivity.getViewModel();
        AddTokenBinding addTokenBinding = this.activity.binding;
        if (addTokenBinding == null) {
            k4.e_2.u("binding");
            throw null;
        }
        String valueOf = String.valueOf(addTokenBinding.emailInput.getText());
        AddTokenBinding addTokenBinding2 = this.activity.binding;
        if (addTokenBinding2 == null) {
            k4.e_2.u("binding");
            throw null;
        }
        String valueOf2 = String.valueOf(addTokenBinding2.passwordInput.getText());
        AddTokenBinding addTokenBinding3 = this.activity.binding;
        if (addTokenBinding3 == null) {
            k4.e_2.u("binding");
            throw null;
        }
        String valueOf3 = String.valueOf(addTokenBinding3.confirmPasswordInput.getText());
        Objects.requireNonNull(viewModel);
        // The first failure wins: invalid email, then fewer than 8 characters (a 7-character
        // password fails), then the x7.g_2.s check on either field, then a mismatch between the
        // password and its confirmation.
        if (!viewModel.isValidEmail(valueOf)) {
            viewModel.mutableAccount.i(new AccountSettings(false, "Email is not valid", false, false, false, 28));
        } else if (valueOf2.length() < 8) {
            viewModel.mutableAccount.i(new AccountSettings(false, "Password at least must be 8 character", false, false, false, 28));
        } else if (x7.g_2.s(valueOf2) || x7.g_2.s(valueOf3)) {
            viewModel.mutableAccount.i(new AccountSettings(false, "Password is empty", false, false, false, 28));
        } else if (k4.e_2.a(valueOf2, valueOf3)) {
            // Only the email goes into ResetPasswordOtpFlow. The new password is read again from
            // the form by VerifyRecoveryCodeAction.
            i7.e_2.h(f.f_2.o(viewModel), viewModel.exceptionHandler, 0, new ResetPasswordOtpFlow(viewModel, valueOf, null), 2, null);
        } else {
            viewModel.mutableAccount.i(new AccountSettings(false, "Passwords doesn't match", false, false, false, 28));
        }
        return h7.n_2.a;
    }
}
