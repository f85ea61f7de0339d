/*
 * Supplies row views for a network dropdown, building every row from scratch for both the closed
 * field and the open list. Each row is inflated from the item layout, then its icon and title
 * children are looked up and wrapped in a binding. Finally, both are filled from the network at
 * that position.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.assets.AddTokenViewModel;
import androidx.viewbinding.ViewBindings;

import com.secure.freyawallet.databinding.NetworkItemViewBinding;
import com.valrerel.securewallet.activities.AddTokenActivity;
import com.secure.freyawallet.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Adapter for the network picker dropdown.
 */
public final class NetworkArrayAdapter extends ArrayAdapter<AddTokenViewModel.NetworksData> {

    /**
     * Kept alongside the superclass's data so createItemView can index it directly; adapter
     * positions must stay within this list.
     */
    public final List<AddTokenViewModel.NetworksData> networks;

    public NetworkArrayAdapter(AddTokenActivity addTokenActivity, List<AddTokenViewModel.NetworksData> networks) {
        super(addTokenActivity, R.layout.network_item_view, networks);
        this.networks = networks;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // convertView is ignored, so rows are never recycled and each call inflates a new layout.
        return createItemView(position, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Shares the same row builder, so the closed field shows the selected network with the
        // same icon and title as the open list.
        return createItemView(position, parent);
    }

    public final View createItemView(int position, ViewGroup root) {
        // Inflate the layout for each dropdown item
        View convertView = LayoutInflater.from(root.getContext()).inflate(R.layout.network_item_view, root, false);

        // missingId tracks which child lookup is under way, so the exception below names the first
        // absent view: the icon if it was not found, or the title if only the icon was.
        int missingId = R.id.iv_icon;
        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(convertView, R.id.iv_icon);
        if (iconView != null) {
            missingId = R.id.tv_title;
            AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(convertView, R.id.tv_title);
            if (titleView != null) {
                // The cast relies on the item layout's root being a LinearLayout; inflating with
                // attachToRoot false returns that root.
                LinearLayout rootLayout = (LinearLayout) convertView;
                NetworkItemViewBinding networkItemViewBinding = new NetworkItemViewBinding(rootLayout, iconView, titleView);

                //Set the text to the dropdown item
                networkItemViewBinding.title.setText(networks.get(position).name);

                //Set the image to the dropdown item
                networkItemViewBinding.icon.setImageResource(networks.get(position).iconRes);

                Intrinsics.checkNotNullExpressionValue(rootLayout, "view.root");
                return rootLayout;
            }
        }
        // Reached only when a required child is missing; the resource name of missingId is added
        // to the message.
        String resourceName = convertView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
