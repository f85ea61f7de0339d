package app.ui;

import com.valrerel.securewallet.activities.LoginRegisterActivity;

import account.AccountSettings;
import app.assets.AccountViewModel;
import app.assets.RequestOtpFlow;
import databinding.AddTokenBinding;

import java.util.Objects;

/**
 * Validates the registration form before a code is requested.
 */
public final class RegisterValidationAction extends q7.g_2 implements p7.a_2 {
    public final LoginRegisterActivity activity;

    public RegisterValidationAction(LoginRegisterActivity loginRegisterActivity) {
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
        // Checks run in order and only the first failure is reported. A password under 8
        // characters gets the length message before the empty or mismatch messages; for example,
        // "abcdefg" (7 characters) is rejected for length.
        if (!viewModel.isValidEmail(valueOf)) {
            viewModel.mutableAccount.i(new AccountSettings(false, "Email is not valid", false, false, false, 28));
        } else if (valueOf2.length() < 8) {
            viewModel.mutableAccount.i(new AccountSettings(false, "Password at least must be 8 character", false, false, false, 28));
        } else if (x7.g_2.s(valueOf2) || x7.g_2.s(valueOf3)) {
            viewModel.mutableAccount.i(new AccountSettings(false, "Password is empty", false, false, false, 28));
        } else if (k4.e_2.a(valueOf2, valueOf3)) {
            // Only the email is sent when requesting the code. The passwords stay in the form and
            // are read again by VerifyCodeAction.
            i7.e_2.h(f.f_2.o(viewModel), viewModel.exceptionHandler, 0, new RequestOtpFlow(viewModel, valueOf, null), 2, null);
        } else {
            viewModel.mutableAccount.i(new AccountSettings(false, "Passwords doesn't match", false, false, false, 28));
        }
        return h7.n_2.a;
    }
}
