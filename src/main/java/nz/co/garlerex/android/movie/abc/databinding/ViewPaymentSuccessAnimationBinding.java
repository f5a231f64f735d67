/*
 * Binds the payment-success animation layout: a LinearLayout root holding a message TextView and a
 * PathView tick. inflate passes the inflated root to bind. bind casts the root once for both
 * rootView and paymentSuccessAnimationLayout, then looks up the two children and either builds the
 * binding or throws naming the missing id.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eftimoff.androipathview.PathView;

import nz.co.garlerex.android.movie.abc.R;

public final class ViewPaymentSuccessAnimationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout paymentSuccessAnimationLayout;

  @NonNull
  public final TextView paymentSuccessMessage;

  @NonNull
  public final PathView paymentSuccessTickAnimation;

  private ViewPaymentSuccessAnimationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout paymentSuccessAnimationLayout,
      @NonNull TextView paymentSuccessMessage, @NonNull PathView paymentSuccessTickAnimation) {
    this.rootView = rootView;
    this.paymentSuccessAnimationLayout = paymentSuccessAnimationLayout;
    this.paymentSuccessMessage = paymentSuccessMessage;
    this.paymentSuccessTickAnimation = paymentSuccessTickAnimation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentSuccessAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentSuccessAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_payment_success_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentSuccessAnimationBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before any missing child is reported. rootView and
    // paymentSuccessAnimationLayout end up as the same object.
    LinearLayout paymentSuccessAnimationLayout = (LinearLayout) rootView;

    // Looks up each required child; on the first missing one, reports its id.
    int id;
    missingId: {
      id = R.id.payment_success_message;
      TextView paymentSuccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (paymentSuccessMessage == null) {
        break missingId;
      }

      id = R.id.payment_success_tick_animation;
      PathView paymentSuccessTickAnimation = ViewBindings.findChildViewById(rootView, id);
      if (paymentSuccessTickAnimation == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The message view is searched first, so if both
      // children are missing, the error names payment_success_message.
      return new ViewPaymentSuccessAnimationBinding((LinearLayout) rootView,
          paymentSuccessAnimationLayout, paymentSuccessMessage, paymentSuccessTickAnimation);
    }
    // id holds whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
