/*
 * Drives a two-step passcode entry. The first complete 6-character entry is stored in a shared
 * ObjectRef, the field is cleared and the prompt asks for it again. The second complete entry is
 * compared with the first. On a match the code is written to SecureWalletStore's preferences, the
 * soft keyboard is hidden and an empty REQUEST_KEY_PASSCODE result is posted to the parent
 * fragment manager. On a mismatch the field is cleared and a toast is shown. The ObjectRef's
 * element must start as a non-null string, where empty means no first entry yet.
 */
package app.onboarding.ui;

import app.wallet2.SecureWalletStore;

import com.secure.freyawallet.databinding.FragmentPasscodeBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class PasscodeTextWatcher implements TextWatcher {
    /**
     * Holds the first entry across calls. An empty string means step one has not happened, and a
     * non-empty value stays until this watcher's holder is reset elsewhere.
     */
    public final ObjectRef<String> codeHolder;
    public final PasscodeFragment fragment;

    public PasscodeTextWatcher(ObjectRef<String> codeHolder, PasscodeFragment fragment) {
        this.codeHolder = codeHolder;
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String code;
        InputMethodManager inputMethodManager = null;
        // A null Editable does nothing.
        if (s != null && (code = s.toString()) != null) {
            PasscodeFragment passcodeFragment = this.fragment;
            // Only a full 6-character entry acts. Shorter text, such as 5 digits while typing,
            // falls through with no effect.
            if (code.length() == 6) {
                // first entry is remembered, second entry must match it
                ObjectRef<String> firstCode = this.codeHolder;
                boolean hasCode = true;
                // A length of zero means no first code yet, so this entry becomes the first code.
                if (firstCode.element.length() <= 0) {
                    hasCode = false;
                }
                if (!hasCode) {
                    firstCode.element = code;
                    FragmentPasscodeBinding fragmentPasscodeBinding = passcodeFragment.binding;
                    if (fragmentPasscodeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Clearing the field fires afterTextChanged again with empty text, which the
                    // length check ignores.
                    fragmentPasscodeBinding.pinView.setText("");
                    FragmentPasscodeBinding fragmentPasscodeBinding2 = passcodeFragment.binding;
                    if (fragmentPasscodeBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentPasscodeBinding2.tvTitle.setText("Re-enter Your Passcode");
                    FragmentPasscodeBinding fragmentPasscodeBinding3 = passcodeFragment.binding;
                    if (fragmentPasscodeBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentPasscodeBinding3.tvSubtitle.setText("To make sure you'll not forget your password.");
                } else if (Intrinsics.areEqual(firstCode.element, code)) {
                    SecureWalletStore secureWalletStore = SecureWalletStore.instance;
                    // With no store instance nothing is saved, but the keyboard is still hidden
                    // and the result still posted.
                    if (secureWalletStore != null) {
                        String pass = firstCode.element;
                        Intrinsics.checkNotNullParameter(pass, "code");
                        secureWalletStore.prefs.edit().putString("com.example.app.PASSCODE_VALUE_v3", pass).apply();
                    }
                    Intrinsics.checkNotNullParameter(passcodeFragment, "<this>");
                    Activity activity = passcodeFragment.getActivity();
                    if (activity != null) {
                        // hide the soft keyboard
                        Intrinsics.checkNotNullParameter(activity, "<this>");
                        // If the service is not an InputMethodManager, the instanceof check leaves
                        // inputMethodManager null and the hide call below is skipped.
                        Object systemService = activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (systemService instanceof InputMethodManager) {
                            inputMethodManager = (InputMethodManager) systemService;
                        }
                        View view = activity.getCurrentFocus();
                        if (view == null) {
                            // With no focused view, a throwaway View supplies the window token
                            // passed to hideSoftInputFromWindow.
                            view = new View(activity);
                        }
                        if (inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    }
                    // The bundle is empty, so the listener learns only that the passcode step
                    // finished.
                    passcodeFragment.getParentFragmentManager().setFragmentResult("REQUEST_KEY_PASSCODE", new Bundle());
                } else {
                    FragmentPasscodeBinding fragmentPasscodeBinding4 = passcodeFragment.binding;
                    if (fragmentPasscodeBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // A mismatch clears only the field. codeHolder keeps the first code, so the
                    // next 6 characters are compared with it again instead of restarting.
                    fragmentPasscodeBinding4.pinView.setText("");
                    Context context = passcodeFragment.requireContext();
                    Toast.makeText(context, "Passcode didn't match", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Only the text after a change matters, so this callback and onTextChanged do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
