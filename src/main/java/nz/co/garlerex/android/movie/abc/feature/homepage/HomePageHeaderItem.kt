/*
 * Home page list entry that shows a single section header text.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

data class HomePageHeaderItem(
    val header: String
) : HomePageListItem()
