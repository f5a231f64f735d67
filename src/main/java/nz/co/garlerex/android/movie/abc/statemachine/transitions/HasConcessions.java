/*
 * Decides whether the concessions step applies. Food and drink in ticketing must be enabled, and
 * the order's cinema must have at least one concession tab item once the mapper builds items for
 * this order. If the setting is off, the check resolves false at once; otherwise the result
 * follows the service's promise, and a failure from the service passes through as the rejection.
 */
package nz.co.garlerex.android.movie.abc.statemachine.transitions;

import androidx.annotation.NonNull;

import java.util.List;

import nz.co.garlerex.android.movie.abc.appservice.ConcessionsService;
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings;
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionTab;
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionTabItem;
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionTabItemMapper;
import nz.co.garlerex.android.movie.abc.statemachine.Progress;
import nz.co.garlerex.android.movie.abc.utils.Promises;

import org.jdeferred.DonePipe;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

public class HasConcessions implements Transition {

    private final ConcessionsService concessionsService;
    private final OrderState orderState;
    private final ConcessionTabItemMapper concessionTabsMapper;
    private final UiFlowSettings uiFlowSettings;

    public HasConcessions(
            final ConcessionsService concessionsService,
            final OrderState orderState,
            final ConcessionTabItemMapper concessionTabsMapper,
            final UiFlowSettings uiFlowSettings) {
        this.concessionsService = concessionsService;
        this.orderState = orderState;
        this.concessionTabsMapper = concessionTabsMapper;
        this.uiFlowSettings = uiFlowSettings;
    }

    @NonNull
    @Override
    public Promise<Boolean, String, Progress> isAllowed() {
        // This returns before any fetch, so no concession request is made when the setting is off.
        if (!uiFlowSettings.isFoodAndDrinkInTicketing()) {
            return Promises.resolve(false);
        }

        final String cinemaId = orderState.getCinemaId();

        // The DonePipe turns the tab list into a Boolean promise. Only the done path is piped, so
        // rejections reach the caller unchanged.
        return concessionsService
                .getConcessionTabsForCinemaPromise(cinemaId, true)
                .then((DonePipe<List<ConcessionTab>, Boolean, String, Progress>) response -> hasTabItems(response));
    }

    private Promise hasTabItems(final List tabs) {
        // Tabs can exist yet yield no items for this order. For example, a tab list that maps to
        // an empty item list gives false.
        final List<ConcessionTabItem> tabItems = concessionTabsMapper.buildTabItems(tabs, orderState);
        return new DeferredObject().resolve(!tabItems.isEmpty());
    }
}
