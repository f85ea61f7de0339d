/*
 * Runs one screen that serves as login, registration or password reset, chosen from a parcelable
 * extra on the launching intent. createIntent stores the parameters under the key that
 * configureMode reads back. onCreate inflates the layout, checks that each required view exists,
 * builds the binding and only then calls configureMode, which wires the back and link buttons and
 * shows the first step. The step methods switch which labels and inputs are visible and replace
 * the action button's click handler, so the step shown last decides what a tap does. The binding
 * field is shared by every method and stays null until onCreate assigns it, and the account view
 * model is fetched lazily from Koin through AuthViewModelProvider.
 */
package com.valrerel.securewallet.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.secure.freyawallet.R;

import com.secure.freyawallet.databinding.ActivityLoginRegisterActivittyBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import params.LoginRegisterParams;

import app.ui.ActionClickListener;
import app.ui.LoginRegisterClickListener;
import app.ui.LoginResultConsumer;
import app.ui.RecoveryValidationAction;
import app.ui.RegisterValidationAction;

import app.assets.AccountViewModel;


public final class LoginRegisterActivity extends AppCompatActivity {
    /**
     * Resolved on the first getViewModel call, not at construction; SYNCHRONIZED mode means
     * concurrent first calls share one instance.
     */
    public final Lazy viewModel;
    /**
     * Null until onCreate builds it; each method below checks it before every read, so none of
     * them may run before onCreate.
     */
    public ActivityLoginRegisterActivittyBinding binding;

    public LoginRegisterActivity() {
        // The two nulls are the qualifier and parameter function, which AuthViewModelProvider
        // drops; passing this lets the provider reach the Koin container through the activity.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AuthViewModelProvider(this, null, null));
    }

    /**
     * The params travel as a Parcelable extra under LOGIN_REGISTER_EXTRA_PARAM_KEY, the same key
     * configureMode reads, so renaming one side without the other makes the screen start with no
     * mode.
     */
    public static final Intent createIntent(Context context, LoginRegisterParams loginRegisterParams) {
        Intent intent = new Intent(context, LoginRegisterActivity.class);
        intent.putExtra("LOGIN_REGISTER_EXTRA_PARAM_KEY", loginRegisterParams);
        return intent;
    }

