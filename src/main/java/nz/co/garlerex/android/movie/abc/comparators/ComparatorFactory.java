/*
 * Builds the comparators the app sorts its lists with. The cinema order reads the favourite list
 * from UserSettings once, when the comparator is made; it puts favourites first and then falls
 * back to CinemaNameComparator. The film order is chosen from a FilmSortOrder, and the carousel
 * and the wizard list share one builder for it. Booking list items get a date comparator keyed on
 * the list section, cast to the list's item type.
 */
package nz.co.garlerex.android.movie.abc.comparators;

import com.google.inject.Inject;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import nz.co.garlerex.android.movie.abc.adapters.BookingListAdapterUtils.BookingListItem;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.FilmSortOrder;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UserSettings;
import nz.co.garlerex.android.movie.abc.models.BookingConcession;
import nz.co.garlerex.android.movie.abc.models.Cinema;
import nz.co.garlerex.android.movie.abc.models.Film;
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.BookingListComponent;

public class ComparatorFactory implements IComparatorFactory {

    private final UserSettings userSettings;

    @Inject
    public ComparatorFactory(UserSettings userSettings) {
        this.userSettings = userSettings;
    }

    @Override
    public Comparator<BookingConcession> getBookingConcessionComparator() {
        return new BookingConcessionDescriptionComparator();
    }

    @Override
    public Comparator<Cinema> getCinemaFavoriteComparator() {
        // Read once here: a favourite added later is seen only by a comparator made after it.
        final List<String> favourites = userSettings.getFavouriteCinemas();
        return (first, second) -> {
            boolean firstFavourite = favourites.contains(first.getId());
            boolean secondFavourite = favourites.contains(second.getId());
            if (firstFavourite != secondFavourite) {
                // Example: a favourite against a non-favourite gives -1, so favourites lead
                // whatever their names.
                return firstFavourite ? -1 : 1;
            }
            return new CinemaNameComparator().compare(first, second);
        };
    }

    /**
     * The bookings of the list by date, ascending in the bookings section and descending in the
     * others. The list holds only purchase items when it is sorted.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Comparator<BookingListItem> getBookingListItemComparator(BookingListComponent.Section section) {
        return (Comparator) new BookingListItemDateComparator(section);
    }

    public Comparator<Film> getFilmComparatorForCarousel(FilmSortOrder sortOrder) {
        return filmComparator(sortOrder);
    }

    public Comparator<Film> getFilmComparatorForWizardFilmList(FilmSortOrder sortOrder) {
        return filmComparator(sortOrder);
    }

    /**
     * Newest release first, the configured sequence, or by title; ties go by title.
     */
    private static Comparator<Film> filmComparator(FilmSortOrder sortOrder) {
        // Titles are trimmed and lower-cased, so " alien" and "Alien" tie; every film passed in
        // must have a title.
        Comparator<Film> byTitle = (first, second) -> title(first).compareTo(title(second));
        if (sortOrder == null) {
            return byTitle;
        }
        switch (sortOrder) {
            case RELEASE_DATE_NEWEST_FIRST:
                return ((Comparator<Film>) (first, second) -> {
                    if (first.getOpeningDate() == null || second.getOpeningDate() == null) {
                        // Films without an opening date go last. A missing first date gives 1 and
                        // a missing second gives -1; when both are missing the films tie and the
                        // title decides.
                        return first.getOpeningDate() == null ? (second.getOpeningDate() == null ? 0 : 1) : -1;
                    }
                    return second.getOpeningDate().compareTo(first.getOpeningDate());
                }).thenComparing(byTitle);
            case SEQUENCE:
                return ((Comparator<Film>) (first, second) -> {
                    Integer a = first.getDisplaySequence();
                    Integer b = second.getDisplaySequence();
                    if (a == null || b == null) {
                        // Here films without a display sequence go first, the opposite of the
                        // missing dates above; numbered films follow in ascending order.
                        return a == null ? (b == null ? 0 : -1) : 1;
                    }
                    return a.compareTo(b);
                }).thenComparing(byTitle);
            case ALPHA_Z_A:
                return byTitle.reversed();
            case ALPHA_A_Z:
            // Any other order falls back to A to Z, as a null order does above.
            default:
                return byTitle;
        }
    }

    private static String title(Film film) {
        return film.getTitle().trim().toLowerCase(Locale.getDefault());
    }
}
