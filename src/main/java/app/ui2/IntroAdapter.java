/*
 * Shows a fixed set of intro pages in a RecyclerView. The page list is built once per adapter, so
 * the item count is always four. onCreateViewHolder inflates the row layout and looks up its child
 * views by hand. It throws if any of them is absent. onBindViewHolder picks the item for the
 * position and hands it to the holder, which copies the title, subtitle and image onto the views.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.secure.freyawallet.R;

import java.util.List;

import com.secure.freyawallet.databinding.IntroItemViewBinding;
import app.intro.IntroItem;

import kotlin.collections.CollectionsKt;

public final class IntroAdapter extends RecyclerView.Adapter<IntroAdapter.IntroViewHolder> {

    /**
     * The subtitles are empty strings, so each page's subtitle view shows no text.
     */
    public final List<IntroItem> items = CollectionsKt.listOf(
            new IntroItem("Safe & Secure",
                    "",
                    R.drawable.ic_intro_1
            ),
            new IntroItem("Internal VPN & Browser ",
                    "",
                    R.drawable.ic_intro_2
            ),
            new IntroItem("Explore decentralized app",
                    "",
                    R.drawable.ic_intro_3
            ),
            new IntroItem("Buy our exclusive token",
                    "",
                    R.drawable.ic_intro_4
            )
    );

    @NonNull
    @Override
    public IntroViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.intro_item_view, parent, false);
        // missingId is moved forward before each lookup, so the exception below names the first
        // view that was not found.
        int missingId = R.id.iv_image;
        AppCompatImageView ivImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_image);
        if (ivImage != null) {
            missingId = R.id.tv_subtitle;
            AppCompatTextView tvSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_subtitle);
            if (tvSubtitle != null) {
                missingId = R.id.tv_title;
                AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                if (tvTitle != null) {
                    // Casting the root requires the layout's top view to be a ConstraintLayout;
                    // any other root fails with ClassCastException.
                    ConstraintLayout layout = (ConstraintLayout) view;
                    // Slot order is image, subtitle, title; bind() reads ivImage, tvSubtitle and
                    // tvTitle in exactly this order.
                    final IntroItemViewBinding binding = new IntroItemViewBinding(layout, ivImage, tvSubtitle, tvTitle);
                    return new IntroViewHolder(binding);
                }
            }
        }
        // Reached whenever any of the three lookups returns null; getResourceName turns the id
        // into its resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(@NonNull IntroViewHolder holder, int position) {
        // RecyclerView passes positions below getItemCount, so the index stays within the four
        // items.
        final IntroItem item = items.get(position);
        holder.bind(item);
    }

    public final class IntroViewHolder extends RecyclerView.ViewHolder {
        public final IntroItemViewBinding binding;

        public IntroViewHolder(IntroItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Every bind sets all three views, so a recycled holder never keeps text or an image from
         * an earlier page.
         */
        void bind(@NonNull IntroItem item) {
            ((AppCompatTextView) binding.tvTitle).setText(item.title);
            ((AppCompatTextView) binding.tvSubtitle).setText(item.subtitle);
            ((AppCompatImageView) binding.ivImage).setImageResource(item.imageRes);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
