package com.secure.freyawallet.databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Binding of shuffled_word_item: the check mark and the word of one chip; the root doubles as the chip background.
 */
public final class ShuffledWordItemBinding {
    public final LinearLayout rootView;
    public final AppCompatImageView firstView;
    public final AppCompatTextView secondView;
    public final LinearLayout thirdView;

    public ShuffledWordItemBinding(LinearLayout rootView, AppCompatImageView ivCheck, AppCompatTextView tvWord, LinearLayout chipBackground) {
        this.rootView = rootView;
        this.firstView = ivCheck;
        this.secondView = tvWord;
        this.thirdView = chipBackground;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
