/*
 * Page that starts from a chosen film: it hosts a WizardCinemaListComponent child and puts the
 * order's film in the collapsing toolbar. It extends VistaBusFragment directly, so it has none of
 * the next-button or summary logic of VistaWizardFragment. onActivityCreated first creates or
 * restores the child, then loads the film by the order's film id. It handles the result on the
 * main thread, where the toolbar can be updated. The floating button opens filter settings for
 * regions and experiences, and any filters-ready listener is ignored.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState;
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController;
import nz.co.garlerex.android.movie.abc.feature.collapsingtoolbar.ICollapsingToolbarManager;
import nz.co.garlerex.android.movie.abc.feature.collapsingtoolbar.ICollapsingToolbarUtils;
import nz.co.garlerex.android.movie.abc.feature.collapsingtoolbar.ToolbarScrollMode;
import nz.co.garlerex.android.movie.abc.feature.films.FilmRepository;
import nz.co.garlerex.android.movie.abc.interfaces.IFilterableActions;
import nz.co.garlerex.android.movie.abc.models.Film;
import nz.co.garlerex.android.movie.abc.models.FilterPageType;
import nz.co.garlerex.android.movie.abc.statemachine.IStateMachineActions;
import nz.co.garlerex.android.movie.abc.ui.fragments.VistaBusFragment;
import nz.co.garlerex.android.movie.abc.ui.fragments.components.WizardCinemaListComponent;

import io.reactivex.Single;
import com.google.inject.Inject;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class WizardFilmFirstFragment extends VistaBusFragment
        implements IFilterableActions, ICollapsingToolbarManager.ICollapsingToolbarFragment {

    /**
     * Tag shared by replace and findFragmentByTag, so the cinema list child can be found again
     * after recreation.
     */
    private static final String TAG_CINEMA_LIST_FRAGMENT = "tag_Cinema_List_Fragment";

    @Inject private FilmRepository mFilmRepository;
    @Inject private ICollapsingToolbarUtils collapsingToolbarUtils;
    @Inject private ICollapsingToolbarManager.ICollapsingToolbarManagerProvider collapsingToolbarManagerProvider;
    @Inject private NavigationController navigationController;
    @Inject private OrderState orderState;
    @Inject private IStateMachineActions stateMachineActions;

    private WizardCinemaListComponent mCinemaListFragment;

    /**
     * The listener is neither stored nor passed to the cinema list child.
     */
    @Override
    public void setFiltersReadyListener(IFiltersReadyListener listener) {
        // no op
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wizard_film_first, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Create components inside this fragment (i.e. mCinemaListFragment)
        createComponents(savedInstanceState);

        // The film id comes from the shared order state, so it must be set before this page is
        // created.
        Single<Film> film = mFilmRepository.getFilmById(orderState.getFilmId())
                .observeOn(AndroidSchedulers.mainThread());
        // On error, onFilmLoadError does nothing, so the toolbar keeps whatever it showed before.
        film.subscribe(new ConsumerSingleObserver<>(this::onFilmLoaded, WizardFilmFirstFragment::onFilmLoadError));
    }

    private void onFilmLoaded(Film film) {
        collapsingToolbarUtils.setupCollapsingToolbarWithFilm(film, true, collapsingToolbarManagerProvider.getCollapsingToolbarManagerForCurrentActivity());
    }

    private static void onFilmLoadError(Throwable ignoredThrowable) {
        //TODO log error
    }

    /**
     * Called from onActivityCreated; with no saved state a new child is committed, otherwise the
     * one the fragment manager restored is looked up by tag.
     */
    public void createComponents(Bundle savedInstanceState) {

        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            mCinemaListFragment = new WizardCinemaListComponent();
            transaction.replace(R.id.fragment_wizard_film_first_cinema_list_fragment_container, mCinemaListFragment, TAG_CINEMA_LIST_FRAGMENT);
            transaction.commit();
        } else {
            mCinemaListFragment = (WizardCinemaListComponent) getChildFragmentManager().findFragmentByTag(TAG_CINEMA_LIST_FRAGMENT);
        }
    }

    @Override
    public ToolbarScrollMode getToolbarScrollMode() {
        return ToolbarScrollMode.Collapsing_Show_Expanded;
    }

    @Override
    public FilterPageType getFilterPageType() {
        // Used both by the filter button and by callers of IFilterableActions to choose which
        // filter settings to show.
        return FilterPageType.RegionAndExperience;
    }

    @Override
    public View.OnClickListener getOnClickListenerForFab() {
        return v -> navigationController.showFilterSettings(getFilterPageType());
    }

    @Override
    public boolean saveScrollStateOnPause() {
        // Both scroll-state hooks return false, so scroll position is neither saved on pause nor
        // restored on resume.
        return false;
    }

    @Override
    public boolean restoreScrollStateOnResume() {
        return false;
    }
}
