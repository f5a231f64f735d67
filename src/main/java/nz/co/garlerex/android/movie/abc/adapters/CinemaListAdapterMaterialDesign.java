/*
 * Shows the cinema list as a RecyclerView adapter with pull-to-refresh. loadData fetches cinemas
 * and films together, sorts favourites to the top and hands the cinemas to the base adapter
 * through setUnfilteredData. onBindViewHolder fills each row with image, name, favourite toggle
 * and address. showSpinner and hideSpinner bracket every load, keeping the refresh gesture
 * disabled while a request is running. Event-bus handlers trigger reloads on finished session
 * tasks and on return from the cinema info screen, and a plain rebind on settings changes.
 */
package nz.co.garlerex.android.movie.abc.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.squareup.picasso.Picasso;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.appservice.CinemaFilteringService;
import nz.co.garlerex.android.movie.abc.appservice.CinemaService;
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService;
import nz.co.garlerex.android.movie.abc.comparators.IComparatorFactory;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UserSettings;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;
import nz.co.garlerex.android.movie.abc.eventbus.events.ActivityResultEvent;
import nz.co.garlerex.android.movie.abc.eventbus.events.SettingsUpdatedEvent;
import nz.co.garlerex.android.movie.abc.feature.application.StringResources;
import nz.co.garlerex.android.movie.abc.feature.films.FilmRepository;
import nz.co.garlerex.android.movie.abc.interfaces.Callable;
import nz.co.garlerex.android.movie.abc.models.Cinema;
import nz.co.garlerex.android.movie.abc.models.Film;
import nz.co.garlerex.android.movie.abc.models.FilterState;
import nz.co.garlerex.android.movie.abc.models.ListSubHeader;
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrlHelper;
import nz.co.garlerex.android.movie.abc.service.tasks.TaskSuccessState;
import nz.co.garlerex.android.movie.abc.service.tasks.notifications.GetSessionsNotification;
import nz.co.garlerex.android.movie.abc.states.ListStates;
import nz.co.garlerex.android.movie.abc.ui.fragments.OnItemClickedListener;
import nz.co.garlerex.android.movie.abc.ui.views.FavouriteView;
import nz.co.garlerex.android.movie.abc.utils.PicassoUtils;
import nz.co.garlerex.android.movie.abc.utils.StringUtils;

import com.squareup.otto.Subscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import com.google.inject.Inject;
import nz.co.garlerex.android.movie.abc.ui.activities.MainActivity;

public class CinemaListAdapterMaterialDesign extends VistaAdapter<Cinema, RecyclerView.ViewHolder> implements SwipeRefreshLayout.OnRefreshListener, Callable<Cinema, ListSubHeader> {
    private static final int VIEW_TYPE_LISTHEADER_HEADER_VIEW = 1;
    private static final int VIEW_TYPE_NORMAL = 2;
    private static final float VIEW_ASPECT_RATIO = (16f / 9f);
    private final SwipeRefreshLayout refreshLayout;
    @Inject
    private CinemaService cinemaService;
    @Inject
    private UiFlowSettings uiFlowSettings;
    @Inject
    private UserSettings userSettings;
    @Inject
    private CdnUrlHelper cdnUrlFactory;
    @Inject
    private StringResources stringResources;
    @Inject
    private FilmRepository filmRepository;
    @Inject
    private LoyaltyService loyaltyService;
    @Inject
    private Picasso picasso;
    @Inject
    private ListStates listStates;
    @Inject
    private PicassoUtils picassoUtils;
    @Inject
    private CinemaFilteringService filteringService;
    @Inject
    private IComparatorFactory comparatorFactory;

    private Callable<Void, Void> clickedListener;
    /**
     * You may set this property to set an event listener
     */
    protected OnItemClickedListener<Cinema> onItemClickedListener;

    private ListSubHeader mFavouritesHeader;
    private ListSubHeader mCinemasHeader;

    /**
     * Members are injected before the headers are built, because stringResources is an injected
     * field and is null until injectMembers runs.
     */
    public CinemaListAdapterMaterialDesign(Activity context, ViewGroup emptyViewContainer, SwipeRefreshLayout refreshLayout) {
        super(context, emptyViewContainer);
        this.refreshLayout = refreshLayout;
        Injection.getInjector().injectMembers(this);
        mFavouritesHeader = new ListSubHeader(stringResources.getString(R.string.list_cinema_favourites_heading), VIEW_TYPE_LISTHEADER_HEADER_VIEW);
        mCinemasHeader = new ListSubHeader(stringResources.getString(R.string.list_cinema_all_cinemas_heading), VIEW_TYPE_NORMAL);
    }

