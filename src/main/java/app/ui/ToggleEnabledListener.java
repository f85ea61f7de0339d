/*
 * Keeps a Continue button's enabled state and look in line with its check boxes. The constructor
 * overload fixes the mode and the type of target. An ExportKeysActivity gives mode 0, where all
 * three boxes must be checked, and a PrivacyPolicyFragment gives mode 1, where the changed box
 * alone decides. Enabled buttons get a gradient background with white text, and disabled ones a
 * gray background with gray2 text.
 */
package app.ui;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.onboarding.ui.PrivacyPolicyFragment;
import com.valrerel.securewallet.activities.ExportKeysActivity;
import com.secure.freyawallet.R;
import com.secure.freyawallet.databinding.ActivityExportKeysBinding;
import com.secure.freyawallet.databinding.FragmentPrivacyPolicyIntroductionBinding;

/**
 * Enables the continue button of the export keys screen (mode 0) or the privacy policy
 * screen (mode 1) depending on the check boxes.
 */
public final class ToggleEnabledListener implements CompoundButton.OnCheckedChangeListener {

  public final int mode;
  /**
   * Cast to the type chosen by mode inside onCheckedChanged, so mode and target must come from the
   * same constructor.
   */
  public final Object target;

  @Override
  public final void onCheckedChanged(final CompoundButton compoundButton, final boolean checked) {
    // Stays white for the enabled look; only the disabled branches switch it to gray2.
    int colorRes = R.color.white;
    switch (mode) {
      case 0: {
        final ExportKeysActivity activity = (ExportKeysActivity) target;
        final ActivityExportKeysBinding binding = activity.binding;
        boolean isEnabled;
        // All three boxes are read afresh, whichever one changed; e.g. boxes 1 and 2 checked with
        // box 3 unchecked leaves the button disabled.
        if (binding.checkbox1.isChecked()) {
          final ActivityExportKeysBinding binding2 = activity.binding;
          if (binding2.checkbox2.isChecked()) {
            final ActivityExportKeysBinding binding3 = activity.binding;
            isEnabled = binding3.checkbox3.isChecked();
          } else {
            isEnabled = false;
          }
        } else {
          isEnabled = false;
        }

        final ActivityExportKeysBinding binding4 = activity.binding;
        binding4.btnContinue.setEnabled(isEnabled);
        TextView textView;
        if (isEnabled) {
          activity.binding.btnContinue.setBackgroundResource(R.drawable.bg_rect_gradient_blue_6_rad);
          textView = activity.binding.btnContinue;
        } else {
          activity.binding.btnContinue.setBackgroundResource(R.drawable.bg_rect_gray_6_rad);
          textView = activity.binding.btnContinue;
          colorRes = R.color.gray2;
        }
        textView.setTextColor(ContextCompat.getColor(activity, colorRes));
        return;
      }
      default: {
        final PrivacyPolicyFragment fragment = (PrivacyPolicyFragment) target;
        final FragmentPrivacyPolicyIntroductionBinding binding = fragment.binding;
        // Here the checked argument is used directly, so the changed box alone decides.
        binding.btnContinue.setEnabled(checked);
        final FragmentPrivacyPolicyIntroductionBinding binding2 = fragment.binding;
        TextView textView;
        Context context;
        if (checked) {
          binding2.btnContinue.setBackgroundResource(R.drawable.bg_rect_gradient_blue_6_rad);
          textView = fragment.binding.btnContinue;
          // requireContext throws if the fragment is not attached, so this branch expects to run
          // while the fragment is attached.
          context = fragment.requireContext();
        } else {
          binding2.btnContinue.setBackgroundResource(R.drawable.bg_rect_gray_6_rad);
          textView = fragment.binding.btnContinue;
          context = fragment.requireContext();
          colorRes = R.color.gray2;
        }
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
        return;
      }
    }
  }

  public ToggleEnabledListener(final ExportKeysActivity activity) {
    this.mode = 0;
    this.target = activity;
  }

  public ToggleEnabledListener(final PrivacyPolicyFragment fragment) {
    this.mode = 1;
    this.target = fragment;
  }
}
