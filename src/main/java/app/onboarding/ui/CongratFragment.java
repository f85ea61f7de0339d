/*
 * Shows a congratulations screen with a title, a subtitle and a continue button. onCreateView
 * inflates the layout, looks up each required child by hand and stores them in
 * FragmentCongratBinding. onViewCreated then gives the continue button a ButtonClickListener built
 * with this fragment, so onCreateView must have finished first.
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
import com.secure.freyawallet.databinding.FragmentCongratBinding;

import java.util.LinkedHashMap;
import java.util.Map;

import app.wallet2.ButtonClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class CongratFragment extends Fragment {
    public FragmentCongratBinding binding;
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_congrat, container, false);
        // id tracks the view currently being looked up, so the exception names whichever required
        // view is absent.
        int id = R.id.btn_continue;
        AppCompatTextView btnContinue = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.btn_continue);
        if (btnContinue != null) {
            id = R.id.tv_subtitle;
            AppCompatTextView tvSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_subtitle);
            if (tvSubtitle != null) {
                id = R.id.tv_title;
                AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_title);
                if (tvTitle != null) {
                    // The binding is stored so onViewCreated can reach the continue button.
                    this.binding = new FragmentCongratBinding((ConstraintLayout) root, btnContinue, tvSubtitle, tvTitle);
                    ConstraintLayout constraintLayout = this.binding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                    return constraintLayout;
                }
            }
        }
        // This is reached only if one of the three lookups returned null. The resource name of
        // that ID goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view cache is cleared here. The binding keeps its last value.
        this.viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentCongratBinding fragmentCongratBinding = this.binding;
        // The binding is null here only if onCreateView never completed. In that case an
        // uninitialized-property error is thrown instead of attaching the listener.
        if (fragmentCongratBinding != null) {
            ((AppCompatTextView) fragmentCongratBinding.btnContinue).setOnClickListener(new ButtonClickListener(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
