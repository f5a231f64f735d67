/*
 * Page ids, each mapped by FilterActivity to one fragment and tab title.
 */
package nz.co.garlerex.android.movie.abc.feature.filter;

/**
 * The pages the filter screen can show.
 */
public enum FilterPage {
    REGION,
    EXPERIENCE,
    SORT_FILMS
}
