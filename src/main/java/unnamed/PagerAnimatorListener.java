package unnamed;

import android.animation.Animator;

import androidx.viewpager2.widget.ViewPager2;

/** Listens to a sliding animation on a {@link ViewPager2}, driving a fake drag while it runs. */
public final class PagerAnimatorListener implements Animator.AnimatorListener {
  public final ViewPager2 pager;
  public final SwipeCallback callback;

  public PagerAnimatorListener(ViewPager2 pager, com.braintreepayments.api.c callback) {
    this.pager = pager;
    this.callback = callback;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    pager.endFakeDrag();
    // Run the callback on the pager's message queue
    pager.post(new CallbackRunnable(callback, 1));
  }

  @Override
  public void onAnimationStart(Animator animation) {
    pager.beginFakeDrag();
  }

  @Override
  public void onAnimationCancel(Animator animation) {}

  @Override
  public void onAnimationRepeat(Animator animation) {}
}
