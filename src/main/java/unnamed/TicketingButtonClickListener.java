/*
 * Adapts a view click to the shared bottom-button handling: onClick passes the flow settings and
 * navigation controller stored at construction, together with the tapped view, to
 * ButtonUtils.onBottomButtonClick.
 */
package unnamed;

import android.view.View;

import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings;
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController;
import nz.co.garlerex.android.movie.abc.ui.utils.ButtonUtils;

/**
 * Opens the ticketing flow from the bottom button of a screen.
 */
public final class TicketingButtonClickListener implements View.OnClickListener {

    public final int kind;
    public final UiFlowSettings uiFlowSettings;
    public final NavigationController navigationController;

    public TicketingButtonClickListener(int kind, UiFlowSettings uiFlowSettings, NavigationController navigationController) {
        this.kind = kind;
        this.uiFlowSettings = uiFlowSettings;
        this.navigationController = navigationController;
    }

    @Override
    public void onClick(View view) {
        // The same settings and controller serve every click, since both are fixed when the
        // listener is built.
        ButtonUtils.onBottomButtonClick(uiFlowSettings, navigationController, view);
    }
}
