/*
 * Supplies the pages of the home page film carousel. populateAdapterFromDataProvider fetches films
 * for the effective cinema set and delivers them on the main thread to filterAndGroupFilms. That
 * method keeps films that pass the carousel and territory predicate, sorts them, filters them by
 * region and attributes, and rebuilds mItems with a header before each run of coming soon films.
 * getItem turns each item into a film or header fragment. getPageWidth sizes each page as a
 * fraction of the screen width. Because getItemPosition always returns POSITION_NONE, each rebuild
 * recreates every page.
 */
package nz.co.garlerex.android.movie.abc.ui.homepage;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.common.base.Predicates;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.appservice.CinemaFilteringService;
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService;
import nz.co.garlerex.android.movie.abc.comparators.ComparatorFactory;
import nz.co.garlerex.android.movie.abc.dataprovider.data.CinemaData;
import nz.co.garlerex.android.movie.abc.dataprovider.data.FilterData;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.FilmSortOrder;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;
import nz.co.garlerex.android.movie.abc.feature.films.FilmRepository;
import nz.co.garlerex.android.movie.abc.feature.multiterritory.TerritorySelectionRepository;
import nz.co.garlerex.android.movie.abc.models.Film;
import nz.co.garlerex.android.movie.abc.predicates.CarouselFilterRegionPredicate;
import nz.co.garlerex.android.movie.abc.predicates.FilmAttributesPredicate;
import nz.co.garlerex.android.movie.abc.predicates.FilmCarouselPredicate;
import nz.co.garlerex.android.movie.abc.ui.utils.FilmCategorizer;

import com.google.common.collect.Collections2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.google.inject.Inject;

public class FilmCarouselAdapter extends FragmentStatePagerAdapter
{
    @Inject
    private FilmRepository mFilmRepository;

    @Inject
    private CinemaData mCinemaData;

    @Inject
    private UiFlowSettings mUiFlowSettings;

    @Inject
    private ComparatorFactory mComparatorFactory;

    @Inject
    private LoyaltyService loyaltyService;

    @Inject
    private CinemaFilteringService cinemaFilteringService;

    @Inject
    private FilterData mFilterData;

    @Inject
    private TerritorySelectionRepository territorySelectionRepository;

    /**
     * Null until the first successful load. The list is replaced, never edited in place.
     */
    private List<CarouselItem> mItems;

    private FilmCategorizer mFilmCategorizer;

    /**
     * mItemWidth, mHeaderWidth and mScreenWidth are pixel sizes. The screen width is read once in
     * the constructor, so it is not updated later for this adapter.
     */
    private int mItemWidth;

    private int mHeaderWidth;

    private int mScreenWidth;

    private Activity mActivity;

    public FilmCarouselAdapter(final FragmentManager fragmentManager, final FilmCategorizer filmCategorizer,
            final Activity activity)
    {
        super(fragmentManager);
        mFilmCategorizer = filmCategorizer;
        mActivity = activity;
        mItemWidth = activity.getResources().getDimensionPixelSize(R.dimen.film_carousel_item_width);
        mHeaderWidth = activity.getResources().getDimensionPixelSize(R.dimen.film_carousel_header_item_width);
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        Point screenSize = new Point();
        display.getSize(screenSize);
        mScreenWidth = screenSize.x;

        // Injection runs last, so the injected fields are still null while the lines above run and
        // must not be used there.
        Injection.getInjector().injectMembers(this);
    }

    public enum ItemType
    {
        NOW_SHOWING_FILM, COMING_SOON_FILM, COMING_SOON_SECTION_HEADER
    }

    public class CarouselItem
    {
        public ItemType type;

        public Film film;

        private CarouselItem(ItemType type)
        {
            this.type = type;
        }

        private CarouselItem(ItemType type, Film film)
        {
            this.type = type;
            this.film = film;
        }
    }

