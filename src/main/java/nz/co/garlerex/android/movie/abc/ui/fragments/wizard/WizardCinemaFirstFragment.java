/*
 * Wizard page that starts from a chosen cinema: it hosts a WizardFilmListComponent child, shows
 * the cinema in the collapsing toolbar, and opens filter settings for films and experiences from
 * the floating button. The filters-ready listener can arrive before or after the child exists. It
 * is stored, then handed to the child by setFiltersReadyListener or by onActivityCreated,
 * whichever runs once both are present. No next button is assigned, so updateNextButton from the
 * base does nothing on this page.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState;
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController;
import nz.co.garlerex.android.movie.abc.feature.collapsingtoolbar.ICollapsingToolbarManager;
import nz.co.garlerex.android.movie.abc.feature.collapsingtoolbar.ICollapsingToolbarUtils;
import nz.co.garlerex.android.movie.abc.feature.collapsingtoolbar.ToolbarScrollMode;
import nz.co.garlerex.android.movie.abc.interfaces.IFilterableActions;
import nz.co.garlerex.android.movie.abc.models.FilterPageType;
import nz.co.garlerex.android.movie.abc.ui.fragments.components.WizardFilmListComponent;

import com.google.inject.Inject;

/**
 * Wizard page that shows the selected cinema in the collapsing header
 * and the list of films below it.
 */
public class WizardCinemaFirstFragment extends VistaWizardFragment implements
        IFilterableActions, ICollapsingToolbarManager.ICollapsingToolbarFragment {

    /**
     * Tag used to find the restored child after recreation, so it must match the tag passed to
     * replace.
     */
    private static final String TAG_FILM_LIST_FRAGMENT = "tag_Film_List_Fragment";

    private WizardFilmListComponent filmListFragment;
    @Inject private ICollapsingToolbarUtils collapsingToolbarUtils;
    @Inject private ICollapsingToolbarManager.ICollapsingToolbarManagerProvider collapsingToolbarManagerProvider;
    @Inject private NavigationController navigationController;
    @Inject private OrderState orderState;
    private IFiltersReadyListener filtersReadyListener;

    @Override
    public void commitChanges() {
        // Nothing currently on this page needs to be saved to state.
    }

    @Override
    public void createComponents(Bundle savedInstanceState) {
        // On first creation the child is added. On recreation the child fragment manager has
        // already restored it, so it is looked up by tag to avoid adding a second copy.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            filmListFragment = new WizardFilmListComponent();
            transaction.replace(R.id.fragment_wizard_cinema_first_film_list_fragment_container, filmListFragment, TAG_FILM_LIST_FRAGMENT);
            transaction.commit();
        } else {
            filmListFragment = (WizardFilmListComponent) getChildFragmentManager().findFragmentByTag(TAG_FILM_LIST_FRAGMENT);
        }
    }

    @Override
    public FilterPageType getFilterPageType() {
        return FilterPageType.ExperienceAndMovies;
    }

    @Override
    public View.OnClickListener getOnClickListenerForFab() {
        // Opens filter settings for this page's filter type whenever the floating button is
        // tapped.
        return v -> navigationController.showFilterSettings(getFilterPageType());
    }

    @Override
    public ToolbarScrollMode getToolbarScrollMode() {
        return ToolbarScrollMode.Collapsing_Show_Expanded;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // createComponents must run before the listener is forwarded, because filmListFragment is
        // only set inside it.
        super.onActivityCreated(savedInstanceState);

        // Create components inside this fragment (e.g. filmListFragment)
        createComponents(savedInstanceState);

        // Pass listener that's waiting for film list filters to be loaded
        // to child film list fragment
        if (filtersReadyListener != null) {
            // Covers a listener set before the child existed, when setFiltersReadyListener could
            // only store it.
            filmListFragment.setFiltersReadyListener(filtersReadyListener);
        }

        // Only set the header up if there's a cinema selected, otherwise leave it alone
        String cinemaId = orderState.getCinemaId();
        // With an empty cinema id the header setup is skipped and the toolbar is left as it is.
        if (!cinemaId.isEmpty()) {
            collapsingToolbarUtils.setupCollapsingToolbarWithCinema(cinemaId, collapsingToolbarManagerProvider.getCollapsingToolbarManagerForCurrentActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout must contain the container id used in createComponents, or the child
        // transaction has nowhere to attach.
        return inflater.inflate(R.layout.fragment_wizard_cinema_first, container, false);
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
        this.filtersReadyListener = filtersReadyListener;
        // When the child is not created yet, the stored listener is passed on later in
        // onActivityCreated.
        if (filmListFragment != null) {
            filmListFragment.setFiltersReadyListener(filtersReadyListener);
        }
    }
}
