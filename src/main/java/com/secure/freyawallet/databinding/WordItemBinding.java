/*
 * Holds one phrase slot's number and word views as final fields; getRoot returns root.
 */
package com.secure.freyawallet.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of word_item: the number and the word of one phrase slot.
 */
public final class WordItemBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView tvNumber;
    public final AppCompatTextView tvWord;

    /**
     * Both text views share a type, so passing them in the wrong order shows the word in the
     * number slot.
     */
    public WordItemBinding(ConstraintLayout root, AppCompatTextView tvNumber, AppCompatTextView tvWord) {
        this.root = root;
        this.tvNumber = tvNumber;
        this.tvWord = tvWord;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
