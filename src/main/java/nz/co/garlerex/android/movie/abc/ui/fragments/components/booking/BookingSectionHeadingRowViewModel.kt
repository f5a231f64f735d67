package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking

/**
 * The heading of one section of the booking details, such as its tickets or its food and drink.
 */
class BookingSectionHeadingRowViewModel(val title: String)
