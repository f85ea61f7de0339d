/*
 * A radio button that can tint its button from the Material theme instead of a fixed color list.
 * The constructor wraps the context in a Material theme overlay, reads the buttonTint and
 * useMaterialThemeColors attributes, and applies an explicit tint right away. When the view is
 * attached, theme colors are applied only if the flag is set and no tint is present. The
 * theme-derived ColorStateList is built lazily and cached in tintList for reuse.
 */
package ui.tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.secure.freyawallet.R;

import com.google.android.material.internal.ThemeEnforcement;

import com.google.android.material.resources.MaterialResources;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class TintedRadioButton extends AppCompatRadioButton {

    /**
     * Four state rows for the ColorStateList, where a negative attribute means that state must be
     * absent. The row order must match the stateColors indexes built below, because the first
     * matching row wins.
     */
    public static final int[][] enabledCheckedStates =
            new int[][] {
                    {android.R.attr.state_enabled, android.R.attr.state_checked},
                    {android.R.attr.state_enabled, -android.R.attr.state_checked},
                    {-android.R.attr.state_enabled, android.R.attr.state_checked},
                    {-android.R.attr.state_enabled, -android.R.attr.state_checked}
            };

    /**
     * Cache of the theme-derived tint list; once set, it is returned unchanged on every later
     * request.
     */
    public ColorStateList tintList;

    public boolean useMaterialThemeColors;

    public TintedRadioButton(Context context, AttributeSet attrs) {
        // The overlay wrap has to happen inside the super call because that call must be the first
        // statement, so the themed context is read back through getContext afterwards.
        super(
                MaterialThemeOverlay.wrap(
                        context,
                        attrs,
                        R.attr.radioButtonStyle,
                        R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
                attrs,
                R.attr.radioButtonStyle);

        // Ensure we are using the correctly themed context rather than the context that was passed
        // in.
        context = getContext();

        TypedArray array =
                ThemeEnforcement.obtainStyledAttributes(
                        context,
                        attrs,
                        com.google.android.material.R.styleable.MaterialRadioButton,
                        R.attr.radioButtonStyle,
                        R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

        // The indexes come from the generated R: their order follows the build's attribute ids.
        if (array.hasValue(com.google.android.material.R.styleable.MaterialRadioButton_buttonTint)) {
            setButtonTintList(
                    MaterialResources.getColorStateList(context,
                            array,
                            com.google.android.material.R.styleable.MaterialRadioButton_buttonTint));
        }
        useMaterialThemeColors =
                array.getBoolean(com.google.android.material.R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
        // Recycling hands the TypedArray back for reuse, so every attribute read must come before
        // this call.
        array.recycle();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skipping when a tint list already exists keeps an explicit buttonTint set in the
        // constructor from being replaced by theme colors.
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
        // Passing false clears the button tint list entirely rather than restoring any earlier
        // tint.
        setButtonTintList(useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (tintList != null) {
            return tintList;
        }

        int colorControlActivated =
                MaterialColors.getColor(this, R.attr.colorControlActivated);
        int colorOnSurface =
                MaterialColors.getColor(this, R.attr.colorOnSurface);
        int colorSurface =
                MaterialColors.getColor(this, R.attr.colorSurface);

        // Sized from the state table so each row gets exactly one color; each color is a theme
        // color blended over colorSurface at the given alpha.
        int[] stateColors = new int[enabledCheckedStates.length];
        // Enabled and checked.
        stateColors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1.0f);
        // Enabled and unchecked.
        stateColors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
        // Disabled state, checked or unchecked.
        stateColors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
        stateColors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);

        tintList = new ColorStateList(enabledCheckedStates, stateColors);
        return tintList;
    }
}
