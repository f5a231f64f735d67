/*
 * Shows one film's poster, title, rating and running time, genre, an opening date for films not
 * yet open, session attribute icons and an optional buy button. The film id and button options
 * come in through the arguments set by newInstance. onCreate looks the film up, and onCreateView
 * binds and hides every view, then fills them through updateViews when the film was found or shows
 * only the progress bar when it was not. The buy button either pops back to the previous fragment
 * or fetches the film's sessions and then opens the main activity's film flow. Pending session
 * fetches are held in mDisposables and cleared when the view is destroyed.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.appservice.SessionService;
import nz.co.garlerex.android.movie.abc.appservice.TrackingService;
import nz.co.garlerex.android.movie.abc.databinding.FragmentComponentFilmDetailInfoBinding;
import nz.co.garlerex.android.movie.abc.dataprovider.data.GenreData;
import nz.co.garlerex.android.movie.abc.dataprovider.data.SessionData;
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController;
import nz.co.garlerex.android.movie.abc.feature.films.FilmRepository;
import nz.co.garlerex.android.movie.abc.feature.pushnotification.TrackingSource;
import nz.co.garlerex.android.movie.abc.models.Film;
import nz.co.garlerex.android.movie.abc.models.Session;
import nz.co.garlerex.android.movie.abc.models.Sessions;
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrl;
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrlHelper;
import nz.co.garlerex.android.movie.abc.ui.activities.MainActivity;
import nz.co.garlerex.android.movie.abc.ui.elements.FilmBadge;
import nz.co.garlerex.android.movie.abc.ui.fragments.VistaBusFragment;
import nz.co.garlerex.android.movie.abc.ui.utils.FilmCategorizer;
import nz.co.garlerex.android.movie.abc.ui.views.ViewUtils;
import nz.co.garlerex.android.movie.abc.utils.FilmUtils;

import org.joda.time.DateTime;
import com.google.inject.Inject;
import io.reactivex.SingleObserver;
import unnamed.StringChecks;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public class FilmDetailInfoComponent extends VistaBusFragment {

    /**
     * Argument keys written in newInstance and read in onCreate and updateViews; both sides must
     * use the same keys.
     */
    private static final String EXTRA_MESSAGE = "FILM_ID";
    private static final String BUY_BUTTON_GOES_BACK_KEY = "buyGoesBack";
    private static final String SHOW_BUY_BUTTON_KEY = "showBuy";
    private static final String LOYALTY_MESSAGE_ID = "loyaltyMessageId";

    /**
     * These view references are assigned from the binding in onCreateView and are null before it
     * runs.
     */
    ProgressBar mProgressBar;
    FilmBadge mFilmImage;
    TextView mFilmTitle;
    TextView mFilmContentRatingAndRunningTime;
    TextView mFilmGenre;
    TextView mFilmOpeningDate;
    LinearLayout mFilmAttributesLayout;
    Button mBuyTickets;

    @Inject
    private SessionData mSessionData;

    @Inject
    private FilmRepository mFilmRepository;

    @Inject
    private Picasso picasso;

    @Inject
    private GenreData mGenreData;

    @Inject
    private SessionService mSessionService;

    @Inject
    private FilmCategorizer mFilmCategorizer;

    @Inject
    private CdnUrlHelper cdnUrlFactory;

    @Inject
    private TrackingService mTrackingService;

    @Inject
    private NavigationController navigationController;

    /**
     * Null when the repository has no film for the id; then updateViews and updateGenre leave the
     * views untouched.
     */
    private Film mFilm;

    /**
     * Read from a style on each view creation and shared by every attribute icon, whose image URL
     * also uses its width and height as the requested size.
     */
    private LinearLayout.LayoutParams mAttributeLayoutParams;

    /**
     * Final and reused across view recreations, which is why onDestroyView clears it rather than
     * disposing it.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the arguments exist, as they do for instances made by newInstance.
        mFilm = mFilmRepository.getFilmForId(getArguments().getString(EXTRA_MESSAGE));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentComponentFilmDetailInfoBinding binding = FragmentComponentFilmDetailInfoBinding.inflate(inflater, container, false);
        mProgressBar = binding.fragmentComponentFilmDetailInfoProgress;
        mFilmImage = binding.fragmentComponentFilmDetailInfoFilmImage;
        mFilmTitle = binding.fragmentComponentFilmDetailInfoFilmTitle;
        mFilmContentRatingAndRunningTime = binding.fragmentComponentFilmDetailInfoRatingAndRuntime;
        mFilmGenre = binding.fragmentComponentFilmDetailInfoGenre;
        mFilmOpeningDate = binding.fragmentComponentFilmDetailInfoFilmOpeningDate;
        mFilmAttributesLayout = binding.fragmentComponentFilmDetailInfoFilmAttributes;
        mBuyTickets = binding.fragmentComponentFilmDetailInfoBuyButton;

        // Must be set before updateViews, which sizes and places the attribute icons with these
        // params.
        mAttributeLayoutParams = ViewUtils.getLinearLayoutParamsFromStyle(R.style.ListRowItemAttributeIcon, getActivity());

        // Every content view starts hidden; updateViews turns on only those that have something to
        // show.
        hideViews();

        if (mFilm != null) {
            mProgressBar.setVisibility(View.GONE);
            updateViews();
        } else {
            updateFilms();
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // clear disposes any pending session fetch so openFilmWizard is not called after the view
        // is gone, while keeping the composite usable if the view is created again.
        mDisposables.clear();
        super.onDestroyView();
    }

    public static FilmDetailInfoComponent newInstance(String filmId) {
        // Shows the buy button, makes it open the film flow instead of going back, and passes no
        // loyalty message to track.
        return newInstance(filmId, true, false, null);
    }

    /**
     * @param filmId              the film id that displays info
     * @param showBuyButton       whether to show Buy button
     * @param buyButtonGoesBack   whether clicking Buy button launches the film wizard or goes back to films list
     * @param loyaltyMessageId    the loyalty message id for tracking purpose
     * @return the fragment
     */
    public static FilmDetailInfoComponent newInstance(String filmId, boolean showBuyButton,
                                                      boolean buyButtonGoesBack, String loyaltyMessageId) {
        // Sized for the four entries put below.
        Bundle bundle = new Bundle(4);
        bundle.putString(EXTRA_MESSAGE, filmId);
        bundle.putBoolean(BUY_BUTTON_GOES_BACK_KEY, buyButtonGoesBack);
        bundle.putBoolean(SHOW_BUY_BUTTON_KEY, showBuyButton);
        bundle.putString(LOYALTY_MESSAGE_ID, loyaltyMessageId);
        FilmDetailInfoComponent fragment = new FilmDetailInfoComponent();
        fragment.setArguments(bundle);

        return fragment;
    }

    private void hideViews() {
        mFilmImage.setVisibility(View.GONE);
        mFilmTitle.setVisibility(View.GONE);
        mFilmContentRatingAndRunningTime.setVisibility(View.GONE);
        mFilmGenre.setVisibility(View.GONE);
        mFilmOpeningDate.setVisibility(View.GONE);
        mFilmAttributesLayout.setVisibility(View.GONE);
        mBuyTickets.setVisibility(View.GONE);
    }

    /**
     * Starts the main activity with an action string and the film id as an extra; it is reached
     * only from the buy button, which updateViews sets up only when mFilm is non-null.
     */
    private void openFilmWizard() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.setAction("nz.co.garlerex.android.movie.abc.ACTION_SHOW_MOVIE_CINEMAS");
        intent.putExtra("EXTRA_FILM_ID", mFilm.getId());
        startActivity(intent);
    }

    private void updateFilms() {
        // Shows only the progress bar; the other views stay hidden from hideViews.
        mProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Returns false without touching the view when there is no film; otherwise it shows the genre
     * text, or hides the view when the name is empty, and returns true.
     */
    private boolean updateGenre() {
        if (mFilm == null) {
            return false;
        }

        String genre = mFilm.getGenreName();
        if (!StringChecks.isEmpty(genre)) {
            mFilmGenre.setVisibility(View.VISIBLE);
            mFilmGenre.setText(genre);
        } else {
            mFilmGenre.setVisibility(View.GONE);
        }

        return true;
    }

    private void updateViews() {
        if (mFilm == null) {
            return;
        }

        mFilmTitle.setText(mFilm.getTitle());
        mFilmTitle.setVisibility(View.VISIBLE);

        // size of the image view
        ViewGroup.LayoutParams layoutParams = mFilmImage.getLayoutParams();
        // These layout values are passed as they are into the poster URL as its requested size.
        int imageWidth = layoutParams.width;
        int imageHeight = layoutParams.height;

        String url = cdnUrlFactory.createUrlForFilmImage(mFilm.getId())
                .setSize(imageWidth, imageHeight)
                .toString();
        // The portrait placeholder shows while the poster loads and also replaces it when loading
        // fails.
        picasso.load(url)
                .placeholder(R.drawable.movie_default_image_portrait)
                .error(R.drawable.movie_default_image_portrait)
                .into(mFilmImage);

        mFilmImage.setFilmTrailerUrl(mFilm.getTrailerUrl());
        mFilmImage.setVisibility(View.VISIBLE);

        boolean hasYoutube = FilmUtils.isYouTubeAvailable(getActivity());
        boolean hasTrailerUrl = mFilm.getTrailerUrl() != null;

        // The play button is shown only when YouTube is available and there is a trailer URL, and
        // hidden otherwise.
        mFilmImage.setPlayButtonVisible(hasYoutube && hasTrailerUrl);

        mFilmContentRatingAndRunningTime.setVisibility(View.VISIBLE);
        mFilmContentRatingAndRunningTime.setText(FilmUtils.getRatingAndRunTimeFormatted(mFilm, getActivity()));

        // update genre
        updateGenre();

        // show the opening date for a film that has not opened yet
        DateTime openingDate = mFilm.getOpeningDate();
        // Only a film whose opening date is still in the future gets the date line; a null or past
        // date hides it.
        if (openingDate != null && DateTime.now().isBefore(openingDate)) {
            // Gets the user's locale-appropriate date format for the date pattern
            SimpleDateFormat simpleDateFormat = (SimpleDateFormat) DateFormat.getLongDateFormat(getActivity());
            String localePattern = simpleDateFormat.toLocalizedPattern();
            // The device's long date pattern is taken in localized form and rebuilt with the
            // default locale, then applied to the opening date converted to a local date-time.
            SimpleDateFormat formatterLocale = new SimpleDateFormat(localePattern, Locale.getDefault());

            String date = formatterLocale.format(openingDate.toLocalDateTime().toDate());

            mFilmOpeningDate.setText(
                    getString(R.string.movie_opening_date, date)
            );
            mFilmOpeningDate.setVisibility(View.VISIBLE);
        } else {
            mFilmOpeningDate.setVisibility(View.GONE);
        }

        // attributes
        mFilmAttributesLayout.removeAllViews();
        // add attributes
        for (String key : Sessions.getAttributesMerged(mSessionData.getSessionsForFilm(mFilm.getId()))) {
            // Runs once per key that getAttributesMerged returns for this film's sessions; the
            // removeAllViews call above keeps repeated calls from stacking duplicate icons.
            CdnUrl imageUrl = cdnUrlFactory.createUrlForAttributeImage(key);
            String imageUrlString = imageUrl.setSize(mAttributeLayoutParams.width, mAttributeLayoutParams.height).toString();
            ImageView imageView = new ImageView(getContext());
            picasso.load(imageUrlString).into(imageView);
            imageView.setLayoutParams(mAttributeLayoutParams);
            mFilmAttributesLayout.addView(imageView);
        }
        // The layout is made visible even when no icon was added.
        mFilmAttributesLayout.setVisibility(View.VISIBLE);

        // buy tickets button
        final boolean buyButtonGoesBack = getArguments().getBoolean(BUY_BUTTON_GOES_BACK_KEY, false);
        // Both flags default to false when absent, so a bundle without the show key hides the
        // button.
        if (getArguments().getBoolean(SHOW_BUY_BUTTON_KEY, false)) {
            mBuyTickets.setVisibility(View.VISIBLE);
            final String loyaltyMessageId = getArguments().getString(LOYALTY_MESSAGE_ID);
            mBuyTickets.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //track click on Buy Tickets button
                    if (!StringChecks.isEmpty(loyaltyMessageId)) {
                        // Tracking happens before either navigation path, and only when a
                        // non-empty loyalty message id was passed.
                        mTrackingService.trackSuccess(TrackingSource.message(loyaltyMessageId),
                                "movie", mFilm.getId());
                    }

                    if (buyButtonGoesBack) {
                        goBack();
                    } else {
                        // The returned session list is not read; success and error both open the
                        // wizard once the fetch ends.
                        mSessionService.getSessionsForFilm(mFilm.getId(), true)
                                .subscribe(new SingleObserver<List<Session>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        // Registering the subscription lets onDestroyView cancel
                                        // it before either callback runs.
                                        mDisposables.add(d);
                                    }

                                    @Override
                                    public void onSuccess(List<Session> sessions) {
                                        openFilmWizard();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        openFilmWizard();
                                    }
                                });
                    }
                }
            });
        } else {
            mBuyTickets.setVisibility(View.GONE);
        }
    }

    private void goBack() {
        navigationController.popFragment();
    }

    /**
     * Forces the play button on regardless of the YouTube and trailer check in updateViews, then
     * refreshes the badge's drawable state; mFilmImage is set only in onCreateView, so this needs
     * the view to exist.
     */
    public void setFilmBadgePlayButton() {
        mFilmImage.setPlayButtonVisible(true);
        mFilmImage.refreshDrawableState();
    }

    /**
     * Overrides the play button choice made in updateViews; like setFilmBadgePlayButton it needs
     * the view to exist.
     */
    public void setPlayButtonVisible(boolean enabled) {
        mFilmImage.setPlayButtonVisible(enabled);
    }
}
