/*
 * A favourite toggle for one cinema. The id given to setCinemaId is looked up in the injected
 * UserSettings favourites list, and the view's selected state mirrors the result. A click adds or
 * removes the id and then reads the list again, so the shown state always comes from UserSettings
 * and never from a local flag. The state is recomputed only on setCinemaId and on click, so
 * changes made to the favourites elsewhere show only after one of those.
 */
package nz.co.garlerex.android.movie.abc.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.inject.Inject;

import java.util.List;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UserSettings;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;

/**
 * A star that shows whether its cinema is one of the user's favourites and toggles that on click.
 */
public class FavouriteView extends AppCompatImageView implements View.OnClickListener {

    @Inject
    private UserSettings userSettings;

    /**
     * Null until setCinemaId is called. While it is null, clicks do nothing and isFavourite is
     * false, so the view is not selected.
     */
    private String cinemaId;

    public FavouriteView(Context context) {
        this(context, null);
    }

    public FavouriteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FavouriteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Injection runs before the click listener is set and before setCinemaId can be called, so
        // userSettings is in place for every later read.
        Injection.getInjector().injectMembers(this);
        setImageResource(R.drawable.ic_favourite);
        setContentDescription(context.getString(R.string.cinema_favourite_button_description));
        setOnClickListener(this);
    }

    public String getCinemaId() {
        return cinemaId;
    }

    public void setCinemaId(String cinemaId) {
        this.cinemaId = cinemaId;
        updateState();
    }

    @Override
    public void onClick(View view) {
        if (cinemaId == null) {
            return;
        }
        if (isFavourite()) {
            userSettings.removeFavorite(cinemaId);
        } else {
            userSettings.addFavorite(cinemaId);
        }
        updateState();
    }

    private boolean isFavourite() {
        final List<String> favouriteCinemas = userSettings.getFavouriteCinemas();
        return cinemaId != null && favouriteCinemas != null && favouriteCinemas.contains(cinemaId);
    }

    private void updateState() {
        setSelected(isFavourite());
    }
}
