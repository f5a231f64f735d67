/*
 * Turns the Theatre seating model, plus the booking's selections, friends' seats and ticketing
 * mode, into the seat map widget's models, and resolves widget positions back to widget seats.
 * prepareSeatingData first stores the area allocation map in a field. It then has
 * createSeatingData build the layout, area categories, availabilities, friend seat ids and
 * selection limits from theatre. createSeatAvailabilities reads that stored map, so the map must
 * be set first. Every seat is keyed by one string built from area number, row index and column
 * index, and that shared key is how selections, friend seats and availabilities line up.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.seat

import kotlin.Pair
import nz.co.garlerex.android.framework.model.seating.Theatre
import nz.co.garlerex.android.movie.abc.dataprovider.settings.Theme
import nz.co.garlerex.android.movie.abc.feature.seatmap.SeatMapFoodAndDrinkConfig
import nz.co.garlerex.android.movie.abc.feature.seatmap.SeatMapSeatFirstConfig
import nz.co.garlerex.android.movie.abc.feature.seatmap.SeatMapTicketFirstConfig
import nz.co.garlerex.android.movie.abc.feature.seatmap.SeatMapTicketingConfig
import nz.co.garlerex.android.movie.abc.models.Seat
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapArea
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapAreaBoundary
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapAreaCategory
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapAreaCategorySeatSelectionLimit
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapRow
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapScreen
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapScreenBoundary
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapSeat
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapSeatAvailability
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapSeatAvailabilityStatus
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapSeatLayout
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapSeatLayoutBoundary
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapSeatPosition
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapSeatSelectionLimits
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapSeatType
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapSeatingData
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapTheme
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapWidgetConfigurationSeatPosition
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.WidgetTicketingConfiguration
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.WidgetTranslatable
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.WidgetTranslation
import unnamed.DeliverySeat
import nz.co.garlerex.android.framework.model.SelectedSeat
import unnamed.OcapiSeat
import unnamed.SeatAllocation
import unnamed.SeatData
import unnamed.SeatPosition
import unnamed.SeatRow
import unnamed.SeatStatus
import unnamed.SeatStyle
import unnamed.SeatingArea

/**
 * Builds the seat key shared by availabilities, selections, friend seats and seat groups; for
 * example area 1, row 3, column 7 gives "1_3_7".
 */
fun getIdForSeatPosition(seatPosition: SeatPosition): String {
    return "${seatPosition.AreaNumber}_${seatPosition.RowIndex}_${seatPosition.ColumnIndex}"
}

/**
 * Uses the same key format as getIdForSeatPosition, so a selected seat's id equals the
 * availability id of the same seat.
 */
internal fun SelectedSeat.getIdForSelectedSeat(): String {
    return "${this.AreaNumber}_${this.RowIndex}_${this.ColumnIndex}"
}

/**
 * Status is checked before style, so a Companion seat that is also styled SofaLeft comes out as
 * COMPANION; a seat matching no branch is NORMAL.
 */
private fun OcapiSeat.getOcapiSeatType(): SeatMapSeatType = when {
    this.OriginalStatus == SeatStatus.Companion -> SeatMapSeatType.COMPANION
    this.OriginalStatus == SeatStatus.Special -> SeatMapSeatType.WHEELCHAIR
    this.SeatStyle == unnamed.SeatStyle.SofaLeft -> SeatMapSeatType.SOFA_LEFT
    this.SeatStyle == unnamed.SeatStyle.SofaMiddle -> SeatMapSeatType.SOFA_MIDDLE
    this.SeatStyle == unnamed.SeatStyle.SofaRight -> SeatMapSeatType.SOFA_RIGHT
    else -> SeatMapSeatType.NORMAL
}

/**
 * Keys the seat and each member of SeatsInGroup by position; a null SeatsInGroup gives an empty
 * group list.
 */
