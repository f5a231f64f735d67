/*
 * Drives a filter screen: once a view is attached it checks whether the cinema, site group and
 * session attribute data that the requested page set needs are present, requests what is missing,
 * and fills the view when everything has arrived, or shows a single error on the first failure.
 * onFilterViewPopulated takes a snapshot of the selected cinemas, attributes, sort order and site
 * group. onAttemptExit compares current values against that snapshot and posts change events on
 * the bus before the screen closes. setView registers with the bus and reset unregisters, so the
 * two come in pairs.
 */
package nz.co.garlerex.android.movie.abc.feature.filter;

import androidx.annotation.StringRes;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.appservice.CinemaService;
import nz.co.garlerex.android.movie.abc.dataprovider.data.CinemaData;
import nz.co.garlerex.android.movie.abc.dataprovider.data.FilterData;
import nz.co.garlerex.android.movie.abc.dataprovider.data.NoDataAvailableException;
import nz.co.garlerex.android.movie.abc.dataprovider.data.SiteGroupData;
import nz.co.garlerex.android.movie.abc.dataprovider.data.VistaData;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.FilmSortOrder;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UserFilterSettings;
import nz.co.garlerex.android.movie.abc.eventbus.BusInterface;
import nz.co.garlerex.android.movie.abc.eventbus.events.FilterActivityClosedEvent;
import nz.co.garlerex.android.movie.abc.eventbus.events.FilterCinemasChangedEvent;
import nz.co.garlerex.android.movie.abc.feature.filter.experience.ExperienceFilterChangedEvent;
import nz.co.garlerex.android.movie.abc.feature.filter.repositories.FilterStorage;
import nz.co.garlerex.android.movie.abc.feature.sessions.services.AttributesService;
import nz.co.garlerex.android.movie.abc.models.Cinema;
import nz.co.garlerex.android.movie.abc.models.FilterPageType;
import nz.co.garlerex.android.movie.mobileApi.models.SiteGroupEntity;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import javax.inject.Inject;
import io.reactivex.disposables.CompositeDisposable;

public class FilterPresenterImpl implements FilterPresenter {
	private BusInterface mBus;
	private FilterData mFilterData;

	/**
	 * Site group captured when the view was populated; onAttemptExit compares it by reference, so
	 * a different instance with equal content still counts as a change.
	 */
	private SiteGroupEntity selectedSiteGroup;

	/**
	 * Snapshots taken in onFilterViewPopulated; while they are still null, onAttemptExit treats
	 * the matching value as changed and posts its event.
	 */
	private Set<String>	mSelectedCinemaIds;
	private Set<String>	mSelectedAttributes;
	private FilterView	mView;

	/**
	 * Keeps populateFilterView to one fill per attached view; reset clears it so a newly attached
	 * view gets filled.
	 */
	private boolean mFilterViewHasBeenPopulated = false;
	/**
	 * Set by the first failure in a request round so later failures don't replace the shown error;
	 * each new round clears it.
	 */
	private boolean mLoadingFailed = false;

	private UiFlowSettings mUiFlowSettings;
	private UserFilterSettings		mUserFilterSettings;

	private final CinemaService mCinemaService;
	private VistaDataResolver mVistaDataResolver;
	private FilmSortOrder mSelectedSortingOrder;
	private FilterStorage filterStorage;

	/**
	 * Chooses the pages shown, the data that must be loaded, and whether the forced cinema check
	 * applies on exit.
	 */
	private FilterPageType mRequestedFilterPages;
	private final AttributesService attributesService;

	@Inject
	public FilterPresenterImpl(FilterData filterData, UiFlowSettings uiFlowSettings, UserFilterSettings userFilterSettings, BusInterface bus,
							   VistaDataResolver vistaDataResolver, CinemaService cinemaService, AttributesService attributesService,
							   FilterStorage filterStorage) {
		mFilterData = filterData;
		mUiFlowSettings = uiFlowSettings;
		mUserFilterSettings = userFilterSettings;
		mBus = bus;
		mVistaDataResolver = vistaDataResolver;
		mCinemaService = cinemaService;
		this.attributesService = attributesService;
		this.filterStorage = filterStorage;
	}

