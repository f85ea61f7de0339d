package ui.tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.secure.freyawallet.R;

import styling.TypedArrays;

import resources.ResourceColors;

import material.Styleables;

import material.ThemeColors;

import theme.MaterialThemeWrapper;

public class TintedRadioButton extends AppCompatRadioButton {

    /**
     * Row i pairs with stateColors[i]. ColorStateList takes the first matching row, so reordering
     * rows means reordering colors too.
     */
    public static final int[][] stateTints =
            new int[][] {
                    {android.R.attr.state_enabled, android.R.attr.state_checked},
                    {android.R.attr.state_enabled, -android.R.attr.state_checked},
                    {-android.R.attr.state_enabled, android.R.attr.state_checked},
                    {-android.R.attr.state_enabled, -android.R.attr.state_checked}
            };

    public ColorStateList tintList;

    public boolean useMaterialThemeColors;

    public TintedRadioButton(Context context, AttributeSet attrs) {
        super(
                MaterialThemeWrapper.wrap(
                        context,
                        attrs,
                        R.attr.radioButtonStyle,
                        R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
                attrs,
                R.attr.radioButtonStyle);

        // Ensure we are using the correctly themed context rather than the context that was passed
        // in.
        context = getContext();

        // Reads from the themed context fetched above, not the caller's, so theme defaults resolve
        // correctly.
        TypedArray array =
                TypedArrays.obtainStyledAttributes(
                        context,
                        attrs,
                        Styleables.RADIO_BUTTON,
                        R.attr.radioButtonStyle,
                        R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

        // index 0: button tint, index 1: use material theme colors
        if (array.hasValue(0)) {
            // A tint is set only when the attribute is present. Otherwise it stays null, so
            // onAttachedToWindow can still apply theme colors.
            setButtonTintList(
                    ResourceColors.getColorStateList(context,
                            array,
                            0));
        }
        useMaterialThemeColors =
                array.getBoolean(1, false);
        array.recycle();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An explicit tint wins. Theme colors are applied only when no tint list has been set.
        if (useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    /**
     * Sets whether the RadioButton should use the default color styling from the app's Material
     * theme.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false clears the tint to null, discarding any tint set earlier, not just the
        // theme one.
        setButtonTintList(useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once and cached, so a theme change after the first call is not picked up.
        if (tintList != null) {
            return tintList;
        }

        int colorControlActivated =
                ThemeColors.resolveColor(this, R.attr.colorControlActivated);
        int colorOnSurface =
                ThemeColors.resolveColor(this, R.attr.colorOnSurface);
        int colorSurface =
                ThemeColors.resolveColor(this, R.attr.colorSurface);

        int[][] stateTints = TintedRadioButton.stateTints;
        int[] stateColors = new int[stateTints.length];
        // Enabled and checked.
        stateColors[0] = ThemeColors.blendColors(colorSurface, colorControlActivated, 1.0f);
        // Enabled and unchecked.
        stateColors[1] = ThemeColors.blendColors(colorSurface, colorOnSurface, 0.54f);
        // Disabled state, checked or unchecked.
        stateColors[2] = ThemeColors.blendColors(colorSurface, colorOnSurface, 0.38f);
        stateColors[3] = ThemeColors.blendColors(colorSurface, colorOnSurface, 0.38f);

        tintList = new ColorStateList(stateTints, stateColors);
        return tintList;
    }
}
