/*
 * Declares the device-side store for loyalty data. It holds a logged-in member and a separate
 * anonymous member, each with its own messages, plus the token, saved credentials, member items,
 * film and trailer ratings, and per-member timestamps. Most values come in getter and setter
 * pairs, and a remove method exists for each of the two members.
 */
package nz.co.garlerex.android.movie.abc.db.loyalty;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;
import java.util.List;

import nz.co.garlerex.android.movie.abc.models.Film;
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.LoyaltyToken;

import org.joda.time.DateTime;

import unnamed.FilmIdentifier;
import unnamed.FilmRating;
import unnamed.FilmTrailerRating;
import unnamed.LoyaltyMember;
import unnamed.LoyaltyMemberItems;
import unnamed.LoyaltyMessage;

/**
 * What the app keeps of the loyalty member on the device: the member, its token and credentials,
 * its items, messages and ratings, and when they were last fetched.
 */
public interface LoyaltyMemberStorage {

    boolean isMemberLoggedIn();

    LoyaltyMember getLoyaltyMember();

    String getLoyaltyMemberId();

    void updateLoyaltyMember(LoyaltyMember loyaltyMember);

    void removeLoyaltyMember();

    LoyaltyMember getAnonymousLoyaltyMember();

    void setAnonymousLoyaltyMember(LoyaltyMember anonymousLoyaltyMember);

    void removeAnonymousLoyaltyMember();

    String getStoredAnonymousMemberId();

    boolean memberLevelCanViewLoyaltyTickets();

    LoyaltyToken getLoyaltyToken();

    void storeLoyaltyToken(LoyaltyToken loyaltyToken);

    void storeCredentials(String username, String password);

    String getStoredUserID();

    String getStoredPassword();

    LoyaltyMemberItems getLoyaltyMemberItems();

    void putLoyaltyMemberItems(LoyaltyMemberItems items);

    LoyaltyMessage[] getLoyaltyMemberMessages();

    void putLoyaltyMemberMessages(LoyaltyMessage[] messages);

    LoyaltyMessage[] getAnonymousMemberMessages();

    void putAnonymousMemberMessages(LoyaltyMessage[] anonymousMemberMessages);

    /**
     * This date and the last-login pair use Joda DateTime, while the per-member update dates below
     * use java.util.Date, so comparing them needs a conversion.
     */
    DateTime getLoyaltyDetailsLastUpdate();

    /**
     * Update dates are kept per member ID, so a date recorded for one member does not affect
     * another.
     */
    Date getLastUpdateDateForMember(String memberId);

    void setLastUpdateDateForMemberId(String memberId);

    /**
     * Unlike the one-argument overload, this one takes the date to record from the caller.
     */
    void setLastUpdateDateForMemberId(String memberId, Date dateTime);

    void clearLastUpdateDateForMember(String memberId);

    /**
     * The result may be null. The setter below accepts null for both the member ID and the date.
     */
    @Nullable
    DateTime getLastLoginForMember(@NonNull String memberId);

    void setLastLoginForMember(@Nullable String memberId, @Nullable DateTime lastLoginDate);

    /**
     * Film ratings are looked up by FilmIdentifier but trailer ratings by Film, so the two lookups
     * need different keys from the caller.
     */
    FilmRating getFilmRatingForFilm(FilmIdentifier filmIdentifier);

    List<FilmRating> getFilmRatings();

    void addOrUpdateFilmRating(FilmRating filmRating);

    void addOrUpdateFilmRatings(List<FilmRating> filmRatingsList);

    FilmTrailerRating getFilmTrailerRatingForFilm(Film film);

    List<FilmTrailerRating> getFilmTrailerRatings();

    void addOrUpdateFilmTrailerRating(FilmTrailerRating filmTrailerRating);

    void addOrUpdateFilmTrailerRatings(List<FilmTrailerRating> filmTrailerRatingsList);
}
