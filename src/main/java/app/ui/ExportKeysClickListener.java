/*
 * Handles taps on the export keys screen. Mode 0 acts as a back button, and any other mode opens a
 * dialog that shows the selected wallet's phrase words. The dialog's three views are bound by hand
 * with ViewBindings. The Done button closes the dialog through a shared reference that is filled
 * in after creation, and a touch listener on the reveal text gets the binding and the wallet id.
 */
package app.ui;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.wallet2.ButtonClickListener;
import app.wallet2.FlexboxHelper;
import app.wallet2.RevealWordsTouchListener;
import com.secure.freyawallet.databinding.DialogExportKeysBinding;
import com.valrerel.securewallet.activities.ExportKeysActivity;
import com.secure.freyawallet.R;

import kotlin.jvm.internal.Ref;

public final class ExportKeysClickListener implements View.OnClickListener {

  public final int mode;
  public final ExportKeysActivity activity;

  @Override
  public final void onClick(final View view) {
    switch (mode) {
      case 0: {
        final ComponentActivity current = activity;
        // Goes through the dispatcher, so any registered back callbacks run before the default
        // back handling.
        current.getOnBackPressedDispatcher().onBackPressed();
        return;
      }
      default: {
        final Number selectedWalletId = activity.walletId;
        // With no wallet selected the tap does nothing.
        if (selectedWalletId != null) {
          final int walletId = selectedWalletId.intValue();

          // Created empty and handed to ButtonClickListener before the dialog exists. Its element
          // is assigned right after create and before show, so it is set by the time Done can be
          // tapped.
          final Ref.ObjectRef dialogRef = new Ref.ObjectRef<>();
          final AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
          final View dialogView = LayoutInflater.from(activity)
              .inflate(R.layout.dialog_export_keys, null, false);
          // Id of the first required view that is missing from the layout
          int missingId = R.id.rcv;
          final RecyclerView rcv = (RecyclerView) ViewBindings.findChildViewById(dialogView, R.id.rcv);
          if (rcv != null) {
            // Advanced before each lookup, so when a view is null it still names that view; e.g. a
            // missing tvDone reports tvDone.
            missingId = R.id.tvDone;
            final AppCompatTextView tvDone =
                (AppCompatTextView) ViewBindings.findChildViewById(dialogView, R.id.tvDone);
            if (tvDone != null) {
              missingId = R.id.tv_reveal;
              final AppCompatTextView tvReveal =
                  (AppCompatTextView) ViewBindings.findChildViewById(dialogView, R.id.tv_reveal);
              if (tvReveal != null) {
                final DialogExportKeysBinding dialogBinding =
                    new DialogExportKeysBinding((ConstraintLayout) dialogView, rcv, tvDone, tvReveal);
                tvDone.setOnClickListener(new ButtonClickListener(dialogRef));
                ((AppCompatTextView) dialogBinding.tvReveal)
                    .setOnTouchListener(new RevealWordsTouchListener(activity, dialogBinding, walletId));
                final RecyclerView tokenList = (RecyclerView) dialogBinding.rcv;
                // Fills the dialog's RecyclerView with the words for this wallet id before the
                // dialog is shown.
                FlexboxHelper.showPhraseWords(activity, tokenList, false, walletId);
                final ConstraintLayout rootView = dialogBinding.getRoot();
                builder.setView(rootView);

                final Dialog dialog = builder.create();
                dialogRef.element = dialog;
                dialog.show();
                return;
              }
            }
          }
          final String resourceName = dialogView.getResources().getResourceName(missingId);
          // Reached only when one of the three views is missing; the name in the message comes
          // from missingId.
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return;
      }
    }
  }

  public ExportKeysClickListener(final ExportKeysActivity activity, final int mode) {
    this.mode = mode;
    this.activity = activity;
  }
}
