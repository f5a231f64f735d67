/*
 * Gives each header field its own ObservableField, so a data-bound layout redraws when a subclass
 * or caller sets a value.
 */
package nz.co.garlerex.android.movie.abc.feature.header

import androidx.databinding.ObservableField

/**
 * A header whose texts and image are all empty until set.
 */
open class BaseHeaderViewModel : IHeaderViewModel {
    override val title = ObservableField<String>()
    override val imageUrl = ObservableField<String>()
    override val discountBadgeText = ObservableField<String>()
}
