/*
 * Builds the staking form from a map of wallet ids to asset lists taken from the launching intent,
 * then checks and submits a stake. With exactly one wallet, that wallet is selected right away and
 * its assets fill walletAssets. Otherwise the ids go into a dropdown whose picks are handled by
 * WalletSelectListener. The view model is created on the first getViewModel call, which onCreate
 * makes when it attaches the loading and result observers. submitStake reads walletAssets through
 * getBalance, and a request that passes every check runs as a coroutine in the view model's scope.
 */
package com.valrerel.securewallet.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.valrerel.securewallet.CoinInfo.Chain;
import com.secure.freyawallet.R;

import com.secure.freyawallet.databinding.ActivityStakingBinding;

import androidx.appcompat.app.AppCompatActivity;

import app.model.BalanceAndPriceModel;

import app.ui.StakingClearNoteListener;
import app.ui.StakingClickListener;
import app.ui.StakingResultHandler;
import app.ui.WalletSelectListener;

import app.assets.StakingViewModel;
import app.assets.ReferralCodeCheckTask;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Set;
import androidx.lifecycle.ViewModelKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Staking form: the user picks a wallet, enters an amount and a referral code, and submits through
 * StakingViewModel.
 */
public final class StakingActivity extends AppCompatActivity {

    /**
     * Set in onCreate; any use before onCreate, such as calling submitStake, throws
     * NullPointerException.
     */
    public ActivityStakingBinding binding;
    /**
     * Filled here only in the single-wallet case; getBalance and therefore submitStake read it.
     */
    public final ArrayList<BalanceAndPriceModel> walletAssets = new ArrayList<>();
    public final Lazy viewModel;
    /**
     * Stays null until a wallet is chosen; submitStake refuses to go on while it is null.
     */
    public Integer selectedWalletId;

    public static final int INITIAL_INDEX = 0;

