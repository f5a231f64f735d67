/*
 * Wraps the order summary total layout, whose root is a LinearLayout, and exposes its single
 * OrderTotalView. inflate builds the view tree and hands it to bind. bind looks up the total view
 * by id and either returns a binding holding both views or throws when that child is absent.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.ui.views.OrderTotalView;

public final class OrderSummaryTotalAndContinueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OrderTotalView bookingTotalView;

  private OrderSummaryTotalAndContinueBinding(@NonNull LinearLayout rootView,
      @NonNull OrderTotalView bookingTotalView) {
    this.rootView = rootView;
    this.bookingTotalView = bookingTotalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSummaryTotalAndContinueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSummaryTotalAndContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params. The view is added
    // afterwards, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.order_summary_total_and_continue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSummaryTotalAndContinueBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: a successful lookup returns from inside it, and break jumps to the error
    // path with id still holding the id that was not found.
    missingId: {
      id = R.id.booking_total_view;
      OrderTotalView bookingTotalView = ViewBindings.findChildViewById(rootView, id);
      if (bookingTotalView == null) {
        break missingId;
      }

      // The cast requires the bound root view to be a LinearLayout.
      return new OrderSummaryTotalAndContinueBinding((LinearLayout) rootView, bookingTotalView);
    }
    // The exception message carries the resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
