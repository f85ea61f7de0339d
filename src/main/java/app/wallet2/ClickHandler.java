/*
 * Serves as a shared click listener whose type number, set by the constructor overload, picks one
 * of five actions in onClick. target and payload hold the objects that action needs. An asset row
 * opens WalletDetailActivity, and history and word rows hand their item to an adapter callback.
 * The send button validates the form before launching a signing coroutine. In type 3 the roles are
 * swapped, with the item in target and the adapter in payload.
 */
package app.wallet2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelKt;

import app.assets.SendViewModel;
import app.assets.SignTransactionCoroutine;
import app.model.BalanceAndPriceModel;
import app.model.PhraseWord;
import app.model.StakeHistoryItem;
import app.model.TronTransactionHistoryItem;
import app.ui2.TransactionHistoryAdapter;
import app.ui2.WordAdapter;

import com.valrerel.securewallet.CoinInfo;
import com.valrerel.securewallet.activities.SendActivity;
import com.valrerel.securewallet.activities.WalletDetailActivity;

import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ClickHandler implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object payload;

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                AssetAdapter outer = (AssetAdapter) target;
                BalanceAndPriceModel balanceAndPriceModel = (BalanceAndPriceModel) payload;
                Context context = outer.context;
                // The model travels inside WalletDetailActivity.Params under the EXTRA_KEY extra.
                WalletDetailActivity.Params params = new WalletDetailActivity.Params(balanceAndPriceModel);
                Intent intent = new Intent(context, WalletDetailActivity.class);
                intent.putExtra("EXTRA_KEY", params);
                context.startActivity(intent);
                break;
            }
            case 1: {
                StakingHistoryAdapter outer = (StakingHistoryAdapter) target;
                StakeHistoryItem stakeHistoryItem = (StakeHistoryItem) payload;
                // The stake item is passed to the adapter's callback unchanged.
                outer.onItemClick.invoke(stakeHistoryItem);
                break;
            }
            case 2: {
                SendActivity outer = (SendActivity) target;
                BalanceAndPriceModel balanceAndPriceModel = (BalanceAndPriceModel) payload;
                // getValue creates the view model on first use and returns the same instance
                // after.
                SendViewModel vm = (SendViewModel) outer.viewModelLazy.getValue();
                // String.valueOf turns a null Editable into the text "null", which for the amount
                // parses as 0.0 through the catch below.
                String address = String.valueOf(((AppCompatEditText) outer.binding.addressInput).getText());
                String amount = String.valueOf(((AppCompatEditText) outer.binding.amountEdit).getText());

                BalanceAndPriceModel item = balanceAndPriceModel;

                // An unparsable amount counts as 0.0, so an empty or malformed field is refused by
                // the checks instead of throwing.
                double parsedAmount;
                try {
                    parsedAmount = Double.parseDouble(amount);
                } catch (Exception e) {
                    parsedAmount = 0.0;
                }
                // Checks run in the order balance, amount, address, and only the first failure is
                // posted. Balance 5 with amount "7" gives not enough balance. Balance 0 reports
                // not enough balance even for an amount of "abc". Balance 5 with "abc" gives
                // provide a valid amount. Balance 5 with "3" and a blank address gives provide a
                // valid address.
                double balance = item.balance;
                boolean isInsufficient;
                if (balance < parsedAmount) {
                    isInsufficient = true;
                } else if (balance == 0.0) {
                    isInsufficient = true;
                } else {
                    isInsufficient = false;
                }

                if (isInsufficient) {
                    SendViewModel.SendEvent errorEvent = new SendViewModel.SendEvent.Error("not enough balance");
                    vm.events.post(errorEvent);
                } else if (!(parsedAmount > 0.0)) {
                    // An empty, malformed, zero, negative or NaN amount is not sent.
                    vm.events.post(new SendViewModel.SendEvent.Error("provide a valid amount"));
                } else {
                    if (!StringsKt.isBlank(address)) {
                        // Signing runs in the view model's scope on vm.dispatcher, so it is
                        // cancelled with the view model and the click returns at once.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), vm.dispatcher, CoroutineStart.DEFAULT,
                                new SignTransactionCoroutine(item, vm, address, parsedAmount, null));
                    } else {
                        SendViewModel.SendEvent errorEvent = new SendViewModel.SendEvent.Error("provide a valid address");
                        vm.events.post(errorEvent);
                    }
                }
                break;
            }
            case 3: {
                TronTransactionHistoryItem item = (TronTransactionHistoryItem) target;
                TransactionHistoryAdapter outer = (TransactionHistoryAdapter) payload;
                String hash = item.hash;
                // The hash goes through a "trx" CoinInfo before reaching the callback.
                CoinInfo tron = new CoinInfo("trx");
                // The callback receives the explorer link built from the hash, not the item
                // itself.
                String link = tron.explorerLink(hash);
                outer.onItemClick.invoke(link);
                break;
            }
            case 4: {
                WordAdapter outer = (WordAdapter) target;
                PhraseWord word = (PhraseWord) payload;
                outer.onWordClick.invoke(word);
                break;
            }
        }
    }

    public ClickHandler(AssetAdapter adapter, BalanceAndPriceModel item) {
        // Each constructor fixes type together with what target and payload hold, so the casts in
        // onClick match.
        this.type = 0;
        this.target = adapter;
        this.payload = item;
    }

    public ClickHandler(StakingHistoryAdapter adapter, StakeHistoryItem item) {
        this.type = 1;
        this.target = adapter;
        this.payload = item;
    }

    public ClickHandler(SendActivity activity, BalanceAndPriceModel item) {
        this.type = 2;
        this.target = activity;
        this.payload = item;
    }

    public ClickHandler(TronTransactionHistoryItem item, TransactionHistoryAdapter adapter) {
        this.type = 3;
        this.target = item;
        this.payload = adapter;
    }

    public ClickHandler(WordAdapter adapter, PhraseWord word) {
        this.type = 4;
        this.target = adapter;
        this.payload = word;
    }
}
