/*
 * View-binding holder for the third_party_saved_card layout: a LinearLayout root with a divider, a
 * progress bar and a card-number text. inflate creates the view tree and hands it to bind. bind
 * looks up each required child by id and builds the holder only if all three exist. Unlike the
 * data-binding classes, it has no variables and no rebind cycle; its fields are fixed at
 * construction.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

public final class ThirdPartySavedCardBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.view.View dvDivider;

  @NonNull
  public final android.widget.ProgressBar pbValidating;

  @NonNull
  public final android.widget.TextView tvCardNumber;

  private ThirdPartySavedCardBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View dvDivider, @NonNull android.widget.ProgressBar pbValidating, @NonNull android.widget.TextView tvCardNumber) {
    this.rootView = rootView;
    this.dvDivider = dvDivider;
    this.pbValidating = pbValidating;
    this.tvCardNumber = tvCardNumber;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdPartySavedCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdPartySavedCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToRoot false, so bind receives the layout's own root, while
    // parent still supplies layout parameters. When attachToParent is true the view is added
    // afterwards, so parent must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.third_party_saved_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdPartySavedCardBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it still holds the failed lookup's id when
    // control breaks out.
    int id;
    missingId: {
      id = R.id.dv_divider;
      android.view.View dvDivider = ViewBindings.findChildViewById(rootView, id);
      if (dvDivider == null) {
        break missingId;
      }

      id = R.id.pbValidating;
      android.widget.ProgressBar pbValidating = ViewBindings.findChildViewById(rootView, id);
      if (pbValidating == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      android.widget.TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ThirdPartySavedCardBinding((android.widget.LinearLayout) rootView, dvDivider, pbValidating, tvCardNumber);
    }
    // Example: if the divider and progress bar are found but tv_card_number is not, id still holds
    // R.id.tv_card_number and the message gives that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
