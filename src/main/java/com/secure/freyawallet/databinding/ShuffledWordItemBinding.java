package com.secure.freyawallet.databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Binding of shuffled_word_item: the check mark and the word of one chip; the root doubles as the chip background.
 */
public final class ShuffledWordItemBinding {
    public final LinearLayout rootView;
    public final AppCompatImageView ivCheck;
    public final AppCompatTextView tvWord;
    public final LinearLayout chipBackground;

    public ShuffledWordItemBinding(LinearLayout rootView, AppCompatImageView ivCheck, AppCompatTextView tvWord, LinearLayout chipBackground) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.tvWord = tvWord;
        this.chipBackground = chipBackground;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
