package nz.co.garlerex.android.movie.abc.feature.filter.experience

/**
 * The experience attributes selected in the filter before and after the change; the earlier set
 * is null when the filter had not been shown yet.
 */
data class ExperienceFilterChangedEvent(val oldAttributes: Set<String>?, val newAttributes: Set<String>)
