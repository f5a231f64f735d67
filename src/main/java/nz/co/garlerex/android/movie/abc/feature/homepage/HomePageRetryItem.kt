/*
 * Home page list entry that shows a message, with an optional retry button.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

data class HomePageRetryItem(
    val message: String,
    val showRetry: Boolean
) : HomePageListItem()
