/*
 * Keeps the signed-in loyalty member, an anonymous member, member items, messages, film and
 * trailer ratings, login credentials, a token and per-member timestamps in one private preferences
 * file, with in-memory fields in front of it. Getters return the field when set and otherwise
 * parse the stored JSON and cache the result; setters write JSON, or an empty string for null, and
 * update the field. Member records and the token go through the SharedPreferencesExt
 * sensitive-string helpers with the Encryption instance. removeLoyaltyMember chains the individual
 * clears into one logout.
 */
package nz.co.garlerex.android.movie.abc.db.loyalty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nz.co.garlerex.android.movie.abc.Encryption;
import nz.co.garlerex.android.movie.abc.eventbus.BusInterface;
import nz.co.garlerex.android.movie.abc.eventbus.events.LoyaltyMemberItemsChangedEvent;
import nz.co.garlerex.android.movie.abc.eventbus.events.LoyaltyMemberMessagesChangedEvent;
import nz.co.garlerex.android.movie.abc.models.Film;
import nz.co.garlerex.android.movie.abc.utils.SharedPreferencesExt;
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.LoyaltyToken;

import unnamed.FilmIdentifier;
import unnamed.FilmRating;
import unnamed.FilmTrailerRating;
import unnamed.HashUtils;
import com.google.inject.Inject;
import unnamed.JsonDeserializer;
import unnamed.JsonUtils;
import timber.log.Timber;
import org.joda.time.DateTime;
import unnamed.LoyaltyMember;
import unnamed.LoyaltyMemberItems;
import unnamed.LoyaltyMessage;
import unnamed.StringChecks;

public class SharedPreferencesLoyaltyMemberStorage implements LoyaltyMemberStorage {

    /**
     * Preference keys; the two ending in an underscore are prefixes that HashUtils.keyFor combines
     * with a member ID to make one key per member.
     */
    public static final String KEY_LOYALTY_PASSWORD = "loggedMemberPasswordToken";
    public static final String KEY_LOYALTY_USERID = "loggedMemberUsername";
    public static final String KEY_LOYALTY_MEMBER = "loggedInLoyaltyMember";
    public static final String KEY_LOYALTY_MEMBER_ITEMS = "loggedInLoyaltyMemberItems";
    public static final String KEY_LOYALTY_MEMBER_MESSAGES = "loggedInLoyaltyMemberMessages";
    public static final String KEY_LOYALTY_MEMBER_FILM_TRAILER_RATINGS = "loggedInLoyaltyMemberFilmTrailerRatings";
    public static final String KEY_ANONYMOUS_LOYALTY_MEMBER = "anonymousLoyaltyMember";
    public static final String KEY_ANONYMOUS_MEMBER_MESSAGES = "anonymousMemberMessages";
    public static final String KEY_LOYALTY_DETAILS_LAST_UPDATED = "loggedMemberLastUpdate";
    public static final String KEY_LAST_LOGIN_DATE_FOR_MEMBER_ID = "lastLoginDateForMemberId_";
    public static final String KEY_LAST_UPDATED_DATE_FOR_MEMBER_ID = "lastUpdatedDateForMemberId_";
    private static final String KEY_LOYALTY_TOKEN = "loyaltyToken";
    public static final String KEY_LOYALTY_SESSION_TOKEN = "loyalty_session_token";
    public static final String KEY_USER_SESSION_ID = "user_session_id";

    /**
     * Name of the private preferences file that holds every key above.
     */
    public static final String PREFERENCES_FILE_NAME = "nz.co.garlerex.android.movie.abc.db.loyalty.LoyaltyMemberStorage";
    private final SharedPreferences mSharedPrefs;
    private final Encryption mEncryption;
    private final BusInterface mBus;
    /**
     * Prefix joined to the lowercased user ID to form the password encryption key;
     * storeCredentials and getStoredPassword must build it the same way or decryption will not
     * match.
     */
    private static final String PASSWORD_SEED = "PASSWORD_SEED_PLACEHOLDER";
    /**
     * Caches of stored values: null means not loaded yet or nothing stored, so each getter rereads
     * preferences while its field is null.
     */
    private LoyaltyMember mLoyaltyMember;
    private LoyaltyMember mAnonymousLoyaltyMember;
    private LoyaltyMemberItems mMemberItemList;
    private LoyaltyMessage[] mMemberMessages;
    private LoyaltyMessage[] mAnonymousMemberMessages;
    /**
     * Film ratings live only in this map and are never written to preferences, so after a restart
     * they exist only once added again; trailer ratings below are also persisted.
     */
    private Map<FilmIdentifier, FilmRating> mFilmRatingMap;
    private Map<FilmIdentifier, FilmTrailerRating> mFilmTrailerRatingMap;
    private String userSessionId;
    private String loyaltySessionToken;

