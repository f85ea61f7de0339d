/*
 * Inflates the staking layout and finds its views by id, where most bindings here only receive
 * their views. inflate is the only way to get an instance: it inflates R.layout.activity_staking
 * and passes the root to the private constructor. The constructor casts that root and runs
 * findViewById once per field, so every field points into that one view tree.
 */
package com.secure.freyawallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.secure.freyawallet.R;

/**
 * Views of activity_staking, as StakingActivity and its listeners use them.
 */
public final class ActivityStakingBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView ivBack;
    public final TextView tvContinue;
    public final LinearLayout vgFreyaStaking;
    public final TextView tvMaxAmount;
    public final LinearLayout vgHistory;
    public final TextInputLayout textInputWallets;
    public final MaterialAutoCompleteTextView tvWallet;
    public final MaterialAutoCompleteTextView tvDetail;
    public final EditText amountInput;
    public final EditText etRefer;
    public final FrameLayout loadingView;

    /**
     * Private, so instances come only from inflate.
     */
    private ActivityStakingBinding(View root) {
        // The cast throws ClassCastException if the layout's root element is not a
        // ConstraintLayout.
        this.rootView = (ConstraintLayout) root;
        // findViewById returns null for an id that is not in this tree, so a renamed id in the
        // layout leaves the field null instead of failing here.
        this.ivBack = root.findViewById(R.id.iv_back);
        this.tvContinue = root.findViewById(R.id.tv_continue);
        this.vgFreyaStaking = root.findViewById(R.id.vg_freya_staking);
        this.tvMaxAmount = root.findViewById(R.id.tv_max_amount);
        this.vgHistory = root.findViewById(R.id.vg_history);
        this.textInputWallets = root.findViewById(R.id.text_input_wallets);
        // Field and id names differ in places: tvWallet and tvDetail use camelCase ids,
        // amountInput reads et_amount and loadingView reads vg_loading.
        this.tvWallet = root.findViewById(R.id.tvWallet);
        this.tvDetail = root.findViewById(R.id.tvDetail);
        this.amountInput = root.findViewById(R.id.et_amount);
        this.etRefer = root.findViewById(R.id.et_refer);
        this.loadingView = root.findViewById(R.id.vg_loading);
    }

    public static ActivityStakingBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back detached and its XML
        // layout params are not applied; the caller attaches it.
        return new ActivityStakingBinding(inflater.inflate(R.layout.activity_staking, null, false));
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
