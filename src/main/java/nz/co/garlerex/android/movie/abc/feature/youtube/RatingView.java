/*
 * Inflates the trailer rating layout into this LinearLayout and binds the vote callbacks and film
 * to it. It shows or hides the overlay by toggling the visibility of the parent of the binding's
 * root view. Shows and hides can be instant or animated. The animated path fades the rating
 * container and scales both thumbs buttons between the enlarged and normal size in one AnimatorSet
 * with a decelerating curve.
 */
package nz.co.garlerex.android.movie.abc.feature.youtube;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.os.Build;

import nz.co.garlerex.android.movie.abc.databinding.RatingViewBinding;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;
import nz.co.garlerex.android.movie.abc.models.Film;
import nz.co.garlerex.android.movie.abc.ui.SimpleAnimatorListener;

/**
 * A view for the rate trailer feature
 */
public class RatingView extends LinearLayout implements IRatingVoteActions {

    /**
     * Enlarged button scale: the starting size of the show animation and the final size of the
     * hide animation, against a resting scale of 1.0.
     */
    private static final float RATE_BUTTON_INITIAL_SCALE = 2.0f;
    /**
     * Applied to the whole AnimatorSet, which passes it on to each child animator.
     */
    private static final int ANIMATION_TIME_IN_MILLIS = 400;

    private RatingViewBinding binding;

    public RatingView(Context context) {

        super(context);
        initView();
    }

    public RatingView(Context context, AttributeSet attrs) {

        super(context, attrs);
        initView();
    }

    public RatingView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RatingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {

        // Passing true attaches the inflated layout to this view, so the bound views become part
        // of RatingView.
        binding = RatingViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        Injection.getInjector().injectMembers(this);
    }

    public void bindVariables(IRatingVoteCallbacks ratingVote, Film film) {

        binding.setRatingVote(ratingVote);
        binding.setFilm(film);
    }

    @Override
    public void hideRateTrailerOverlay(boolean animateChanges) {

        if (!animateChanges) {
            // Every visibility change needs the root to sit under a View parent, since getParent()
            // is cast to View and then used.
            View parent = (View) binding.getRoot().getParent();
            parent.setVisibility(GONE);
            return;
        }
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(binding.ratingContainer, ALPHA, 1.0f, 0.0f);
        ObjectAnimator scaleUpAnimator = createScaleAnimatorForHide(binding.thumbsUpButton);
        ObjectAnimator scaleDownAnimator = createScaleAnimatorForHide(binding.thumbsDownButton);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(ANIMATION_TIME_IN_MILLIS);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        // The parent is hidden only when the animation ends, so the fade and the buttons growing
        // to twice their size stay visible while it runs.
        animatorSet.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {

                View parent = (View) binding.getRoot().getParent();
                parent.setVisibility(GONE);
            }
        });
        animatorSet.playTogether(alphaAnimator, scaleUpAnimator, scaleDownAnimator);
        animatorSet.start();
    }

    @Override
    public void showRateTrailerOverlay(boolean animateChanges) {

        if (!animateChanges) {
            // Resets the values an animated hide leaves behind (alpha 0, scale 2.0), so an instant
            // show never reveals a blank or oversized overlay.
            binding.ratingContainer.setAlpha(1.0f);
            binding.thumbsUpButton.setScaleX(1.0f);
            binding.thumbsUpButton.setScaleY(1.0f);
            binding.thumbsDownButton.setScaleX(1.0f);
            binding.thumbsDownButton.setScaleY(1.0f);
            View parent = (View) binding.getRoot().getParent();
            parent.setVisibility(VISIBLE);
            return;
        }
        // Explicit start values mean each animated show begins from transparent and enlarged,
        // whatever state an earlier call left.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(binding.ratingContainer, ALPHA, 0.0f, 1.0f);
        ObjectAnimator scaleUpAnimator = createScaleAnimatorForShow(binding.thumbsUpButton);
        ObjectAnimator scaleDownAnimator = createScaleAnimatorForShow(binding.thumbsDownButton);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(ANIMATION_TIME_IN_MILLIS);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        // The parent is made visible at the start so the animation can be seen, and again at the
        // end.
        animatorSet.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

                View parent = (View) binding.getRoot().getParent();
                parent.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

                View parent = (View) binding.getRoot().getParent();
                parent.setVisibility(VISIBLE);
            }
        });
        animatorSet.playTogether(alphaAnimator, scaleUpAnimator, scaleDownAnimator);
        animatorSet.start();
    }

    /**
     * Shrinks a button from 2.0 to 1.0 on both axes within a single animator.
     */
    private static ObjectAnimator createScaleAnimatorForShow(View view) {

        PropertyValuesHolder scaleXHolder =
                PropertyValuesHolder.ofFloat(SCALE_X, RATE_BUTTON_INITIAL_SCALE, 1.0f);
        PropertyValuesHolder scaleYHolder =
                PropertyValuesHolder.ofFloat(SCALE_Y, RATE_BUTTON_INITIAL_SCALE, 1.0f);
        return ObjectAnimator.ofPropertyValuesHolder(view, scaleXHolder, scaleYHolder);
    }

    /**
     * Mirror of the show animator, growing a button from 1.0 to 2.0 on both axes.
     */
    private static ObjectAnimator createScaleAnimatorForHide(View view) {

        PropertyValuesHolder scaleXHolder =
                PropertyValuesHolder.ofFloat(SCALE_X, 1.0f, RATE_BUTTON_INITIAL_SCALE);
        PropertyValuesHolder scaleYHolder =
                PropertyValuesHolder.ofFloat(SCALE_Y, 1.0f, RATE_BUTTON_INITIAL_SCALE);
        return ObjectAnimator.ofPropertyValuesHolder(view, scaleXHolder, scaleYHolder);
    }

    // region Accessors
    public static RatingViewBinding getBinding(RatingView view) {

        // Static accessor that lets code outside the view reach its generated binding.
        return view.binding;
    }

    // endregion
}
