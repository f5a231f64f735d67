/*
 * Routes a ValueAnimator's frame updates to one of two static handlers on
 * SimpleExpandableTextView, chosen by the integer mode given at construction, and passes along the
 * view and the animator.
 */
package unnamed;

import android.animation.ValueAnimator;

import nz.co.garlerex.android.movie.abc.ui.views.SimpleExpandableTextView;

public final class AnimatorUpdateForwarder implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final SimpleExpandableTextView textView;

    public AnimatorUpdateForwarder(final SimpleExpandableTextView textView, final int mode) {
        this.mode = mode;
        this.textView = textView;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        // Mode 0 drives the collapse handler. Every other value, not just 1, drives the expand
        // handler.
        switch (this.mode) {
            default: {
                SimpleExpandableTextView.onExpandAnimationUpdate(this.textView, valueAnimator);
                return;
            }
            case 0: {
                SimpleExpandableTextView.onCollapseAnimationUpdate(this.textView, valueAnimator);
                return;
            }
        }
    }
}