    public StakingActivity() {
        // NONE mode skips locking, so the view model must be first requested from a single thread,
        // here the main thread in onCreate. The qualifier and parameters arguments are passed as
        // null.
        viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StakingViewModelInjection(this, null, new StakingViewModelOwnerSupplier(this), null));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStakingBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.rootView);
        binding.ivBack.setOnClickListener(new StakingClickListener(this, INITIAL_INDEX));
        binding.tvContinue.setOnClickListener(new StakingClickListener(this, 1));
        binding.vgFreyaStaking.setOnClickListener(new StakingClickListener(this, 2));
        binding.tvMaxAmount.setOnClickListener(new StakingClickListener(this, 3));
        StakingViewModel viewModel = getViewModel();
        viewModel.loading.observe(this, new StakingResultHandler(this, INITIAL_INDEX));
        viewModel.result.observe(this, new StakingResultHandler(this, 1));

        // A missing extra or one that is not a HashMap leaves map null, so no wallet is set up and
        // submitStake reports "First Select Your Wallet".
        HashMap<Integer, ArrayList<BalanceAndPriceModel>> map = null;
        Serializable serializable = getIntent().getSerializableExtra("EXTRA_ASSETS_KEY");
        if (serializable instanceof HashMap) {
            map = (HashMap<Integer, ArrayList<BalanceAndPriceModel>>) serializable;
        }
        if (map != null) {
            Set<Integer> walletIDs = map.keySet();
            Intrinsics.checkNotNullExpressionValue(walletIDs, "it.keys");
            List<Integer> walletIDList = CollectionsKt.toList(walletIDs);
            // An empty map also takes the else branch, giving an empty dropdown and no selected
            // wallet.
            if (walletIDList.size() == 1) {
                selectedWalletId = walletIDList.get(INITIAL_INDEX);
                ArrayList<BalanceAndPriceModel> walletData = map.get(walletIDList.get(INITIAL_INDEX));
                // A null entry for the id becomes an empty list, so walletAssets stays empty.
                if (walletData == null) {
                    walletData = new ArrayList<>();
                }
                walletAssets.addAll(walletData);
                binding.textInputWallets.setVisibility(View.GONE);
            } else {
                // Labels and walletIDList both come from the same unchanged keySet, so they share
                // one order and a dropdown position i maps to walletIDList.get(i); for keys 3 and
                // 7 the labels are "Wallet 3" and "Wallet 7".
                Iterable walletIdKeys = map.keySet();
                Intrinsics.checkNotNullExpressionValue(walletIdKeys, "it.keys");
                ArrayList<String> walletLabels = new ArrayList<>(map.size());
                for (Object walletId : walletIdKeys) {
                    StringBuilder label = new StringBuilder().append("Wallet ");
                    // Keys are read as Number, so a non-numeric key would throw ClassCastException
                    // here.
                    int intValue = ((Number) walletId).intValue();
                    walletLabels.add(label
                            .append(intValue).toString());
                }
                ArrayAdapter<String> walletAdapter = new ArrayAdapter<>(this, R.layout.select_wallet_item, walletLabels);
                binding.tvWallet.setAdapter(walletAdapter);
                binding.tvWallet.setOnItemClickListener(new WalletSelectListener(this, walletLabels, walletIDList, map));
            }
        }

        // These strings are display text only; the checks in submitStake use none of these
        // figures.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.select_wallet_item,
                CollectionsKt.listOf(new String[]{"Min Deposit: 100 USDT", "Max Deposit: 3000 USDT", "Cancellation: Fee: 20% + Paid Interest", "Network Fee: 1%/Min 1 USD", "APY: 15%", "Lock Time: 24 MonthT"}));
        binding.tvDetail.setAdapter(arrayAdapter);
        binding.tvDetail.setOnItemClickListener(new StakingClearNoteListener(this));

        binding.vgHistory.setOnClickListener(new StakingClickListener(this, 4));
    }

    /**
     * Returns the balance of the first asset whose symbol matches the chain's symbol, ignoring
     * case. Locale.ROOT keeps the match independent of the device language. Throws
     * NoSuchElementException when nothing matches, including when walletAssets is empty.
     */
    public final double getBalance(Chain chain) {
        // The first match wins: with two USDT entries, the earlier entry's balance is returned. A
        // null coin on an entry that is reached throws NullPointerException at toLowerCase.
        for (BalanceAndPriceModel wallet : walletAssets) {
            String symbol = wallet.coin;
            Locale locale = Locale.ROOT;
            String walletSymbol = symbol.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(walletSymbol, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            String chainSymbol = chain.symbol.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(chainSymbol, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            if (Intrinsics.areEqual(walletSymbol, chainSymbol)) {
                return wallet.balance;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast: wallet selected, amount
     * present, amount parses and is nonzero and within the USDT TRC20 balance, referral code
     * present, then TRX balance at least 4.
     */
    public final void submitStake() {
        String message;
        if (selectedWalletId == null) {
            message = "First Select Your Wallet";
        } else if ((binding.amountInput.getText() == null) || StringsKt.isBlank(binding.amountInput.getText())) {
            message = "Please Enter Amount";
        } else {
            double amount = 0;
            try {
                // Any exception in this block leads to the "Whole Number" toast. That includes
                // NumberFormatException from the parse and NoSuchElementException when
                // walletAssets has no USDT TRC20 entry.
                amount = Double.parseDouble(binding.amountInput.getText().toString());
                if (amount == 0.0d) {
                    Toast.makeText(this, "Amount Must Be More Than 0", Toast.LENGTH_SHORT).show();
                    return;
                } else if (amount > getBalance(Chain.USDT_TRC20)) {
                    Toast.makeText(this, "Amount Must Be Less Than Or Equal To Your Balance", Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (Exception ignored) {
                message = "Amount Must Be Whole Number";
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                return;
            }
            double trxBalance;
            try {
                trxBalance = getBalance(Chain.TRON);
            } catch (NoSuchElementException e) {
                // A wallet without a TRX asset holds no TRX.
                trxBalance = 0.0;
            }
            // The referral check comes before the TRX check, so a blank code is reported even when
            // TRX is also short. With code "ABC" and 3.5 TRX, the message is "Insufficient TRX
            // Balance".
            if ((binding.etRefer.getText() == null) || StringsKt.isBlank(binding.etRefer.getText())) {
                message = "Please Enter Referral code";
            } else if (trxBalance < 4.0) {
                message = "Insufficient TRX Balance";
            } else {
                // Runs the staking request with the referral code in the view model's scope
                StakingViewModel viewModel = getViewModel();
                String referralCode = String.valueOf(binding.etRefer.getText());
                // Returns without a toast; the outcome comes back later through the view model's
                // LiveData observed in onCreate.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, new ReferralCodeCheckTask(viewModel, referralCode, null));
                return;
            }
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public final StakingViewModel getViewModel() {
        // The first call runs StakingViewModelInjection; later calls return the same instance.
        return (StakingViewModel) viewModel.getValue();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2429 with RESULT_OK passes RESULT_OK on to this activity's own caller
        // and closes it.
        if (resultCode == Activity.RESULT_OK && requestCode == 2429) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

}
