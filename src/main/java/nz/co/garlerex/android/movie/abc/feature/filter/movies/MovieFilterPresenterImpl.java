/*
 * Decides which film sort orders the filter offers, how each is labelled and which one is active,
 * and saves a new choice. The current order is read from FilterStorage, falling back to the home
 * page order in AppSettings when storage has none. Labels come from string resources fetched
 * through the attached view, so setView has to be called before determineDisplayTextForSortType.
 * Saving an order stores it and then posts a FilterReadyEvent on the bus.
 */
package nz.co.garlerex.android.movie.abc.feature.filter.movies;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.AppSettings;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.FilmSortOrder;
import nz.co.garlerex.android.movie.abc.eventbus.BusInterface;
import nz.co.garlerex.android.movie.abc.eventbus.events.FilterReadyEvent;
import nz.co.garlerex.android.movie.abc.feature.filter.repositories.FilterStorage;

import com.google.inject.Inject;

/**
 * Backs the sort films views
 */
public class MovieFilterPresenterImpl implements MovieFilterPresenter {
    private MovieFilterView mMovieFilterView;
    private final AppSettings mUATSettings;
    private final BusInterface mBus;
    private final FilterStorage filterStorage;

    @Inject
    public MovieFilterPresenterImpl(BusInterface bus, AppSettings appSettings, FilterStorage filterStorage) {
        mBus = bus;
        mUATSettings = appSettings;
        this.filterStorage = filterStorage;
    }

    @Override
    public String determineDisplayTextForSortType(FilmSortOrder sortOrder) {
        String result = "";
        switch (sortOrder) {
            case ALPHA_A_Z:
                result = mMovieFilterView.getStringResource(R.string.filter_sorting_az);
                break;
            case ALPHA_Z_A:
                result = mMovieFilterView.getStringResource(R.string.filter_sorting_za);
                break;
            case RELEASE_DATE_NEWEST_FIRST:
                result = mMovieFilterView.getStringResource(R.string.filter_sorting_release_date_descending);
                break;
            // SEQUENCE and any order not listed above get this label.
            default:
                result = mMovieFilterView.getStringResource(R.string.filter_sorting_sequence_then_az);
                break;
        }
        return result;
    }

    @Override
    public FilmSortOrder getSortOrder() {
        // A null value means no order has been chosen in the filter yet.
        FilmSortOrder sortOrder = filterStorage.getFilmSortOrder();
        if (sortOrder != null) {
            return sortOrder;
        }

        return mUATSettings.getHomePageFilmSortOrder();
    }

    @Override
    public FilmSortOrder[] getSupportedFilmSortTypes() {
        // Builds a new array on each call, in the order the options appear in the list, with
        // SEQUENCE last.
        return new FilmSortOrder[] {
                FilmSortOrder.ALPHA_A_Z,
                FilmSortOrder.ALPHA_Z_A,
                FilmSortOrder.RELEASE_DATE_NEWEST_FIRST,
                FilmSortOrder.SEQUENCE
        };
    }

    @Override
    public void setSortOrder(FilmSortOrder sortOrder) {
        // Storage is written before the event is posted, so listeners that read the order see the
        // new value.
        filterStorage.setFilmSortOrder(sortOrder);
        mBus.post(new FilterReadyEvent());
    }

    @Override
    public void setView(MovieFilterView view) {
        mMovieFilterView = view;
    }
}
