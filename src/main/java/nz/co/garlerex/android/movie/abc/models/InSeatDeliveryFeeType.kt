package nz.co.garlerex.android.movie.abc.models

/**
 * Represents type of Fee applied when Concessions delivered at own seat during session
 */
enum class InSeatDeliveryFeeType {
    Normal,
    Percentage,
    Unknown;

    companion object {
        /**
         * Maps by ordinal: 0 is Normal, 1 is Percentage, 2 is Unknown. Any index out of range,
         * such as -1 or 5, also falls back to Unknown, so reordering the constants changes the
         * mapping.
         */
        fun from(i: Int): InSeatDeliveryFeeType =
                try {
                    InSeatDeliveryFeeType.values()[i]
                } catch (e: Throwable) {
                    Unknown
                }
    }
}
