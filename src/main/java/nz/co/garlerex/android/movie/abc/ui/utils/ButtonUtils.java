/*
 * Static helpers for buttons: setting up the bottom-bar ticketing button, opening the ticketing
 * flow, switching visibility while tolerating null buttons, and setting a label together with a
 * keyed tag. Both the bottom-button click path and the listener installed by initBottomButton take
 * the same UiFlowSettings and NavigationController, so the label and the click behaviour are
 * driven by one configuration.
 */
package nz.co.garlerex.android.movie.abc.ui.utils;

import android.view.View;
import android.widget.Button;

import androidx.annotation.StringRes;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.TicketingFlow;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings;
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController;
import nz.co.garlerex.android.movie.abc.feature.application.StringResources;

import unnamed.TicketingButtonClickListener;

public class ButtonUtils {

    public static void onBottomButtonClick(final UiFlowSettings uiFlowSettings,
                                           final NavigationController navigationController, final View view) {
        openTicketingFlow(uiFlowSettings, navigationController, view);
    }

    public static void initBottomButton(final UiFlowSettings uiFlowSettings, final StringResources stringResources,
                                        final View bottomBar, final NavigationController navigationController) {
        // Looks the button up inside bottomBar; a layout without it leaves the bar untouched and
        // installs no listener.
        final Button ticketingButton = (Button) bottomBar.findViewById(R.id.fragment_homepage_button);
        if (ticketingButton == null) {
            return;
        }
        // The label comes from TicketingFlow based on the UI flow settings, so it matches the flow
        // the click will open.
        ticketingButton.setText(TicketingFlow.Companion.getButtonText(uiFlowSettings, stringResources));
        // Click handling is delegated to TicketingButtonClickListener, which gets the same
        // settings and navigation controller.
        ticketingButton.setOnClickListener(new TicketingButtonClickListener(20, uiFlowSettings, navigationController));
    }

    private static void openTicketingFlow(final UiFlowSettings uiFlowSettings,
                                          final NavigationController navigationController, @SuppressWarnings("UnusedParameters") final View view) {//NOSONAR
        // The ticketing flow is picked and opened by TicketingFlow from the settings.
        TicketingFlow.Companion.openTicketingFlow(uiFlowSettings, navigationController);
    }

    public static void setButtonGoneIfNotNull(final Button button) {
        setButtonVisibilityIfNotNull(button, View.GONE);
    }

    private static void setButtonVisibilityIfNotNull(final Button button,
                                                    final int visibility) {
        // Null buttons are skipped, so callers can pass the result of a lookup that may have found
        // nothing.
        if (button != null) {
            button.setVisibility(visibility);
        }
    }

    public static void setButtonVisibleIfNotNull(final Button button) {
        setButtonVisibilityIfNotNull(button, View.VISIBLE);
    }

    public static void setTextAndTag(final Button filterButton, @StringRes final int textResourceId) {
        // filterButton must be non-null here, since its context resolves the string before the
        // call is handed on.
        setTextAndTag(filterButton, filterButton.getContext().getString(textResourceId));
    }

    public static void setTextAndTag(final Button filterButton, final CharSequence text) {
        filterButton.setText(text);
        // Keeps a copy of the label in the view's keyed tag, readable through
        // getTag(R.id.tag_main_text) even after the displayed text changes.
        filterButton.setTag(R.id.tag_main_text, text);
    }

}