    @Inject
    public SharedPreferencesLoyaltyMemberStorage(final Context context, final Encryption encryption, final BusInterface eventBus) {
        // Opens the preferences file through the application context and passes it to the
        // constructor that does the field setup.
        this(context.getApplicationContext().getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE), encryption, eventBus);
    }

    public SharedPreferencesLoyaltyMemberStorage(final SharedPreferences sharedPrefs, final Encryption encryption, final BusInterface eventBus) {
        mEncryption = encryption;
        mSharedPrefs = sharedPrefs;
        mBus = eventBus;
    }

    /**
     * Keys each rating by its FilmIdentifier; when two ratings in the list share an identifier,
     * the later one overwrites the earlier, e.g. [A:3, A:5] gives {A:5}.
     */
    private Map<FilmIdentifier, FilmRating> buildFilmRatingMapFromList(@NonNull final List<FilmRating> filmRatings) {
        Map<FilmIdentifier, FilmRating> filmRatingMap = new HashMap<>();
        for (FilmRating filmRating : filmRatings) {
            filmRatingMap.put(filmRating.FilmIdentifier, filmRating);
        }
        return filmRatingMap;
    }

    private Map<FilmIdentifier, FilmTrailerRating> buildTrailerRatingMapFromList(@NonNull final List<FilmTrailerRating> filmRatings) {
        Map<FilmIdentifier, FilmTrailerRating> filmRatingMap = new HashMap<>();
        for (FilmTrailerRating filmTrailerRating : filmRatings) {
            filmRatingMap.put(filmTrailerRating.FilmIdentifier, filmTrailerRating);
        }
        return filmRatingMap;
    }

    /**
     * Drops only the in-memory map; there is no stored copy of film ratings to clear.
     */
    private void clearFilmRatings() {
        mFilmRatingMap = null;
    }

    private void clearFilmTrailerRatings() {
        mFilmTrailerRatingMap = null;
        // An empty string rather than a removed key; getFilmTrailerRatings treats empty as nothing
        // stored and returns null.
        getPrefs().edit().putString(KEY_LOYALTY_MEMBER_FILM_TRAILER_RATINGS, "").apply();
    }

    private void deleteLoyaltyToken() {
        getPrefs().edit().remove(KEY_LOYALTY_TOKEN).apply();
    }

    private SharedPreferences getPrefs() {
        return mSharedPrefs;
    }


    /**
     * Shared writer for both message keys: null is stored as an empty string, which the message
     * getters read back as null. Callers set their own cache field first, since this method only
     * touches preferences.
     */
    private void putMessages(LoyaltyMessage[] messages, String messageKey) {
        String json;
        if (messages == null) {
            json = "";
        } else {
            json = JsonUtils.toJson(messages);
        }
        getPrefs().edit().putString(messageKey, json).apply();

        if (messages != null) {
            // Non-null messages stamp the shared details time and notify bus listeners; clearing
            // removes the stamp and posts no event.
            setLastUpdateForDetails(new DateTime());
            mBus.post(new LoyaltyMemberMessagesChangedEvent(messages));
        } else {
            setLastUpdateForDetails(null);
        }
    }


    /**
     * Records one shared last-update time for items and messages, in epoch milliseconds; null
     * removes the key.
     */
    private void setLastUpdateForDetails(DateTime value) {
        if (value == null) {
            getPrefs().edit().remove(KEY_LOYALTY_DETAILS_LAST_UPDATED).apply();
        } else {
            getPrefs().edit().putLong(KEY_LOYALTY_DETAILS_LAST_UPDATED, value.getMillis()).apply();
        }
    }

    @Override
    public void addOrUpdateFilmRating(FilmRating filmRating) {
        addOrUpdateFilmRatings(Arrays.asList(filmRating));
    }

    @Override
    public void addOrUpdateFilmRatings(List<FilmRating> filmRatingsList) {
        // Bail if invalid or empty input list.
        if (filmRatingsList == null || filmRatingsList.isEmpty()) {
            return;
        }

        Map<FilmIdentifier, FilmRating> newFilmRatingsMap = buildFilmRatingMapFromList(filmRatingsList);
        // If we currently don't have a mapping, just assign it.
        if (mFilmRatingMap == null) {
            // The freshly built map becomes the cache, so later putAll calls mutate this map and
            // never the caller's list.
            mFilmRatingMap = newFilmRatingsMap;
            return;
        }
        mFilmRatingMap.putAll(newFilmRatingsMap);
    }

    @Override
    public void addOrUpdateFilmTrailerRating(FilmTrailerRating filmTrailerRating) {
        addOrUpdateFilmTrailerRatings(Arrays.asList(filmTrailerRating));
    }

    @Override
    public void addOrUpdateFilmTrailerRatings(List<FilmTrailerRating> filmTrailerRatingsList) {
        // Bail if invalid or empty input list.
        if (filmTrailerRatingsList == null || filmTrailerRatingsList.isEmpty()) {
            return;
        }

        // Merges into the cached map, then serializes the whole map, so the stored JSON always
        // mirrors the cache after this call.
        Map<FilmIdentifier, FilmTrailerRating> newFilmRatingsMap = buildTrailerRatingMapFromList(filmTrailerRatingsList);
        // If we currently don't have a mapping, just assign it.
        if (mFilmTrailerRatingMap == null) {
            mFilmTrailerRatingMap = newFilmRatingsMap;
        } else {
            mFilmTrailerRatingMap.putAll(newFilmRatingsMap);
        }

        String json = JsonUtils.toJson(mFilmTrailerRatingMap);
        getPrefs().edit().putString(KEY_LOYALTY_MEMBER_FILM_TRAILER_RATINGS, json).apply();
    }

    @Override
    public void clearLastUpdateDateForMember(String memberId) {
        // This key is built through HashUtils.keyFor, as in the getters and setters.
        getPrefs().edit().remove(HashUtils.keyFor(KEY_LAST_UPDATED_DATE_FOR_MEMBER_ID, memberId)).apply();
    }

    @Override
    public LoyaltyMember getAnonymousLoyaltyMember() {
        // A cached member skips decryption and parsing. If parsing fails the error is logged, the
        // field stays null and null is returned, so the next call tries again.
        if (mAnonymousLoyaltyMember != null) {
            return mAnonymousLoyaltyMember;
        }
        String json = SharedPreferencesExt.getSensitiveString(getPrefs(), KEY_ANONYMOUS_LOYALTY_MEMBER, "", mEncryption);
        if (StringChecks.isEmpty(json)) {
            return null;
        }
        try {
            mAnonymousLoyaltyMember = JsonDeserializer.fromJson(LoyaltyMember.class, json);
        } catch (Exception ex) {
            Timber.e(ex, "failed to deserialize anonymous LoyaltyNumber json");
        }
        return mAnonymousLoyaltyMember;
    }

    @Override
    public LoyaltyMessage[] getAnonymousMemberMessages() {
        // Same read-through caching as getLoyaltyMemberMessages, on the anonymous key.
        if (mAnonymousMemberMessages != null) {
            return mAnonymousMemberMessages;
        }
        String json = getPrefs().getString(KEY_ANONYMOUS_MEMBER_MESSAGES, "");
        if (StringChecks.isEmpty(json)) {
            return null;
        } else {
            mAnonymousMemberMessages = JsonDeserializer.fromJson(LoyaltyMessage[].class, json);
            return mAnonymousMemberMessages;
        }
    }

    @Override
    public FilmRating getFilmRatingForFilm(FilmIdentifier filmIdentifier) {
        // Looks only in memory; returns null when no ratings were added or the identifier is null.
        return mFilmRatingMap != null && filmIdentifier != null
                ? mFilmRatingMap.get(filmIdentifier)
                : null;
    }

    @Nullable
    @Override
    public List<FilmRating> getFilmRatings() {
        // A new list over the map's values, so callers cannot alter the cache through it.
        return mFilmRatingMap == null
                ? null
                : new ArrayList<>(mFilmRatingMap.values());
    }

    @Override
    public FilmTrailerRating getFilmTrailerRatingForFilm(Film film) {
        // Loads stored trailer ratings into the cache first, so a lookup works right after a
        // restart.
        if (mFilmTrailerRatingMap == null) {
            getFilmTrailerRatings();
        }
        return mFilmTrailerRatingMap != null && film != null
                ? mFilmTrailerRatingMap.get(film.getFilmIdentifier())
                : null;
    }

    @Nullable
    @Override
    public List<FilmTrailerRating> getFilmTrailerRatings() {
        if (mFilmTrailerRatingMap == null) {
            String filmTrailerRatingsJson = getPrefs().getString(KEY_LOYALTY_MEMBER_FILM_TRAILER_RATINGS, "");
            if (StringChecks.isEmpty(filmTrailerRatingsJson)) {
                return null;
            }
            // Parsed as a plain Map, so each value arrives untyped; re-serializing it and parsing
            // it as FilmTrailerRating restores the typed object.
            Map<?, ?> storedRatings = JsonDeserializer.fromJson(Map.class, filmTrailerRatingsJson);
            List<FilmTrailerRating> ratings = new ArrayList<>();
            for (Object storedRating : storedRatings.values()) {
                ratings.add(JsonDeserializer.fromJson(FilmTrailerRating.class, JsonUtils.toJson(storedRating)));
            }
            // The map is rebuilt from each rating's own FilmIdentifier instead of reusing the JSON
            // keys, which come back from the plain Map parse untyped.
            mFilmTrailerRatingMap = buildTrailerRatingMapFromList(ratings);
        }
        return new ArrayList<>(mFilmTrailerRatingMap.values());
    }

    @Override
    @Nullable
    public DateTime getLastLoginForMember(@NonNull final String memberId) {
        final SharedPreferences prefs = getPrefs();
        final String keyFor = HashUtils.keyFor(KEY_LAST_LOGIN_DATE_FOR_MEMBER_ID, memberId);
        // A missing key and a stored 0 both mean no login date, so callers only ever get null or a
        // real time.
        if (prefs.contains(keyFor)) {
            final long milliseconds = prefs.getLong(keyFor, 0);
            return milliseconds == 0 ? null : new DateTime(milliseconds);
        } else {
            return null;
        }
    }

    @Override
    public Date getLastUpdateDateForMember(String memberId) {
        final SharedPreferences prefs = getPrefs();
        final String keyFor = HashUtils.keyFor(KEY_LAST_UPDATED_DATE_FOR_MEMBER_ID, memberId);
        if (prefs.contains(keyFor)) {
            final long milliseconds = prefs.getLong(keyFor, 0);
            return milliseconds == 0 ? null : new Date(milliseconds);
        } else {
            return null;
        }
    }

    @Override
    public DateTime getLoyaltyDetailsLastUpdate() {
        // Never null: with nothing stored this is the DateTime at epoch millisecond 0.
        return new DateTime(getPrefs().getLong(KEY_LOYALTY_DETAILS_LAST_UPDATED, 0));
    }

    @Nullable
    @Override
    public LoyaltyMember getLoyaltyMember() {
        // Read-through cache as in getAnonymousLoyaltyMember, but on the logged-in member key.
        if (mLoyaltyMember != null) {
            return mLoyaltyMember;
        }
        String json = SharedPreferencesExt.getSensitiveString(getPrefs(), KEY_LOYALTY_MEMBER, "", mEncryption);
        if (StringChecks.isEmpty(json)) {
            return null;
        }
        try {
            mLoyaltyMember = JsonDeserializer.fromJson(LoyaltyMember.class, json);
        } catch (Exception ex) {
            Timber.e(ex, "failed to deserialize LoyaltyNumber json");
        }
        return mLoyaltyMember;
    }

    @Override
    public String getLoyaltyMemberId() {
        // May trigger a decrypt and parse on first call through getLoyaltyMember.
        LoyaltyMember member = getLoyaltyMember();
        return member != null ? member.memberId : null;
    }

    @Nullable
    @Override
    public LoyaltyMemberItems getLoyaltyMemberItems() {
        if (mMemberItemList != null) {
            return mMemberItemList;
        }
        String json = getPrefs().getString(KEY_LOYALTY_MEMBER_ITEMS, "");
        if (StringChecks.isEmpty(json)) {
            return null;
        } else {
            mMemberItemList = JsonDeserializer.fromJson(LoyaltyMemberItems.class, json);
            return mMemberItemList;
        }
    }

    @Override
    public LoyaltyMessage[] getLoyaltyMemberMessages() {
        if (mMemberMessages != null) {
            return mMemberMessages;
        }
        String json = getPrefs().getString(KEY_LOYALTY_MEMBER_MESSAGES, "");
        if (StringChecks.isEmpty(json)) {
            return null;
        } else {
            mMemberMessages = JsonDeserializer.fromJson(LoyaltyMessage[].class, json);
            return mMemberMessages;
        }
    }

    @Override
    public LoyaltyToken getLoyaltyToken() {
        // The null default lets a missing token be told apart from a stored one; the token is
        // parsed on every call and not cached.
        String sensitiveString = SharedPreferencesExt.getSensitiveString(getPrefs(), KEY_LOYALTY_TOKEN, null, mEncryption);
        if (sensitiveString != null) {
            return JsonDeserializer.fromJson(LoyaltyToken.class, sensitiveString);
        }

        return null;
    }

    @Override
    public String getStoredAnonymousMemberId() {
        // The second call hits the cached field, so the stored record is decrypted at most once.
        return getAnonymousLoyaltyMember() != null ? getAnonymousLoyaltyMember().memberId : null;
    }

    @Override
    public String getStoredPassword() {
        // The user ID is needed to rebuild the encryption key, so without it no password can be
        // read.
        if (getStoredUserID() == null) {
            return null;
        }
        return mEncryption.decrypt(PASSWORD_SEED + getStoredUserID().toLowerCase(), getPrefs().getString(KEY_LOYALTY_PASSWORD, null));
    }

    @Override
    public String getStoredUserID() {
        return getPrefs().getString(KEY_LOYALTY_USERID, null);
    }

    @Override
    public boolean isMemberLoggedIn() {
        // Only the logged-in key counts; an anonymous member stored under its own key does not
        // make this true.
        return getLoyaltyMember() != null;
    }

    @Override
    public boolean memberLevelCanViewLoyaltyTickets() {
        // Returns true for every member, whatever the level.
        return true;
    }

    @Override
    public void putAnonymousMemberMessages(LoyaltyMessage[] anonymousMemberMessages) {
        // The cache is set before the write, because putMessages does not touch the fields.
        mAnonymousMemberMessages = anonymousMemberMessages;
        putMessages(anonymousMemberMessages, KEY_ANONYMOUS_MEMBER_MESSAGES);
    }

    @Override
    public void putLoyaltyMemberItems(LoyaltyMemberItems items) {
        // Same pattern as putMessages: null stored as empty, then the cache is set, the shared
        // details time stamped or cleared, and an items event posted only for non-null items.
        String json;
        if (items == null) {
            json = "";
        } else {
            json = JsonUtils.toJson(items);
        }

        getPrefs().edit().putString(KEY_LOYALTY_MEMBER_ITEMS, json).apply();

        mMemberItemList = items;

        if (items != null) {
            setLastUpdateForDetails(new DateTime());
            mBus.post(new LoyaltyMemberItemsChangedEvent(items));
        } else {
            setLastUpdateForDetails(null);
        }
    }

    @Override
    public void putLoyaltyMemberMessages(LoyaltyMessage[] messages) {
        mMemberMessages = messages;
        putMessages(messages, KEY_LOYALTY_MEMBER_MESSAGES);
    }

    @Override
    public void removeAnonymousLoyaltyMember() {
        // The member is read before clearing so its memberId is still available for clearing the
        // per-member update date; with no anonymous member nothing happens.
        LoyaltyMember loyaltyMember = getAnonymousLoyaltyMember();
        if (loyaltyMember != null) {
            clearLastUpdateDateForMember(loyaltyMember.memberId);
            setAnonymousLoyaltyMember(null);
            putAnonymousMemberMessages(null);
        }
    }

    @Override
    public void removeLoyaltyMember() {
        // Read first for the same reason: updateLoyaltyMember(null) below empties both the cache
        // and the stored record, so the memberId must be taken before that.
        LoyaltyMember loyaltyMember = getLoyaltyMember();
        if (loyaltyMember != null) {
            clearLastUpdateDateForMember(loyaltyMember.memberId);
            setLastUpdateForDetails(null);
            updateLoyaltyMember(null);
            putLoyaltyMemberItems(null);
            putLoyaltyMemberMessages(null);
            clearFilmRatings();
            clearFilmTrailerRatings();
        }

        // Remove the logged in username and password.
        if (getStoredUserID() != null || getStoredPassword() != null) {
            storeCredentials(null, null);
        }

        if (getLoyaltyToken() != null) {
            deleteLoyaltyToken();
        }
    }

    @Override
    @SuppressLint("CommitPrefEdits")
    public void setAnonymousLoyaltyMember(LoyaltyMember anonymousLoyaltyMember) {
        // Unlike updateLoyaltyMember, this always writes the anonymous key, even for null, which
        // clears the anonymous record.
        String json;
        if (anonymousLoyaltyMember == null) {
            json = "";
        } else {
            json = JsonUtils.toJson(anonymousLoyaltyMember);
        }

        // apply() is called on this editor here, as in storeLoyaltyToken and
        // updateLoyaltyMember.
        SharedPreferencesExt.putSensitiveString(getPrefs().edit(), KEY_ANONYMOUS_LOYALTY_MEMBER, json, mEncryption).apply();
        mAnonymousLoyaltyMember = anonymousLoyaltyMember;
    }

    @Override
    public void setLastLoginForMember(@Nullable final String memberId, @Nullable final DateTime lastLoginDate) {
        final SharedPreferences prefs = getPrefs();
        if (lastLoginDate == null) {
            prefs.edit().remove(KEY_LAST_LOGIN_DATE_FOR_MEMBER_ID + memberId).apply();
        } else {
            // Hashed per-member key, built the same way as in getLastLoginForMember.
            String keyFor = HashUtils.keyFor(KEY_LAST_LOGIN_DATE_FOR_MEMBER_ID, memberId);
            prefs.edit().putLong(keyFor, lastLoginDate.getMillis()).apply();
        }
    }

    @Override
    public void setLastUpdateDateForMemberId(String memberId) {
        // Stamps the current time, which getLastUpdateDateForMember reads back through the same
        // hashed key.
        getPrefs().edit().putLong(HashUtils.keyFor(KEY_LAST_UPDATED_DATE_FOR_MEMBER_ID, memberId), System.currentTimeMillis()).apply();
    }

    @Override
    public void setLastUpdateDateForMemberId(String memberId, Date dateTime) {
        // dateTime must be non-null, as its epoch milliseconds are read directly.
        getPrefs().edit().putLong(HashUtils.keyFor(KEY_LAST_UPDATED_DATE_FOR_MEMBER_ID, memberId), dateTime.getTime()).apply();
    }

    @Override
    public void storeCredentials(final String username, final String password) {
        try {
            // Both keys go into one editor applied at the end, so user ID and password change
            // together.
            final SharedPreferences.Editor editor = getPrefs().edit();
            if (username != null) {
                editor.putString(KEY_LOYALTY_USERID, username);
            } else {
                editor.remove(KEY_LOYALTY_USERID);
            }
            // The password key is derived from the username, so a password without a username is
            // removed instead of stored.
            if (password != null && username != null) {
                String encryptionKey = PASSWORD_SEED + username.toLowerCase();
                editor.putString(KEY_LOYALTY_PASSWORD, mEncryption.encrypt(encryptionKey, password));
            } else {
                editor.remove(KEY_LOYALTY_PASSWORD);
            }
            editor.apply();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    @SuppressLint("CommitPrefEdits")
    public void storeLoyaltyToken(final LoyaltyToken loyaltyToken) {
        String json = JsonUtils.toJson(loyaltyToken);
        // The token JSON is stored through the sensitive-string helper and read back by
        // getLoyaltyToken.
        SharedPreferencesExt.putSensitiveString(getPrefs().edit(), KEY_LOYALTY_TOKEN, json, mEncryption).apply();
    }

    @Override
    @SuppressLint("CommitPrefEdits")
    public void updateLoyaltyMember(LoyaltyMember loyaltyMember) {
        String json;
        if (loyaltyMember == null) {
            json = "";
        } else {
            json = JsonUtils.toJson(loyaltyMember);
        }
        // Anonymous members go to their own key and cache; null falls to the else branch, so
        // updateLoyaltyMember(null) clears the logged-in member and never the anonymous one.
        if (loyaltyMember != null && loyaltyMember.isAnonymous()) {
            SharedPreferencesExt.putSensitiveString(getPrefs().edit(), KEY_ANONYMOUS_LOYALTY_MEMBER, json, mEncryption).apply();
            mAnonymousLoyaltyMember = loyaltyMember;
        } else {
            SharedPreferencesExt.putSensitiveString(getPrefs().edit(), KEY_LOYALTY_MEMBER, json, mEncryption).apply();
            mLoyaltyMember = loyaltyMember;
        }
    }
}
