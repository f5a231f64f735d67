package nz.co.garlerex.android.movie.abc.dataprovider.settings

/**
 * Singleton modes deciding when the startup cinema popup appears.
 */
sealed class StartupCinemaSelectionMode {

    /**
     * Cinema popup selection is disabled
     * i.e. use last selected, or default or user does it from within the main app
     */
    object Disabled : StartupCinemaSelectionMode()

    /**
     * Cinema popup list shows only at first use of the app
     */
    object Once : StartupCinemaSelectionMode()

    /**
     * Cinema popup list shows at every use of the app
     */
    object Always : StartupCinemaSelectionMode()
}
