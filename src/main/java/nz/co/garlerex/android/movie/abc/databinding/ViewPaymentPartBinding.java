/*
 * Wraps a payment-part row, a LinearLayout holding amount, name and note text views and an error
 * image, as typed fields so callers avoid repeated id lookups. Both inflate overloads inflate the
 * layout and pass the root to bind. bind finds all four children once and builds the immutable
 * binding, and it also works on a view inflated elsewhere.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

public final class ViewPaymentPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewPaymentPartAmount;

  @NonNull
  public final ImageView viewPaymentPartError;

  @NonNull
  public final TextView viewPaymentPartName;

  @NonNull
  public final TextView viewPaymentPartNote;

  private ViewPaymentPartBinding(@NonNull LinearLayout rootView,
      @NonNull TextView viewPaymentPartAmount, @NonNull ImageView viewPaymentPartError,
      @NonNull TextView viewPaymentPartName, @NonNull TextView viewPaymentPartNote) {
    this.rootView = rootView;
    this.viewPaymentPartAmount = viewPaymentPartAmount;
    this.viewPaymentPartError = viewPaymentPartError;
    this.viewPaymentPartName = viewPaymentPartName;
    this.viewPaymentPartNote = viewPaymentPartNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentPartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but passing false lets the inflater take layout params from the parent
    // without attaching. The addView below does the attaching, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_payment_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first absent child instead of returning a partial
   * binding. For example, if only the name view is missing, id still holds
   * R.id.view_payment_part_name at the break, and the message reports that resource name.
   */
  @NonNull
  public static ViewPaymentPartBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its id.
    int id;
    missingId: {
      id = R.id.view_payment_part_amount;
      TextView viewPaymentPartAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentPartAmount == null) {
        break missingId;
      }

      id = R.id.view_payment_part_error;
      ImageView viewPaymentPartError = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentPartError == null) {
        break missingId;
      }

      id = R.id.view_payment_part_name;
      TextView viewPaymentPartName = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentPartName == null) {
        break missingId;
      }

      id = R.id.view_payment_part_note;
      TextView viewPaymentPartNote = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentPartNote == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a LinearLayout throws ClassCastException even when
      // all four children exist.
      return new ViewPaymentPartBinding((LinearLayout) rootView, viewPaymentPartAmount,
          viewPaymentPartError, viewPaymentPartName, viewPaymentPartNote);
    }
    // Reached only through a break, so id is the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