    /**
     * Derives a height by dividing width by the ratio and rounding, e.g. width 1600 with 16/9
     * gives 1600 / 1.777… = 900.
     */
    private int getAspectHeightFromWidth(int width, float aspectRatio) {
        return Math.round((float) width / aspectRatio);
    }

    /**
     * Runs on the main thread because loadData observes on it, and only the cinema half of the
     * zipped pair is passed on.
     */
    private void onDataLoaded(Pair<List<Cinema>, List<Film>> data) {
        populateData(data.first);
        hideSpinner();
    }

    /**
     * Retries without the cache and not as a swipe, so showSpinner shows the full loading view
     * again if the list is still empty.
     */
    private void onRetryClicked(View view) {
        this.loadData(false, false);
    }

    /**
     * The spinner is hidden for every error, but a retry message is shown only when the throwable
     * is a VolleyError.
     */
    private void onDataLoadFailed(Throwable t) {
        hideSpinner();
        if (t instanceof VolleyError) {
            showRetryMessage(TaskSuccessState.Companion.from((VolleyError) t), this::onRetryClicked);
        }
    }

    /**
     * The FavouriteView's own click handling runs first, then a cached reload re-sorts the list so
     * the changed favourite moves into place.
     */
    private void onFavouriteClicked(CinemaViewHolder holder, View view) {
        holder.favouriteButton.onClick(view);
        populateAdapterFromDataProvider();
    }

    public void setFilterState(FilterState filterState) {
    }

    /**
     * Sorts the given list in place, then passes this adapter as the Callable that the base class
     * uses for sub-headers.
     */
    private void populateData(List<Cinema> cinemas) {
        Collections.sort(cinemas, comparatorFactory.getCinemaFavoriteComparator()); // Sorts the favourites to the top of the list.

        setUnfilteredData(cinemas, this);
    }

    @Override
    public ListSubHeader call(Cinema cinema) {
        return null;
    }

