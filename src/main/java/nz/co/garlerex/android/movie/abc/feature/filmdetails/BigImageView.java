/*
 * Fills a vertical row of image, title and details text from either a ticket or a concessions
 * booking item. Both loadData overloads pick the image and then pass title, date and cinema to
 * showTexts, which builds the details line. Image URLs come from CdnUrlHelper and the date format
 * from IDateFormatProvider, both fetched from the global injector at call time rather than held as
 * fields.
 */
package nz.co.garlerex.android.movie.abc.feature.filmdetails;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.joda.time.DateTime;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.adapters.BookingListAdapterUtils.BookingListConcessionsItem;
import nz.co.garlerex.android.movie.abc.adapters.BookingListAdapterUtils.BookingListTicketsItem;
import nz.co.garlerex.android.movie.abc.appservice.IDateFormatProvider;
import nz.co.garlerex.android.movie.abc.binding.Bindings;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;
import nz.co.garlerex.android.movie.abc.models.Cinema;
import nz.co.garlerex.android.movie.abc.models.Film;
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrlHelper;

/**
 * A list row with a wide image over the title, date and cinema of a booking; the separator line
 * (R.id.line_separator) below it starts hidden.
 */
public class BigImageView extends LinearLayout {

    private final ImageView image;
    private final TextView title;
    private final TextView details;

    public BigImageView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // The layout's children are added to this view itself, so the lookups below must follow
        // this inflate.
        inflate(context, R.layout.view_big_image, this);
        image = findViewById(R.id.big_image);
        title = findViewById(R.id.big_image_title);
        details = findViewById(R.id.big_image_details);
    }

    /**
     * Shows a ticket booking: the landscape image of its film, the film's title and the session's
     * date and cinema.
     */
    public void loadData(@NonNull BookingListTicketsItem item) {
        Film film = item.getSession().getFilm();
        // Without a film there is no id for a CDN URL, so the landscape default is set directly,
        // which also replaces any image an earlier call left on this view.
        if (film != null) {
            CdnUrlHelper cdnUrlHelper = Injection.getInjector().getInstance(CdnUrlHelper.class);
            Bindings.loadImage(image, cdnUrlHelper.createUrlForLandscapeFilmImage(film.getId(), false),
                    R.drawable.movie_default_image_landscape, R.drawable.movie_default_image_landscape);
        } else {
            image.setImageResource(R.drawable.movie_default_image_landscape);
        }
        showTexts(item.getTitle(), item.getDate(), item.getCinema());
    }

    /**
     * Shows a food and drink booking under the concessions image.
     */
    public void loadData(@NonNull BookingListConcessionsItem item) {
        image.setImageResource(R.drawable.concession_default_image_landscape);
        showTexts(item.getTitle(), item.getDate(), item.getCinema());
    }

    /**
     * Details line example: a date and a cinema named Central give the formatted date, a newline,
     * then Central; with neither, the text is empty and the details view is hidden.
     */
    private void showTexts(String titleText, @Nullable DateTime date, @Nullable Cinema cinema) {
        title.setText(titleText);
        StringBuilder text = new StringBuilder();
        if (date != null) {
            text.append(Injection.getInjector().getInstance(IDateFormatProvider.class).mediumDateAndTime(date));
        }
        // A cinema without a name adds nothing, just as a null cinema does.
        if (cinema != null && cinema.getName() != null) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(cinema.getName());
        }
        details.setText(text);
        details.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
