/*
 * Holds the export-keys screen's views in public final fields, so callers reach each one directly.
 * The constructor only stores what it is given and does no lookup or inflation. Whoever builds it
 * must pass views that already belong to one inflated tree, with rootView at the top.
 */
package com.secure.freyawallet.databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of activity_export_keys: wallet picker, the three confirmations and the continue button.
 */
public final class ActivityExportKeysBinding {
    /**
     * Top of the hierarchy; getRoot returns this same object, so it is the view to attach to a
     * window or parent.
     */
    public final ConstraintLayout rootView;
    public final AppCompatTextView btnContinue;
    /**
     * The three checkboxes and the three vgCheck rows are separate fields, and the binding keeps
     * no link between them, so matching a row to its box is up to the caller.
     */
    public final MaterialCheckBox checkbox1;
    public final MaterialCheckBox checkbox2;
    public final MaterialCheckBox checkbox3;
    public final AppCompatImageView ivBack;
    /**
     * The outer TextInputLayout and the dropdown tvWallet are two fields, so box styling and the
     * dropdown's text or adapter go through different references.
     */
    public final TextInputLayout textInputWallets;
    public final AppCompatTextView tvDesc;
    public final AppCompatTextView tvTitle;
    public final MaterialAutoCompleteTextView tvWallet;
    public final LinearLayout vgCheck1;
    public final LinearLayout vgCheck2;
    public final LinearLayout vgCheck3;

    /**
     * Arguments are stored with no null check, so a null argument only fails when a caller first
     * uses that field.
     */
    public ActivityExportKeysBinding(ConstraintLayout rootView, AppCompatTextView btnContinue, MaterialCheckBox checkbox1,
            MaterialCheckBox checkbox2, MaterialCheckBox checkbox3, AppCompatImageView ivBack,
            TextInputLayout textInputWallets, AppCompatTextView tvDesc, AppCompatTextView tvTitle,
            MaterialAutoCompleteTextView tvWallet, LinearLayout vgCheck1, LinearLayout vgCheck2, LinearLayout vgCheck3) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.checkbox1 = checkbox1;
        this.checkbox2 = checkbox2;
        this.checkbox3 = checkbox3;
        this.ivBack = ivBack;
        this.textInputWallets = textInputWallets;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        this.tvWallet = tvWallet;
        this.vgCheck1 = vgCheck1;
        this.vgCheck2 = vgCheck2;
        this.vgCheck3 = vgCheck3;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
