/*
 * Maps the backend's integer codes to booking preparation stages.
 */
package nz.co.garlerex.android.movie.abc.models

enum class BookingPrepareStatus(private val backendValue: Int) {
    UNKNOWN(0),
    NOT_STARTED(1),
    STARTED(2),
    MADE(3),
    COLLECTED(4),
    CANCELLED(5),
    DELIVERED(6);

    companion object {
        /**
         * Returns null both for a null code and for any code no constant carries, such as 7.
         */
        fun mapFromBackend(integer: Int?): BookingPrepareStatus? {
            if (integer == null) return null
            return values().firstOrNull { it.backendValue == integer }
        }
    }
}
