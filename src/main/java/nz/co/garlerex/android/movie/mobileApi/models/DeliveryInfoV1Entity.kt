/*
 * The var fields keep capitalised names so that they match the keys as written. The seat indexes
 * default to 0, which cannot be told apart from a real index 0.
 */
package nz.co.garlerex.android.movie.mobileApi.models

/**
 * Where an order's food and drink is delivered: the seats and a comment, as Connect writes them
 * (capitalised keys).
 */
data class DeliveryInfoV1Entity(
        var Seats: List<Seat>? = null,
        var Comment: String? = null
) {
    data class Seat(
            var RowLabel: String? = null,
            var SeatLabel: String? = null,
            var AreaNumber: Int = 0,
            var ColumnIndex: Int = 0,
            var RowIndex: Int = 0
    )
}
