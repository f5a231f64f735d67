package nz.co.garlerex.android.movie.abc.feature.seatmap

/**
 * Food and drink config: one occupied seat is picked as the place the order is delivered to.
 */
object SeatMapFoodAndDrinkConfig : SeatMapTicketingConfig()
