package nz.co.garlerex.android.movie.abc.feature.homepage

/**
 * Asks for the cinema picker, to change the cinema the watch now section is for.
 */
object GoToCinemaPickerPage : HomePageNavigation()
