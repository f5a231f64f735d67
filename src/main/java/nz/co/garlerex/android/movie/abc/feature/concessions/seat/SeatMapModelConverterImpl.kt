package nz.co.garlerex.android.movie.abc.feature.concessions.seat

import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapSeat
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapSeatPosition
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapSeatType
import unnamed.DeliverySeat2
import unnamed.OcapiSeat
import unnamed.SeatPosition
import unnamed.SeatStatus
import unnamed.SeatStyle

/**
 * Seat ids join area, row and column with underscores, e.g. area 1, row 4, column 12 gives
 * "1_4_12".
 */
fun getIdForSeatPosition(seatPosition: SeatPosition): String {
    return "${seatPosition.AreaNumber}_${seatPosition.RowIndex}_${seatPosition.ColumnIndex}"
}

/**
 * Must build ids the same way as getIdForSeatPosition so selected seats match seat map seats.
 */
internal fun DeliverySeat2.getIdForSelectedSeat(): String {
    return "${this.AreaNumber}_${this.RowIndex}_${this.ColumnIndex}"
}

/**
 * Status is checked before style, so a companion or special seat on a sofa still maps to the
 * status type.
 */
private fun OcapiSeat.getOcapiSeatType(): SeatMapSeatType = when {
    this.OriginalStatus == SeatStatus.Companion -> SeatMapSeatType.COMPANION
    this.OriginalStatus == SeatStatus.Special -> SeatMapSeatType.WHEELCHAIR
    this.SeatStyle == SeatStyle.SofaLeft -> SeatMapSeatType.SOFA_LEFT
    this.SeatStyle == SeatStyle.SofaMiddle -> SeatMapSeatType.SOFA_MIDDLE
    this.SeatStyle == SeatStyle.SofaRight -> SeatMapSeatType.SOFA_RIGHT
    else -> SeatMapSeatType.NORMAL
}

fun OcapiSeat.toSeatMap(areaCategoryCode: String, rowLabel: String):SeatMapSeat {
    // A null group becomes an empty list, so the widget seat always has a non-null group.
    val seatsInSameGroup = SeatsInGroup
        ?.map { getIdForSeatPosition(it) }
        .orEmpty()

    return SeatMapSeat(
        getIdForSeatPosition(Position),
        areaCategoryCode,
        Position.toSeatMap(),
        seatsInSameGroup,
        Id,
        rowLabel,
        getOcapiSeatType()
    )
}

/**
 * The widget position takes column before row, the reverse of the id order.
 */
private fun SeatPosition.toSeatMap() = SeatMapSeatPosition(this.AreaNumber, this.ColumnIndex, this.RowIndex)
