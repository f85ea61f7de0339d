/*
 * Shows transaction history items passed in by intent and, when a balance-and-price model is also
 * passed, installs a TransactionRefreshListener built from it on the swipe-to-refresh root.
 * onCreate inflates the layout, checks its two child views, and fills a binding whose root is the
 * SwipeRefreshLayout itself. Entries from the transactions extra are filtered to
 * TronTransactionHistoryItem and passed to showTransactions, which builds the list with a callback
 * that opens a URL in an external viewer. The lazily resolved AllTransactionsViewModel's assets
 * are watched by StateObserver.
 */
package com.valrerel.securewallet.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.secure.freyawallet.R;

import app.assets.AllTransactionsViewModel;
import kotlin.jvm.internal.Lambda;
import app.model.BalanceAndPriceModel;
import app.model.TronTransactionHistoryItem;
import app.ui2.TransactionHistoryAdapter;
import support.StateObserver;
import app.wallet.support.TransactionRefreshListener;
import app.wallet2.ButtonClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import com.secure.freyawallet.databinding.ActivityAllTransactionBinding;

public final class AllTransactionActivity extends AppCompatActivity {
    public ActivityAllTransactionBinding binding;
    /**
     * Resolved through Koin on the first getValue call, without locking, with this activity as the
     * ViewModelStore owner.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AllTransactionViewModelResolver(this, null, new AllTransactionStoreProvider(this), null));

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_all_transaction, null, false);
        // i holds the id being looked up, so the final exception names whichever view was missing.
        int i = R.id.iv_back;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.iv_back);
        if (appCompatImageView != null) {
            i = R.id.rcv_transactions;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rcv_transactions);
            if (recyclerView != null) {
                // The layout root is cast to SwipeRefreshLayout and passed twice, as the binding
                // root and as its swipeRefresh view.
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) inflate;
                this.binding = new ActivityAllTransactionBinding(swipeRefreshLayout, appCompatImageView, recyclerView, swipeRefreshLayout);
                setContentView(inflate);
                ActivityAllTransactionBinding activityAllTransactionBinding = this.binding;
                if (activityAllTransactionBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityAllTransactionBinding.ivBack.setOnClickListener(new ButtonClickListener(this));
                // A missing extra skips showTransactions, leaving the RecyclerView with no adapter
                // and no layout manager.
                Parcelable[] parcelables = getIntent().getParcelableArrayExtra("EXTRA_TRANSACTIONS_KEY");
                if (parcelables != null) {
                    ArrayList arrayList = new ArrayList();
                    for (Parcelable parcelable : parcelables) {
                        // Entries of any other type, and null entries, are dropped; an array of
                        // three entries with one foreign entry yields a list of two.
                        if (!(parcelable instanceof TronTransactionHistoryItem)) {
                            parcelable = null;
                        }
                        TronTransactionHistoryItem tronTransactionHistoryItem = (TronTransactionHistoryItem) parcelable;
                        if (tronTransactionHistoryItem != null) {
                            arrayList.add(tronTransactionHistoryItem);
                        }
                    }
                    showTransactions(arrayList);
                }
                // Without this extra, no refresh listener is set on the swipe layout.
                BalanceAndPriceModel balanceAndPriceModel = (BalanceAndPriceModel) getIntent().getParcelableExtra("EXTRA_PRICE_AND_BALANCE_KEY");
                if (balanceAndPriceModel != null) {
                    ActivityAllTransactionBinding activityAllTransactionBinding2 = this.binding;
                    if (activityAllTransactionBinding2 != null) {
                        activityAllTransactionBinding2.swipeRefresh.setOnRefreshListener(new TransactionRefreshListener(this, balanceAndPriceModel));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                ((AllTransactionsViewModel) this.viewModel.getValue()).assets.observe(this, new StateObserver(this));
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Each call installs a fresh vertical LinearLayoutManager and a new adapter over the given
     * list, replacing any earlier ones.
     */
    public final void showTransactions(List<TronTransactionHistoryItem> list) {
        ActivityAllTransactionBinding activityAllTransactionBinding = this.binding;
        if (activityAllTransactionBinding != null) {
            activityAllTransactionBinding.rcvTransactions.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            ActivityAllTransactionBinding activityAllTransactionBinding2 = this.binding;
            if (activityAllTransactionBinding2 != null) {
                // opens a transaction link in an external viewer
                final class UrlOpener extends Lambda implements Function1 {
                    public UrlOpener() {
                        super(1);
                    }

                    @Override // kotlin.jvm.functions.Function1
                    public Object invoke(Object obj) {
                        // The cast expects the adapter to pass a String. Uri.parse does not
                        // validate the text, and startActivity throws ActivityNotFoundException
                        // when no app handles the ACTION_VIEW intent.
                        String str = (String) obj;
                        Intrinsics.checkNotNullParameter(str, "url");
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(str));
                        // The viewer opens in its own task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        AllTransactionActivity.this.startActivity(intent);
                        return Unit.INSTANCE;
                    }
                }
                activityAllTransactionBinding2.rcvTransactions.setAdapter(new TransactionHistoryAdapter(list, new UrlOpener()));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