	/**
	 * Holds the site group and attribute observers so onAttemptExit can cancel them; once disposed
	 * it must be recreated, which setView does.
	 */
	private CompositeDisposable disposable = new CompositeDisposable();
	/**
	 * Attributes have no cached readiness check, so this flag is the only signal; it becomes true
	 * only after the current round's attribute request succeeds.
	 */
	private Boolean hasAttributeData = false;

	@Override
	public void reloadFilterData() {
		// Requires a view to be set; the loading screen stays up until every needed response
		// succeeds or one fails.
		mView.showLoadingScreen();
		requestDataIfNotAlreadyLoading();
	}

	@Override
	public boolean onAttemptExit() {

		// Returning true blocks the exit. Example: with forced selection on, no cinema selected
		// and RegionOnly pages, the error is shown and the screen stays; with ExperienceOnly pages
		// the same empty selection lets the user leave.
		if (mUiFlowSettings.forceCinemaSelection() && !userHasMadeValidCinemaSelection() && isCurrentPageApplicableForForceCinemaSelectionCheck()) {
			mView.showSelectACinemaError();
			return true;
		}

		// The event gets its own set of the current IDs, separate from whatever collection the
		// filter data returns.
		final Set<String> copySelectedCinemaIds = new HashSet<>(mFilterData.getSelectedCinemaIds());
		// Example: snapshot {"a"} and current {"a","b"} are unequal, so FilterCinemasChangedEvent
		// carries both sets.
		final boolean cinemaOrSiteGroupChanged = (mSelectedCinemaIds == null ? true : !mSelectedCinemaIds.equals(copySelectedCinemaIds));
		if (cinemaOrSiteGroupChanged) {
			mBus.post(new FilterCinemasChangedEvent(mSelectedCinemaIds, copySelectedCinemaIds));
		}

		SiteGroupEntity currentSelectedGroup = mFilterData.getSelectedSiteGroup();

		boolean hasGroupChanged = selectedSiteGroup != currentSelectedGroup;

		// The closed event's first flag also covers a site group change, although only a cinema
		// set change posts its own event.
		final boolean cinemaSiteGroupContextChanged = cinemaOrSiteGroupChanged || hasGroupChanged;

		final Set<String> copySelectedAttributes = new HashSet<>(mFilterData.getSelectedAttributes());
		final boolean experimentalExperienceChanged = (mSelectedAttributes == null ? true : !mSelectedAttributes.equals(copySelectedAttributes));
		if (experimentalExperienceChanged)
			mBus.post(new ExperienceFilterChangedEvent(mSelectedAttributes, copySelectedAttributes));

		final FilmSortOrder currentSortingOrder = filterStorage.getFilmSortOrder();
		// A sort order change has no event of its own; it is reported only through this flag in
		// the closed event.
		final boolean filmSortingChanged = (mSelectedSortingOrder == null ? true : !mSelectedSortingOrder.equals(currentSortingOrder));

		// Posted on every exit that isn't blocked, after any specific change events.
		mBus.post(new FilterActivityClosedEvent(cinemaSiteGroupContextChanged, experimentalExperienceChanged, filmSortingChanged));

		// Cancels pending site group and attribute callbacks so they don't reach the view after
		// exit.
		disposable.dispose();

		return false;
	}

	/**
	 * Pure experience page sets skip the forced cinema check; every other type, including any not
	 * listed through default, applies it.
	 */
	private boolean isCurrentPageApplicableForForceCinemaSelectionCheck() {
		switch (mRequestedFilterPages) {
			case ExperienceOnly:
			case ExperienceAndMovies:
				return false;

			default:
			case RegionOnly:
			case RegionAndExperience:
			case All:
				return true;
		}
	}

	private boolean userHasMadeValidCinemaSelection() {
		return !mFilterData.getSelectedCinemaIds().isEmpty();
	}

	@Override
	public void onFilterViewPopulated() {
		// Store copies of the selected cinema list and user settings so we can validate if they have changed later
		mSelectedCinemaIds = new HashSet<>(mFilterData.getSelectedCinemaIds());
		mSelectedAttributes = new HashSet<>(mFilterData.getSelectedAttributes());
		mSelectedSortingOrder = filterStorage.getFilmSortOrder();
		selectedSiteGroup = mFilterData.getSelectedSiteGroup();
	}

