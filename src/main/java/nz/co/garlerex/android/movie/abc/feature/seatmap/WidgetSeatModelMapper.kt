/*
 * Converts a seat-map widget seat into the app's two seat models, Seat and SelectedSeat, copying
 * area, row and column numbers from the widget seat's position.
 */
package nz.co.garlerex.android.movie.abc.feature.seatmap

import nz.co.garlerex.android.movie.abc.models.Seat
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapSeat

import nz.co.garlerex.android.framework.model.SelectedSeat

fun SeatMapSeat.toDomainSeat(): Seat {
    // The first argument joins the row and seat labels, so row "F" and seat "12" give "F12"; the
    // second is the area number as text.
    val seat =  Seat(rowLabel + label,
            position.areaNumber.toString(),
            rowLabel,
            label,
            null)

    seat.areaNumber = position.areaNumber
    seat.columnIndex = position.columnNumber
    seat.rowIndex = position.rowNumber
    seat.areaCategoryCode = areaCategoryId
    return seat
}

fun SeatMapSeat.toSelectedSeat(isDeliverable: Boolean): SelectedSeat {
    val selectedSeat = SelectedSeat()
    selectedSeat.AreaCategoryCode = areaCategoryId
    selectedSeat.AreaNumber = position.areaNumber
    selectedSeat.ColumnIndex = position.columnNumber
    selectedSeat.RowIndex = position.rowNumber
    selectedSeat.IsDeliverable = isDeliverable
    selectedSeat.RowLabel = rowLabel
    selectedSeat.SeatLabel = label
    // Both label fields get the same seat label, without the row.
    selectedSeat.SeatLabelExcludingRow = label
    return selectedSeat
}
