/*
 * Hosts the passcode-entry screen. onCreateView inflates the layout and builds the view binding by
 * looking up each required child view. onViewCreated then turns on the PIN field's animation and
 * attaches a PasscodeTextWatcher. The binding is assigned in onCreateView and read in
 * onViewCreated, so that order must hold.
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

import com.chaos.view.PinView;
import com.secure.freyawallet.R;
import com.secure.freyawallet.databinding.FragmentPasscodeBinding;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class PasscodeFragment extends Fragment {

    public FragmentPasscodeBinding binding;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootview = inflater.inflate(R.layout.fragment_passcode, container, false);

        // i is set to each id just before its lookup, so when a lookup returns null the exception
        // below names the view that was missing.
        int i = R.id.pinView;
        PinView pinView = (PinView) ViewBindings.findChildViewById(rootview, i);
        if (pinView != null) {
            i = R.id.tv_subtitle;
            AppCompatTextView tvSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootview, i);
            if (tvSubtitle != null) {
                i = R.id.tv_title;
                AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootview, i);
                if (tvTitle != null) {
                    binding = new FragmentPasscodeBinding((ConstraintLayout) rootview, pinView, tvSubtitle, tvTitle);
                    return binding.root;
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the id left in i into its full
        // resource name for the message.
        String missingIdName = rootview.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: " + missingIdName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A mutable holder shared with the watcher, which can replace the string between
        // text-change callbacks; it starts as an empty string.
        ObjectRef<String> pin = new ObjectRef<>();
        pin.element = "";

        binding.pinView.setAnimationEnable(true);
        binding.pinView.addTextChangedListener(new PasscodeTextWatcher(pin, this));
    }
}
