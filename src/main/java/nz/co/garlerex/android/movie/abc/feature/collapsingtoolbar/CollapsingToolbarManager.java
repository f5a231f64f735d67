/*
 * Drives a Material collapsing app bar for a screen. It inserts an overlay frame under the
 * Toolbar, sizes the header image container either to 16:9 of its width or to the measured overlay
 * height, loads the header image with Picasso, and switches scroll flags between collapsing and
 * default or full-screen modes. Fragments call handleOnPause and handleOnResume, which reapply the
 * fragment's scroll mode and save or restore the app bar offset; saveState and the constructor's
 * Bundle carry that offset across recreation. The isToolbarInDefaultState flag is shared by mode
 * switching, expansion and offset restoring.
 */
package nz.co.garlerex.android.movie.abc.feature.collapsingtoolbar;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;
import nz.co.garlerex.android.movie.abc.feature.ratings.IRatingDataService;
import nz.co.garlerex.android.movie.abc.feature.title.ITitleManager;
import nz.co.garlerex.android.movie.abc.feature.youtube.IRatingVoteCallbacks;
import nz.co.garlerex.android.movie.abc.feature.youtube.RatingView;
import nz.co.garlerex.android.movie.abc.models.Film;
import nz.co.garlerex.android.movie.abc.ui.views.ICollapsingToolbarOverlayView;
import nz.co.garlerex.android.movie.abc.utils.SystemUIUtils;

import com.google.inject.Inject;
import timber.log.Timber;
import com.google.common.base.Strings;

public class CollapsingToolbarManager implements ICollapsingToolbarManager {
    /**
     * Bundle key under which saveState writes scrollOffset and which the constructor reads back.
     */
    public static final String SCROLL_OFFSET_KEY = "scrollOffsetKey";

    @Inject
    private Picasso picasso;

    @Inject
    private IRatingDataService ratingDataService;

    @Inject
    private ITitleManager titleManager;

    /**
     * The container for the image, including flexible settings and parallax.
     */
    private ViewGroup mCollapsingToolbarLayoutImageViewContainer;
    /**
     * The image to show.
     */
    private ImageView mCollapsingToolbarLayoutImageView;
    /**
     * Container for optional overlay that goes over image.
     */
    private FrameLayout overlayContentFrame;
    /**
     * Last offset captured from the overlay view in handleOnPause; handleOnResume replays it
     * negated, and it stays 0 when nothing was saved or restored.
     */
    private int scrollOffset = 0;
    @NonNull
    private final Context context;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    private final AppBarLayout appBarLayout;
    @NonNull
    private final TextView toolbarTitleTextView;
    /**
     * Set by setToolbarTitleTextViewVisibility; when false, switching to a collapsing mode hides
     * the title text view, while default mode always shows it.
     */
    private boolean isUseToolbarTitleTextView;

