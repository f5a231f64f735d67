/*
 * Empty bodies for all four Animator.AnimatorListener callbacks mean overrides need not call
 * super, and any event not overridden is ignored.
 */
package nz.co.garlerex.android.movie.abc.ui;

import android.animation.Animator;

/**
 * An animator listener whose callbacks do nothing, so users override only the ones they need.
 */
public class SimpleAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
