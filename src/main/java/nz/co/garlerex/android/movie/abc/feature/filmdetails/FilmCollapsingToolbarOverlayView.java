/*
 * Inflates the overlay layout into this frame and lets PlayIcon, built from the film, decide
 * whether the play icon shows and what a tap on it does. The remaining methods answer layout
 * questions for the collapsing toolbar: getCollapsingToolbarOffset returns the last offset passed
 * to onOffsetChanged, zero before any arrives, and getDetailContentContainerHeight reads the
 * detail text container's current height.
 */
package nz.co.garlerex.android.movie.abc.feature.filmdetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

import nz.co.garlerex.android.movie.abc.databinding.CollapsingToolbarOverlayLayoutBinding;
import nz.co.garlerex.android.movie.abc.feature.youtube.PlayIcon;
import nz.co.garlerex.android.movie.abc.models.Film;
import nz.co.garlerex.android.movie.abc.ui.views.ICollapsingToolbarOverlayView;

/**
 * Header overlay for a film: the play icon over the film's image, shown when the film has a
 * YouTube trailer, which it opens in YoutubeIFrameActivity.
 */
public class FilmCollapsingToolbarOverlayView extends FrameLayout implements ICollapsingToolbarOverlayView {

    private final CollapsingToolbarOverlayLayoutBinding binding;

    private int previousVerticalOffset;

    public FilmCollapsingToolbarOverlayView(@NonNull Context context, @NonNull Film film) {
        super(context);
        binding = CollapsingToolbarOverlayLayoutBinding.inflate(LayoutInflater.from(context), this, true);

        PlayIcon playIcon = PlayIcon.buildPlayIcon(film);
        binding.playIcon.setVisibility(playIcon.isShowIcon() ? View.VISIBLE : View.GONE);
        binding.playIcon.setOnClickListener(playIcon.getOnClickListener());
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Only the latest offset is kept; AppBarLayout reports zero when fully expanded and
        // increasingly negative values as it collapses.
        previousVerticalOffset = verticalOffset;
    }

    @Override
    public int getCollapsingToolbarOffset() {
        return previousVerticalOffset;
    }

    @Override
    public int getDetailContentContainerHeight() {
        // Zero until the container has been laid out.
        return binding.collapsingToolbarContentDetailTextContainer.getHeight();
    }
}
