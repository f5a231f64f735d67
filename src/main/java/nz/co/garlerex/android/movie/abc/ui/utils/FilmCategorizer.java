/*
 * Sorts films into carousel and list categories and decides whether tickets can be bought. It does
 * this by comparing a film's opening and advance booking dates with the current time from
 * VistaClock and with business-week boundaries from IBusinessCalendar. The usual baseline is
 * startOfBusinessWeek(now) plus one week. Films opening on or after that baseline count as
 * upcoming, and everything else is treated as showing.
 */
package nz.co.garlerex.android.movie.abc.ui.utils;

import androidx.annotation.NonNull;

import nz.co.garlerex.android.movie.abc.appservice.IBusinessCalendar;
import nz.co.garlerex.android.movie.abc.appservice.VistaClock;
import nz.co.garlerex.android.movie.abc.models.Film;
import nz.co.garlerex.android.movie.abc.utils.FilmUtils;

import org.joda.time.DateTime;
import com.google.inject.Inject;

public class FilmCategorizer {

    private final IBusinessCalendar businessCalendar;
    private final VistaClock clock;

    @Inject
    public FilmCategorizer(final IBusinessCalendar businessCalendar,
                           final VistaClock clock) {
        this.businessCalendar = businessCalendar;
        this.clock = clock;
    }

    public boolean canBuyTicketsForFilm(final Film film) {

        // Without sessions no purchase is possible, whatever the booking dates say.
        if (!FilmUtils.hasSessions(film)) {
            return false;
        }

        final DateTime advanceBookingDate = film.getAdvanceBookingDate();
        // With no advance booking date, having sessions is enough.
        if (advanceBookingDate == null) {
            return true;
        }

        // Otherwise booking must have opened, judged on the business-day form of the booking date.
        return hasOpeningDatePassed(advanceBookingDate);
    }

    public CarouselCategory getCarouselCategory(final Film film) {
        // If startOfBusinessWeek(now) falls four days before now, this baseline is three days
        // after now.
        final DateTime startOfNextFullWeek = businessCalendar.startOfBusinessWeek(clock.getNow()).plusWeeks(1);
        final DateTime openingDate = film.getOpeningDate();

        // Because the test is not-before, a film opening exactly on the baseline counts as coming
        // soon, and coming soon wins even when the film already has sessions.
        if (openingDate != null && !openingDate.isBefore(startOfNextFullWeek)) {
            return CarouselCategory.COMING_SOON;
        }

        if (FilmUtils.hasSessions(film)) {
            return CarouselCategory.NOW_SHOWING;
        }

        // Reached by films that open before the baseline, or have no opening date, and have no
        // sessions.
        return CarouselCategory.NONE;
    }

    @NonNull
    public FilmListCategory getFilmListCategory(final Film film) {
        return getFilmListCategory(film, true);
    }

    public boolean hasOpeningDatePassed(final DateTime date) {
        // The date is first mapped through asBusinessDay, so the comparison follows the calendar's
        // business-day form rather than the raw timestamp.
        final DateTime businessDay = businessCalendar.asBusinessDay(date);
        return businessDay.isBefore(clock.getNow());
    }

    @NonNull
    public FilmListCategory getFilmListCategory(final Film film,
                                                final boolean isBusinessWeek) {
        if (film != null) {
            // isBusinessWeek picks the baseline: the start of the next business week, as in
            // getCarouselCategory, or simply now.
            final DateTime startOfBaseLine = isBusinessWeek
                    ? businessCalendar.startOfBusinessWeek(clock.getNow()).plusWeeks(1)
                    : clock.getNow();
            final DateTime openingDate = film.getOpeningDate();
            if (openingDate != null && !openingDate.isBefore(startOfBaseLine)) {
                final DateTime advanceBookingDate = film.getAdvanceBookingDate();
                // Compares the raw booking date strictly before now, unlike hasOpeningDatePassed,
                // which first converts to a business day.
                if (advanceBookingDate != null && advanceBookingDate.isBefore(clock.getNow())) {
                    return FilmListCategory.ADVANCE_SALE;
                } else {
                    return FilmListCategory.COMING_SOON;
                }
            }
        }
        // Null films, films with no opening date and films opening before the baseline are all
        // NOW_SHOWING; this method never returns NONE.
        return FilmListCategory.NOW_SHOWING;
    }

    public enum FilmListCategory {
        NONE, ADVANCE_SALE, NOW_SHOWING, COMING_SOON
    }

    public enum CarouselCategory {
        NONE, NOW_SHOWING, COMING_SOON
    }
}
