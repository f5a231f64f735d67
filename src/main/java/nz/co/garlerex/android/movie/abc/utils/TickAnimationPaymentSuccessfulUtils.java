/*
 * Plays a payment-success animation in two stages: on pathView's next layout a circular reveal
 * grows from its centre, and then a tick path is drawn. If disappearWhenEnd is set, the background
 * then fades out, is hidden, and the callback fires; otherwise the animation stops on the drawn
 * tick and the callback is never called. The background and the flag are kept in fields so that
 * the tick stage's listener can read them, so calling animateView again on the same instance
 * replaces them.
 */
package nz.co.garlerex.android.movie.abc.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Path;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eftimoff.androipathview.PathView;

public class TickAnimationPaymentSuccessfulUtils {
    private LinearLayout background;
    private boolean disappearWhenEnd;

    /**
     * Timeline: the reveal waits 700 ms and runs 400 ms, the tick runs 500 ms, and the fade waits
     * 1000 ms and runs 1000 ms, about 3.6 s from layout to callback.
     */
    private static final int FADE_ANIMATION_DURATION_IN_MILLIS = 1000;
    private static final int TICK_ANIMATION_DURATION_IN_MILLIS = 500;
    private static final int ANIMATION_DELAY_IN_MILLIS = 700;
    private static final int CIRCULAR_ANIMATION_DURATION_IN_MILLIS = 400;
    private static final int ANIMATION_FADE_DELAY_IN_MILLIS = 1000;

    private void animateTick(final PathView pathView, final Path path, final PaymentAnimationCallback callback) {
        pathView.setPath(path);

        pathView.getPathAnimator()
                .duration(TICK_ANIMATION_DURATION_IN_MILLIS)
                .listenerEnd(new PathView.AnimatorBuilder.ListenerEnd() {
                    @Override
                    public void onAnimationEnd() {
                        // Without the flag nothing follows the tick, and the background stays
                        // visible.
                        if (disappearWhenEnd) {
                            background.animate()
                                    .alpha(0f)
                                    .setStartDelay(ANIMATION_FADE_DELAY_IN_MILLIS)
                                    .setDuration(FADE_ANIMATION_DURATION_IN_MILLIS)
                                    .setListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            super.onAnimationEnd(animation);
                                            // GONE after the fade, so the background stops taking
                                            // layout space before the callback runs.
                                            background.setVisibility(View.GONE);
                                            callback.onAnimationSuccessful();
                                        }
                                    });
                        }
                    }
                })
                .interpolator(new DecelerateInterpolator())
                .start();
    }

    private Path createTickPath(int width, int height) {
        Path tickPath = new Path();
        // Tick points as fractions of the view. Example: at 120x120 the path runs (20,60) to
        // (50,90) to (100,40).
        tickPath.moveTo((float) width * (1f / 6f), (float) height * 0.5f);
        tickPath.lineTo((float) width * (5f / 12f), (float) height * 0.75f);
        tickPath.lineTo((float) width * (5f / 6f), (float) height * (1f / 3f));
        return tickPath;
    }

    public void animateView(final PathView pathView, final TextView successText, final LinearLayout background, final int width, final int height, boolean disappearWhenEnd, final PaymentAnimationCallback callback) {
        final Path path = createTickPath(width, height);
        this.disappearWhenEnd = disappearWhenEnd;
        this.background = background;
        // From the centre, the corners lie at most about 0.71 times the larger side away, so a
        // radius of the larger side covers the whole view.
        final int endRadius = Math.max(width, height);

        pathView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The listener removes itself so the animation runs only on the first layout
                // change after registration, not on every relayout.
                v.removeOnLayoutChangeListener(this);
                // The views are hidden so that they appear only when the delayed reveal actually
                // starts.
                pathView.setVisibility(View.INVISIBLE);
                successText.setVisibility(View.INVISIBLE);
                background.setVisibility(View.INVISIBLE);
                Animator animator = ViewAnimationUtils.createCircularReveal(pathView, width / 2, height / 2, 0, endRadius);
                animator.setInterpolator(new AccelerateInterpolator());
                animator.setStartDelay(ANIMATION_DELAY_IN_MILLIS);
                animator.setDuration(CIRCULAR_ANIMATION_DURATION_IN_MILLIS);
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Shown at reveal start, after the 700 ms delay, so the reveal is the
                        // first thing visible.
                        pathView.setVisibility(View.VISIBLE);
                        successText.setVisibility(View.VISIBLE);
                        background.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The tick starts only after the reveal has fully grown.
                        animateTick(pathView, path, callback);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animator.start();
            }
        });

    }

    /**
     * Called once the background has faded out and is gone; it is never called when
     * disappearWhenEnd is false.
     */
    public interface PaymentAnimationCallback {
        void onAnimationSuccessful();
    }
}