    @Override
    public int getCount()
    {
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * Static bridge called from the subscription lambda in populateAdapterFromDataProvider.
     */
    public static void populateFromFilms(FilmCarouselAdapter adapter, String selectedTerritory, List<Film> films) {
        adapter.filterAndGroupFilms(selectedTerritory, films);
    }
    /**
     * A failed fetch is swallowed, so the carousel keeps whatever items it already had.
     */
    public static void ignoreFilmsError(Throwable error) {
        doNothingOnFilmsError(error);}
    public void populateAdapterFromDataProvider()
    {
        // A null cinema id set is sent as an empty list.
        Set<String> cinemaIds = this.cinemaFilteringService.getEffectiveCinemaIds();
        // The territory is read before the request starts, so films are filtered against the
        // territory selected at subscribe time.
        String selectedTerritory = territorySelectionRepository.getSelectedTerritoryIdSync();
        // Results are observed on the main thread because filterAndGroupFilms replaces mItems and
        // calls notifyDataSetChanged, which the pager needs on the UI thread.
        this.mFilmRepository.getFilms(cinemaIds != null ? new ArrayList<>(cinemaIds) : new ArrayList<>(),true, this.loyaltyService.isMemberLoggedIn()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ConsumerSingleObserver<List<Film>>(films -> populateFromFilms(this, selectedTerritory, films), FilmCarouselAdapter::ignoreFilmsError));

    }
    private static void doNothingOnFilmsError(Throwable throwable) {}

    private List<CarouselItem> filmsToCarouselItems(List<Film> filteredFilms)
    {
        // Example with coming soon enabled: categories NOW_SHOWING, COMING_SOON, COMING_SOON,
        // NOW_SHOWING, COMING_SOON become items NS, header, CS, CS, NS, header, CS. Each new run
        // of coming soon films gets its own header.
        List<CarouselItem> items = new ArrayList<>(filteredFilms.size() + 1);
        CarouselItem lastItem = null;
        for (Film film : filteredFilms)
        {
            // Only the two listed categories produce items. Films in any other category are
            // dropped.
            switch (mFilmCategorizer.getCarouselCategory(film))
            {
            case NOW_SHOWING:
                lastItem = new CarouselItem(ItemType.NOW_SHOWING_FILM, film);
                items.add(lastItem);
                break;
            case COMING_SOON:
                // When coming soon films are excluded they add nothing and leave lastItem
                // unchanged, so no header is added for them.
                if (mUiFlowSettings.isHomePageIncludingComingSoon())
                {
                    // a section header starts each run of coming soon films
                    if (lastItem == null || lastItem.type != ItemType.COMING_SOON_FILM)
                    {
                        items.add(new CarouselItem(ItemType.COMING_SOON_SECTION_HEADER));
                    }

                    lastItem = new CarouselItem(ItemType.COMING_SOON_FILM, film);
                    items.add(lastItem);
                }
            }
        }
        return items;
    }

    private void filterAndGroupFilms(String selectedTerritoryId, List<Film> filteredFilms)
    {
        // Filtering copies into a new list, so the caller's list is not modified.
        filteredFilms = new ArrayList<>(Collections2.filter(filteredFilms,
                                                                            new FilmCarouselPredicate(mFilmCategorizer, selectedTerritoryId)));

        // Sorting happens before the region and attribute filters, and Collections2.filter keeps
        // order, so both candidate lists keep the sort order.
        sortFilmsForCarousel(filteredFilms);

        CarouselFilterRegionPredicate predicate = new CarouselFilterRegionPredicate(mCinemaData, mFilterData);

        // First we try to find films that are both in our attribute set and near the user
        List<Film> combinedFilms = new ArrayList<>(Collections2.filter(filteredFilms,
                                                                     Predicates.and(new FilmAttributesPredicate(mFilterData.getCurrent().getAttributes()),
                                                                                        predicate)));
        // The fallback below checks the resulting items, not combinedFilms. If the matches were
        // all coming soon films and those are switched off, the region-only pass still runs.
        mItems = filmsToCarouselItems(combinedFilms);

        // If we can't find any films for our attribute set, then we relax the constraint and just
        // find new films near the user
        if (mItems.isEmpty())
        {
            // Region-only fallback. This can also be empty, in which case getCount returns 0.
            mItems = filmsToCarouselItems(new ArrayList<>(Collections2.filter(filteredFilms,
                                                                                            predicate)));
        }

        // Together with POSITION_NONE in getItemPosition, this rebuilds every page from the new
        // list.
        notifyDataSetChanged();
    }

    private void sortFilmsForCarousel(List<Film> filmsToSort)
    {
        // A sort order in the current filter data takes precedence. Otherwise the home page
        // default is used. getCurrent() is dereferenced without a null check.
        FilmSortOrder carouselFilmSortOrder = mFilterData != null && mFilterData.getCurrent().getFilmSortOrder() != null
                ? mFilterData.getCurrent().getFilmSortOrder() : mUiFlowSettings.getHomePageFilmSortOrder();
        Collections.sort(filmsToSort, mComparatorFactory.getFilmComparatorForCarousel(carouselFilmSortOrder));
    }

    @Override
    public Fragment getItem(int index)
    {
        // The index must be below getCount(), or get throws.
        CarouselItem carouselItem = mItems.get(index);
        switch (carouselItem.type)
        {
        case NOW_SHOWING_FILM:
            return FilmCarouselItem.newInstance(carouselItem.film);
        case COMING_SOON_FILM:
            return FilmCarouselItem.newInstance(carouselItem.film);
        case COMING_SOON_SECTION_HEADER:
            // Headers are given their position rather than a film.
            return FilmCarouselHeaderItem.newInstance(mActivity, index);
        }
        return null;
    }

    @Override
    public int getItemPosition(Object object)
    {
        // Positions are not stable across rebuilds, because headers can move. Returning
        // POSITION_NONE makes the pager discard and recreate every page on each
        // notifyDataSetChanged.
        return FragmentStatePagerAdapter.POSITION_NONE;
    }

    @Override
    public float getPageWidth(int position)
    {
        CarouselItem carouselItem = mItems.get(position);

        switch (carouselItem.type)
        {
        case NOW_SHOWING_FILM:
        case COMING_SOON_FILM:
            // Example: a 300 px item on a 1080 px screen gives 300 / 1080 ≈ 0.278, so about 3.6
            // film pages are visible at once.
            return (1.0f * mItemWidth) / (1.0f * mScreenWidth);
        case COMING_SOON_SECTION_HEADER:
            return (1.0f * mHeaderWidth) / (1.0f * mScreenWidth);
        }
        return 0F;
    }
}
