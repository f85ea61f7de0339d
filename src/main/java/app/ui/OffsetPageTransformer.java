package app.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Shifts the pages by the given offset so that part of the neighbouring pages stays visible.
 */
public final class OffsetPageTransformer implements ViewPager2.PageTransformer {
    public final float offset;

    public OffsetPageTransformer(float offset) {
        this.offset = offset;
    }

    /**
     * A page at position 0 stays put. With offset 40, the page at position 1 moves 40 px left and
     * the page at -1 moves 40 px right.
     */
    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(-offset * position);
    }
}
