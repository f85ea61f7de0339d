/*
 * Lists words as selectable chips and marks each one selected once it is tapped. The constructor
 * copies the given list into shuffledItems. Item count and binding read only that copy. Each bind
 * styles the chip by its isSelected flag. Unselected chips get a ShuffledWordClickListener, which
 * reports the word through onItemClicked, replaces that entry with a selected copy and asks for a
 * rebind. The rebind then shows the selected style and swaps in a listener that ignores taps, so
 * each word can be picked once until the list is rebuilt.
 */
package app.ui2;

import app.model.PhraseWord;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.secure.freyawallet.R;
import com.secure.freyawallet.databinding.ShuffledWordItemBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ShuffledWordAdapter
        extends RecyclerView.Adapter<ShuffledWordAdapter.ShuffledWordViewHolder> {

    /**
     * The list as passed in; nothing in this class writes to it or reads it after the copy is
     * made.
     */
    public final List<ShuffledWord> words;
    /**
     * Called from ShuffledWordClickListener with the tapped word before the chip is marked
     * selected.
     */
    public final Function1<PhraseWord, Unit> onItemClicked;

    public ShuffledWordAdapter(@NonNull List<ShuffledWord> words,
                               @NonNull Function1<? super PhraseWord, Unit> onItemClicked) {
        this.words = words;
        // The unchecked cast only narrows the generic type; function types are erased at runtime,
        // so the same object is stored.
        this.onItemClicked = (Function1<PhraseWord, Unit>) onItemClicked;
        // A separate ArrayList, so replacing an entry on a tap changes this copy and not the words
        // list.
        this.shuffledItems = new ArrayList<>(words);
    }

    /**
     * Read and written by ShuffledWordClickListener, which sets entries in place by position.
     */
    public final ArrayList<ShuffledWord> shuffledItems;

    @Override
    public int getItemCount() {
        return shuffledItems.size();
    }

    @NonNull
    @Override
    public ShuffledWordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shuffled_word_item, parent, false);
        // missingId is updated before each lookup, so the message below names the first child that
        // is absent.
        int missingId = R.id.iv_check;
        AppCompatImageView ivCheck = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_check);
        if (ivCheck != null) {
            missingId = R.id.tv_word;
            AppCompatTextView tvWord = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_word);
            if (tvWord != null) {
                // The root must be a LinearLayout, or the cast throws ClassCastException.
                LinearLayout layout = (LinearLayout) view;
                // The root is also passed as the third slot, so the background that bind() sets on
                // chipBackground is applied to the whole row.
                final ShuffledWordItemBinding binding = new ShuffledWordItemBinding(layout, ivCheck, tvWord, layout);
                return new ShuffledWordViewHolder(binding);
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(@NonNull ShuffledWordViewHolder holder, int position) {
        // Reads the working copy, so a chip already tapped is bound as selected.
        final ShuffledWord shuffledWord = shuffledItems.get(position);
        holder.bind(shuffledWord, position);
    }

    public final class ShuffledWordViewHolder extends RecyclerView.ViewHolder {
        public final ShuffledWordItemBinding binding;

        public ShuffledWordViewHolder(ShuffledWordItemBinding binding) {
            super((LinearLayout) binding.rootView);
            this.binding = binding;
        }

        void bind(@NonNull ShuffledWord shuffledWord, int position) {
            // The context comes from the row's root and is used only to resolve the text colours
            // below.
            final Context context = ((LinearLayout) binding.rootView).getContext();

            ((AppCompatTextView) binding.tvWord).setText(shuffledWord.word.text);

            // Both branches set a background, a colour, the check visibility and a click listener.
            // A recycled row shows none of its earlier state, and an old listener cannot fire on a
            // row that is now selected.
            if (shuffledWord.isSelected) {
                ((LinearLayout) binding.chipBackground).setBackgroundResource(R.drawable.bg_rect_transparent_stroke_blue_6_rad);
                ((AppCompatTextView) binding.tvWord).setTextColor(ContextCompat.getColor(context, R.color.lightBlue));
                ((AppCompatImageView) binding.ivCheck).setVisibility(View.VISIBLE);
                ((LinearLayout) binding.rootView).setOnClickListener(NoopClickListener.INSTANCE);
            } else {
                ((LinearLayout) binding.chipBackground).setBackgroundResource(R.drawable.bg_words);
                ((AppCompatTextView) binding.tvWord).setTextColor(ContextCompat.getColor(context, R.color.primaryBlack));
                ((AppCompatImageView) binding.ivCheck).setVisibility(View.GONE);
                // The adapter reference is captured so the listener can reach shuffledItems and
                // notifyItemChanged.
                final ShuffledWordAdapter adapter = ShuffledWordAdapter.this;

                ((LinearLayout) binding.rootView).setOnClickListener(
                        new ShuffledWordClickListener(adapter, shuffledWord, position)
                );
            }
        }
    }

    /**
     * Immutable pair of a word and its selected flag; selecting a chip builds a new instance and
     * does not change the old one.
     */
    public static final class ShuffledWord {
        public final PhraseWord word;
        public final boolean isSelected;

        public ShuffledWord(@NonNull PhraseWord word, boolean isSelected) {
            Intrinsics.checkNotNullParameter(word, "word");
            this.word = word;
            this.isSelected = isSelected;
        }

        @Override
        public String toString() {
            return "ShuffledWord(word=" + word + ", isSelected=" + isSelected + ")";
        }

        @Override
        public int hashCode() {
            // Worked example: a word hash of h gives h * 31 + 1 when selected and h * 31 when not.
            int result = word.hashCode();
            result = result * 31 + (isSelected ? 1 : 0);
            return result;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) return true;
            if (!(other instanceof ShuffledWord)) return false;

            ShuffledWord that = (ShuffledWord) other;
            // Two chips are equal only if the words are equal and the selected flags match.
            if (!Intrinsics.areEqual(word, that.word)) return false;
            if (isSelected != that.isSelected) return false;
            return true;
        }
    }
}
