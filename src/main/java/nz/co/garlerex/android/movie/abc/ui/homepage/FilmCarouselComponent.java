/*
 * Hosts the home page film carousel. onCreateView builds the pager and adapter, starts a film list
 * refresh whose outcome is not handled here, and registers the adapter on the event bus. onResume
 * asks the adapter to load its items and subscribes to the repository's film stream. The
 * ResultData states from that stream switch the progress bar, the retry panel and a one-time
 * slide-in animation. Every subscription goes into one CompositeDisposable, which onDestroyView
 * clears after unregistering the adapter. The retry button starts another refresh.
 */
package nz.co.garlerex.android.movie.abc.ui.homepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.VolleyError;

import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.VistaApplication;
import nz.co.garlerex.android.movie.abc.appservice.CinemaFilteringService;
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService;
import nz.co.garlerex.android.movie.abc.dataprovider.UserSessionProvider;
import nz.co.garlerex.android.movie.abc.eventbus.BusInterface;
import nz.co.garlerex.android.movie.abc.feature.films.FilmRepository;
import nz.co.garlerex.android.movie.abc.models.Film;
import nz.co.garlerex.android.movie.abc.ui.fragments.VistaBusFragment;
import nz.co.garlerex.android.movie.abc.ui.utils.FilmCategorizer;
import nz.co.garlerex.android.movie.abc.ui.views.VelocityViewPager;
import nz.co.garlerex.android.movie.abc.utils.ResultData;
import nz.co.garlerex.android.movie.abc.utils.ResultStateError;
import nz.co.garlerex.android.movie.abc.utils.ResultStateLoading;

import io.reactivex.Completable;
import io.reactivex.internal.functions.Functions;
import com.google.inject.Inject;
import io.reactivex.disposables.CompositeDisposable;

/**
 * A {@link Fragment} subclass containing a paging carousel of
 * {@link FilmCarouselItem}s.
 */
