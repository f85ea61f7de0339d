/*
 * Shows the receive screen from a ReceiveParams carried in the launching intent under "EXTRA_KEY".
 * onCreate wires the binding by hand, fills the name, address and optional icon, then hands the
 * same params to a layout listener for the QR image and to the copy and share listeners. The order
 * in which ReceiveParams is written must match the order its CREATOR reads in.
 */
package com.valrerel.securewallet.activities;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import app.ui.QrLayoutChangeListener;
import app.ui.ReceiveAddressClickListener;
import app.wallet2.ButtonClickListener;

import com.secure.freyawallet.R;
import com.secure.freyawallet.databinding.ActivityReceiveBinding;

/**
 * Receive screen: the coin's icon, name and address from "EXTRA_KEY", the address as a QR code once the
 * view has its size, and copy and share buttons.
 */
public final class ReceiveActivity extends AppCompatActivity {

    public ActivityReceiveBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_receive, null, false);
        // Each child is looked up by id under the inflated root and cast to its widget type, and
        // the root itself must be a LinearLayout or the cast fails.
        ActivityReceiveBinding binding = new ActivityReceiveBinding((LinearLayout) view,
                (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_icon),
                (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.qr_code),
                (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_address),
                (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_back),
                (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_copy),
                (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_name),
                (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_share));
        this.binding = binding;
        setContentView(view);
        binding.tvBack.setOnClickListener(new ButtonClickListener(this));

        // The intent must carry a ReceiveParams under "EXTRA_KEY", because the cast and the field
        // reads below assume it is there.
        ReceiveParams params = (ReceiveParams) getIntent().getParcelableExtra("EXTRA_KEY");
        binding.tvName.setText(params.name);
        binding.tvAddress.setText(params.address);
        // With no icon resource, the image view keeps whatever the layout gives it.
        if (params.iconRes != null) {
            binding.ivIcon.setImageResource(params.iconRes);
        }
        // The QR code depends on the view's laid-out size, which is not known yet during onCreate,
        // so drawing waits for a layout change.
        binding.qrCode.addOnLayoutChangeListener(new QrLayoutChangeListener(params, this));
        // Copy and share use the same listener class, and only the swapped argument order, which
        // selects a different constructor, tells the two buttons apart.
        binding.tvCopy.setOnClickListener(new ReceiveAddressClickListener(this, params));
        binding.tvShare.setOnClickListener(new ReceiveAddressClickListener(params, this));
    }

    /**
     * Intent payload for this screen, read from "EXTRA_KEY": coin name, wallet address and icon resource.
     */
    public static final class ReceiveParams implements Parcelable {

        public static final Parcelable.Creator<ReceiveParams> CREATOR = new Parcelable.Creator<ReceiveParams>() {
            @Override
            public ReceiveParams createFromParcel(Parcel parcel) {
                // Java evaluates arguments left to right, so the reads run name, address, marker,
                // and then the icon only when the marker is nonzero. For example, a marker of 0
                // gives a null icon and no fourth value is read.
                return new ReceiveParams(parcel.readString(), parcel.readString(),
                        parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
            }

            @Override
            public ReceiveParams[] newArray(int n) {
                return new ReceiveParams[n];
            }
        };

        public final String name;
        public final String address;
        /**
         * Boxed so that a missing icon, held as null, can be told apart from a real resource id.
         */
        public final Integer iconRes;

        public ReceiveParams(String name, String address, Integer iconRes) {
            this.name = name;
            this.address = address;
            this.iconRes = iconRes;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        // A 0 or 1 marker goes before iconRes so a null can be restored
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(this.name);
            parcel.writeString(this.address);
            // A null icon writes just the 0 marker, while a set icon writes 1 followed by its id,
            // which makes two ints in all.
            if (this.iconRes == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(this.iconRes);
            }
        }
    }
}
