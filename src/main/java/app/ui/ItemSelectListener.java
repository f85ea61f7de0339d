/*
 * Handles a pick from a wallet dropdown for one of two screens, chosen by which constructor built
 * the listener. Both modes use the clicked position as an index into parallel lists of wallet ids
 * and names, storing the id and showing the name in the wallet field. On the export screen it also
 * unchecks the three checkboxes and disables the continue button, returning that screen to its
 * unconfirmed state for the newly chosen wallet.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.secure.freyawallet.databinding.ActivityAddTokenBinding;
import com.secure.freyawallet.databinding.ActivityExportKeysBinding;
import com.valrerel.securewallet.activities.AddTokenActivity;
import com.valrerel.securewallet.activities.ExportKeysActivity;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ItemSelectListener implements AdapterView.OnItemClickListener {

    /**
     * Holds either screen; mode decides which cast onItemClick applies, so the object must match
     * the constructor that stored it.
     */
    public final Object owner;

    /**
     * onItemClick treats 0 as the add-token screen and every other value as the export screen.
     */
    public final int mode;

    /**
     * Must have the same length and order as the dropdown's items, because position indexes this
     * list directly.
     */
    public final List ids;

    /**
     * Parallel to ids: the entry at a position names the wallet whose id sits at the same
     * position.
     */
    public final List names;

    public ItemSelectListener(AddTokenActivity addTokenActivity, List walletIds, List walletNames) {
        this.mode = 0;
        this.owner = addTokenActivity;
        this.ids = walletIds;
        this.names = walletNames;
    }

    /**
     * The parameters come as names then ids, the reverse of the other constructor; both still land
     * in the same fields.
     */
    public ItemSelectListener(ExportKeysActivity exportKeysActivity, List walletNames, List walletIds){
        this.mode = 1;
        this.owner = exportKeysActivity;
        this.ids = walletIds;
        this.names = walletNames;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch(this.mode){
            case 0:
                AddTokenActivity activity = (AddTokenActivity)this.owner;
                List<Integer> walletsId = this.ids;
                List<String> walletsName = this.names;
                Intrinsics.checkNotNullParameter(activity, "");
                Intrinsics.checkNotNullParameter(walletsId, "$walletsId");
                Intrinsics.checkNotNullParameter(walletsName, "$walletsName");
                // The id is stored on the view model before the label changes, so it is kept even
                // if the binding check below throws.
                activity.getViewModel().selectedWalletId = walletsId.get(position);
                ActivityAddTokenBinding binding = activity.binding;
                if (binding != null) {
                    MaterialAutoCompleteTextView walletLabel = (MaterialAutoCompleteTextView)binding.tvWallet;
                    // Passing false stops the field from filtering the dropdown on the new text.
                    walletLabel.setText(walletsName.get(position), false);
                }
                else {
                    // A null binding raises the Kotlin uninitialized-property exception; the throw
                    // null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            default:
                ExportKeysActivity activity1 = (ExportKeysActivity)this.owner;
                List<String> walletsName1 = this.names;
                List<Integer> walletsId1 = this.ids;
                Intrinsics.checkNotNullParameter(activity1, "");
                Intrinsics.checkNotNullParameter(walletsName1, "$walletsName");
                Intrinsics.checkNotNullParameter(walletsId1, "");
                ActivityExportKeysBinding binding1 = activity1.binding;
                ActivityExportKeysBinding exportBinding;
                if (binding1 != null) {
                    // Unlike the add-token branch, the label is set before the id is stored.
                    binding1.tvWallet.setText(walletsName1.get(position), false);
                    activity1.walletId = walletsId1.get(position);
                    // Each nested check rereads activity.binding before using it. A null anywhere
                    // in the chain throws the same exception and leaves the earlier changes in
                    // place.
                    exportBinding = activity1.binding;
                    if (exportBinding != null) {
                        exportBinding.checkbox1.setChecked(false);
                        exportBinding = activity1.binding;
                        if (exportBinding != null) {
                            exportBinding.checkbox2.setChecked(false);
                            exportBinding = activity1.binding;
                            if (exportBinding != null) {
                                exportBinding.checkbox3.setChecked(false);
                                exportBinding = activity1.binding;
                                if (exportBinding != null) {
                                    // Disabling continue after the three checkboxes are cleared
                                    // keeps the export step locked until the boxes are ticked
                                    // again for the new wallet.
                                    exportBinding.btnContinue.setEnabled(false);
                                }
                                else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
        }
    }
}
