/*
 * Gives the sort page's presenter string resource lookups through the view.
 */
package nz.co.garlerex.android.movie.abc.feature.filter.movies;

import androidx.annotation.StringRes;

/**
 * The sort films page of the filter screen.
 */
public interface MovieFilterView {
    String getStringResource(@StringRes int resId);
}