    /**
     * True after initializeDefaultToolbar and false after the collapsing set-up; it gates
     * expandToolBar and scrollCollapsingToolbarToOffset, and it starts false so the constructor's
     * first Default switch runs the full default set-up.
     */
    private boolean isToolbarInDefaultState;
    @Nullable
    private ICollapsingToolbarOverlayView collapsingToolbarOverlayView;
    @Nullable
    private String titleName;
    @Nullable
    private RatingView mRatingView;
    @Nullable
    private View mPaymentSuccessContainer;
    /**
     * Listener to set appropriate height for image container based on width.
     */
    private ViewTreeObserver.OnGlobalLayoutListener imageContainerLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        // Unregisters itself first so it runs once per registration, then resizes to 16:9 unless
        // the image view's tag is Boolean true; a missing tag counts as false.
        @Override
        public void onGlobalLayout() {
            mCollapsingToolbarLayoutImageViewContainer.getViewTreeObserver().removeOnGlobalLayoutListener(imageContainerLayoutListener);
            Boolean isMeasuredForInfoOverlay = (Boolean) mCollapsingToolbarLayoutImageView.getTag();
            if (isMeasuredForInfoOverlay == null || !isMeasuredForInfoOverlay) {
                setupImageViewContainer();
            }
        }
    };

    public CollapsingToolbarManager(@NonNull Context context, @Nullable Bundle savedInstanceState,
                                    @NonNull CoordinatorLayout coordinatorLayout,
                                    @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
                                    @NonNull AppBarLayout appBarLayout,
                                    @NonNull TextView toolbarTitleTextView) {
        // Injection runs before anything else so picasso, ratingDataService and titleManager are
        // set before any method below can use them.
        Injection.getInjector().injectMembers(this);

        this.context = context;
        this.coordinatorLayout = coordinatorLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.appBarLayout = appBarLayout;
        this.mCollapsingToolbarLayoutImageViewContainer = (ViewGroup) appBarLayout.findViewById(R.id.flexible_space_image_container_root);
        this.mCollapsingToolbarLayoutImageView = (ImageView) appBarLayout.findViewById(R.id.collapsing_toolbar_image);
        this.toolbarTitleTextView = toolbarTitleTextView;

        // Restores the offset saved by saveState; without a Bundle it stays 0.
        if (savedInstanceState != null) {
            scrollOffset = savedInstanceState.getInt(SCROLL_OFFSET_KEY);
        }

        // The overlay frame must exist before setToolbarScrollMode, because
        // initializeDefaultToolbar changes its visibility.
        addTextOverlayContainer(context, collapsingToolbarLayout);

        setupImageViewContainer();

        setToolbarScrollMode(ToolbarScrollMode.Default);
    }

    private void addTextOverlayContainer(Context context, CollapsingToolbarLayout collapsingToolbarLayout) {
        overlayContentFrame = new FrameLayout(context);
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        frameParams.gravity = Gravity.BOTTOM;
        overlayContentFrame.setLayoutParams(frameParams);

        // Defaults to appending at the end when no child is a Toolbar.
        int indexToInsertAt = collapsingToolbarLayout.getChildCount();

        // Insert the overlay before the Toolbar so that the Toolbar stays on top of it.
        for (int i = 0; i < collapsingToolbarLayout.getChildCount(); i++) {
            if (collapsingToolbarLayout.getChildAt(i) instanceof Toolbar) {
                indexToInsertAt = i;
                break;
            }
        }

        collapsingToolbarLayout.addView(overlayContentFrame, indexToInsertAt);

        // When the parent fits system windows, the frame is marked the same and padded down by the
        // status bar height so overlay content starts below the status bar.
        if (ViewCompat.getFitsSystemWindows((View) collapsingToolbarLayout.getParent())) {
            ViewCompat.setFitsSystemWindows(overlayContentFrame, true);
            overlayContentFrame.setPadding(0, SystemUIUtils.getStatusBarHeight(context), 0, 0);
        }
    }

    private int getCollapsingToolbarOffset() {
        return collapsingToolbarOverlayView != null ? collapsingToolbarOverlayView.getCollapsingToolbarOffset() : 0;
    }

    private void initialiseCollapsingToolbar() {
        // Only hides the title when setToolbarTitleTextViewVisibility asked for it to be hidden;
        // otherwise its visibility is left as it was.
        if (!isUseToolbarTitleTextView) {
            toolbarTitleTextView.setVisibility(View.GONE);
        }
        overlayContentFrame.setVisibility(View.VISIBLE);
        mCollapsingToolbarLayoutImageViewContainer.setVisibility(View.VISIBLE);
        setCollapsingToolbarLayoutParams(collapsingToolbarLayout, appBarLayout);
        isToolbarInDefaultState = false;
    }

    /**
     * Shows the image and overlay, then snaps the app bar open or shut without animation, and
     * registers any overlay view to receive offset changes.
     */
    private void initializeCollapsingToolbar(boolean shouldExpand) {
        initialiseCollapsingToolbar();
        appBarLayout.setExpanded(shouldExpand, false);
        if (collapsingToolbarOverlayView != null) {
            appBarLayout.addOnOffsetChangedListener(collapsingToolbarOverlayView);
            Timber.d("Adding OverlayView: %s as OffsetListener", this);
        }
    }

    /**
     * Collapses without animation, hides the image and overlay frame, shows the title, and stops
     * the overlay view from receiving offset changes.
     */
    private void initializeDefaultToolbar() {
        appBarLayout.setExpanded(false, false);

        toolbarTitleTextView.setVisibility(View.VISIBLE);

        overlayContentFrame.setVisibility(View.GONE);
        mCollapsingToolbarLayoutImageViewContainer.setVisibility(View.GONE);

        if (collapsingToolbarOverlayView != null) {
            appBarLayout.removeOnOffsetChangedListener(collapsingToolbarOverlayView);
            Timber.d("Removing OverlayView: %s as OffsetListener", this);
        }

        isToolbarInDefaultState = true;
    }

    private void removeExtraViews() {
        removeThumbsUpDownView();
    }

    @Override
    public void removeThumbsUpDownView() {
        overlayContentFrame.removeView(mRatingView);
    }

    /**
     * Passes the manager's own coordinator and app bar to the overload below.
     */
    private void scrollCollapsingToolbarToOffset(int offset) {
        scrollCollapsingToolbarToOffset(offset, coordinatorLayout, appBarLayout);
    }

    private void scrollCollapsingToolbarToOffset(final int offset,
                                                 final CoordinatorLayout coordinatorLayout,
                                                 final AppBarLayout appBarLayout) {
        // Does nothing in default mode; in a collapsing mode it waits for the next layout pass so
        // the app bar has its size before being scrolled.
        if (!isToolbarInDefaultState) {
            // We are in the scrolling mode, so wait for layout before trying to scroll.
            appBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    appBarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    setAppbarOffset(coordinatorLayout, appBarLayout, offset);
                }
            });
        }
    }

    /**
     * Moves the app bar by replaying a nested pre-scroll through its Behavior, with offset used as
     * the vertical delta and the consumed result discarded. If the layout params carry no
     * Behavior, nothing moves.
     */
    private void setAppbarOffset(final CoordinatorLayout coordinatorLayout, final AppBarLayout appBarLayout, final int offset) {
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) lp.getBehavior();
        if (behavior != null) {
            behavior.onNestedPreScroll(coordinatorLayout, appBarLayout, null, 0, offset, new int[]{0, 0});
        }
    }

    private void setCollapsingToolbarLayoutParams(CollapsingToolbarLayout collapsingToolbarLayout, AppBarLayout appBarLayout) {
        collapsingToolbarLayout.setPadding(0, 0, 0, 0);
    }

    /**
     * Set image for toolbar
     *
     * @param collapsingToolbarLayoutImageView image to set
     * @param url                              url to load from
     * @param backupUrl                        url to load from if {@code url} fails to load. {@code null} or empty means do not try.
     * @param placeholder                      resource id of drawable for default
     */
    private void setImageForUrl(ImageView collapsingToolbarLayoutImageView, String url, final String backupUrl, final int placeholder) {
        // The placeholder shows while loading and on error. A backup URL is tried only after the
        // main URL fails, and only once; with no main URL the placeholder resource itself is
        // loaded.
        if (!Strings.isNullOrEmpty(url)) {
            picasso.load(url)
                    .placeholder(placeholder)
                    .error(placeholder)
                    .into(collapsingToolbarLayoutImageView, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                            if (!Strings.isNullOrEmpty(backupUrl)) {
                                picasso.load(backupUrl)
                                        .placeholder(placeholder)
                                        .error(placeholder)
                                        .into(collapsingToolbarLayoutImageView);
                            }
                        }
                    });
        } else {
            picasso.load(placeholder).into(collapsingToolbarLayoutImageView);
        }
    }

    /**
     * Set <code>LayoutParams.setScrollFlags</code> depending on fragment scroll mode
     */
    private void setScrollFlagsForToolbarScrollMode(@Nullable CollapsingToolbarLayout collapsingToolbarLayout, ToolbarScrollMode toolbarScrollMode) {
        // Each branch casts the layout params to AppBarLayout.LayoutParams, so the collapsing
        // layout must be a direct child of an AppBarLayout. A null layout leaves everything as it
        // is.
        if (collapsingToolbarLayout != null) {
            AppBarLayout.LayoutParams customParams;
            switch (toolbarScrollMode) {
                // Both collapsing modes scroll away until only the collapsed height remains and
                // differ only in whether the bar starts expanded.
                case Collapsing_Show_Expanded:
                    customParams = ((AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams());
                    customParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                    initializeCollapsingToolbar(true);
                    break;
                case Collapsing_Show_Collapsed:
                    customParams = ((AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams());
                    customParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                    initializeCollapsingToolbar(false);
                    break;
                // Full screen scrolls the bar fully off and brings it back on any downward scroll.
                // After the default set-up the flag is true, so expandToolBar then animates the
                // bar open.
                case FullScreen:
                    customParams = ((AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams());
                    customParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
                    if (!isToolbarInDefaultState) {
                        initializeDefaultToolbar();
                        expandToolBar();
                    } else {
                        expandToolBar();
                    }
                    break;
                // Default sets ENTER_ALWAYS_COLLAPSED without SCROLL_FLAG_SCROLL, and AppBarLayout
                // ignores the other flags without it, so this layout does not scroll with content.
                case Default:
                default:
                    customParams = ((AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams());
                    customParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED);
                    if (!isToolbarInDefaultState) {
                        initializeDefaultToolbar();
                        expandToolBar();
                    } else {
                        expandToolBar();
                    }
                    break;
            }
            // Setting the params again makes the parent pick up the changed scroll flags.
            collapsingToolbarLayout.setLayoutParams(customParams);
        }

    }


    /**
     * This method lets the developer set the dimensions of the imageview in XML but
     * changes the view dimensions on the fly at runtime to have a ratio of 16:9.
     */
    private void setupImageViewContainer() {
        // Sizing needs a real width, so before the first layout the listener defers the work.
        // Example: a width of 1080 gives 1080 × 9 / 16 = 607.5, which the int cast makes 607.
        if (ViewCompat.isLaidOut(mCollapsingToolbarLayoutImageViewContainer)) {
            int realWidth = mCollapsingToolbarLayoutImageViewContainer.getWidth();
            ViewGroup.LayoutParams layoutParams = mCollapsingToolbarLayoutImageViewContainer.getLayoutParams();
            layoutParams.height = (int) (realWidth * 9.0 / 16.0);
            mCollapsingToolbarLayoutImageViewContainer.setLayoutParams(layoutParams);
            Timber.i("Image Container size: %d", layoutParams.height);
        } else {
            mCollapsingToolbarLayoutImageViewContainer.getViewTreeObserver().
                    addOnGlobalLayoutListener(imageContainerLayoutListener);
        }
    }

    /**
     * Queues the rating with the rating service and then removes the rating view, so each shown
     * view accepts a single vote.
     */
    private void voteOnTrailer(@NonNull Film film, boolean liked) {
        ratingDataService.addPendingTrailerRating(film, liked);

        removeThumbsUpDownView();
    }

    @Override
    public void forceTitleTextVisible() {
        toolbarTitleTextView.setVisibility(View.VISIBLE);
    }

    @Override
    @NonNull
    public Context getContext() {
        return context;
    }

    @Override
    @Nullable
    public ICollapsingToolbarOverlayView getOverlayView() {
        return collapsingToolbarOverlayView;
    }

    @Override
    @Nullable
    public String getTitle() {
        return titleName;
    }

    @Override
    public TextView getToolbarTitleTextView() {
        return toolbarTitleTextView;
    }

    /**
     * The offset is read from the overlay view before the fragment's mode is reapplied. With no
     * overlay view the saved offset becomes 0.
     */
    @Override
    public void handleOnPause(@NonNull ICollapsingToolbarFragment fragment) {
        if (fragment.saveScrollStateOnPause()) {
            scrollOffset = getCollapsingToolbarOffset();
        }

        setToolbarScrollMode(fragment.getToolbarScrollMode());
    }

    @Override
    public void handleOnResume(@NonNull ICollapsingToolbarFragment fragment) {
        // The mode is applied first so isToolbarInDefaultState is current when the scroll is
        // scheduled. Example: a stored offset of -120 is passed on as a pre-scroll delta of 120.
        setToolbarScrollMode(fragment.getToolbarScrollMode());

        if (fragment.restoreScrollStateOnResume()) {
            scrollCollapsingToolbarToOffset(-scrollOffset);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Any pending 16:9 listener is dropped so it cannot overwrite the height chosen here.
        mCollapsingToolbarLayoutImageViewContainer.getViewTreeObserver().
                removeOnGlobalLayoutListener(imageContainerLayoutListener);
        // A height equal to the WRAP_CONTENT constant is read as no info overlay, so the container
        // falls back to 16:9 and is tagged false.
        if (h == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // No info overlay currently, set height for image based on width.
            mCollapsingToolbarLayoutImageViewContainer.setTag(false);
            setupImageViewContainer();
        } else {
            //Overlay view is added and the aspect ratio needs to be this.
            overlayContentFrame.measure(View.MeasureSpec.makeMeasureSpec(collapsingToolbarLayout.getMeasuredWidth(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // flag view as having chosen height based on info-overlay, no needing ratio 16/9
            mCollapsingToolbarLayoutImageViewContainer.setTag(true);
            int height = overlayContentFrame.getMeasuredHeight();
            ViewGroup.LayoutParams layoutParams = mCollapsingToolbarLayoutImageViewContainer.getLayoutParams();
            layoutParams.height = height;
            mCollapsingToolbarLayoutImageViewContainer.setLayoutParams(layoutParams);
            Timber.i("Image Container size: %d", layoutParams.height);
        }
    }

    @Override
    public void populateCollapsingToolbarBackgroundImage(@Nullable String url, int thumbnailResId,
                                                         boolean isInfoOverlayPopulated) {
        // Same as the overload below, with no backup URL.
        populateCollapsingToolbarBackgroundImage(url, null, thumbnailResId, isInfoOverlayPopulated);
    }

    @Override
    public void populateCollapsingToolbarBackgroundImage(@Nullable String url, @Nullable String backupUrl, int thumbnailResId,
                                                         boolean isInfoOverlayPopulated) {
        setImageForUrl(mCollapsingToolbarLayoutImageView, url, backupUrl, thumbnailResId);
        // With no info overlay both the container and image go back to MATCH_PARENT, and
        // requestLayout makes the new heights take effect.
        if (!isInfoOverlayPopulated) {
            // Info Overlay view isn't populated, so the height to needs to be based on the ratio 16/9.
            mCollapsingToolbarLayoutImageViewContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            mCollapsingToolbarLayoutImageView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            mCollapsingToolbarLayoutImageViewContainer.requestLayout();
        }
    }

    @Override
    @NonNull
    public Bundle saveState(@NonNull Bundle outState) {
        // Writes into and returns the caller's Bundle; the constructor reads the same key.
        outState.putInt(SCROLL_OFFSET_KEY, scrollOffset);
        return outState;
    }

    @Override
    public void setOverlayView(@Nullable ICollapsingToolbarOverlayView collapsingToolbarOverlayView) {
        // Removes the rating view and any previous overlay so the frame holds only the new one.
        // Passing null leaves the frame empty and clears the field.
        removeExtraViews();

        overlayContentFrame.removeAllViews();

        this.collapsingToolbarOverlayView = collapsingToolbarOverlayView;

        if (collapsingToolbarOverlayView == null) {
            return;
        }

        // The overlay must implement View as well, because it is cast to add it to the frame; it
        // follows the frame's fitsSystemWindows setting.
        appBarLayout.addOnOffsetChangedListener(collapsingToolbarOverlayView);

        overlayContentFrame.addView((View) collapsingToolbarOverlayView);

        ViewCompat.setFitsSystemWindows((View) collapsingToolbarOverlayView, ViewCompat.getFitsSystemWindows(overlayContentFrame));
    }

    @Override
    public void setTitle(@Nullable String value) {
        this.titleName = value;
    }

    @Override
    public void setToolbarScrollMode(ToolbarScrollMode toolbarScrollMode) {
        setScrollFlagsForToolbarScrollMode(collapsingToolbarLayout, toolbarScrollMode);
    }

    @Override
    public void setToolbarTitleTextViewVisibility(boolean visible) {
        isUseToolbarTitleTextView = visible;

        // Applies the visibility now and stores it in isUseToolbarTitleTextView, which later mode
        // switches consult.
        if (visible) {
            toolbarTitleTextView.setVisibility(View.VISIBLE);
        } else {
            toolbarTitleTextView.setVisibility(View.GONE);
        }
    }

    private void expandToolBar() {
        // Only expands, with animation, when the default layout is active; collapsing modes set
        // expansion in initializeCollapsingToolbar.
        if (isToolbarInDefaultState) {
            appBarLayout.setExpanded(true);
        }
    }

    @Override
    public void showThumbsUpDownView(@NonNull final Film film) {
        // Any earlier rating view is removed first, so this manager has at most one in the frame.
        removeThumbsUpDownView();

        mRatingView = new RatingView(context);

        // Allow controller to be bound to whole mRatingView
        // Used in our case so that when background is tapped we can show or hide
        // the RatingView.
        mRatingView.bindVariables(new IRatingVoteCallbacks() {


            @Override
            public void onThumbsDown(Film film) {
                voteOnTrailer(film, false);
            }

            @Override
            public void onThumbsUp(Film film) {
                voteOnTrailer(film, true);
            }

            @Override
            public void onTrailerRatingOverlayBackgroundClick() {
                removeThumbsUpDownView();
            }
        }, film);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mRatingView.setLayoutParams(layoutParams);
        // Added on top of any overlay view already in the frame, then its rating overlay is shown
        // straight away.
        overlayContentFrame.addView(mRatingView);

        mRatingView.showRateTrailerOverlay(true);
    }
}
