package nz.co.garlerex.android.movie.abc.feature.selection

/**
 * The kind of view a detail row view model supports.
 */
enum class DetailRowType {
    /**
     * Each value picks the view a row is drawn with; NONE is for rows with no specific view.
     */
    QUANTITY_STEPPER_SELECTION, CHECKBOX_SELECTION, RADIO_SELECTION, SECTION_HEADING,
    LIST_HEADING, TEXT_ENTRY, INFO, SMART_MODIFIER, NONE
}