	@Override
	public void onViewReady() {
		// When the data is already available the view is filled at once without a loading screen;
		// otherwise the requests start.
		if (haveRequiredDataForAllFilterPages()) {
			mView.hideLoadingScreen();
			populateFilterView();
		}
		else {
			mView.showLoadingScreen();
			requestDataIfNotAlreadyLoading();
		}
	}

	@Override
	public void setView(FilterView view, FilterPageType pagesToDisplay) {
		// Attaching a new view first detaches the old one, so each bus registration is matched by
		// one unregister.
		if (mView != null) {
			reset();
		}

		// Recreate the container once it has been disposed
		if (disposable.isDisposed())
			disposable = new CompositeDisposable();

		mView = view;
		mRequestedFilterPages = pagesToDisplay;
		mBus.register(this);
	}

	@Override
	public void reset() {
		// Registration happens only in setView, so unregistering is done only when a view was set.
		if (mView != null) {
			mBus.unregister(this);
		}

		mView = null;
		mFilterViewHasBeenPopulated = false;
	}

	private void populateFilterView() {
		// Success callbacks that arrive after the view was filled don't fill it again.
		if (!mFilterViewHasBeenPopulated) {
			mView.populateFilterView(getFilterPages());
			mFilterViewHasBeenPopulated = true;
		}
	}

	private void requestDataIfNotAlreadyLoading() {

		// Clearing these starts a fresh round: a new failure can show its error, and attributes
		// must load again before the view counts as ready.
		mLoadingFailed = false;

		hasAttributeData = false;

		// onSuccess ignores the list; readiness is re-read from the resolver in
		// haveRequiredDataForAllFilterPages.
		if (!mVistaDataResolver.getVistaData(CinemaData.class).hasData()) {
			mCinemaService.getCinemasSingle(true, true)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new SingleObserver<List<Cinema>>() {
						@Override
						public void onSubscribe(Disposable disposable) {

						}

						@Override
						public void onSuccess(List<Cinema> cinemas) {
							cinemasLoaded();
						}

						@Override
						public void onError(Throwable error) {
							cinemasFailed();
						}
					});
		}

		VistaData siteGroupData = mVistaDataResolver.getVistaData(SiteGroupData.class);
		// getData is called only as a probe; its result is discarded, and NoDataAvailableException
		// is the signal to fetch site groups.
		try {
			siteGroupData.getData();
		} catch (NoDataAvailableException e) {
			ConsumerSingleObserver<List<SiteGroupEntity>> siteGroupsObserver = new ConsumerSingleObserver<>(
					siteGroups -> siteGroupsLoaded(siteGroups),
					error -> siteGroupsFailed(error));
			mCinemaService.getSiteGroups().subscribe(siteGroupsObserver);
			disposable.add(siteGroupsObserver);
		}

