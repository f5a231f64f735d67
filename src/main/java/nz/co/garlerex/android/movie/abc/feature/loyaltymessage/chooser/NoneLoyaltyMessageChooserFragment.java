/*
 * Informational message screen with no answer to enter: reply is enabled at once and the response
 * is an empty string. After the base builds the view, setupMessageActions maps the selected
 * message's MessageAction to an action type and sets up one action button that opens a tracked
 * destination tagged with the message id. Movie-list and single-movie actions also place a child
 * fragment in the carousel container, through one transaction committed after the switch. Booking
 * actions show a ticket detail view instead. When the action is missing or unknown, or its film or
 * local booking cannot be found, the action button and its separator are hidden.
 */
package nz.co.garlerex.android.movie.abc.feature.loyaltymessage.chooser;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentTransaction;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.bookings.BookingsRepository;
import nz.co.garlerex.android.movie.abc.feature.films.FilmRepository;
import nz.co.garlerex.android.movie.abc.feature.pushnotification.PushConst;
import nz.co.garlerex.android.movie.abc.feature.pushnotification.TrackedDestinationController;
import nz.co.garlerex.android.movie.abc.feature.pushnotification.TrackingSource;
import nz.co.garlerex.android.movie.abc.models.Film;
import nz.co.garlerex.android.movie.abc.ui.fragments.components.FilmTicketDetailView;
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.FilmDetailInfoComponent;
import nz.co.garlerex.android.movie.abc.ui.homepage.FilmCarouselComponent;

import com.google.inject.Inject;
import unnamed.LoyaltyMessage;

public class NoneLoyaltyMessageChooserFragment extends BaseMessageChooserFragment {

    public static final String TAG = NoneLoyaltyMessageChooserFragment.class.getSimpleName();

    @Inject
    private BookingsRepository mBookingsRepository;

    @Inject
    private FilmRepository mFilmRepository;

    @Inject
    private TrackedDestinationController mTrackedDestinationController;

    private Button mActionButton;
    private View mSeparator;

    private FilmTicketDetailView filmTicketDetailView;

    /**
     * Sets only the label and the click handler and leaves visibility as laid out, so callers hide
     * the button themselves when there is no target.
     */
    private void setupActionButton(int pTextResId, View.OnClickListener pOnClickListener) {
        mActionButton.setText(pTextResId);
        mActionButton.setOnClickListener(pOnClickListener);
    }

    private void setupBookingMessage(final String vistaBookingId, final String messageId) {
        // A booking not held locally gets no button, and the ticket view stays hidden as
        // setupMessageActions left it.
        if (mBookingsRepository.getLocalBooking(vistaBookingId) == null) {
            mSeparator.setVisibility(View.GONE);
            mActionButton.setVisibility(View.GONE);
        } else {
            setupActionButton(R.string.loyalty_message_view_booking, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTrackedDestinationController.showBookingDetails(vistaBookingId, TrackingSource.message(messageId));
                }
            });

            // Fills the ticket view for this booking id and then shows it; no other action type
            // makes it visible.
            filmTicketDetailView.newInstanceForBooking(vistaBookingId, null, false, false);
            filmTicketDetailView.setVisibility(View.VISIBLE);
        }
    }

    private void setupMessageActions(View pView) {
        // Hidden here first so that only the booking branch shows it.
        filmTicketDetailView = pView.findViewById(R.id.film_ticket_detail);
        filmTicketDetailView.setVisibility(View.GONE);

        mActionButton = (Button) pView.findViewById(R.id.action_button);
        mSeparator = pView.findViewById(R.id.button_separator);

        LoyaltyMessage message = mLoyaltyMessageController.getSelectedMessage();

        // Returning here skips beginTransaction, so messages without an action begin no
        // child-fragment transaction.
        if (message.MessageAction == null) {
            mSeparator.setVisibility(View.GONE);
            mActionButton.setVisibility(View.GONE);
            return;
        }

        // One transaction is shared by the two movie branches, which add replacements. The URL,
        // recognition, booking and default branches add nothing, and the empty transaction is
        // still committed.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        PushConst.ActionType actionType = PushConst.getActionType(message.MessageAction);
        switch (actionType) {
            case MovieList:
                setupMovieListMessage(fragmentTransaction, message.MessageId);
                break;
            case Movie:
                setupSpecificMovieMessage(fragmentTransaction, message.MessageActionArg, message.MessageId);
                break;
            case Url:
                setupUrlMessage(message.MessageActionArg, message.MessageId);
                break;
            case Recognition:
                setupRecognitionMessage(message.MessageActionArg, message.MessageId);
                break;
            case Booking:
                setupBookingMessage(message.MessageActionArg, message.MessageId);
                break;
            // Any action type without a branch above gets no button or separator.
            default:
                mSeparator.setVisibility(View.GONE);
                mActionButton.setVisibility(View.GONE);
        }
        fragmentTransaction.commit();
    }

    private void setupMovieListMessage(FragmentTransaction pFragmentTransaction, final String messageId) {
        setupActionButton(R.string.loyalty_message_view_movies, new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                mTrackedDestinationController.showMovieList(TrackingSource.message(messageId));
            }
        });
        // Uses replace, so any fragment already in the container is swapped out rather than
        // stacked.
        pFragmentTransaction.replace(
                R.id.fragment_loyalty_message_chooser_none_carousel,
                FilmCarouselComponent.newInstance());
    }

    private void setupRecognitionMessage(final String pRecognitionId, final String messageId) {
        setupActionButton(R.string.loyalty_message_view_recognition, new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                mTrackedDestinationController.showRecognitionDetails(pRecognitionId, TrackingSource.message(messageId));
            }
        });
    }

    private void setupSpecificMovieMessage(FragmentTransaction pFragmentTransaction, String pHoCode, final String messageId) {
        // The action argument is used as a film HO code. A film missing from the repository hides
        // the button and leaves the carousel container empty.
        final Film film = mFilmRepository.getFilmForHoCode(pHoCode);
        if (film == null) {
            mSeparator.setVisibility(View.GONE);
            mActionButton.setVisibility(View.GONE);
        } else {
            setupActionButton(R.string.loyalty_message_view_movie, new View.OnClickListener() {

                @Override
                public void onClick(View pView) {
                    // film is final and non-null on this branch, and the listener captures it.
                    mTrackedDestinationController.showMovieDetails(film.getHoCode(), TrackingSource.message(messageId));
                }
            });
            pFragmentTransaction.replace(
                    R.id.fragment_loyalty_message_chooser_none_carousel,
                    FilmDetailInfoComponent.newInstance(film.getId(), true, false, messageId));
        }
    }

    private void setupUrlMessage(final String pUrl, final String messageId) {
        setupActionButton(R.string.loyalty_message_view_website, new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                mTrackedDestinationController.showUrlContent(pUrl, TrackingSource.message(messageId));
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState) {
        View view = super.onCreateView(pInflater, pContainer, pSavedInstanceState);
        // Enabled straight away, because unlike the other choosers there is no input to wait for.
        setReplyButtonEnabled(true);

        setupMessageActions(view);
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_loyalty_message_chooser_none;
    }

    @Override
    public int getLayoutTitleId() {
        return R.id.fragment_loyalty_message_chooser_none_message_title;
    }

    @Override
    public int getLayoutDateId() {
        return R.id.fragment_loyalty_message_chooser_none_message_date_received;
    }

    @Override
    public String getResponseText() {
        // Empty response, so replying passes "" to the controller's respond.
        return "";
    }
}