    /**
     * Needs binding to be set, which is why onCreate calls it right after building the binding. If
     * the extra is missing it returns before attaching any listener, so the back, create-account
     * and forgot-password views get no click listener and the layout stays as inflated.
     */
    public final void configureMode() {
        Parcelable parcelableExtra = getIntent().getParcelableExtra("LOGIN_REGISTER_EXTRA_PARAM_KEY");
        if (parcelableExtra == null) {
            return;
        }
        // Assumes the extra is a LoginRegisterParams; any other Parcelable stored under this key
        // throws ClassCastException here.
        LoginRegisterParams loginRegisterParams = (LoginRegisterParams) parcelableExtra;
        ActivityLoginRegisterActivittyBinding loginRegisterBinding = this.binding;
        if (loginRegisterBinding == null) {
            // throwUninitializedPropertyAccessException throws, so the throw null after it never
            // runs; the same guard repeats before each binding read in this file.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each listener gets the activity and its own tag, 1 to 3; tag 0 goes to the action button
        // in showLoginStep. These three are set only here, and the step methods never replace
        // them.
        loginRegisterBinding.ivBack.setOnClickListener(new LoginRegisterClickListener(this, 1));
        ActivityLoginRegisterActivittyBinding loginRegisterBinding2 = this.binding;
        if (loginRegisterBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        loginRegisterBinding2.btnCreateAccount.setOnClickListener(new LoginRegisterClickListener(this, 2));
        ActivityLoginRegisterActivittyBinding loginRegisterBinding3 = this.binding;
        if (loginRegisterBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        loginRegisterBinding3.btnForgotPass.setOnClickListener(new LoginRegisterClickListener(this, 3));
        // The branch follows the mode enum's declaration order, not its names: ordinal 0 shows
        // login, 1 register and 2 password reset, and any other ordinal returns with no step
        // shown. Reordering the enum changes which screen opens; for example, declaring the reset
        // constant first would give it ordinal 0 and open the login step for reset requests.
        int ordinal = loginRegisterParams.mode.ordinal();
        if (ordinal == 0) {
            showLoginStep();
        } else if (ordinal == 1) {
            // Register and reset share the confirm-password layout and differ only in the title
            // text and in the action object run when the action button is tapped.
            showConfirmPasswordStep("Register", new RegisterValidationAction(this));
        } else {
            if (ordinal != 2) {
                return;
            }
            showConfirmPasswordStep("Reset Password", new RecoveryValidationAction(this));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with a null root and attachToRoot false, so the root view is attached only by
        // setContentView below.
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_login_register_activitty, null, false);
        // i always holds the id of the view being looked up, so when a lookup returns null the
        // nested ifs fall through to the exception with that id. For example, if et_otp is absent,
        // i is R.id.et_otp when the chain stops and the message ends with that view's resource
        // name.
        int i = R.id.btn_action;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.btn_action);
        if (appCompatTextView != null) {
            i = R.id.btn_create_account;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.btn_create_account);
            if (appCompatTextView2 != null) {
                i = R.id.btn_forgot_pass;
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.btn_forgot_pass);
                if (appCompatTextView3 != null) {
                    i = R.id.et_confirm_password;
                    AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(inflate, R.id.et_confirm_password);
                    if (appCompatEditText != null) {
                        i = R.id.et_email;
                        AppCompatEditText appCompatEditText2 = (AppCompatEditText) ViewBindings.findChildViewById(inflate, R.id.et_email);
                        if (appCompatEditText2 != null) {
                            i = R.id.et_otp;
                            AppCompatEditText appCompatEditText3 = (AppCompatEditText) ViewBindings.findChildViewById(inflate, R.id.et_otp);
                            if (appCompatEditText3 != null) {
                                i = R.id.et_password;
                                AppCompatEditText appCompatEditText4 = (AppCompatEditText) ViewBindings.findChildViewById(inflate, R.id.et_password);
                                if (appCompatEditText4 != null) {
                                    i = R.id.iv_back;
                                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.iv_back);
                                    if (appCompatImageView != null) {
                                        i = R.id.progressbar;
                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progressbar);
                                        if (progressBar != null) {
                                            i = R.id.tv_confirm_password;
                                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_confirm_password);
                                            if (appCompatTextView4 != null) {
                                                i = R.id.tv_email;
                                                AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_email);
                                                if (appCompatTextView5 != null) {
                                                    i = R.id.tv_otp;
                                                    AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_otp);
                                                    if (appCompatTextView6 != null) {
                                                        i = R.id.tv_password;
                                                        AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_password);
                                                        if (appCompatTextView7 != null) {
                                                            i = R.id.tv_title;
                                                            AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                                                            if (appCompatTextView8 != null) {
                                                                // Reached only when all fourteen child views were
                                                                // found; the layout root must be a ConstraintLayout
                                                                // or this cast throws.
                                                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                this.binding = new ActivityLoginRegisterActivittyBinding(constraintLayout, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatEditText, appCompatEditText2, appCompatEditText3, appCompatEditText4, appCompatImageView, progressBar, appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatTextView7, appCompatTextView8);
                                                                // Order matters: the content view is set first, and
                                                                // binding is assigned before configureMode, which
                                                                // reads it.
                                                                setContentView(constraintLayout);
                                                                configureMode();
                                                                // The observers are added after the first step is
                                                                // shown, so a value delivered to them acts on a
                                                                // screen that is already set up; the tags 0 and 1
                                                                // attach one LoginResultConsumer to loading and the
                                                                // other to account.
                                                                getViewModel().loading.observe(this, new LoginResultConsumer(this, 0));
                                                                getViewModel().account.observe(this, new LoginResultConsumer(this, 1));
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name, so the message names the first
        // required view the layout lacks.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pass a successful result from the follow-up screen back and close
        if (requestCode == 746 && resultCode == RESULT_OK) {
            // setResult comes before finish so the result reaches the screen that started this
            // one; any other request code, or a result other than RESULT_OK, leaves this screen
            // open.
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * The first call triggers the Koin lookup through the lazy; later calls return that same
     * instance.
     */
    public final AccountViewModel getViewModel() {
        return (AccountViewModel) this.viewModel.getValue();
    }

    /**
     * A request was refused: the action button comes back so the user can correct and retry.
     */
    public final void onRequestFailed() {
        ActivityLoginRegisterActivittyBinding loginRegisterBinding = this.binding;
        if (loginRegisterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // 0 is View.VISIBLE; only the button is restored, while the progress bar and the field
        // contents are left unchanged.
        loginRegisterBinding.btnAction.setVisibility(0);
    }

    /**
     * The password was reset and email and password were cleared: the screen turns into the login
     * step, so the user signs in with the new password.
     */
    public final void onFormCleared() {
        // showLoginStep also rebinds the action button to the login listener, so whatever register
        // or reset action was on the button no longer runs.
        showLoginStep();
    }

    /**
     * Sets the title and action text to "Login", shows the email and password labels and inputs
     * and both links, hides the OTP and confirm-password views (8 is View.GONE, so they take no
     * space) and binds the action button to tag 0. It sets all ten of these views, so the result
     * is the same whichever step was shown before.
     */
    public final void showLoginStep() {
        ActivityLoginRegisterActivittyBinding loginRegisterBinding = this.binding;
        if (loginRegisterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatTextView) loginRegisterBinding.tvTitle).setText("Login");
        ActivityLoginRegisterActivittyBinding loginRegisterBinding2 = this.binding;
        if (loginRegisterBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        loginRegisterBinding2.btnAction.setText("Login");
        ActivityLoginRegisterActivittyBinding loginRegisterBinding3 = this.binding;
        if (loginRegisterBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View appCompatEditText = loginRegisterBinding3.emailInput;
        Intrinsics.checkNotNullExpressionValue(appCompatEditText, "binding.etEmail");
        appCompatEditText.setVisibility(0);
        ActivityLoginRegisterActivittyBinding loginRegisterBinding4 = this.binding;
        if (loginRegisterBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatTextView appCompatTextView = (AppCompatTextView) loginRegisterBinding4.tvEmail;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvEmail");
        appCompatTextView.setVisibility(0);
        ActivityLoginRegisterActivittyBinding loginRegisterBinding5 = this.binding;
        if (loginRegisterBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) loginRegisterBinding5.tvPassword;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "binding.tvPassword");
        appCompatTextView2.setVisibility(0);
        ActivityLoginRegisterActivittyBinding loginRegisterBinding6 = this.binding;
        if (loginRegisterBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View appCompatEditText2 = loginRegisterBinding6.passwordInput;
        Intrinsics.checkNotNullExpressionValue(appCompatEditText2, "binding.etPassword");
        appCompatEditText2.setVisibility(0);
        ActivityLoginRegisterActivittyBinding loginRegisterBinding7 = this.binding;
        if (loginRegisterBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) loginRegisterBinding7.tvOtp;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "binding.tvOtp");
        appCompatTextView3.setVisibility(8);
        ActivityLoginRegisterActivittyBinding loginRegisterBinding8 = this.binding;
        if (loginRegisterBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View appCompatEditText3 = loginRegisterBinding8.etOtp;
        Intrinsics.checkNotNullExpressionValue(appCompatEditText3, "binding.etOtp");
        appCompatEditText3.setVisibility(8);
        ActivityLoginRegisterActivittyBinding loginRegisterBinding9 = this.binding;
        if (loginRegisterBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View appCompatEditText4 = loginRegisterBinding9.confirmPasswordInput;
        Intrinsics.checkNotNullExpressionValue(appCompatEditText4, "binding.etConfirmPassword");
        appCompatEditText4.setVisibility(8);
        ActivityLoginRegisterActivittyBinding loginRegisterBinding10 = this.binding;
        if (loginRegisterBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatTextView appCompatTextView4 = (AppCompatTextView) loginRegisterBinding10.tvConfirmPassword;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView4, "binding.tvConfirmPassword");
        appCompatTextView4.setVisibility(8);
        ActivityLoginRegisterActivittyBinding loginRegisterBinding11 = this.binding;
        if (loginRegisterBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View appCompatTextView5 = loginRegisterBinding11.btnCreateAccount;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView5, "binding.btnCreateAccount");
        appCompatTextView5.setVisibility(0);
        ActivityLoginRegisterActivittyBinding loginRegisterBinding12 = this.binding;
        if (loginRegisterBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View appCompatTextView6 = loginRegisterBinding12.btnForgotPass;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView6, "binding.btnForgotPass");
        appCompatTextView6.setVisibility(0);
        ActivityLoginRegisterActivittyBinding loginRegisterBinding13 = this.binding;
        if (loginRegisterBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        loginRegisterBinding13.btnAction.setOnClickListener(new LoginRegisterClickListener(this, 0));
    }

    /**
     * title is used for both the title and the button label. Only the OTP field stays visible:
     * email, password, confirm password and both links are hidden. onAction runs when the action
     * button is tapped.
     */
    public final void showOtpStep(String title, Function0<Unit> onAction) {
        ActivityLoginRegisterActivittyBinding loginRegisterBinding = this.binding;
        if (loginRegisterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatTextView) loginRegisterBinding.tvTitle).setText(title);
        ActivityLoginRegisterActivittyBinding loginRegisterBinding2 = this.binding;
        if (loginRegisterBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        loginRegisterBinding2.btnAction.setText(title);
        ActivityLoginRegisterActivittyBinding loginRegisterBinding3 = this.binding;
        if (loginRegisterBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // This step hides the email and password views too, and only showLoginStep shows them
        // again, so leaving the OTP step for the confirm-password step keeps them hidden.
        AppCompatTextView appCompatTextView = (AppCompatTextView) loginRegisterBinding3.tvOtp;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvOtp");
        appCompatTextView.setVisibility(0);
        ActivityLoginRegisterActivittyBinding loginRegisterBinding4 = this.binding;
        if (loginRegisterBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View appCompatEditText = loginRegisterBinding4.etOtp;
        Intrinsics.checkNotNullExpressionValue(appCompatEditText, "binding.etOtp");
        appCompatEditText.setVisibility(0);
        ActivityLoginRegisterActivittyBinding loginRegisterBinding5 = this.binding;
        if (loginRegisterBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) loginRegisterBinding5.tvEmail;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "binding.tvEmail");
        appCompatTextView2.setVisibility(8);
        ActivityLoginRegisterActivittyBinding loginRegisterBinding6 = this.binding;
        if (loginRegisterBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View appCompatEditText2 = loginRegisterBinding6.emailInput;
        Intrinsics.checkNotNullExpressionValue(appCompatEditText2, "binding.etEmail");
        appCompatEditText2.setVisibility(8);
        ActivityLoginRegisterActivittyBinding loginRegisterBinding7 = this.binding;
        if (loginRegisterBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) loginRegisterBinding7.tvPassword;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "binding.tvPassword");
        appCompatTextView3.setVisibility(8);
        ActivityLoginRegisterActivittyBinding loginRegisterBinding8 = this.binding;
        if (loginRegisterBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View appCompatEditText3 = loginRegisterBinding8.passwordInput;
        Intrinsics.checkNotNullExpressionValue(appCompatEditText3, "binding.etPassword");
        appCompatEditText3.setVisibility(8);
        ActivityLoginRegisterActivittyBinding loginRegisterBinding9 = this.binding;
        if (loginRegisterBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View appCompatTextView4 = loginRegisterBinding9.btnForgotPass;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView4, "binding.btnForgotPass");
        appCompatTextView4.setVisibility(8);
        ActivityLoginRegisterActivittyBinding loginRegisterBinding10 = this.binding;
        if (loginRegisterBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View appCompatEditText4 = loginRegisterBinding10.confirmPasswordInput;
        Intrinsics.checkNotNullExpressionValue(appCompatEditText4, "binding.etConfirmPassword");
        appCompatEditText4.setVisibility(8);
        ActivityLoginRegisterActivittyBinding loginRegisterBinding11 = this.binding;
        if (loginRegisterBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatTextView appCompatTextView5 = (AppCompatTextView) loginRegisterBinding11.tvConfirmPassword;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView5, "binding.tvConfirmPassword");
        appCompatTextView5.setVisibility(8);
        ActivityLoginRegisterActivittyBinding loginRegisterBinding12 = this.binding;
        if (loginRegisterBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View appCompatTextView6 = loginRegisterBinding12.btnCreateAccount;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView6, "binding.btnCreateAccount");
        appCompatTextView6.setVisibility(8);
        ActivityLoginRegisterActivittyBinding loginRegisterBinding13 = this.binding;
        if (loginRegisterBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // This replaces the previous step's action, so after this call a tap runs only onAction.
        loginRegisterBinding13.btnAction.setOnClickListener(new ActionClickListener(onAction, 0));
    }

    /**
     * title becomes both the heading and the action button text. It shows the confirm-password
     * label and input and hides both links, but leaves the email, password and OTP views as the
     * layout or the previous step set them: called after showOtpStep, for example, email and
     * password stay hidden while the OTP field stays visible.
     */
    public final void showConfirmPasswordStep(String title, Function0<Unit> onAction) {
        ActivityLoginRegisterActivittyBinding loginRegisterBinding = this.binding;
        if (loginRegisterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatTextView) loginRegisterBinding.tvTitle).setText(title);
        ActivityLoginRegisterActivittyBinding loginRegisterBinding2 = this.binding;
        if (loginRegisterBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        loginRegisterBinding2.btnAction.setText(title);
        ActivityLoginRegisterActivittyBinding loginRegisterBinding3 = this.binding;
        if (loginRegisterBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View appCompatEditText = loginRegisterBinding3.confirmPasswordInput;
        Intrinsics.checkNotNullExpressionValue(appCompatEditText, "binding.etConfirmPassword");
        appCompatEditText.setVisibility(0);
        ActivityLoginRegisterActivittyBinding loginRegisterBinding4 = this.binding;
        if (loginRegisterBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatTextView appCompatTextView = (AppCompatTextView) loginRegisterBinding4.tvConfirmPassword;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvConfirmPassword");
        appCompatTextView.setVisibility(0);
        ActivityLoginRegisterActivittyBinding loginRegisterBinding5 = this.binding;
        if (loginRegisterBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View appCompatTextView2 = loginRegisterBinding5.btnCreateAccount;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "binding.btnCreateAccount");
        appCompatTextView2.setVisibility(8);
        ActivityLoginRegisterActivittyBinding loginRegisterBinding6 = this.binding;
        if (loginRegisterBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View appCompatTextView3 = loginRegisterBinding6.btnForgotPass;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "binding.btnForgotPass");
        appCompatTextView3.setVisibility(8);
        ActivityLoginRegisterActivittyBinding loginRegisterBinding7 = this.binding;
        if (loginRegisterBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // This replaces any earlier action on the button. onAction runs on every tap, including
        // repeated taps.
        loginRegisterBinding7.btnAction.setOnClickListener(new ActionClickListener(onAction, 1));
    }
}
