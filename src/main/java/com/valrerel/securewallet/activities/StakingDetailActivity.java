/*
 * Shows one staking record passed in the intent under "EXTRA_STAKING_DATA_KEY": its amount appears
 * rounded to one decimal with a " USDT" suffix. The same parcelable is handed to
 * StakingDetailViewModel as its Koin parameter, so the screen and the view model describe the same
 * record. onCreate wires the back and staking clicks to StakingDetailClickListener and observes
 * the view model's loading and state LiveData.
 */
package com.valrerel.securewallet.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.secure.freyawallet.databinding.ActivityStakingDetailBinding;

import app.staking.StakingData;

import androidx.appcompat.app.AppCompatActivity;


import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import app.ui.StakingDetailClickListener;
import app.ui.StakingDetailResultHandler;

import app.assets.StakingDetailViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolderKt;

public final class StakingDetailActivity extends AppCompatActivity {

    public ActivityStakingDetailBinding binding;
    public final Lazy viewModel;

    public static final int INITIAL_VALUE = 0;

    public StakingDetailActivity() {
        // Passes the staking data from the intent as the view model's parameters
        final class ParametersSupplier extends Lambda implements Function0 {
            ParametersSupplier() {
                super(0);
            }

            @Override
            public Object invoke() {
                // The intent is read when invoke runs, not when the activity is constructed. A
                // missing extra yields a single null entry.
                Object[] values = {getIntent().getParcelableExtra("EXTRA_STAKING_DATA_KEY")};
                Intrinsics.checkNotNullParameter(values, "parameters");
                Intrinsics.checkNotNullParameter(values, "<this>");
                Intrinsics.checkNotNullParameter(values, "<this>");
                return ParametersHolderKt.parametersOf(values);
            }
        }
        // The parameters supplier is the fourth argument, so view model creation receives the
        // StakingData; the qualifier stays null.
        StakingDetailViewModelInjection viewModelInjection = new StakingDetailViewModelInjection(this, null, new StakingDetailViewModelOwnerSupplier(this), new ParametersSupplier());
        // Nothing is resolved until getViewModel is first called, which onCreate does only after
        // setContentView.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, viewModelInjection);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize binding
        ActivityStakingDetailBinding detailBinding = ActivityStakingDetailBinding.inflate(LayoutInflater.from(this));
        Intrinsics.checkNotNullParameter(detailBinding, "<set-?>");
        binding = detailBinding;
        setContentView(getBinding().rootView);

        getBinding().ivBack.setOnClickListener(new StakingDetailClickListener(this, INITIAL_VALUE));
        getBinding().tvStaking.setOnClickListener(new StakingDetailClickListener(this, 1));

        // With a missing extra the balance stays 0 and the view shows "0.0 USDT".
        StakingData stakingData = getIntent().getParcelableExtra("EXTRA_STAKING_DATA_KEY");
        double balance = 0;
        if (stakingData != null) {
            balance = stakingData.amount;
        }
        TextView balanceView = getBinding().tvBalance;
        // Going through String.valueOf keeps the decimal digits as printed rather than the binary
        // expansion of the double. HALF_DOWN sends exact ties down: 12.25 shows as 12.2, 12.26 as
        // 12.3.
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(balance))
                .setScale(1, RoundingMode.HALF_DOWN);
        balanceView.setText(bigDecimal.toString() + " USDT");

        StakingDetailViewModel viewModel = getViewModel();
        viewModel.loading.observe(this, new StakingDetailResultHandler(this, INITIAL_VALUE));
        viewModel.state.observe(this, new StakingDetailResultHandler(this, 1));
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate assigns binding.
     */
    public final ActivityStakingDetailBinding getBinding() {
        ActivityStakingDetailBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        // Never reached, because the call above always throws; it only gives the method a path
        // that ends without a return.
        throw null;
    }

    public final StakingDetailViewModel getViewModel() {
        return (StakingDetailViewModel) viewModel.getValue();
    }

}
