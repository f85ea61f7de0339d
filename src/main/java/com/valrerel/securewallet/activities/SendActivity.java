/*
 * Shows the send screen for the BalanceAndPriceModel carried in the intent under "EXTRA_KEY".
 * onCreate wires the views, titles the screen with the coin, and attaches an amount watcher and a
 * send handler that both get the same item. Results arrive as SendEvent values from the
 * Koin-provided SendViewModel, and showEvent turns each one into spinner, button, link and toast
 * state.
 */
package com.valrerel.securewallet.activities;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import app.assets.SendViewModel;
import app.model.BalanceAndPriceModel;
import app.ui.AmountTextWatcher;
import app.wallet2.ButtonClickListener;
import app.wallet2.ClickHandler;

import com.secure.freyawallet.R;
import com.secure.freyawallet.databinding.ActivitySendBinding;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.JvmClassMappingKt;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

/**
 * Send screen for the coin or token in "EXTRA_KEY": recipient, amount with its USD estimate, and the
 * outcome of the transfer (progress, explorer link or an error toast).
 */
public final class SendActivity extends AppCompatActivity {

    /**
     * Koin builds the view model on the first getValue call. Mode NONE means no locking, so reads
     * belong on the main thread, as in onCreate.
     */
    public final Lazy viewModelLazy = ViewModelStoreOwnerExtKt.viewModel(this, null,
            JvmClassMappingKt.getKotlinClass(SendViewModel.class), LazyThreadSafetyMode.NONE, null);

    public ActivitySendBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_send, null, false);
        ActivitySendBinding binding = new ActivitySendBinding((LinearLayout) view,
                (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.address_input),
                (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.amount_edit),
                (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressbar),
                (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_back),
                (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_link),
                (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_send),
                (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_title),
                (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.usd_text));
        this.binding = binding;
        setContentView(view);
        binding.tvBack.setOnClickListener(new ButtonClickListener(this));

        // The intent must hold a SendParams under "EXTRA_KEY", and only its item is kept.
        BalanceAndPriceModel token = ((SendParams) getIntent().getParcelableExtra("EXTRA_KEY")).item;
        // Locale.ROOT keeps the upper-casing independent of the device language, so for example
        // "usdt-trc20" titles the screen "Send USDT-TRC20".
        binding.tvTitle.setText("Send " + token.coin.toUpperCase(Locale.ROOT));
        binding.amountEdit.addTextChangedListener(new AmountTextWatcher(this, token));
        // The amount watcher and the click handler each receive this activity and the same item
        // instance.
        binding.tvSend.setOnClickListener(new ClickHandler(this, token));
        ((SendViewModel) viewModelLazy.getValue()).events.observe(this, this::showEvent);
    }

    /**
     * Every event sets the spinner and button again: Loading shows the spinner and disables Send,
     * and any other event hides it and enables Send, so a link or an error also ends the busy
     * state. Events of any other type change nothing beyond that.
     */
    private void showEvent(SendViewModel.SendEvent event) {
        boolean loading = event instanceof SendViewModel.SendEvent.Loading;
        binding.progressbar.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.tvSend.setEnabled(!loading);
        if (event instanceof SendViewModel.SendEvent.ExplorerLink) {
            binding.tvLink.setText(((SendViewModel.SendEvent.ExplorerLink) event).url);
        } else if (event instanceof SendViewModel.SendEvent.Error) {
            Toast.makeText(this, ((SendViewModel.SendEvent.Error) event).message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Intent payload for this screen, read from "EXTRA_KEY": the item to send, parcelled as itself.
     */
    public static final class SendParams implements Parcelable {

        public static final Parcelable.Creator<SendParams> CREATOR = new Parcelable.Creator<SendParams>() {
            @Override
            public SendParams createFromParcel(Parcel parcel) {
                // The parcel holds only the item's own fields, so reading goes straight through
                // the item's CREATOR, which must mirror writeToParcel.
                return new SendParams(BalanceAndPriceModel.CREATOR.createFromParcel(parcel));
            }

            @Override
            public SendParams[] newArray(int n) {
                return new SendParams[n];
            }
        };

        public final BalanceAndPriceModel item;

        public SendParams(BalanceAndPriceModel balanceAndPriceModel) {
            this.item = balanceAndPriceModel;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // Hands the whole layout to the item, which must be non-null here.
            this.item.writeToParcel(parcel, flags);
        }
    }
}
