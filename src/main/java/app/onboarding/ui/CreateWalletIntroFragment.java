/*
 * Shows the introduction screen for creating a wallet, with a title, a subtitle, an indicator view
 * and a continue button. onCreateView inflates the layout, checks that each required child exists
 * and stores them in FragmentCreateWalletIntroductionBinding. onViewCreated reads that binding to
 * give the continue button a ButtonClickListener built with this fragment, so the binding must be
 * set by then.
 */
package app.onboarding.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.secure.freyawallet.R;
import com.secure.freyawallet.databinding.FragmentCreateWalletIntroductionBinding;

import java.util.LinkedHashMap;
import java.util.Map;

import app.wallet2.ButtonClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class CreateWalletIntroFragment extends Fragment {
    public FragmentCreateWalletIntroductionBinding binding;
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_create_wallet_introduction, container, false);
        // id is updated before each lookup, so a failed lookup reports its own resource name
        // below.
        int id = R.id.btn_continue;
        AppCompatTextView btnContinue = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.btn_continue);
        if (btnContinue != null) {
            id = R.id.indicator;
            // The indicator is looked up as a plain View and is only checked for presence and
            // passed into the binding.
            View indicator = ViewBindings.findChildViewById(view, R.id.indicator);
            if (indicator != null) {
                id = R.id.tv_subtitle;
                AppCompatTextView tvSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_subtitle);
                if (tvSubtitle != null) {
                    id = R.id.tv_title;
                    AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (tvTitle != null) {
                        // All four children exist, so the root is cast to ConstraintLayout and
                        // kept for onViewCreated.
                        this.binding = new FragmentCreateWalletIntroductionBinding((ConstraintLayout) view, btnContinue, indicator, tvSubtitle, tvTitle);
                        ConstraintLayout constraintLayout = this.binding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                        return constraintLayout;
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. The message names the missing view by
        // resource name instead of by number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view cache is cleared with the view. The binding field is not reset here.
        this.viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentCreateWalletIntroductionBinding createWalletIntroBinding = this.binding;
        // The click is handled by ButtonClickListener with this fragment. A missing binding throws
        // an uninitialized-property error instead.
        if (createWalletIntroBinding != null) {
            createWalletIntroBinding.btnContinue.setOnClickListener(new ButtonClickListener(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
