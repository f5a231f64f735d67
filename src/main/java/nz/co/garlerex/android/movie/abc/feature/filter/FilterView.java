/*
 * Display contract; errorMessageId is a string resource, and populateFilterView receives the pages
 * in tab order, left to right.
 */
package nz.co.garlerex.android.movie.abc.feature.filter;

import androidx.annotation.StringRes;

import java.util.List;

/**
 * The filter screen, as the filter presenter drives it.
 */
public interface FilterView {
    void showLoadingScreen();

    void hideLoadingScreen();

    void showLoadingError(@StringRes int errorMessageId);

    void showSelectACinemaError();

    void populateFilterView(List<FilterPage> pages);
}
