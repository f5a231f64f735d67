package nz.co.garlerex.android.movie.abc.dataprovider.settings

import java.util.Locale

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.utils.getExhaustive

enum class TicketingFlow {
    CINEMAS,
    MOVIES,
    FOODANDBEVERAGE;

    companion object {

        //
        // Parse identifier string to enum
        //

        fun parse(identifier: String?, defaultValue: TicketingFlow): TicketingFlow =
                try {
                    // Null is treated as an empty string, which matches no constant and falls
                    // through to defaultValue.
                    TicketingFlow.valueOf((identifier ?: "").toUpperCase(Locale.ENGLISH))
                } catch (ex: Exception) {
                    defaultValue
                }

        //
        // Open Ticket Flow
        //

        fun openTicketingFlow(uiFlowSettings: UiFlowSettings, navigationController: NavigationController) {
            // A null ticketingFlow is handled like CINEMAS; getExhaustive keeps this when complete
            // as constants are added.
            when (uiFlowSettings.ticketingFlow) {

                TicketingFlow.CINEMAS, null -> navigationController.showCinemaList()
                TicketingFlow.MOVIES -> navigationController.showMovieList()

                TicketingFlow.FOODANDBEVERAGE -> {

                    // FOODANDBEVERAGE needs food and drink enabled; otherwise it opens the cinema
                    // list, matching the button text below.
                    if (uiFlowSettings.foodAndDrinkMode == FoodAndDrinkMode.FOODANDDRINKDISABLED) {
                        // Go back to cinemas selection if Food and Beverage is not enabled
                        navigationController.showCinemaList()
                    } else {
                        // Go to dedicated wizard if Food and Beverage is enabled
                        navigationController.showFoodWizard()
                    }
                }
            }.getExhaustive()
        }

        //
        // Text to be presented
        //

        fun getButtonText(uiFlowSettings: UiFlowSettings, stringResources: StringResources): String =
            stringResources.getString(
                // Get the text from STRINGS.XML file from Resources
                when (uiFlowSettings.ticketingFlow) {
                    // Null maps to the cinemas label, mirroring openTicketingFlow so the button
                    // text always matches the screen it opens.
                    TicketingFlow.CINEMAS, null -> R.string.homepage_button_cinemas
                    TicketingFlow.MOVIES -> R.string.homepage_button_films
                    TicketingFlow.FOODANDBEVERAGE -> {
                        // This check must stay in step with openTicketingFlow, or the button would
                        // name a screen it does not open.
                        if (uiFlowSettings.foodAndDrinkMode == FoodAndDrinkMode.FOODANDDRINKDISABLED) {
                            // Fallback to Cinemas if Food and Beverage is not enabled
                            R.string.homepage_button_cinemas
                        } else {
                            // ===================================
                            // Food and Beverage is enabled
                            // ===================================
                            R.string.homepage_button_food_n_drink
                        }
                    }
                }.getExhaustive()
            )
    }
}
