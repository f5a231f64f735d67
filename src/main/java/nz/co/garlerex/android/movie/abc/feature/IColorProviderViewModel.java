/*
 * Hands views a packed ARGB colour integer, not a colour resource id, to tint with.
 */
package nz.co.garlerex.android.movie.abc.feature;

import androidx.annotation.ColorInt;

/**
 * Gives views the accent colour of the app's theme.
 */
public interface IColorProviderViewModel {
    @ColorInt
    int getSecondaryAccentColor();
}
