package app.ui;

import com.valrerel.securewallet.activities.LoginRegisterActivity;

import account.AccountSettings;
import app.assets.AccountViewModel;
import app.assets.RegisterFlow;
import databinding.AddTokenBinding;

import java.util.Objects;

/**
 * Submit action for the registration code prompt.
 */
public final class VerifyCodeAction extends q7.g_2 implements p7.a_2 {
    public final LoginRegisterActivity activity;

    public VerifyCodeAction(LoginRegisterActivity loginRegisterActivity) {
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
        // All four fields are read at submit time, so email and passwords must still hold what was
        // entered before the code was requested.
        String valueOf = String.valueOf(addTokenBinding.codeInput.getText());
        AddTokenBinding addTokenBinding2 = this.activity.binding;
        if (addTokenBinding2 == null) {
            k4.e_2.u("binding");
            throw null;
        }
        String valueOf2 = String.valueOf(addTokenBinding2.emailInput.getText());
        AddTokenBinding addTokenBinding3 = this.activity.binding;
        if (addTokenBinding3 == null) {
            k4.e_2.u("binding");
            throw null;
        }
        String valueOf3 = String.valueOf(addTokenBinding3.passwordInput.getText());
        AddTokenBinding addTokenBinding4 = this.activity.binding;
        if (addTokenBinding4 == null) {
            k4.e_2.u("binding");
            throw null;
        }
        String valueOf4 = String.valueOf(addTokenBinding4.confirmPasswordInput.getText());
        Objects.requireNonNull(viewModel);
        // A code failing the x7.g_2.s check posts "Please Enter Code" and starts nothing.
        // Otherwise RegisterFlow gets the code, the email and both passwords. The passwords are
        // not compared again here.
        if (x7.g_2.s(valueOf)) {
            viewModel.mutableAccount.i(new AccountSettings(false, "Please Enter Code", false, false, false, 28));
        } else {
            i7.e_2.h(f.f_2.o(viewModel), viewModel.exceptionHandler, 0, new RegisterFlow(viewModel, valueOf, valueOf2, valueOf3, valueOf4, null), 2, null);
        }
        return h7.n_2.a;
    }
}