public class FilmCarouselComponent
    extends VistaBusFragment
{

    /**
     * Stays 0 until a success state finds a non-empty adapter. It is a fragment field, so it keeps
     * its value across view recreation and the slide-in plays at most once.
     */
    private int mItemCount;

    /**
     * Duration of the slide-in translation, despite the name.
     */
    private static final int FADE_IN_TIME_MS = 250;

    private VelocityViewPager mPager;

    private FilmCarouselAdapter mAdapter;

    private ProgressBar mProgressBar;

    @Inject
    private FilmCategorizer mFilmCategorizer;

    @Inject
    private CinemaFilteringService cinemaFilteringService;

    @Inject
    private FilmRepository mFilmRepository;

    @Inject
    private LoyaltyService mLoyaltyService;

    @Inject
    private BusInterface mBus;

    @Inject
    private UserSessionProvider mUserSessionProvider;

    @Inject
    private VistaApplication vistaApplication;
    
    /**
     * Create a new Fragment to be placed in the activity layout
     *
     * @return A new instance of fragment FilmCarouselComponent.
     */
    public static FilmCarouselComponent newInstance()
    {
        return new FilmCarouselComponent();
    }

    /**
     * Holds the refresh, film stream and retry subscriptions. clear() disposes them but leaves the
     * container usable for the next onCreateView or onResume.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public static CinemaFilteringService getCinemaFilteringService(FilmCarouselComponent component) {
        return component.cinemaFilteringService;}

    public static CompositeDisposable getDisposables(FilmCarouselComponent component) {
        return component.disposables;}

    /**
     * Static bridge used by the onResume lambda. It turns a stream error into an error ResultData.
     */
    public static void onResumeError(FilmCarouselComponent component, Throwable error) {
        component.handleResumeError(error);}

    public static void filmsUpdatedCallback(FilmCarouselComponent component, ResultData<List<Film>> data)
    {
        component.onFilmsUpdated(data);
    }


    public FilmCarouselComponent()
    {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View layout = inflater.inflate(R.layout.fragment_component_film_carousel, container, false);

        mPager = (VelocityViewPager)layout.findViewById(R.id.fragment_film_carousel_viewpager);
        mProgressBar = layout.findViewById(R.id.fragment_film_carousel_progress);

        // Keeps up to three pages on each side of the current one alive.
        mPager.setOffscreenPageLimit(3);
        // Uses the child fragment manager, so the item fragments belong to this fragment.
        mAdapter = new FilmCarouselAdapter(getChildFragmentManager(), mFilmCategorizer, getActivity());
        mPager.setAdapter(mAdapter);

        Set<String> cinemaIds =  cinemaFilteringService.getEffectiveCinemaIds();
        // A null cinema id set is sent as an empty list.
        Completable refresh = mFilmRepository.refreshFilmList(cinemaIds != null ? new ArrayList<>(cinemaIds) : new ArrayList<>(),
                        this.mLoyaltyService.isMemberLoggedIn());
        // Both callbacks are no-ops, so refresh completion and errors are ignored here.
        CallbackCompletableObserver refreshObserver = new CallbackCompletableObserver(
                FilmCarouselComponent::ignoreCreateViewError, FilmCarouselComponent::ignoreCreateViewResult);
        refresh.subscribe(refreshObserver);
        // Added so that onDestroyView disposes it if the refresh is still running.
        this.disposables.add(refreshObserver);
        // Matched by unregisterAdapterFromEventBus in onDestroyView.
        registerAdapterWithEventBus();
        return layout;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        unregisterAdapterFromEventBus();
        // Disposing the pending subscriptions here stops their callbacks from touching views that
        // have been torn down.
        this.disposables.clear();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // The adapter's items are loaded on every resume, separately from the film stream
        // subscribed below.
        mAdapter.populateAdapterFromDataProvider();

        Set<String> cinemaIds = cinemaFilteringService.getEffectiveCinemaIds();
        // Completion does nothing, and the onSubscribe consumer is empty.
        LambdaObserver<ResultData<List<Film>>> filmsObserver = new LambdaObserver<>(
                data -> FilmCarouselComponent.filmsUpdatedCallback(this, data),
                error -> FilmCarouselComponent.onResumeError(this, error),
                Functions.EMPTY_ACTION, Functions.emptyConsumer());
        mFilmRepository.getFilmsForCinemas(cinemaIds != null ?
                new ArrayList<>(cinemaIds) :
                new ArrayList<>()).subscribe(filmsObserver);
        // Each resume adds another subscription, and these are released only when disposables is
        // cleared in onDestroyView.
        this.disposables.add(filmsObserver);
    }

    public static void ignoreCreateViewResult() {
        FilmCarouselComponent.doNothingOnCreateViewResult();
    }

    private static void doNothingOnCreateViewResult() {}

    public static void ignoreCreateViewError(Throwable error) {
        FilmCarouselComponent.doNothingOnCreateViewError(error);}

    private static void doNothingOnCreateViewError(Throwable throwable) {}

    private void handleResumeError(Throwable throwable)
    {
        // The error is wrapped with null data so that the shared state handling shows the retry
        // panel.
        onFilmsUpdated(new ResultData<>(new ResultStateError(throwable), null));
    }

    private void onFilmsUpdated(ResultData<List<Film>> data)
    {
        if (data.getState() instanceof ResultStateLoading)
        {
            hideRetryableMessage();
            mProgressBar.setVisibility(View.VISIBLE);
        } else if (data.getState() instanceof ResultStateError)
        {
            // A VolleyError routes to the network message and any other error routes to the server
            // message. Both methods pass the same string resource.
            if (((ResultStateError)data.getState()).getError() instanceof VolleyError)
            {
                showCheckNetworkEmptyMessage(retryClickListener);
                mProgressBar.setVisibility(View.GONE);
            } else
            {
                showServerErrorEmptyMessage(retryClickListener);
                mProgressBar.setVisibility(View.GONE);
            }
        } else
        {
            hideRetryableMessage();
            mProgressBar.setVisibility(View.GONE);
            /* if we haven't populated up until now, then animate it slide in */
            if (mItemCount == 0 && mAdapter.getCount() > 0)
            {
                mItemCount = mAdapter.getCount();
                
                Animation anim =
                    new TranslateAnimation(vistaApplication.getDisplayMetrics().widthPixels, 0, 0, 0);
                anim.setDuration(FADE_IN_TIME_MS);
                mPager.startAnimation(anim);
            }
        }
    }

    /**
     * Registers the adapter with the event bus if it's not null.
     */
    private void registerAdapterWithEventBus()
    {
        if (mAdapter != null)
        {
            mBus.register(mAdapter);
        }
    }

    /**
     * Unregisters the adapter from the event bus if it's not null.
     */
    private void unregisterAdapterFromEventBus()
    {
        if (mAdapter != null)
        {
            mBus.unregister(mAdapter);
        }
    }

    /**
     * Hides the 'sorry, try again later' message that is only shown in empty error situations.
     */
    public void hideRetryableMessage()
    {
        // Before the view exists, or after it is destroyed, the call does nothing.
        View rootView = getView();
        if (rootView == null)
        {
            return;
        }

        ViewGroup retryableContainer =
            rootView.findViewById(R.id.fragment_film_carousel_retry_container);

        // The container is not null-checked, so the layout must contain it.
        retryableContainer.setVisibility(View.GONE);
    }

    public void showCheckNetworkEmptyMessage(View.OnClickListener retryClickListener)
    {

        showRetryableEmptyMessage(R.string.list_empty_problem_contact_cinema, retryClickListener);
    }

    public void showServerErrorEmptyMessage(View.OnClickListener retryClickListener)
    {
        showRetryableEmptyMessage(R.string.list_empty_problem_contact_cinema, retryClickListener);
    }

    /**
     * messageId is a string resource. A null listener hides the retry button instead of leaving an
     * old listener in place.
     */
    public void showRetryableEmptyMessage(int messageId, View.OnClickListener onRetryClickListener)
    {

        View rootView = getView();
        if (rootView == null)
        {
            return;
        }

        ViewGroup retryableContainer =
            rootView.findViewById(R.id.fragment_film_carousel_retry_container);

        retryableContainer.setVisibility(View.VISIBLE);

        TextView messageText =
            rootView.findViewById(R.id.fragment_film_carousel_retry_text);

        // The text view and the button are optional in the layout. When the button is absent, only
        // the container and the text change.
        if (messageText != null)
        {
            messageText.setText(messageId);
        }

        Button retryButton = rootView.findViewById(R.id.fragment_film_carousel_retry_button);

        if (retryButton == null)
        {
            return;
        }

        if (onRetryClickListener == null)
        {
            retryButton.setVisibility(View.GONE);
        } else
        {
            retryButton.setVisibility(View.VISIBLE);
            retryButton.setOnClickListener(onRetryClickListener);
        }

    }

    private View.OnClickListener retryClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {

            // Reads the effective cinema ids at click time, so the refresh uses the current
            // filter.
            Set<String> cinemaIds = cinemaFilteringService.getEffectiveCinemaIds();
            Completable refresh = FilmCarouselComponent.getFilmRepository(FilmCarouselComponent.this)
                            .refreshFilmList(cinemaIds != null ? new ArrayList<>(cinemaIds) : new ArrayList<>(), FilmCarouselComponent.getLoyaltyService(FilmCarouselComponent.this)
                                    .isMemberLoggedIn());
            CallbackCompletableObserver refreshObserver = new CallbackCompletableObserver(
                    error -> doNothingOnRetryOnClickError(error), () -> doNothingOnRetryOnClick());
            refresh.subscribe(refreshObserver);
            // Added to the fragment's disposables, so onDestroyView disposes a retry that is still
            // running.
            FilmCarouselComponent.getDisposables(FilmCarouselComponent.this).add(refreshObserver);
        }

        // doNothingOnRetryOnClick and doNothingOnRetryOnClickError ignore the retry outcome.
        private void doNothingOnRetryOnClick() {

        }
        private void doNothingOnRetryOnClickError(Throwable e) {

        }

    };

    /**
     * Static accessors used from the anonymous retry listener.
     */
    public static FilmRepository getFilmRepository(FilmCarouselComponent component) {
        return component.mFilmRepository;                }

    public static LoyaltyService getLoyaltyService(FilmCarouselComponent component) {
        return component.mLoyaltyService;                }
}
