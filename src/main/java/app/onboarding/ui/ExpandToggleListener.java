/*
 * Expands or collapses one section of the privacy-policy screen on each click by flipping a shared
 * flag, then showing or hiding that section's description and turning its arrow image to match the
 * new state.
 */
package app.onboarding.ui;

import android.view.View;

import kotlin.jvm.internal.Ref.BooleanRef;

public final class ExpandToggleListener implements View.OnClickListener {

    // 0 toggles the privacy section, any other value the terms section
    public final int mode;
    public final BooleanRef isExpanded;
    public final PrivacyPolicyFragment owner;

    public ExpandToggleListener(BooleanRef isExpanded, PrivacyPolicyFragment owner, int mode) {
        this.mode = mode;
        this.isExpanded = isExpanded;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The flipped value is stored before the switch so both branches read the new state; e.g.
        // false becomes true, which gives VISIBLE and a 180-degree arrow.
        boolean expanded = !isExpanded.element;
        isExpanded.element = expanded;
        switch (mode) {
            case 0:
                owner.binding.tvPrivacyDesc.setVisibility(isExpanded.element ? View.VISIBLE : View.GONE);
                owner.binding.ivPrivacy.setRotation((float) (isExpanded.element ? 180 : 0));
                return;
            default:
                owner.binding.tvTermsDesc.setVisibility(isExpanded.element ? View.VISIBLE : View.GONE);
                owner.binding.ivTerms.setRotation((float) (isExpanded.element ? 180 : 0));
                return;
        }
    }
}
