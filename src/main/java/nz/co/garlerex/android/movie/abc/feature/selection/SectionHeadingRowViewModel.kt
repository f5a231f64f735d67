/*
 * Open so that TargetSectionHeadingRowViewModel can add a target to a heading.
 */
package nz.co.garlerex.android.movie.abc.feature.selection

import androidx.databinding.ObservableBoolean

/**
 * A section heading, with a divider above it unless told otherwise.
 */
open class SectionHeadingRowViewModel : DetailRowViewModel(), ISectionHeadingRowViewModel {
    override val rowType = DetailRowType.SECTION_HEADING
    /**
     * Starts true, so a heading shows a divider until a caller sets it false.
     */
    override val showDivider = ObservableBoolean(true)
}
