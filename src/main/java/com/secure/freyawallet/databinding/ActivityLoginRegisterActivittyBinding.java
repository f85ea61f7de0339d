/*
 * Gathers the fifteen views of the login and registration screen into final fields; the
 * constructor stores them and getRoot returns the top layout. Several inputs are renamed on the
 * way in, so field names do not always match parameter names.
 */
package com.secure.freyawallet.databinding;

import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of activity_login_register_activitty, as LoginRegisterActivity.onCreate looks them up.
 */
public final class ActivityLoginRegisterActivittyBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView btnAction;
    public final AppCompatTextView btnCreateAccount;
    public final AppCompatTextView btnForgotPass;
    /**
     * Three input fields use Input names while etOtp keeps the et prefix; search for both
     * spellings when tracing where a field is used.
     */
    public final AppCompatEditText confirmPasswordInput;
    public final AppCompatEditText emailInput;
    public final AppCompatEditText etOtp;
    public final AppCompatEditText passwordInput;
    public final AppCompatImageView ivBack;
    public final ProgressBar progressbar;
    public final AppCompatTextView tvConfirmPassword;
    public final AppCompatTextView tvEmail;
    public final AppCompatTextView tvOtp;
    public final AppCompatTextView tvPassword;
    public final AppCompatTextView tvTitle;

    /**
     * Arguments are positional and many share a type (eight AppCompatTextView, four
     * AppCompatEditText), so swapping two of them still compiles and wires the wrong view.
     */
    public ActivityLoginRegisterActivittyBinding(ConstraintLayout rootView, AppCompatTextView btnAction, AppCompatTextView btnCreateAccount, AppCompatTextView btnForgotPass, AppCompatEditText etConfirmPassword, AppCompatEditText etEmail, AppCompatEditText etOtp, AppCompatEditText etPassword, AppCompatImageView ivBack, ProgressBar progressbar, AppCompatTextView tvConfirmPassword, AppCompatTextView tvEmail, AppCompatTextView tvOtp, AppCompatTextView tvPassword, AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.btnCreateAccount = btnCreateAccount;
        this.btnForgotPass = btnForgotPass;
        // etConfirmPassword, etEmail and etPassword are stored as confirmPasswordInput, emailInput
        // and passwordInput; etOtp keeps its own name.
        this.confirmPasswordInput = etConfirmPassword;
        this.emailInput = etEmail;
        this.etOtp = etOtp;
        this.passwordInput = etPassword;
        this.ivBack = ivBack;
        this.progressbar = progressbar;
        this.tvConfirmPassword = tvConfirmPassword;
        this.tvEmail = tvEmail;
        this.tvOtp = tvOtp;
        this.tvPassword = tvPassword;
        this.tvTitle = tvTitle;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
