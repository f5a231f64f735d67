package nz.co.garlerex.android.movie.abc.feature.selection

/**
 * A section heading for one item, so that the section's rows can be found from it.
 */
class TargetSectionHeadingRowViewModel<T>(val target: T) : SectionHeadingRowViewModel()
