package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking

import nz.co.garlerex.android.movie.abc.feature.selection.SectionHeadingRowViewModel

/**
 * The heading of one section of the booking details, such as its tickets or its food and drink.
 */
class BookingSectionHeadingRowViewModel(title: String) : SectionHeadingRowViewModel() {
    init {
        this.title.set(title)
    }
}
