/*
 * Shows the passcode entry screen. onCreate checks the three required views, builds the binding
 * and turns on the PinView's animation. It then reads the saved passcode from SecureWalletStore's
 * preferences and attaches a PasscodeWatcher built from that value and this activity, so the
 * watcher sees each change to the entered digits.
 */
package com.valrerel.securewallet.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.secure.freyawallet.R;
import com.secure.freyawallet.databinding.ActivityEnterPasscodeBinding;

import app.ui.PasscodeWatcher;

import app.wallet2.SecureWalletStore;

public final class EnterPasscodeActivity extends AppCompatActivity {
    public ActivityEnterPasscodeBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_enter_passcode, null, false);
        // id always holds the view being looked up, so the exception at the end names the first
        // one that is missing.
        int id = R.id.pinView;
        PinView pinView = (PinView) ViewBindings.findChildViewById(inflate, R.id.pinView);
        if (pinView != null) {
            id = R.id.tv_subtitle;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_subtitle);
            if (appCompatTextView != null) {
                id = R.id.tv_title;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                if (appCompatTextView2 != null) {
                    // The final 0 picks the variant that the switch below reads.
                    ActivityEnterPasscodeBinding activityEnterPasscodeBinding = new ActivityEnterPasscodeBinding((ConstraintLayout) inflate, pinView, appCompatTextView, appCompatTextView2, 0);
                    this.binding = activityEnterPasscodeBinding;
                    // every variant of this binding uses the same root view
                    ConstraintLayout root;
                    switch (activityEnterPasscodeBinding.variant) {
                        case 0:
                            root = activityEnterPasscodeBinding.root;
                            break;
                        default:
                            root = activityEnterPasscodeBinding.root;
                            break;
                    }
                    setContentView(root);
                    ActivityEnterPasscodeBinding activityEnterPasscodeBinding2 = this.binding;
                    activityEnterPasscodeBinding2.pinView.setAnimationEnable(true);
                    // storedPasscode is null when no store instance exists, and an empty string
                    // when the store exists but holds no value under the key; the watcher gets
                    // whichever results.
                    SecureWalletStore store = SecureWalletStore.instance;
                    String storedPasscode = store != null ? store.prefs.getString("com.example.app.PASSCODE_VALUE_v3", "") : null;
                    ActivityEnterPasscodeBinding activityEnterPasscodeBinding3 = this.binding;
                    TextView textView = activityEnterPasscodeBinding3.pinView;
                    textView.addTextChangedListener(new PasscodeWatcher(storedPasscode, this));
                    return;
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
