package unnamed

/**
 * Where the food and drink of an order line is delivered (seats and a comment), under the name
 * the concession order lines give it.
 */
typealias DeliveryInfo = nz.co.garlerex.android.movie.mobileApi.models.DeliveryInfoV1Entity
