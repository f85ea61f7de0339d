/*
 * Handles a pick from the network dropdown on the add-token screen. The network at the clicked
 * position becomes the view model's selected network, and any selected token is cleared. The
 * network name is shown in the field, and the contract, name, symbol and decimal inputs are
 * emptied, so token details entered for the previous network do not carry over.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import app.assets.AddTokenViewModel;
import com.secure.freyawallet.databinding.ActivityAddTokenBinding;
import com.valrerel.securewallet.activities.AddTokenActivity;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

public final class NetworkSelectListener implements AdapterView.OnItemClickListener {

    public final AddTokenActivity activity;

    /**
     * Must list networks in the same order as the dropdown, because the click position indexes it
     * directly.
     */
    public final List networks;

    public NetworkSelectListener(AddTokenActivity addTokenActivity, List networks) {
        this.activity = addTokenActivity;
        this.networks = networks;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        final AddTokenActivity activity = this.activity;
        List networks = this.networks;

        Intrinsics.checkNotNullParameter(activity, "");
        Intrinsics.checkNotNullParameter(networks, "$networks");

        AddTokenViewModel viewModel = activity.getViewModel();
        AddTokenViewModel.NetworksData networksData = (AddTokenViewModel.NetworksData) networks.get(position);
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(networksData, "networksData");
        viewModel.selectedNetwork = networksData;
        // The token is cleared before any view is touched, so the view model matches the new
        // network even if a binding check below throws.
        viewModel.selectedToken = null;

        ActivityAddTokenBinding activityAddTokenBinding = activity.binding;
        if (activityAddTokenBinding != null) {
            ((MaterialAutoCompleteTextView) activityAddTokenBinding.tvNetwork).setText(((AddTokenViewModel.NetworksData) networks.get(position)).name, false);
            // Each field clear rereads activity.binding and checks it. A null at any step raises
            // the Kotlin uninitialized-property exception, and fields already cleared stay empty.
            ActivityAddTokenBinding currentBinding = activity.binding;
            if (currentBinding != null) {
                currentBinding.etContract.setText("");
                currentBinding = activity.binding;
                if (currentBinding != null) {
                    currentBinding.etName.setText("");
                    currentBinding = activity.binding;
                    if (currentBinding != null) {
                        currentBinding.etSymbol.setText("");
                        currentBinding = activity.binding;
                        if (currentBinding != null) {
                            currentBinding.etDecimal.setText("");
                        } else {
                            // The throw null after each exception call is never reached; it only
                            // ends the branch.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
