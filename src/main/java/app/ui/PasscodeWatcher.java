/*
 * Checks each edit of the passcode field and acts only once it holds exactly six characters. A
 * match opens the wallet screen and closes this one; a mismatch clears the field and shows a
 * toast.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.secure.freyawallet.databinding.ActivityEnterPasscodeBinding;
import com.valrerel.securewallet.activities.EnterPasscodeActivity;
import com.valrerel.securewallet.activities.WalletActivity;

import java.util.Objects;

/**
 * Watcher for the passcode activity that checks the entered passcode and opens the wallet
 * when it matches.
 * */
public final class PasscodeWatcher implements TextWatcher {

  public final String expectedPasscode;
  public final EnterPasscodeActivity activity;

  /**
   * Unused; all checks happen after the text has changed.
   */
  @Override
  public void beforeTextChanged(final CharSequence sequence, final int i, final int i1,
      final int i2) {
  }

  @Override
  public void onTextChanged(final CharSequence sequence, final int i, final int i1,
      final int i2) {
  }

  @Override
  public void afterTextChanged(Editable editable) {
    if (editable != null) {
      final String passcode = editable.toString();
      // Shorter or longer input is ignored, so the check fires when the sixth digit is typed.
      if (passcode != null && passcode.length() == 6) {
        // Objects.equals also covers a null expected passcode, which never equals a typed string
        // and so always takes the mismatch branch.
        if (Objects.equals(expectedPasscode, passcode)) {
          final Activity context = activity;
          context.startActivity(new Intent(context, WalletActivity.class));
          activity.finish();
        } else {
          final ActivityEnterPasscodeBinding binding;
          binding = activity.binding;
          binding.pinView.setText("");
          Toast.makeText(activity, "Incorrect Passcode", Toast.LENGTH_SHORT).show();
        }
      }
    }
  }

  public PasscodeWatcher(String expectedPasscode, EnterPasscodeActivity activity) {
    this.expectedPasscode = expectedPasscode;
    this.activity = activity;
  }
}