    public void setOnItemClickedListener(final OnItemClickedListener<Cinema> onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    public void setOnBarcodeClickedListener(Callable<Void, Void> clickedListener) {
        this.clickedListener = clickedListener;
    }

    /**
     * Rows holding a ListSubHeader object become header rows, and everything else is treated as a
     * cinema row.
     */
    @Override
    public int getItemViewType(final int position) {
        Object listObject = getObject(position);

        if (listObject instanceof ListSubHeader)
            return VIEW_TYPE_LISTHEADER_HEADER_VIEW;

        return VIEW_TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the header type gets a cinema row.
        if (viewType != VIEW_TYPE_LISTHEADER_HEADER_VIEW) {
            LayoutInflater inflater = (LayoutInflater) getActivityContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.list_item_cinema_page, parent, false);
            return new CinemaViewHolder(view, listStates);
        } else {
            return getHeaderView(parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case VIEW_TYPE_LISTHEADER_HEADER_VIEW:
                ListSubHeader listSubHeader = (ListSubHeader) getObject(position);
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                // A null object at a header position is shown as empty text rather than failing.
                headerViewHolder.mainText.setText((listSubHeader != null) ? listSubHeader.getHeaderText() : "");
                break;
            case VIEW_TYPE_NORMAL:
                final Cinema cinema = getItem(position);
                CinemaViewHolder cinemaViewHolder = (CinemaViewHolder) holder;

                // Stores the listener and cinema on the holder so its row click reports the cinema
                // now bound, not one from before recycling.
                cinemaViewHolder.bindCinema(onItemClickedListener, cinema);

                // The image is requested at 800 by 450, a 16:9 size, and the same default drawable
                // covers both loading and failure.
                String cinemaImageUrl = cdnUrlFactory.createUrlForLandscapeCinemaImage(cinema.getId()).setSize(800, 450).toString();
                picasso.load(cinemaImageUrl)
                        .placeholder(R.drawable.cinema_default_image)
                        .error(R.drawable.cinema_default_image)
                        .into(cinemaViewHolder.imgCinema);

                cinemaViewHolder.tvCinemaName.setText(cinema.getName());

                // Tag, click listener and cinema id are set on every bind because holders are
                // reused for other cinemas.
                cinemaViewHolder.favouriteButton.setTag(cinema.getId());
                cinemaViewHolder.favouriteButton.setOnClickListener(view -> onFavouriteClicked(cinemaViewHolder, view));
                cinemaViewHolder.favouriteButton.setCinemaId(cinema.getId());

                String address = StringUtils.join(", ", cinema.getAddress1(), cinema.getAddress2(), cinema.getCity()).trim();

                // Visibility is set in both branches, since a recycled holder may still carry GONE
                // from a cinema with no address.
                if (address.isEmpty()) {
                    cinemaViewHolder.tvAddress.setVisibility(View.GONE);
                } else {
                    cinemaViewHolder.tvAddress.setVisibility(View.VISIBLE);
                    cinemaViewHolder.tvAddress.setText(address);
                }
        }
    }

    /**
     * Called after success and after failure, and resets the empty text and re-enables the refresh
     * gesture that showSpinner turned off.
     */
    public void hideSpinner() {
        setEmptyText(R.string.list_cinema_empty_try_another_selection);
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
    }

    public void showSpinner(boolean isRefreshTriggeredBySwipe) {
        dismissRetryMessages();
        // The full loading view appears only when no content is shown and the load was not started
        // by a swipe, and otherwise the swipe indicator is used.
        if (getMainContentSize() == 0 && !isRefreshTriggeredBySwipe) {
            showLoadingView(R.string.list_cinema_empty_loading_text);
        } else {
            refreshLayout.setRefreshing(true);
        }
        // Disabling the layout stops another pull-to-refresh from starting until hideSpinner runs.
        refreshLayout.setEnabled(false);
    }

    @Override
    public void onRefresh() {
        // A swipe always bypasses caches.
        loadData(false, true);
    }

    /**
     * allowCache false also clears the image HTTP disk cache, so pictures are fetched again
     * together with the data.
     */
    public void loadData(boolean allowCache, boolean isRefreshTriggeredBySwipe) {
        showSpinner(isRefreshTriggeredBySwipe);

        if (!allowCache) {
            picassoUtils.clearOkHttpDiskCache();
        }

        Set<String> cinemaIds = filteringService.getEffectiveCinemaIds();

        // Get cinema details
        Single<List<Cinema>> getCinemaSingle = cinemaService.getCinemasSingle(allowCache, true);
        boolean userLoggedIn = loyaltyService.isMemberLoggedIn();
        // Get the films for the effective cinemas
        Single<List<Film>> getAllFilmsSingle = filmRepository.getFilms(cinemaIds != null ? new ArrayList<>(cinemaIds) : new ArrayList<>(), allowCache, userLoggedIn);
        // Zip the two responses together
        Single.zip(getCinemaSingle, getAllFilmsSingle, (cinemas, films) -> new Pair<>(cinemas, films))
                .observeOn(AndroidSchedulers.mainThread()) // switch back to android thread
                .subscribe(new ConsumerSingleObserver<>(this::onDataLoaded, this::onDataLoadFailed));
    }

    @Override
    public void populateAdapterFromDataProvider() {
        // Reloads with caches allowed and the full loading view when empty, and is also used after
        // favourite clicks and finished session tasks.
        loadData(true, false);
    }

    @Subscribe
    public void onNewSessions(GetSessionsNotification notification) {
        // Notifications in any state other than Finished are ignored.
        if (notification.getState().state == TaskSuccessState.Finished) // The task finished
            populateAdapterFromDataProvider();
    }

    @Subscribe
    public void onActivityResultEvent(ActivityResultEvent event) {
        // Only results from the cinema info activity trigger a cached reload.
        if (event.requestCode == MainActivity.CINEMA_INFO_ACTIVITY_ID) {
            loadData(true, false);
        }
    }

    @Subscribe
    public void onSettingsUpdated(SettingsUpdatedEvent event) {
        // Settings changes only rebind the current data and update the empty view, and do not
        // reload.
        notifyDataSetChangedAndShowOrHideEmptyViewContainer();
    }

    /**
     * Holds one cinema row, and the whole row view is its click target.
     */
    public static class CinemaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ListStates listStates;
        ImageView imgCinema;
        TextView tvCinemaName;
        TextView tvAddress;
        FavouriteView favouriteButton;
        private OnItemClickedListener<Cinema> onItemClickedListener;
        private Cinema cinema;

        public CinemaViewHolder(View view, ListStates listStates) {
            super(view);
            view.setOnClickListener(this);
            this.listStates = listStates;

            imgCinema = view.findViewById(R.id.img_cinema);
            tvCinemaName = view.findViewById(R.id.tv_cinema_name);
            tvAddress = view.findViewById(R.id.tv_address);
            favouriteButton = view.findViewById(R.id.favourite_button);
        }

        public void bindCinema(OnItemClickedListener<Cinema> listener, Cinema cinema) {
            this.onItemClickedListener = listener;
            this.cinema = cinema;
        }

        @Override
        public void onClick(View view) {
            // Stores the row's adapter position in ListStates before reporting the click, so the
            // list can later return to that item.
            listStates.setCinemaListLastItemSelectedPosition(this.getAdapterPosition());
            onItemClickedListener.onItemClicked(this.cinema);
        }
    }
}
