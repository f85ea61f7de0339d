/*
 * Holds the privacy and terms fragment's views as final fields filled by the constructor. Nothing
 * is inflated or looked up, and getRoot returns root.
 */
package com.secure.freyawallet.databinding;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Binding of fragment_privacy_policy_introduction: the expandable privacy and terms sections, the accept box and continue.
 */
public final class FragmentPrivacyPolicyIntroductionBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView btnContinue;
    public final MaterialCheckBox checkboxAccept;
    /**
     * ivPrivacy and ivTerms are separate fields from the vgPrivacy and vgTerms rows; turning an
     * arrow when its section opens is the caller's job.
     */
    public final AppCompatImageView ivPrivacy;
    public final AppCompatImageView ivTerms;
    /**
     * The description views are plain text views; showing or hiding them is done by whoever
     * handles the section clicks.
     */
    public final AppCompatTextView tvPrivacyDesc;
    public final AppCompatTextView tvPrivacyTitle;
    public final AppCompatTextView tvTermsDesc;
    public final AppCompatTextView tvTermsTitle;
    public final RelativeLayout vgPrivacy;
    public final RelativeLayout vgTerms;

    /**
     * Eleven positional arguments with repeated types (four AppCompatTextView after the images,
     * two RelativeLayout at the end), so a swapped pair still compiles and binds the wrong view.
     */
    public FragmentPrivacyPolicyIntroductionBinding(ConstraintLayout root, AppCompatTextView btnContinue, MaterialCheckBox checkboxAccept, AppCompatImageView ivPrivacy, AppCompatImageView ivTerms, AppCompatTextView tvPrivacyDesc, AppCompatTextView tvPrivacyTitle, AppCompatTextView tvTermsDesc, AppCompatTextView tvTermsTitle, RelativeLayout vgPrivacy, RelativeLayout vgTerms) {
        this.root = root;
        this.btnContinue = btnContinue;
        this.checkboxAccept = checkboxAccept;
        this.ivPrivacy = ivPrivacy;
        this.ivTerms = ivTerms;
        this.tvPrivacyDesc = tvPrivacyDesc;
        this.tvPrivacyTitle = tvPrivacyTitle;
        this.tvTermsDesc = tvTermsDesc;
        this.tvTermsTitle = tvTermsTitle;
        this.vgPrivacy = vgPrivacy;
        this.vgTerms = vgTerms;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
