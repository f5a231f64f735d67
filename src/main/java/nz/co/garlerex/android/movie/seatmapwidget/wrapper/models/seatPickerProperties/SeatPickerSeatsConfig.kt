/*
 * Carries the seat map's seat settings, and its start method replaces any existing appearance with
 * one that sets only label visibility. Because appearance is a var, calling start changes this
 * instance in place, which also changes its equals and hashCode results.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

/**
 * A configuration object for seat settings.
 */
data class SeatPickerSeatsConfig(
    val legacyMode: Boolean = true,
    var appearance: SeatPickerSeatTypeAppearanceConfig? = null,
    val minimumSize: Int? = null,
    val margin: Int? = null,
    val allowSeatsInUnallocatedAreasToBeSelected: Boolean? = null
) {
    /**
     * Sets the visibility of seat names/labels in the seatmap.
     */
    fun start(showLabels: Boolean) {
        // One shared config carries only the label flag, and its icon and offsets stay null.
        val customSeatAppearanceConfig = SeatPickerSeatAppearanceConfig(
            icon = null,
            showLabels = showLabels,
            labelOffsetX = null,
            labelOffsetY = null
        )

        // The same config object serves the default, unavailable and house states, while selected
        // stays null and so gets no label setting here.
        val customSeatAppearanceStatesConfig = SeatPickerSeatAppearanceStatesConfig(
            default = customSeatAppearanceConfig,
            selected = null,
            unavailable = customSeatAppearanceConfig,
            house = customSeatAppearanceConfig
        )

        // Replaces the whole appearance and drops any earlier value; only normal and the three
        // sofa types get the states, while default, wheelchair, companion and friend are null.
        this.appearance = SeatPickerSeatTypeAppearanceConfig(
            default = null,
            normal = customSeatAppearanceStatesConfig,
            wheelchair = null,
            companion = null,
            sofaLeft = customSeatAppearanceStatesConfig,
            sofaMiddle = customSeatAppearanceStatesConfig,
            sofaRight = customSeatAppearanceStatesConfig,
            friend = null
        )
    }
}
