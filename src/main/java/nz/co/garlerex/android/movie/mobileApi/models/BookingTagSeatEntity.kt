/*
 * One booked seat, named by row identifier and seat number.
 */
package nz.co.garlerex.android.movie.mobileApi.models

data class BookingTagSeatEntity (
        val rowId: String,
        val number: String
)
