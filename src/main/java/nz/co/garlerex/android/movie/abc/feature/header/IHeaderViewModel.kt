/*
 * Each field is an ObservableField, so a data-bound header redraws whenever one of its values is
 * set.
 */
package nz.co.garlerex.android.movie.abc.feature.header

import androidx.databinding.ObservableField

/**
 * The image header of a detail page, with its title and an optional discount badge.
 */
interface IHeaderViewModel {
    val title: ObservableField<String>
    val imageUrl: ObservableField<String>
    val discountBadgeText: ObservableField<String>
}
