package unnamed;

import android.animation.Animator;

/**
 * Forwards the end of an animation to the given callback.
 */

public final class AnimatorEndListener extends AnimatorListenerBase {

  public final AnimationsFinishedCallback callback;

  public AnimatorEndListener(com.braintreepayments.api.h callback) {
    this.callback = callback;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // Android also calls this after a cancel, so cancelled animations trigger it.
    callback.onAnimationsFinished();
  }
}
