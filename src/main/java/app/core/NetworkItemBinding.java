package app.core;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of word_item: the number and the word of one phrase slot.
 */
public final class NetworkItemBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView firstView;
    public final AppCompatTextView secondView;

    public NetworkItemBinding(ConstraintLayout root, AppCompatTextView firstView, AppCompatTextView secondView) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
