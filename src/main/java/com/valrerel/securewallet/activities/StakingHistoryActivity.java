/*
 * Lists stakes held by a Koin-provided StakeHistoryViewModel and reacts to its state. onCreate
 * wires back and refresh, gives the adapter the view model's stakeList, sends the stakes LiveData
 * to render, and starts the first load in the view model's scope. render then shows the spinner,
 * refreshes the rows or shows a toast, depending on the state's type.
 */
package com.valrerel.securewallet.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.secure.freyawallet.databinding.ActivityStakingHistoryBinding;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import app.assets.FetchDataCoroutine;
import app.assets.StakeHistoryViewModel;
import app.ui.StakingHistoryClickListener;
import app.ui.UnStakeAction;
import app.wallet2.StakingHistoryAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The signed-in user's stakes from the staking server; each row can be unstaked, and refresh reloads the list.
 */
public final class StakingHistoryActivity extends AppCompatActivity {
    /**
     * Flag for the back button's listener, while refresh uses 1.
     */
    public static final int DEFAULT_FLAG = 0;

    public ActivityStakingHistoryBinding binding;
    public StakingHistoryAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStakingHistoryBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.rootView);
        binding.ivBack.setOnClickListener(new StakingHistoryClickListener(this, DEFAULT_FLAG));
        binding.tvRefresh.setOnClickListener(new StakingHistoryClickListener(this, 1));
        StakeHistoryViewModel viewModel = getViewModel();
        // The adapter is given the view model's stakeList, and render's Stakes case calls
        // notifyDataSetChanged without passing new data, so the rows come from that list.
        adapter = new StakingHistoryAdapter(viewModel.stakeList, new UnStakeAction(this));
        binding.rcv.setLayoutManager(new LinearLayoutManager(this));
        binding.rcv.setAdapter(adapter);
        viewModel.stakes.observe(this, new Observer<StakeHistoryViewModel.StakeHistoryState>() {
            @Override
            public void onChanged(StakeHistoryViewModel.StakeHistoryState state) {
                render(state);
            }
        });
        // The fetch runs in viewModelScope, so it is cancelled when the view model is cleared and
        // not when this activity is destroyed. Each onCreate starts another fetch.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchDataCoroutine(viewModel, null));
    }

    public final StakeHistoryViewModel getViewModel() {
        // Koin resolves the view model through this activity's ViewModelStore, so repeated calls
        // return the same instance that onCreate observes.
        return (StakeHistoryViewModel) ViewModelStoreOwnerExtKt.getViewModel(this, null, Reflection.getOrCreateKotlinClass(StakeHistoryViewModel.class), null);
    }

    /** Loading and a pending unstake show the spinner; the list state refreshes the rows; messages are toasts. */
    public final void render(StakeHistoryViewModel.StakeHistoryState state) {
        // The spinner shows for the Loading and Empty states and is hidden for every other state.
        boolean busy = state instanceof StakeHistoryViewModel.StakeHistoryState.Loading || state instanceof StakeHistoryViewModel.StakeHistoryState.Empty;
        binding.progressbar.setVisibility(busy ? View.VISIBLE : View.GONE);
        // Loading and Empty match none of these branches, so they only change the spinner.
        if (state instanceof StakeHistoryViewModel.StakeHistoryState.Stakes) {
            adapter.notifyDataSetChanged();
        } else if (state instanceof StakeHistoryViewModel.StakeHistoryState.Unstaked) {
            Toast.makeText(this, ((StakeHistoryViewModel.StakeHistoryState.Unstaked) state).message, Toast.LENGTH_SHORT).show();
        } else if (state instanceof StakeHistoryViewModel.StakeHistoryState.Error) {
            Toast.makeText(this, ((StakeHistoryViewModel.StakeHistoryState.Error) state).message, Toast.LENGTH_SHORT).show();
        } else if (state instanceof StakeHistoryViewModel.StakeHistoryState.Failure) {
            Toast.makeText(this, ((StakeHistoryViewModel.StakeHistoryState.Failure) state).message, Toast.LENGTH_SHORT).show();
        }
    }
}
