package nz.co.garlerex.android.movie.abc.ui.elements;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import nz.co.garlerex.android.movie.abc.R;

/**
 * A film poster that can show a play button over its centre; tapping the poster while the button
 * shows plays the film's trailer.
 */
public class FilmBadge extends AppCompatImageView {

    private final Drawable playDrawable;
    private boolean playButtonVisible;
    private String filmTrailerUrl;

    public FilmBadge(Context context) {
        this(context, null);
    }

    public FilmBadge(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilmBadge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        playDrawable = ContextCompat.getDrawable(context, R.drawable.ic_play_trailer);
        setOnClickListener(view -> playTrailer());
    }

    public void setFilmTrailerUrl(String filmTrailerUrl) {
        this.filmTrailerUrl = filmTrailerUrl;
    }

    public void setPlayButtonVisible(boolean playButtonVisible) {
        this.playButtonVisible = playButtonVisible;
        invalidate();
    }

    private void playTrailer() {
        if (!playButtonVisible || filmTrailerUrl == null) {
            return;
        }
        try {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(filmTrailerUrl)));
        } catch (ActivityNotFoundException ignored) {
            // No app can play the trailer, so the tap does nothing.
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (playButtonVisible && playDrawable != null) {
            final int size = Math.min(getWidth(), getHeight()) / 3;
            final int left = (getWidth() - size) / 2;
            final int top = (getHeight() - size) / 2;
            playDrawable.setBounds(left, top, left + size, top + size);
            playDrawable.draw(canvas);
        }
    }
}
