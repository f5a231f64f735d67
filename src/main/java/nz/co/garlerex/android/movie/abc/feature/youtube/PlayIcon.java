/*
 * Holds whether a film's trailer play icon should be shown, together with the click listener that
 * opens the trailer player for that film.
 */
package nz.co.garlerex.android.movie.abc.feature.youtube;

import android.view.View;

import nz.co.garlerex.android.movie.abc.models.Film;
import nz.co.garlerex.android.movie.abc.ui.views.ViewUtils;
import nz.co.garlerex.android.movie.abc.utils.FilmUtils;

import unnamed.StringChecks;

public class PlayIcon {

    private final boolean showIcon;
    private final View.OnClickListener onClickListener;

    private PlayIcon(boolean showIcon, View.OnClickListener onClickListener) {

        this.showIcon = showIcon;
        this.onClickListener = onClickListener;
    }

    public static PlayIcon buildPlayIcon(final Film film) {
        // The icon shows only when a YouTube ID can be extracted from the trailer URL, but the
        // listener is attached either way. Clicking finds the hosting activity from the clicked
        // view and starts the player with the film's ID.
        return new PlayIcon(!StringChecks.isEmpty(FilmUtils.extractIdFromYoutubeURL(film.getTrailerUrl())), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YoutubeIFrameActivity.Companion.startWithFilm(ViewUtils.getActivityFromView(view), film.getId());
            }
        });
    }

    public static PlayIcon buildEmptyPlayIcon() {

        return new PlayIcon(false, null);
    }

    public boolean isShowIcon() {

        return showIcon;
    }

    public View.OnClickListener getOnClickListener() {

        return onClickListener;
    }
}
