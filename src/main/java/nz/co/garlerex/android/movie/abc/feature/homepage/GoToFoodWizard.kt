package nz.co.garlerex.android.movie.abc.feature.homepage

/**
 * Asks for navigation to the food and drink ordering.
 */
object GoToFoodWizard : HomePageNavigation()
