/*
 * The collapsing toolbar that an activity owns and its screens drive: overlay view, title,
 * background image, thumbs view and scroll mode. The nested interfaces link the parts. A fragment
 * reports its ToolbarScrollMode and whether its scroll state is saved on pause and restored on
 * resume. Activities and contexts hand out their manager, and a provider finds the manager of the
 * current activity. As an IOnSizeChangedListener, the manager hears when its overlay changes size.
 */
package nz.co.garlerex.android.movie.abc.feature.collapsingtoolbar;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nz.co.garlerex.android.movie.abc.models.Film;
import nz.co.garlerex.android.movie.abc.ui.views.ICollapsingToolbarOverlayView;

/**
 * The collapsing toolbar of an activity: its image, title, overlay view and scroll mode.
 */
public interface ICollapsingToolbarManager extends ICollapsingToolbarOverlayView.IOnSizeChangedListener {

    /** A screen shown under the collapsing toolbar. */
    interface ICollapsingToolbarFragment {
        ToolbarScrollMode getToolbarScrollMode();

        boolean saveScrollStateOnPause();

        boolean restoreScrollStateOnResume();
    }

    /** An activity that holds a collapsing toolbar. */
    interface ICollapsingToolbarPresenter {
        ICollapsingToolbarManager getCollapsingToolbarManager();
    }

    /** A context whose collapsing toolbar a fragment can reach. */
    interface ICollapsingToolbarActivity {
        ICollapsingToolbarManager getCollapsingToolbarManager();
    }

    /** Hands out the collapsing toolbar of the current activity. */
    interface ICollapsingToolbarManagerProvider {
        ICollapsingToolbarManager getCollapsingToolbarManagerForCurrentActivity();
    }

    void removeThumbsUpDownView();

    void forceTitleTextVisible();

    @NonNull
    Context getContext();

    @Nullable
    ICollapsingToolbarOverlayView getOverlayView();

    @Nullable
    String getTitle();

    TextView getToolbarTitleTextView();

    /**
     * Pause and resume take the fragment, whose saveScrollStateOnPause and
     * restoreScrollStateOnResume answers the manager can read.
     */
    void handleOnPause(@NonNull ICollapsingToolbarFragment fragment);

    void handleOnResume(@NonNull ICollapsingToolbarFragment fragment);

    /**
     * The two overloads differ only in backupUrl. isInfoOverlayPopulated says whether an info
     * overlay already covers the image.
     */
    void populateCollapsingToolbarBackgroundImage(@Nullable String url, int thumbnailResId, boolean isInfoOverlayPopulated);

    void populateCollapsingToolbarBackgroundImage(@Nullable String url, @Nullable String backupUrl, int thumbnailResId, boolean isInfoOverlayPopulated);

    @NonNull
    Bundle saveState(@NonNull Bundle outState);

    void setOverlayView(@Nullable ICollapsingToolbarOverlayView collapsingToolbarOverlayView);

    void setTitle(@Nullable String value);

    void setToolbarScrollMode(ToolbarScrollMode toolbarScrollMode);

    void setToolbarTitleTextViewVisibility(boolean visible);

    void showThumbsUpDownView(@NonNull Film film);
}
