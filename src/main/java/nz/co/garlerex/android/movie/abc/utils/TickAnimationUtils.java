/*
 * Plays a success animation: a PathView and its caption are revealed by a circular clip growing
 * from the centre, and a tick is then drawn along a path scaled to the given width and height.
 * animateView only schedules this work, which runs once on the PathView's next layout change, so
 * nothing happens until the view is laid out after the call. The reveal's end callback starts the
 * tick through playTick, and an optional delayed post then hides both views.
 */
package nz.co.garlerex.android.movie.abc.utils;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.graphics.Path;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.eftimoff.androipathview.PathView;

public class TickAnimationUtils {

    /**
     * Start delay of the reveal; both views stay invisible for these 700 ms.
     */
    private static final int ANIMATION_DELAY_IN_MILLIS = 700;
    private static final int CIRCULAR_ANIMATION_DURATION_IN_MILLIS = 400;
    /**
     * Also used as the hide delay in animateView, so the views are removed only after the tick has
     * had its full drawing time.
     */
    private static final int TICK_ANIMATION_DURATION_IN_MILLIS = 500;

    public static void playTick(PathView tickPathView, Path tickPath) {
        animateTick(tickPathView, tickPath);
    }

    private static void animateTick(PathView tickPathView, Path tickPath) {
        // The path is set first so the animation that follows traces this tick.
        tickPathView.setPath(tickPath);
        tickPathView.getPathAnimator().duration(TICK_ANIMATION_DURATION_IN_MILLIS)
                .interpolator(new DecelerateInterpolator())
                .start();
    }

    public static void animateView(final PathView pathView,
                                   final TextView successText, final int width, final int height, final boolean disappearWhenEnd) {
        // Built from the given size, not from the laid-out view size, and reused when the reveal
        // ends.
        final Path tickPath = createTickPath(width, height);
        // Largest side as the final radius, e.g. 120 for a 120x80 area, measured from the centre
        // (60, 40).
        final int endRadius = Math.max(width, height);
        pathView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removing itself first makes the sequence run only once, even if the view is laid
                // out again.
                v.removeOnLayoutChangeListener(this);

                // Hidden so neither view shows during the start delay; onAnimationStart shows them
                // when the clip begins at radius 0.
                pathView.setVisibility(View.INVISIBLE);
                successText.setVisibility(View.INVISIBLE);


                // createCircularReveal exists from API 21, hence the TargetApi annotation.
                Animator circularAnimationAnimator = ViewAnimationUtils.createCircularReveal(pathView,
                        width / 2, height / 2, 0, endRadius);
                circularAnimationAnimator.setInterpolator(new AccelerateInterpolator());
                circularAnimationAnimator.setStartDelay(ANIMATION_DELAY_IN_MILLIS);
                circularAnimationAnimator.setDuration(CIRCULAR_ANIMATION_DURATION_IN_MILLIS);

                circularAnimationAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        pathView.setVisibility(View.VISIBLE);
                        successText.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        playTick(pathView, tickPath);

                        // With disappearWhenEnd the views are set to GONE once the tick has been
                        // drawn.
                        if (disappearWhenEnd) {
                            pathView.postDelayed(() -> {
                                pathView.setVisibility(View.GONE);
                                successText.setVisibility(View.GONE);
                            }, TICK_ANIMATION_DURATION_IN_MILLIS);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });

                circularAnimationAnimator.start();
            }
        });
    }

    /**
     * Three points as fractions of the area: for 120x120 the stroke goes from (20, 60) down to
     * (50, 90) and up to (100, 40), so the short left arm meets the long right arm at the bottom.
     */
    private static Path createTickPath(final int width, final int height) {
        Path tickPath = new Path();
        tickPath.moveTo(1 / 6f * width, 0.5f * height);
        tickPath.lineTo(5 / 12f * width, 0.75f * height);
        tickPath.lineTo(width * (10 / 12f), height * (1 / 3f));
        return tickPath;
    }
}
