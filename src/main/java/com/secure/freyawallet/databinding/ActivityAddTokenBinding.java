/*
 * Holds a direct reference to each view of the add-token screen, so callers can reach them without
 * repeated lookups. The constructor only stores what it is given. It does not inflate or check the
 * views, so the builder must pass views from one inflated layout in exactly this parameter order.
 * getRoot returns the top RelativeLayout to set as the screen content.
 */
package com.secure.freyawallet.databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of activity_add_token: network and wallet pickers, the contract field and the looked-up token.
 */
public final class ActivityAddTokenBinding {
    public final RelativeLayout rootView;
    /**
     * etContract, etDecimal, etName and etSymbol are plain edit texts; this class reads none of
     * them, so filling the token details falls to the screen that uses the binding.
     */
    public final AppCompatEditText etContract;
    public final AppCompatEditText etDecimal;
    public final AppCompatEditText etName;
    public final AppCompatEditText etSymbol;
    public final AppCompatImageView ivBack;
    public final ProgressBar progressbar;
    public final TextInputLayout textInputNetwork;
    public final TextInputLayout textInputWallets;
    public final MaterialAutoCompleteTextView tvNetwork;
    public final AppCompatTextView tvPaste;
    public final AppCompatTextView tvSave;
    public final AppCompatTextView tvTitle;
    public final MaterialAutoCompleteTextView tvWallet;
    /**
     * vgLoading is a FrameLayout separate from progressbar; the binding links no visibility
     * between them.
     */
    public final FrameLayout vgLoading;

    /**
     * Of the fifteen parameters, seven are AppCompatEditText or AppCompatTextView, so swapping two
     * of the same type compiles without error and wires the wrong view.
     */
    public ActivityAddTokenBinding(RelativeLayout rootView, AppCompatEditText etContract, AppCompatEditText etDecimal,
            AppCompatEditText etName, AppCompatEditText etSymbol, AppCompatImageView ivBack, ProgressBar progressbar,
            TextInputLayout textInputNetwork, TextInputLayout textInputWallets, MaterialAutoCompleteTextView tvNetwork,
            AppCompatTextView tvPaste, AppCompatTextView tvSave, AppCompatTextView tvTitle,
            MaterialAutoCompleteTextView tvWallet, FrameLayout vgLoading) {
        this.rootView = rootView;
        this.etContract = etContract;
        this.etDecimal = etDecimal;
        this.etName = etName;
        this.etSymbol = etSymbol;
        this.ivBack = ivBack;
        this.progressbar = progressbar;
        this.textInputNetwork = textInputNetwork;
        this.textInputWallets = textInputWallets;
        this.tvNetwork = tvNetwork;
        this.tvPaste = tvPaste;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
        this.tvWallet = tvWallet;
        this.vgLoading = vgLoading;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
