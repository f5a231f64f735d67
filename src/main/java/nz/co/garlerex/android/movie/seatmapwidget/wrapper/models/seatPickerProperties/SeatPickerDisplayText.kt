package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

/**
 * Text displayed by the seat picker: the screen label, error messages and seat accessibility text formats.
 */
data class SeatPickerDisplayText(
        val screenLabel: String?,
        val errorExceededAllocatedSeatsMessage: String? = null,
        val errorSingleSeatGapBetweenSeatsMessage: String? = null,
        val errorSingleSeatGapFromAisleMessage: String? = null,
        val errorSingleSeatGapFromUnavailableSeatMessage: String? = null,
        val errorSelectedUnavailableSeatMessage: String? = null,
        val errorEntireSofaNotSelectedMessage: String? = null,
        val errorNotAllSeatsSelectedMessage: String? = null,
        val errorCompanionSeatNotSelectedMessage: String? = null,
        val errorNoSeatsSelectedMessage: String? = null,
        val errorApiSelectedUnavailableSeatsMessage: String? = null,
        val errorApiFailedToReserveSeatsMessage: String? = null,
        val failedToLoadDataTitle: String? = null,
        val failedToLoadDataMessage: String? = null,
        val normalSeatAccessibilityTextFormat: String? = null,
        val wheelchairSeatAccessibilityTextFormat: String? = null,
        val companionSeatAccessibilityTextFormat: String? = null,
        val sofaLeftSeatAccessibilityTextFormat: String? = null,
        val sofaMiddleSeatAccessibilityTextFormat: String? = null,
        val sofaRightSeatAccessibilityTextFormat: String? = null,
        val unavailableAccessibilityTextFormat: String? = null,
        val errorFailedToSaveTitle: String? = null,
        val errorFailedToSaveMessage: String? = null
)