fun OcapiSeat.toSeatMap(areaCategoryCode: String, rowLabel: String):SeatMapSeat {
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
 * The widget position takes column before row, unlike the id string, which puts row before column.
 */
private fun SeatPosition.toSeatMap() = SeatMapSeatPosition(this.AreaNumber, this.ColumnIndex, this.RowIndex)

/**
 * Every build and lookup reads from the theatre given at construction.
 */
class SeatMapModelConverterImpl(val theatre: Theatre) : SeatMapModelConverter {

    // Allocation per area category code, replaced on each prepareSeatingData call and read by
    // createSeatAvailabilities to decide seat delivery per area; while it is null, no area counts
    // as delivery-enabled.
    private var areaCategoryByCode: Map<String, SeatAllocation>? = null

    override fun prepareSeatingData(
        selectedSeatIds: List<DeliverySeat>?,
        friendsSeats: List<Seat>?,
        ticketingConfig: SeatMapTicketingConfig,
        areaCategoryByCode: Map<String, SeatAllocation>?
    ): Pair<List<String>, SeatMapSeatingData> {
        // Must be stored before createSeatingData runs, because its availability step reads this
        // field.
        this.areaCategoryByCode = areaCategoryByCode
        val selectedSeats = selectedSeatIds?.map { it.getIdForSelectedSeat() }.orEmpty()
        val (seatMapSeatingData, takenSeatIds) = createSeatingData(
            selectedSeatIds = selectedSeats, friendsSeats = friendsSeats,
            ticketingConfig = ticketingConfig
        )
        // When nothing was passed in as selected, seats whose status is Reserved become the
        // initial selection; for example, no selected seats and a Reserved seat at area 1, row 0,
        // column 2 return ["1_0_2"].
        val processedSelectedSeats: List<String> = selectedSeats.ifEmpty { takenSeatIds }
        return Pair(processedSelectedSeats, seatMapSeatingData)
    }

    // Ticket-first maps to non-seat-first ordering, while any SeatMapSeatFirstConfig instance or
    // the food-and-drink config maps to seat-first; any other config throws
    // NoWhenBranchMatchedException.
    override fun prepareTicketing(ticketingConfig: SeatMapTicketingConfig): WidgetTicketingConfiguration {
        return when {
            ticketingConfig == SeatMapTicketFirstConfig -> WidgetTicketingConfiguration(
                isSeatFirstOrdering = false
            )
            ticketingConfig is SeatMapSeatFirstConfig || ticketingConfig == SeatMapFoodAndDrinkConfig -> WidgetTicketingConfiguration(
                isSeatFirstOrdering = true
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Walks areas, then rows, then seats, and returns the first seat whose area number, row and
    // column index all match; the row is matched by its index in Rows, not by a stored row number.
    override fun findSeatMapSeat(
        atPosition: SeatMapWidgetConfigurationSeatPosition
    ): SeatMapSeat? {
        // A null category code or null Areas returns null at once; null Rows or Seats only skip
        // that area or row.
        val areaCategoryCode = atPosition.areaCategoryCode ?: return null
        val areas = theatre.Areas ?: return null
        for (area in areas) {
            if (area.Number != atPosition.areaNumber) {
                continue
            }
            val rows = area.Rows ?: continue
            for ((rowIndex, row) in rows.withIndex()) {
                if (rowIndex != atPosition.rowIndex) {
                    continue
                }
                val seats = row.Seats ?: continue
                for (seatData in seats) {
                    if (seatData.Position.ColumnIndex != atPosition.columnIndex) {
                        continue
                    }
                    // The seat takes its category code from the position rather than from the
                    // area, and takes the row's PhysicalName as its label.
                    return seatData.toSeatMap(areaCategoryCode, row.PhysicalName)
                }
            }
        }
        return null
    }

    override fun prepareSeatMapStyle(theme: Theme): SeatMapTheme = when (theme) {
        Theme.DARK -> SeatMapTheme.dark
        Theme.LIGHT -> SeatMapTheme.light
    }

    private fun getOcapiSeatAvailabilityStatus(seat: SeatData): SeatMapSeatAvailabilityStatus {
        // Reserved, Companion, Special and Empty are all selectable; Broken and House keep their
        // own status; every other status, Sold included, shows as SOLD.
        return when (seat.Status) {
            SeatStatus.Reserved, SeatStatus.Companion, SeatStatus.Special, SeatStatus.Empty -> SeatMapSeatAvailabilityStatus.AVAILABLE
            SeatStatus.Broken -> SeatMapSeatAvailabilityStatus.BROKEN
            SeatStatus.House -> SeatMapSeatAvailabilityStatus.HOUSE
            else -> SeatMapSeatAvailabilityStatus.SOLD
        }
    }

    private fun createAreaCategories(
        theatre: Theatre, isSeatFirstMode: Boolean
    ): List<SeatMapAreaCategory> {
        // Builds one category per area, found with first, which throws if no AreaCategories entry
        // has the area's code. Seat-first mode marks every category as allocated. distinctBy keeps
        // the entry built from the first area with each code, so a later area sharing that code
        // cannot change its allocated-seating flag.
        return theatre.Areas.map { area ->
            val areaCategory =
                theatre.AreaCategories.first { it.AreaCategoryCode == area.AreaCategoryCode }
            SeatMapAreaCategory(
                id = area.AreaCategoryCode,
                isAllocatedSeating = area.IsAllocatedSeating || isSeatFirstMode,
                areaCategory.Hopk,
                name = WidgetTranslatable(
                    text = areaCategory.Name.orEmpty(),
                    translations = areaCategory.NameTranslations?.map {
                        WidgetTranslation(
                            languageTag = it.getLanguageTag(), text = it.text
                        )
                    }.orEmpty()
                )
            )
        }.distinctBy { it.id }
    }

    // The screen spans from ScreenStart to ScreenStart plus ScreenWidth; start 10 and width 80
    // give 10 to 90.
    private fun createScreenBoundary(theatre: Theatre): SeatMapScreenBoundary = SeatMapScreenBoundary(
        left = theatre.ScreenStart.toDouble(),
        right = theatre.ScreenStart.toDouble() + theatre.ScreenWidth.toDouble()
    )

    // Builds one availability per seat in area, row, seat order and collects the ids of Reserved
    // seats along the way; that second list is returned and becomes the fallback selection in
    // prepareSeatingData.
    private fun createSeatAvailabilities(
        areas: List<SeatingArea>, takenSeatIds: List<String>, isFoodAndDrinkMode: Boolean
    ): Pair<List<SeatMapSeatAvailability>, List<String>> {
        val availabilities = ArrayList<SeatMapSeatAvailability>()
        val preSelectedSeatIds = ArrayList<String>()
        for (area in areas) {
            val areaAvailability = mutableListOf<SeatMapSeatAvailability>()
            for (row in area.Rows) {
                // A missing allocation or a null flag leaves isSeatDeliveryAvailable not true,
                // which food-and-drink mode treats as an area without delivery.
                val areaAllocation = areaCategoryByCode?.get(area.AreaCategoryCode)
                val isSeatDeliveryAvailable = areaAllocation?.IsInSeatDeliveryEnabled

                val rowMapSeatAvailability = row.Seats.map { seat ->
                    val seatId = getIdForSeatPosition(seat.Position)
                    if (seat.Status == SeatStatus.Reserved) preSelectedSeatIds.add(seatId)
                    val status =
                        when {
                            // Seats already selected in this booking show as AVAILABLE whatever
                            // their status.
                            takenSeatIds.contains(seatId) -> SeatMapSeatAvailabilityStatus.AVAILABLE
                            else -> getOcapiSeatAvailabilityStatus(seat)
                        }
                    SeatMapSeatAvailability(
                        id = seatId,
                        // In food and drink mode only occupied seats of delivery-enabled areas can be picked
                        status = when {
                            isFoodAndDrinkMode.not() -> status
                            // Worked cases in food-and-drink mode: a Sold seat in a
                            // delivery-enabled area goes SOLD, then AVAILABLE; the same seat in an
                            // area without delivery stays SOLD; Broken stays BROKEN and House
                            // becomes SOLD.
                            isSeatDeliveryAvailable != true -> SeatMapSeatAvailabilityStatus.SOLD

                            else -> when (status) {
                                SeatMapSeatAvailabilityStatus.AVAILABLE -> SeatMapSeatAvailabilityStatus.SOLD
                                SeatMapSeatAvailabilityStatus.SOLD -> SeatMapSeatAvailabilityStatus.AVAILABLE
                                SeatMapSeatAvailabilityStatus.BROKEN -> SeatMapSeatAvailabilityStatus.BROKEN
                                SeatMapSeatAvailabilityStatus.HOUSE -> SeatMapSeatAvailabilityStatus.SOLD
                            }
                        }
                    )
                }
                areaAvailability.addAll(rowMapSeatAvailability)
            }
            availabilities.addAll(areaAvailability)
        }
        return Pair(availabilities, preSelectedSeatIds)
    }

    private fun createSeatLayout(theatre: Theatre): SeatMapSeatLayout {
        val areaBoundaries = theatre.Areas.map { area -> area.toSeatMap() }
        return SeatMapSeatLayout(
            0,
            boundary = createSeatLayoutBoundary(theatre),
            screenBoundary = createScreenBoundary(theatre),
            areas = areaBoundaries
        )
    }

    private fun createSeatLayoutBoundary(theatre: Theatre): SeatMapSeatLayoutBoundary {
        val left = theatre.BoundaryLeft.toDouble()
        val right = theatre.BoundaryRight.toDouble()
        val top = theatre.BoundaryTop.toDouble()
        return SeatMapSeatLayoutBoundary(
            left = left, right = right, top = top
        )
    }

    private fun createSeatMapScreen(): SeatMapScreen {
        return SeatMapScreen(
            id = "test string", name = WidgetTranslatable("test name", listOf())
        )
    }

    // Ticket-first gives exact per-category counts, seat-first allows 1 to maxTicketsAllowed seats
    // with no per-category limits, food-and-drink allows exactly one seat, and any other config
    // throws NoWhenBranchMatchedException.
    private fun createSeatSelectionLimits(
        config: SeatMapTicketingConfig, areaAllocations: List<SeatAllocation>
    ): SeatMapSeatSelectionLimits = when {
        config == SeatMapTicketFirstConfig -> createTicketFirstSeatSelectionLimits(
            areaAllocations
        )
        config is SeatMapSeatFirstConfig -> createSeatFirstSeatSelectionLimits(config.maxTicketsAllowed)
        config == SeatMapFoodAndDrinkConfig -> createSingleSeatSelectionLimit()
        else -> throw NoWhenBranchMatchedException()
    }

    private fun createSeatFirstSeatSelectionLimits(seatsAllowed: Int): SeatMapSeatSelectionLimits {
        val areaCategoryLimits = mapOf<String, SeatMapAreaCategorySeatSelectionLimit>()
        return SeatMapSeatSelectionLimits(
            min = 1, max = seatsAllowed, limitsPerAreaCategory = areaCategoryLimits
        )
    }

    private fun createTicketFirstSeatSelectionLimits(areaAllocations: List<SeatAllocation>): SeatMapSeatSelectionLimits {
        // Each category must get exactly SeatsToAllocate seats, so a category with SeatsToAllocate
        // 2 gets min 2 and max 2; if two allocations share a code, associate keeps the later one.
        val areaCategoryLimits = areaAllocations.associate {
            it.AreaCategoryCode to SeatMapAreaCategorySeatSelectionLimit(
                min = it.SeatsToAllocate, max = it.SeatsToAllocate
            )
        }
        // The overall range is 1 to 999, so in practice the per-category limits bound the
        // selection.
        return SeatMapSeatSelectionLimits(
            min = 1, max = 999, limitsPerAreaCategory = areaCategoryLimits
        )
    }

    private fun createSingleSeatSelectionLimit(): SeatMapSeatSelectionLimits =
        SeatMapSeatSelectionLimits(
            min = 1, max = 1, limitsPerAreaCategory = emptyMap()
        )

    // Assembles the widget data from theatre and returns it with the Reserved seat ids from
    // createSeatAvailabilities; AreaCategories serves as the allocation list for the limits.
    private fun createSeatingData(
        selectedSeatIds: List<String>, friendsSeats: List<Seat>?, ticketingConfig: SeatMapTicketingConfig
    ): Pair<SeatMapSeatingData, List<String>> {
        val areaAllocations = theatre.AreaCategories
        val seatSelectionLimits = createSeatSelectionLimits(ticketingConfig, areaAllocations)
        val (seatAvailability, takenSeatIds) = createSeatAvailabilities(
            areas = theatre.Areas,
            takenSeatIds = selectedSeatIds,
            isFoodAndDrinkMode = ticketingConfig is SeatMapFoodAndDrinkConfig
        )
        return Pair(
            SeatMapSeatingData(
                seatLayout = createSeatLayout(theatre),
                areaCategories = createAreaCategories(
                    theatre = theatre,
                    isSeatFirstMode = ticketingConfig is SeatMapSeatFirstConfig
                ),
                screen = createSeatMapScreen(),
                seatAvailabilities = seatAvailability,
                emptyList(),
                friendSeatIds = prepareFriendsSeats(friendsSeats),
                seatSelectionLimits = seatSelectionLimits
            ), takenSeatIds
        )
    }

    // Maps friends' seats to seat ids by matching trimmed labels against Sold seats. For example,
    // row " C" and seat "5 " match row "C", seat Id "5". Friends with no match are dropped, and
    // null input gives an empty list.
    private fun prepareFriendsSeats(friendsSeats: List<Seat>?): List<String> {
        // Flattened (row, seat) pairs, kept mutable so each matched seat can be removed.
        val targetSeatMapSeats = theatre.Areas.flatMap { area ->
            area.Rows.flatMap { row ->
                row.Seats.map { seat -> Pair(row, seat) }
            }
        }.toMutableList()
        return when (friendsSeats) {
            null -> emptyList()
            else -> friendsSeats.mapNotNull { friendSeat ->
                targetSeatMapSeats.firstOrNull { (row, seat) ->
                    row.PhysicalName == friendSeat.rowLabel?.trim()?.toString() && seat.Id == friendSeat.seatLabel?.trim()
                        ?.toString() && seat.Status == SeatStatus.Sold
                }?.let { targetSeatMapSeat ->
                    targetSeatMapSeats.remove(targetSeatMapSeat)
                    // The matched pair was removed just above, so two friend entries with the same
                    // labels cannot both resolve to one seat; the second is dropped unless another
                    // Sold seat matches.
                    getIdForSeatPosition(targetSeatMapSeat.component2().Position)
                }
            }
        }
    }

    private fun SeatingArea.toSeatMap(): SeatMapArea {
        val areaBoundary = createAreaBoundary(this)
        // Rows without a PhysicalName are dropped, but each kept row keeps its index in Rows as
        // its number, which is the index findSeatMapSeat matches on. For example, rows [unnamed,
        // A, B] give numbers 1 and 2. rowCount still comes from RowCount, not from the filtered
        // count.
        val rows = Rows.withIndex().filter { (_, row) -> row.PhysicalName != null }
        return SeatMapArea(
            number = Number,
            areaCategoryId = AreaCategoryCode,
            name = WidgetTranslatable(text = Description),
            boundary = areaBoundary,
            columnCount = ColumnCount,
            rowCount = RowCount,
            rows = rows.map { (index, row) -> row.toSeatMap(index, areaCategoryId = AreaCategoryCode) }
        )
    }

    // Right and bottom add size to origin: Left 5 and Width 20 give right 25, and Top 0 and Height
    // 12 give bottom 12.
    private fun createAreaBoundary(area: SeatingArea): SeatMapAreaBoundary {
        val bottom = (area.Top + area.Height.toFloat()).toDouble()
        return SeatMapAreaBoundary(
            left = area.Left.toDouble(), top = area.Top.toDouble(), right = (area.Left + area.Width.toFloat()).toDouble(), bottom = bottom
        )
    }

    // Every seat in the row is labelled with the row's PhysicalName and given the area's category
    // code.
    private fun SeatRow.toSeatMap(index: Int, areaCategoryId: String): SeatMapRow {
        return SeatMapRow(
            number = index, label = PhysicalName, seats = Seats.map { it.toSeatMap(areaCategoryId, PhysicalName) }
        )
    }

}
