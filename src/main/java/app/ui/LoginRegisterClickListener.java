/*
 * Handles the login screen's buttons on LoginRegisterActivity. The submit path reads email and
 * password from the activity's binding and validates them through AccountViewModel. It then either
 * starts LoginFlow in the view model's coroutine scope or posts a failed AccountResult to
 * mutableAccount. The registration and reset paths relaunch LoginRegisterActivity in another
 * LoginMode with startActivityForResult, so their outcome comes back to this activity. binding
 * must be set before a submit click, or the read throws.
 */
package app.ui;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.valrerel.securewallet.activities.LoginRegisterActivity;

import account.AccountResult;
import params.LoginRegisterParams;
import app.assets.AccountViewModel;
import app.assets.LoginFlow;
import com.secure.freyawallet.databinding.ActivityLoginRegisterActivittyBinding;

import java.util.Objects;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click handler for the login screen. mode picks the action: 0 submits login, 1 goes back through the
 * back dispatcher, 2 opens registration, and any other value opens password reset by OTP.
 */
public final class LoginRegisterClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Also the source of the view model and the binding read by the submit path.
     */
    public final LoginRegisterActivity activity;

    public LoginRegisterClickListener(LoginRegisterActivity loginRegisterActivity, int mode) {
        this.mode = mode;
        this.activity = loginRegisterActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                LoginRegisterActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AccountViewModel viewModel = activity.getViewModel();
                // If binding has not been assigned yet, this throws
                // UninitializedPropertyAccessException instead of reading empty text.
                ActivityLoginRegisterActivittyBinding loginRegisterBinding = activity.binding;
                if (loginRegisterBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // String.valueOf turns a null getText() into the text "null" rather than throwing,
                // so the string passed on is never null.
                String email = String.valueOf(loginRegisterBinding.emailInput.getText());
                ActivityLoginRegisterActivittyBinding loginRegisterBinding2 = activity.binding;
                if (loginRegisterBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String password = String.valueOf(loginRegisterBinding2.passwordInput.getText());
                Objects.requireNonNull(viewModel);
                MutableLiveData<AccountResult> mutableAccount;
                AccountResult accountResult;
                // Email is checked first. For example, an invalid email with an empty password
                // reports only "Email is not valid", and the password is never looked at.
                if (!viewModel.isValidEmail(email)) {
                    mutableAccount = viewModel.mutableAccount;
                    accountResult = new AccountResult(false, "Email is not valid", false, false, false, 28);
                } else {
                    // Unlike registration, login has no minimum length. Only the isBlank check
                    // gates the password.
                    if (!StringsKt.isBlank(password)) {
                        // Accepted input goes to LoginFlow and returns early, so nothing
                        // is posted to mutableAccount here.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.exceptionHandler, CoroutineStart.DEFAULT, new LoginFlow(viewModel, email, password, null));
                        return;
                    }
                    mutableAccount = viewModel.mutableAccount;
                    accountResult = new AccountResult(false, "Password is empty", false, false, false, 28);
                }
                // Both rejections post a failed AccountResult whose message names the first
                // field that failed.
                mutableAccount.setValue(accountResult);
                return;
            case 1:
                ComponentActivity componentActivity = this.activity;
                Intrinsics.checkNotNullParameter(componentActivity, "this$0");
                // Goes through the dispatcher so that any enabled back callbacks run first, before
                // the default back handling.
                componentActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 2:
                ComponentActivity componentActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(componentActivity2, "this$0");
                // Request code 746 is shared with the reset branch below, so a caller cannot tell
                // the two results apart by code alone.
                componentActivity2.startActivityForResult(LoginRegisterActivity.createIntent(componentActivity2, new LoginRegisterParams(LoginRegisterParams.LoginMode.REGISTER)), 746);
                return;
            default:
                ComponentActivity componentActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(componentActivity3, "this$0");
                componentActivity3.startActivityForResult(LoginRegisterActivity.createIntent(componentActivity3, new LoginRegisterParams(LoginRegisterParams.LoginMode.RESET_PASSWORD_OTP)), 746);
                return;
        }
    }
}
