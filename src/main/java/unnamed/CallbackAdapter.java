/*
 * Adapts one stored object to three listener interfaces, casting it to the type each callback
 * needs and forwarding the event to it.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;

import com.google.android.material.animation.AnimatableView;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;

public final class CallbackAdapter implements AccessibilityManagerCompat.TouchExplorationStateChangeListener, AnimatableView.Listener, ViewUtils.OnApplyWindowInsetsListener {
   /**
    * The runtime type must match the listener this object is registered as, whether an Animator, a
    * SearchView or a SearchBar; a wrong type throws ClassCastException when that callback fires.
    */
   public final Object target;

   public CallbackAdapter(Object host) {
      this.target = host;
   }

   @Override
   public final void onAnimationEnd() {
      ((Animator)this.target).start();
   }

   @Override
   public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding relativePadding) {
      return SearchView.a((SearchView)this.target, view, insets, relativePadding);
   }

   @Override
   public final void onTouchExplorationStateChanged(boolean enabled) {
      SearchBar.a((SearchBar)this.target, enabled);
   }
}
