/*
 * Hosts the cinema list as a child component and turns its events into state machine steps. On
 * first creation it adds a CinemaListComponent under TAG; on restore it finds the same child by
 * that tag. In both cases it wires the item, barcode and filters-ready listeners. Picking a cinema
 * resets the order state for that cinema and then sends CONTINUE, while the barcode action sends
 * ALTERNATE. The floating button opens filter settings for the region-only filter page.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.content;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.dataprovider.data.IOrderStateService;
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController;
import nz.co.garlerex.android.movie.abc.feature.collapsingtoolbar.ICollapsingToolbarManager;
import nz.co.garlerex.android.movie.abc.feature.collapsingtoolbar.ToolbarScrollMode;
import nz.co.garlerex.android.movie.abc.feature.title.ITitleManager;
import nz.co.garlerex.android.movie.abc.interfaces.IFilterableActions;
import nz.co.garlerex.android.movie.abc.models.Cinema;
import nz.co.garlerex.android.movie.abc.models.FilterPageType;
import nz.co.garlerex.android.movie.abc.statemachine.Action;
import nz.co.garlerex.android.movie.abc.statemachine.IStateMachineActions;
import nz.co.garlerex.android.movie.abc.ui.fragments.OnItemClickedListener;
import nz.co.garlerex.android.movie.abc.ui.fragments.components.CinemaListComponent;

import com.google.inject.Inject;

public class CinemaContentFragment extends VistaContentFragment implements IFilterableActions, ICollapsingToolbarManager.ICollapsingToolbarFragment {

    private static final String TAG = "CinemaContentFragment";

    @Inject
    protected NavigationController navigationController;
    @Inject
    protected IOrderStateService orderStateService;
    @Inject
    private IStateMachineActions stateMachineActions;
    @Inject
    private ITitleManager titleManager;
    private IFiltersReadyListener filtersReadyListener;
    /**
     * Set in onActivityCreated and null before then, which setFiltersReadyListener checks for.
     */
    private CinemaListComponent cinemaListComponent;

    @Override
    public FilterPageType getFilterPageType() {
        // Delegates so that a subclass overriding getFilterPagesAvailable changes both the filter
        // settings page the button opens and the filter mode passed to the list component.
        return getFilterPagesAvailable();
    }

    public FilterPageType getFilterPagesAvailable() {
        return FilterPageType.RegionOnly;
    }

    @Override
    public View.OnClickListener getOnClickListenerForFab() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                navigationController.showFilterSettings(getFilterPageType());
            }
        };
    }

    @Override
    public ToolbarScrollMode getToolbarScrollMode() {
        return ToolbarScrollMode.FullScreen;
    }

    /**
     * Passed to CinemaListComponent.newInstance, together with the filter mode, when the child is
     * first created.
     */
    public boolean isTicketingWizard() {
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // A null bundle means first creation, so the child is created here. After a restore, the
        // child is looked up by TAG instead of being created again.
        if (savedInstanceState == null) {
            final FragmentManager fragmentManager = getChildFragmentManager();
            final FragmentTransaction transaction = fragmentManager.beginTransaction();

            cinemaListComponent = CinemaListComponent.newInstance(getFilterPagesAvailable(), isTicketingWizard());

            transaction.replace(R.id.fragment_content_container, cinemaListComponent, TAG);
            transaction.commit();
        } else {
            cinemaListComponent = (CinemaListComponent) getChildFragmentManager().findFragmentByTag(TAG);
        }
        
        // The listener may have been supplied earlier through setFiltersReadyListener; applying it
        // here hands it to the child on both the new and the restored path.
        if (filtersReadyListener != null) {
            cinemaListComponent.setFiltersReadyListener(filtersReadyListener);
        }
        
        // The item and barcode listeners are set on both paths, whether the child was just created
        // or found by tag.
        cinemaListComponent.setOnItemClickedListener(new OnItemClickedListener<Cinema>() {

            @SuppressLint("UseValueOf")
            @Override
            public void onItemClicked(Cinema cinema) {
                onCinemaSelected(cinema);
            }
        });
        cinemaListComponent.setOnBarcodeClickedListener(v -> goToNextAlternate(v));
    }

    /**
     * Fits the Void-in, Void-out callback that the barcode listener takes, so it returns null
     * after stepping the state machine.
     */
    private Void goToNextAlternate(Void s) {
        stateMachineActions.next(Action.ALTERNATE);
        return null;
    }

    public void onCinemaSelected(Cinema cinema) {
        // The order state is reset for the chosen cinema before CONTINUE is sent, so the state
        // machine advances with that cinema already recorded.
        orderStateService.resetOrderStateForCinemasFirstPurchaseFlow(cinema);
        stateMachineActions.next(Action.CONTINUE);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        titleManager.displayTitle(R.string.menu_heading_cinemas);
    }

    @Override
    public boolean restoreScrollStateOnResume() {
        return false;
    }

    @Override
    public boolean saveScrollStateOnPause() {
        return false;
    }

    @Override
    public void setFiltersReadyListener(IFiltersReadyListener filtersReadyListener) {
        // If this is called before onActivityCreated has set the child, the listener is neither
        // stored nor forwarded.
        if (cinemaListComponent != null) {
            this.filtersReadyListener = filtersReadyListener;
            cinemaListComponent.setFiltersReadyListener(filtersReadyListener);
        }
    }
}
