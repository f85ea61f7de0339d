/*
 * Runs a three-step wallet onboarding screen: a numbered step indicator above a container that
 * holds one onboarding fragment at a time. onCreate looks up each required child view, builds the
 * binding and reads two intent extras, a type and a skip-to-last-step flag, which choose the
 * indicator state and the first fragment. onStart routes fragment results, each under its own
 * request key, to CreateRestoreWalletListener objects that differ only by an index from 0 to 6.
 * The step methods restyle indicator views through the binding, so they work only after onCreate
 * has set it. The show methods swap the container's fragment with a shared set of animations.
 */
package com.valrerel.securewallet.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import com.secure.freyawallet.R;
import com.secure.freyawallet.databinding.ActivityCreateRestoreWalletBinding;

import app.onboarding.ui.CongratFragment;
import app.onboarding.ui.CreateWalletIntroFragment;
import app.onboarding.ui.PrivacyPolicyFragment;
import app.onboarding.ui.RestoreFragment;
import app.onboarding.ui.SecretRecoveryPhraseFragment;

import app.ui.CreateRestoreWalletListener;

import app.wallet2.ButtonClickListener;

public final class CreateRestoreWalletActivity extends AppCompatActivity {
    /**
     * Default for EXTRA_TYPE_KEY when the intent lacks it; type 0 leads to the recovery phrase
     * screen when skipping, and to the intro screen otherwise.
     */
    public static final int DEFAULT_TYPE = 0;

    /**
     * Assigned once in onCreate; every step method reads it, so calling one before onCreate has
     * set it throws NullPointerException.
     */
    public ActivityCreateRestoreWalletBinding binding;

    /**
     * Marks step three as current: outlined background and the active color on both its number and
     * its title. Unlike the done methods, it leaves the dividers alone.
     */
    public final void setStepThreeActive() {
        ActivityCreateRestoreWalletBinding createRestoreWalletBinding = this.binding;
        createRestoreWalletBinding.tvThirdStep.setBackgroundResource(R.drawable.bg_rect_transparent_stroke_blue_6_rad);
        ActivityCreateRestoreWalletBinding createRestoreWalletBinding2 = this.binding;
        TextView textView = createRestoreWalletBinding2.tvThirdStep;
        int color = ContextCompat.getColor(this, R.color.activeStepColor);
        textView.setTextColor(color);
        ActivityCreateRestoreWalletBinding createRestoreWalletBinding3 = this.binding;
        createRestoreWalletBinding3.tvThirdStepTitle.setTextColor(ContextCompat.getColor(this, R.color.activeStepColor));
    }