		ConsumerSingleObserver<List<?>> attributesObserver = new ConsumerSingleObserver<>(
				attributes -> attributesLoaded(attributes),
				error -> attributesFailed(error));
		// Attributes are requested in every round, whatever is cached, because hasAttributeData is
		// reset above.
		attributesService.getSessionAttributes(false)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(attributesObserver);
		disposable.add(attributesObserver);
	}

	private void cinemasLoaded() {
		showFilterTabsIfAllRequiredDataIsAvailable();
	}

	private void cinemasFailed() {
		filterDataFailedToLoad(R.string.filter_error_retrieve_cinemas);
	}

	private void siteGroupsLoaded(List<SiteGroupEntity> siteGroups) {
		showFilterTabsIfAllRequiredDataIsAvailable();
	}

	private void siteGroupsFailed(Throwable error) {
		filterDataFailedToLoad(R.string.list_empty_check_connection);
	}

	private void attributesLoaded(List<?> attributes) {
		hasAttributeData = true;
		showFilterTabsIfAllRequiredDataIsAvailable();
	}

	private void attributesFailed(Throwable error) {
		filterDataFailedToLoad(R.string.filter_error_retrieve_attributes);
	}

	/**
	 * Example: cinemas fail and then attributes fail, and only the cinema message is shown. With
	 * no view attached the failure is ignored and the flag stays unset.
	 */
	private void filterDataFailedToLoad(@StringRes int errorMessageId) {
		if (mView != null && !mLoadingFailed) {
			mView.hideLoadingScreen();
			mView.showLoadingError(errorMessageId);
			mLoadingFailed = true;
		}
	}

	/**
	 * Each success callback calls this, so only the last of the needed responses finds everything
	 * present. Example: RegionOnly, with cinemas arriving before site groups, is filled by the
	 * site group callback.
	 */
	private void showFilterTabsIfAllRequiredDataIsAvailable() {
		if (mView != null) {
			if (haveRequiredDataForAllFilterPages()) {
				mView.hideLoadingScreen();
				populateFilterView();
			}
		}
	}

	/**
	 * Attribute readiness comes from the flag; region readiness means both CinemaData and
	 * SiteGroupData return data from getData without throwing.
	 */
	private boolean haveRequiredDataForAllFilterPages() {
		boolean attributeDataRequired = false;
		boolean cinemaDataRequired = false;

		// Region pages need cinema and site group data and experience pages need attributes.
		// RegionAndExperience needs both kinds, and ExperienceAndMovies needs only attributes.
		// Unlisted types need nothing and count as ready.
		switch (mRequestedFilterPages) {
			case All:
				attributeDataRequired = true;
				cinemaDataRequired = true;
				break;

			case ExperienceAndMovies:
				attributeDataRequired = true;
				break;

			case RegionOnly:
				cinemaDataRequired = true;
				break;

			case ExperienceOnly:
				attributeDataRequired = true;
				break;

			case RegionAndExperience:
				attributeDataRequired = true;
				cinemaDataRequired = true;
				break;
			default:
					break;
		}

		if (attributeDataRequired) {

			if(!hasAttributeData) return false;
		}

		// Region data covers site groups as well as cinemas; either one missing makes the set not
		// ready.
		if (cinemaDataRequired) {
			List<Class> vistaDataTypes = new ArrayList<>();

			vistaDataTypes.add(CinemaData.class);
			vistaDataTypes.add(SiteGroupData.class);

			for (Class vistaDataType : vistaDataTypes) {
				VistaData vistaData = mVistaDataResolver.getVistaData(vistaDataType);
				try {
					vistaData.getData();

				} catch (NoDataAvailableException e) {
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * Maps a page type to the page order shown. Unlisted types fall to default and get all three
	 * pages, as All does. It is static, so it needs no presenter state.
	 */
	public static List<nz.co.garlerex.android.movie.abc.feature.filter.FilterPage> getFilterPageListFrom(FilterPageType filterPageType) {
		List<nz.co.garlerex.android.movie.abc.feature.filter.FilterPage> pagesToDisplay = new ArrayList<>();

		switch (filterPageType) {
			case All:
			default:
				pagesToDisplay.add(nz.co.garlerex.android.movie.abc.feature.filter.FilterPage.REGION);
				pagesToDisplay.add(nz.co.garlerex.android.movie.abc.feature.filter.FilterPage.EXPERIENCE);
				pagesToDisplay.add(nz.co.garlerex.android.movie.abc.feature.filter.FilterPage.SORT_FILMS);
				break;

			case ExperienceAndMovies:
				pagesToDisplay.add(nz.co.garlerex.android.movie.abc.feature.filter.FilterPage.EXPERIENCE);
				pagesToDisplay.add(nz.co.garlerex.android.movie.abc.feature.filter.FilterPage.SORT_FILMS);
				break;

			case ExperienceOnly:
				pagesToDisplay.add(nz.co.garlerex.android.movie.abc.feature.filter.FilterPage.EXPERIENCE);
				break;

			case RegionAndExperience:
				pagesToDisplay.add(nz.co.garlerex.android.movie.abc.feature.filter.FilterPage.REGION);
				pagesToDisplay.add(nz.co.garlerex.android.movie.abc.feature.filter.FilterPage.EXPERIENCE);
				break;

			case RegionOnly:
				pagesToDisplay.add(nz.co.garlerex.android.movie.abc.feature.filter.FilterPage.REGION);
				break;
		}

		return pagesToDisplay;
	}

	/**
	 * Reads mRequestedFilterPages, so setView must have run first.
	 */
	private List<FilterPage> getFilterPages() {
		return getFilterPageListFrom(mRequestedFilterPages);
	}

}
