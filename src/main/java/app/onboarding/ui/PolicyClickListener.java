/*
 * Handles the three tap targets of the privacy-policy screen, chosen by action. Accepting posts an
 * empty fragment result to the parent fragment manager, and the other two actions open the
 * privacy-policy or terms page through ViewUtils.openUrl.
 */
package app.onboarding.ui;

import android.os.Bundle;
import android.view.View;

import app.util.ViewUtils;

public final class PolicyClickListener implements View.OnClickListener {

    // 0 accepts the policy, 1 opens the privacy policy, any other value the terms
    public final int action;
    public final PrivacyPolicyFragment fragment;

    public PolicyClickListener(PrivacyPolicyFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // The empty Bundle carries no data, so a listener registered for this key learns
                // only that acceptance happened.
                fragment.getParentFragmentManager().setFragmentResult("REQUEST_KEY_ACCEPT_PRIVACY_POLICY", new Bundle());
                return;
            case 1:
                ViewUtils.openUrl(fragment.requireActivity(), "https://www.wallet-app.example/privacy-policy");
                return;
            default:
                ViewUtils.openUrl(fragment.requireActivity(), "https://www.wallet-app.example/terms");
                return;
        }
    }
}