    /**
     * Marks step two as finished: filled background and white number text, then colors divider2 in
     * the active color.
     */
    public final void setStepTwoDone() {
        ActivityCreateRestoreWalletBinding createRestoreWalletBinding = this.binding;
        createRestoreWalletBinding.tvSecondStep.setBackgroundResource(R.drawable.bg_rect_blue_6_rad);
        ActivityCreateRestoreWalletBinding createRestoreWalletBinding2 = this.binding;
        TextView textView = createRestoreWalletBinding2.tvSecondStep;
        int color = ContextCompat.getColor(this, R.color.white);
        textView.setTextColor(color);
        ActivityCreateRestoreWalletBinding createRestoreWalletBinding3 = this.binding;
        // A color resource id passed to setBackgroundResource gives the divider a solid fill of
        // that color.
        createRestoreWalletBinding3.divider2.setBackgroundResource(R.color.activeStepColor);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the root's own layout params are not applied; the root is
        // attached later by setContentView.
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_create_restore_wallet, null, false);
        // id always holds the view being looked up, so if a lookup fails the exception at the end
        // names that view; for example, if divider1 is absent, id is still R.id.divider1 when the
        // chain falls through.
        int id = R.id.container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.container);
        if (frameLayout != null) {
            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(inflate, R.id.divider1);
            if (divider1 != null) {
                id = R.id.divider2;
                View divider2 = ViewBindings.findChildViewById(inflate, R.id.divider2);
                if (divider2 != null) {
                    id = R.id.iv_back;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.iv_back);
                    if (appCompatImageView != null) {
                        id = R.id.tv_first_step;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_first_step);
                        if (appCompatTextView != null) {
                            id = R.id.tv_first_step_title;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_first_step_title);
                            if (appCompatTextView2 != null) {
                                id = R.id.tv_second_step;
                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_second_step);
                                if (appCompatTextView3 != null) {
                                    id = R.id.tv_second_step_title;
                                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_second_step_title);
                                    if (appCompatTextView4 != null) {
                                        id = R.id.tv_third_step;
                                        AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_third_step);
                                        if (appCompatTextView5 != null) {
                                            id = R.id.tv_third_step_title;
                                            AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_third_step_title);
                                            if (appCompatTextView6 != null) {
                                                id = R.id.tv_title;
                                                AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                                                if (appCompatTextView7 != null) {
                                                    // The layout's root must be a ConstraintLayout, or
                                                    // this cast throws ClassCastException.
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                    ActivityCreateRestoreWalletBinding createRestoreWalletBinding = new ActivityCreateRestoreWalletBinding(constraintLayout, frameLayout, divider1, divider2, appCompatImageView, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatTextView7);
                                                    this.binding = createRestoreWalletBinding;
                                                    setContentView(constraintLayout);
                                                    ActivityCreateRestoreWalletBinding createRestoreWalletBinding2 = this.binding;
                                                    createRestoreWalletBinding2.ivBack.setOnClickListener(new ButtonClickListener(this));
                                                    // Both extras have defaults: type is 0 and skip is
                                                    // false when the intent lacks them.
                                                    int type = getIntent().getIntExtra("EXTRA_TYPE_KEY", DEFAULT_TYPE);
                                                    boolean skipToLastStep = getIntent().getBooleanExtra("EXTRA_SKIP_TO_LAST_STEP_KEY", false);
                                                    // Skipping marks steps one and two done and step
                                                    // three active, so the indicator shows the last step
                                                    // before any fragment appears.
                                                    if (skipToLastStep) {
                                                        setStepOneDone();
                                                        setStepTwoDone();
                                                        setStepThreeActive();
                                                    }
                                                    // With skip set, type 0 shows the recovery phrase
                                                    // screen and type 1 the restore screen. Without
                                                    // skip, type 1 activates step one and shows the
                                                    // privacy policy, and any other type shows the intro
                                                    // screen on a fresh start.
                                                    if (skipToLastStep) {
                                                        if (type != 0) {
                                                            if (type == 1) {
                                                                showRestoreFragment();
                                                                return;
                                                            }
                                                            return;
                                                        }
                                                        showSecretRecoveryPhraseFragment();
                                                    } else if (type == 1) {
                                                        setStepOneActive();
                                                        showPrivacyPolicyFragment();
                                                    } else if (savedInstanceState == null) {
                                                        // After a recreation the fragment manager has
                                                        // restored the screen shown before.
                                                        CreateWalletIntroFragment createWalletIntroFragment = new CreateWalletIntroFragment();
                                                        FragmentManager fragmentManager = getSupportFragmentManager();
                                                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                                                        setTransitionAnimations(transaction);
                                                        // The intro screen is added under its own tag, not
                                                        // replaced as in the other show methods.
                                                        transaction.add(R.id.container, createWalletIntroFragment, "CreateWalletIntroductionFragment");
                                                        transaction.commit();
                                                    }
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
        // Reached only when a lookup returned null; getResourceName turns the saved id into its
        // full package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each listener is bound to this activity's lifecycle, so it gets results only while the
        // activity is at least started and is dropped when it is destroyed. Setting a listener
        // again under the same key replaces the one from the previous onStart. The index argument
        // is the only difference between the seven listeners.
        getSupportFragmentManager().setFragmentResultListener("REQUEST_KEY_CONTINUE", this, new CreateRestoreWalletListener(this, 0));
        getSupportFragmentManager().setFragmentResultListener("REQUEST_KEY_ACCEPT_PRIVACY_POLICY", this, new CreateRestoreWalletListener(this, 1));
        getSupportFragmentManager().setFragmentResultListener("REQUEST_KEY_PASSCODE", this, new CreateRestoreWalletListener(this, 2));
        getSupportFragmentManager().setFragmentResultListener("REQUEST_KEY_SECRET_RECOVERY_PHRASE", this, new CreateRestoreWalletListener(this, 3));
        getSupportFragmentManager().setFragmentResultListener("REQUEST_KEY_CONFIRM_SECRET_RECOVERY_PHRASE", this, new CreateRestoreWalletListener(this, 4));
        getSupportFragmentManager().setFragmentResultListener("REQUEST_KEY_RESTORE", this, new CreateRestoreWalletListener(this, 5));
        getSupportFragmentManager().setFragmentResultListener("REQUEST_KEY_OPEN_WALLET", this, new CreateRestoreWalletListener(this, 6));
    }

    /**
     * Marks step one as current: the same outlined background and active colors that
     * setStepThreeActive gives step three.
     */
    public final void setStepOneActive() {
        ActivityCreateRestoreWalletBinding createRestoreWalletBinding = this.binding;
        createRestoreWalletBinding.tvFirstStep.setBackgroundResource(R.drawable.bg_rect_transparent_stroke_blue_6_rad);
        ActivityCreateRestoreWalletBinding createRestoreWalletBinding2 = this.binding;
        TextView textView = createRestoreWalletBinding2.tvFirstStep;
        int color = ContextCompat.getColor(this, R.color.activeStepColor);
        textView.setTextColor(color);
        ActivityCreateRestoreWalletBinding createRestoreWalletBinding3 = this.binding;
        createRestoreWalletBinding3.tvFirstStepTitle.setTextColor(ContextCompat.getColor(this, R.color.activeStepColor));
    }

    /**
     * The four animations are enter, exit, popEnter and popExit: the incoming fragment slides in
     * from the right while the old one fades out, and on a pop the returning one fades in while
     * the leaving one slides out to the right. They apply only to operations added to the
     * transaction after this call, so each caller runs it before add or replace.
     */
    public final void setTransitionAnimations(FragmentTransaction transaction) {
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.fragment_fade_out, R.anim.fragment_fade_in, R.anim.slide_out_right);
    }

    /**
     * Marks step one as finished: filled background and white number text, then colors divider1 in
     * the active color.
     */
    public final void setStepOneDone() {
        ActivityCreateRestoreWalletBinding createRestoreWalletBinding = this.binding;
        createRestoreWalletBinding.tvFirstStep.setBackgroundResource(R.drawable.bg_rect_blue_6_rad);
        ActivityCreateRestoreWalletBinding createRestoreWalletBinding2 = this.binding;
        TextView textView = createRestoreWalletBinding2.tvFirstStep;
        int color = ContextCompat.getColor(this, R.color.white);
        textView.setTextColor(color);
        ActivityCreateRestoreWalletBinding createRestoreWalletBinding3 = this.binding;
        createRestoreWalletBinding3.divider1.setBackgroundResource(R.color.activeStepColor);
    }

    /**
     * Each show method builds a new fragment and replaces whatever the container holds, under a
     * tag that findFragmentByTag can look up. None of them calls addToBackStack.
     */
    public final void showCongratFragment() {
        CongratFragment congratFragment = new CongratFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        setTransitionAnimations(transaction);
        transaction.replace(R.id.container, congratFragment, "CongratFragment");
        // commit schedules the transaction to run on the main thread later, not at once, and
        // throws IllegalStateException if called after the activity's state has been saved.
        transaction.commit();
    }

    public final void showPrivacyPolicyFragment() {
        PrivacyPolicyFragment privacyPolicyFragment = new PrivacyPolicyFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        setTransitionAnimations(transaction);
        // The tag here differs from the class name, so a lookup by tag must use this exact string.
        transaction.replace(R.id.container, privacyPolicyFragment, "PrivacyAndPolicyFragment");
        transaction.commit();
    }

    public final void showRestoreFragment() {
        RestoreFragment restoreFragment = new RestoreFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        setTransitionAnimations(transaction);
        transaction.replace(R.id.container, restoreFragment, "RestoreFragment");
        transaction.commit();
    }

    public final void showSecretRecoveryPhraseFragment() {
        SecretRecoveryPhraseFragment secretRecoveryPhraseFragment = new SecretRecoveryPhraseFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        setTransitionAnimations(transaction);
        transaction.replace(R.id.container, secretRecoveryPhraseFragment, "SecretRecoveryPhraseFragment");
        transaction.commit();
    }
}
