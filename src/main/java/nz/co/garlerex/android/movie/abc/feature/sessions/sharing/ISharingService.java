/*
 * Declares sharing actions for a booking and its session, a movie invitation with its sessions,
 * booking text for email, a share image and an outgoing intent.
 */
package nz.co.garlerex.android.movie.abc.feature.sessions.sharing;

import android.net.Uri;

import java.util.List;

import nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.SessionModel;
import nz.co.garlerex.android.movie.abc.models.Booking;
import nz.co.garlerex.android.movie.abc.models.Session;

import io.reactivex.Single;

public interface ISharingService {
    void shareBooking(Booking booking, Session session);
    void shareInvitationToMovie(String movieTitle, String rateMyVisitLinkUrl, List<SessionModel> sessionsWithAdultMovieDetails);
    String getBookingDetailsTextForEmail(Booking booking, Session session);
    /**
     * The image arrives asynchronously: the Single emits one Uri or an error when it is subscribed
     * to.
     */
    Single<Uri> getShareImage(Booking booking);
    void sendIntent(String number, String to, String subject, Uri uri);
}
