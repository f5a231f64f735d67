/*
 * Gives typed access, without data binding, to the views of the concession_section_header layout:
 * a LinearLayout root holding a description text, a quantity text and a required badge. inflate
 * creates the views and hands them to bind. bind looks up each child by id, wraps the badge in its
 * own ViewBadgeRequiredBinding and builds the immutable holder, and it throws as soon as any
 * lookup fails.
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

import nz.co.garlerex.android.movie.abc.R;

public final class ConcessionSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView concessionSectionHeaderDescription;

  @NonNull
  public final TextView concessionSectionHeaderQuantity;

  @NonNull
  public final ViewBadgeRequiredBinding concessionSectionHeaderRequiredBadge;

  /**
   * Private, so instances come only from bind after every child lookup has succeeded.
   */
  private ConcessionSectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView concessionSectionHeaderDescription,
      @NonNull TextView concessionSectionHeaderQuantity,
      @NonNull ViewBadgeRequiredBinding concessionSectionHeaderRequiredBadge) {
    this.rootView = rootView;
    this.concessionSectionHeaderDescription = concessionSectionHeaderDescription;
    this.concessionSectionHeaderQuantity = concessionSectionHeaderQuantity;
    this.concessionSectionHeaderRequiredBadge = concessionSectionHeaderRequiredBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConcessionSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConcessionSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding the view by hand keeps the returned root the
    // inflated layout itself; as a result, attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.concession_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConcessionSectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.concession_section_header_description;
      TextView concessionSectionHeaderDescription = ViewBindings.findChildViewById(rootView, id);
      if (concessionSectionHeaderDescription == null) {
        break missingId;
      }

      id = R.id.concession_section_header_quantity;
      TextView concessionSectionHeaderQuantity = ViewBindings.findChildViewById(rootView, id);
      if (concessionSectionHeaderQuantity == null) {
        break missingId;
      }

      id = R.id.concession_section_header_required_badge;
      View concessionSectionHeaderRequiredBadge = ViewBindings.findChildViewById(rootView, id);
      if (concessionSectionHeaderRequiredBadge == null) {
        break missingId;
      }
      // The badge is exposed through its own binding type rather than as a raw view.
      ViewBadgeRequiredBinding binding2 = ViewBadgeRequiredBinding.bind(concessionSectionHeaderRequiredBadge);

      // The cast assumes the view passed in is this layout's LinearLayout root; any other view
      // type fails with a ClassCastException.
      return new ConcessionSectionHeaderBinding((LinearLayout) rootView,
          concessionSectionHeaderDescription, concessionSectionHeaderQuantity, binding2);
    }
    // Reports the resource name of the id that failed. For example, if the quantity lookup
    // returned null, the message names the quantity text's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
