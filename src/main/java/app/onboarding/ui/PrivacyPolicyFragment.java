/*
 * Shows the privacy-policy introduction screen, which has two collapsible sections, an accept
 * checkbox and a continue button. onCreateView builds the view binding from ten required child
 * views and throws if any is missing. onViewCreated then attaches listeners that all hold this
 * fragment: PolicyClickListener for continue and the two description texts, ExpandToggleListener
 * for each section row, and ToggleEnabledListener for the checkbox. Each section gets its own
 * BooleanRef, so the two expand states are independent. onDestroyView nulls the binding that these
 * listeners read.
 */
package app.onboarding.ui;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import app.ui.ToggleEnabledListener;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.secure.freyawallet.R;
import com.secure.freyawallet.databinding.FragmentPrivacyPolicyIntroductionBinding;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Ref.BooleanRef;

public final class PrivacyPolicyFragment extends Fragment {

    /**
     * Non-null only between onCreateView and onDestroyView; the listeners reach every view through
     * this field.
     */
    public FragmentPrivacyPolicyIntroductionBinding binding;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = layoutInflater.inflate(R.layout.fragment_privacy_policy_introduction, container, false);

        // i is set to each id before its lookup, and the nesting stops at the first null, so the
        // exception below names the first missing view.
        int i = R.id.btn_continue;
        AppCompatTextView btnContinue = (AppCompatTextView) ViewBindings.findChildViewById(rootview, i);
        if (btnContinue != null) {
            i = R.id.checkbox_accept;
            MaterialCheckBox checkboxAccept = (MaterialCheckBox) ViewBindings.findChildViewById(rootview, i);
            if (checkboxAccept != null) {
                i = R.id.iv_privacy;
                AppCompatImageView ivPrivacy = (AppCompatImageView) ViewBindings.findChildViewById(rootview, i);
                if (ivPrivacy != null) {
                    i = R.id.iv_terms;
                    AppCompatImageView ivTerms = (AppCompatImageView) ViewBindings.findChildViewById(rootview, i);
                    if (ivTerms != null) {
                        i = R.id.tv_privacy_desc;
                        AppCompatTextView tvPrivacyDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootview, i);
                        if (tvPrivacyDesc != null) {
                            i = R.id.tv_privacy_title;
                            AppCompatTextView tvPrivacyTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootview, i);
                            if (tvPrivacyTitle != null) {
                                i = R.id.tv_terms_desc;
                                AppCompatTextView tvTermsDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootview, i);
                                if (tvTermsDesc != null) {
                                    i = R.id.tv_terms_title;
                                    AppCompatTextView tvTermsTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootview, i);
                                    if (tvTermsTitle != null) {
                                        i = R.id.vg_privacy;
                                        RelativeLayout vgPrivacy = (RelativeLayout) ViewBindings.findChildViewById(rootview, i);
                                        if (vgPrivacy != null) {
                                            i = R.id.vg_terms;
                                            RelativeLayout vgTerms = (RelativeLayout) ViewBindings.findChildViewById(rootview, i);
                                            if (vgTerms != null) {
                                                // The cast requires the layout's top-level element
                                                // to be a ConstraintLayout.
                                                ConstraintLayout root = (ConstraintLayout) rootview;
                                                binding = new FragmentPrivacyPolicyIntroductionBinding(root,
                                                        btnContinue,
                                                        checkboxAccept,
                                                        ivPrivacy,
                                                        ivTerms,
                                                        tvPrivacyDesc,
                                                        tvPrivacyTitle,
                                                        tvTermsDesc,
                                                        tvTermsTitle,
                                                        vgPrivacy,
                                                        vgTerms);
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the ten lookups returned null; the id left in i is turned into
        // a resource name for the message.
        String missingIdName = rootview.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: " + missingIdName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache and the binding are emptied with the view so they hold no views from a destroyed hierarchy.
        viewCache.clear();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Action 0 makes the continue button post the acceptance result.
        binding.btnContinue.setOnClickListener(new PolicyClickListener(this, 0));

        binding.checkboxAccept.setOnCheckedChangeListener(new ToggleEnabledListener(this));

        // A new BooleanRef starts false, so the first tap on vgPrivacy sets the description
        // VISIBLE and the arrow to 180 degrees.
        BooleanRef isExpanded = new BooleanRef();
        // OR-ing in UNDERLINE_TEXT_FLAG keeps any paint flags already set and draws the
        // description underlined.
        binding.tvPrivacyDesc.setPaintFlags(binding.tvPrivacyDesc.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Tapping the description opens the privacy page (action 1), while tapping vgPrivacy
        // toggles expansion (mode 0).
        binding.tvPrivacyDesc.setOnClickListener(new PolicyClickListener(this, 1));
        binding.vgPrivacy.setOnClickListener(new ExpandToggleListener(isExpanded, this, 0));

        // A separate flag for the terms section; if both sections shared one BooleanRef, a tap on
        // one row would flip the state the other row reads.
        BooleanRef isTermsExpanded = new BooleanRef();
        binding.tvTermsDesc.setPaintFlags(binding.tvTermsDesc.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Action 2 falls to the default branch, which opens the terms page, and mode 1 likewise
        // selects the terms views.
        binding.tvTermsDesc.setOnClickListener(new PolicyClickListener(this, 2));
        binding.vgTerms.setOnClickListener(new ExpandToggleListener(isTermsExpanded, this, 1));
    }
}
