/*
 * Shows phrase words as numbered cells. The constructor copies the given list into displayedWords,
 * and item count and binding read only that copy. Each bind fills the word text and picks the
 * number cell's background, using an outlined style when the word is blank. It numbers the cell
 * from its position and attaches a ClickHandler built from this adapter and the word. onWordClick
 * starts as the no-op DefaultWordClick and is a public field, so callers can replace it.
 */
package app.ui2;

import app.model.PhraseWord;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.secure.freyawallet.R;
import com.secure.freyawallet.databinding.WordItemBinding;

import java.util.ArrayList;
import java.util.List;

import app.wallet2.ClickHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class WordAdapter extends RecyclerView.Adapter<WordAdapter.WordViewHolder> {
   public final List<PhraseWord> words;

    public WordAdapter(@NonNull List<PhraseWord> words) {
        this.words = words;
        // A separate ArrayList, so changes to displayedWords do not reach the words list passed
        // in.
        this.displayedWords = new ArrayList<PhraseWord>(words);
        // Starts as a callback that ignores the word; callers assign another one to react to taps.
        this.onWordClick = DefaultWordClick.INSTANCE;
    }

    public final ArrayList<PhraseWord> displayedWords;

    /**
     * Public and non-final, so it can be replaced after construction.
     */
    public Function1<? super PhraseWord, Unit> onWordClick;

    @Override
    public int getItemCount() {
        return displayedWords.size();
    }

    @NonNull
    @Override
    public WordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.word_item, parent, false);
        // missingId advances before each lookup, so the exception names the first view not found.
        int missingId = R.id.tvNumber;
        AppCompatTextView tvNumber = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvNumber);
        if (tvNumber != null) {
            missingId = R.id.tvWord;
            AppCompatTextView tvWord = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvWord);
            if (tvWord != null) {
                // The root must be a ConstraintLayout, or the cast throws ClassCastException.
                ConstraintLayout layout = (ConstraintLayout) view;
                final WordItemBinding binding = new WordItemBinding(layout, tvNumber, tvWord);
                return new WordViewHolder(binding);
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(@NonNull WordViewHolder holder, int position) {
        // Reads the displayed copy; position is also used for the cell number.
        final PhraseWord word = displayedWords.get(position);
        holder.bind(word, position);
    }

    public final class WordViewHolder extends RecyclerView.ViewHolder {
        public final WordItemBinding binding;

        public WordViewHolder(WordItemBinding binding) {
            super((ConstraintLayout)(binding.getRoot()));
            this.binding = binding;
        }

        void bind(@NonNull PhraseWord word, int position) {
            // isBlank is true for empty and whitespace-only text, so such words show no text and
            // an outlined number cell.
            if (StringsKt.isBlank(word.text)) {
                ((AppCompatTextView) binding.tvWord).setText("");
                ((AppCompatTextView) binding.tvNumber).setBackgroundResource(R.drawable.bg_rect_transparent_stroke_blue_6_rad);
            } else {
                ((AppCompatTextView) binding.tvWord).setText(word.text);
                ((AppCompatTextView) binding.tvNumber).setBackgroundResource(R.drawable.bg_words);
            }

            ((AppCompatTextView) binding.tvNumber).setText(String.valueOf(position + 1));

            // The adapter and the word are captured in the ClickHandler set on the word view on
            // each bind.
            final WordAdapter adapter = WordAdapter.this;

            ((AppCompatTextView) binding.tvWord).setOnClickListener(new ClickHandler(adapter, word));
        }
    }
}
