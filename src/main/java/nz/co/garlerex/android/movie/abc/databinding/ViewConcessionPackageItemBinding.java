/*
 * Holds typed references to the views of a concession package row inside a linear layout root:
 * description, sub description, points and price text views, plus the price layout and item
 * layouts. The inflate overloads inflate the row, attach it only when asked, and pass it to bind.
 * bind checks each child id in a fixed order and throws an exception that names the first one
 * absent. All fields are final and set once in the private constructor.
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

public final class ViewConcessionPackageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind stores the root under both names.
   */
  @NonNull
  public final LinearLayout viewConcessionPackageItem;

  @NonNull
  public final TextView viewConcessionPackageItemDescription;

  @NonNull
  public final TextView viewConcessionPackageItemPoints;

  @NonNull
  public final TextView viewConcessionPackageItemPrice;

  @NonNull
  public final LinearLayout viewConcessionPackageItemPriceLayout;

  @NonNull
  public final TextView viewConcessionPackageItemSubDescription;

  /**
   * Found by a child id lookup, unlike viewConcessionPackageItem, which is the root itself.
   */
  @NonNull
  public final LinearLayout viewViewConcessionPackageItemLayout;

  private ViewConcessionPackageItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewConcessionPackageItem,
      @NonNull TextView viewConcessionPackageItemDescription,
      @NonNull TextView viewConcessionPackageItemPoints,
      @NonNull TextView viewConcessionPackageItemPrice,
      @NonNull LinearLayout viewConcessionPackageItemPriceLayout,
      @NonNull TextView viewConcessionPackageItemSubDescription,
      @NonNull LinearLayout viewViewConcessionPackageItemLayout) {
    this.rootView = rootView;
    this.viewConcessionPackageItem = viewConcessionPackageItem;
    this.viewConcessionPackageItemDescription = viewConcessionPackageItemDescription;
    this.viewConcessionPackageItemPoints = viewConcessionPackageItemPoints;
    this.viewConcessionPackageItemPrice = viewConcessionPackageItemPrice;
    this.viewConcessionPackageItemPriceLayout = viewConcessionPackageItemPriceLayout;
    this.viewConcessionPackageItemSubDescription = viewConcessionPackageItemSubDescription;
    this.viewViewConcessionPackageItemLayout = viewViewConcessionPackageItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConcessionPackageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConcessionPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; when attachToParent is true it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.view_concession_package_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConcessionPackageItemBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before a missing child could be reported.
    LinearLayout viewConcessionPackageItem = (LinearLayout) rootView;

    int id;
    // Each failed lookup breaks out with id still holding the id just tried, and that id is then
    // turned into the exception message.
    missingId: {
      id = R.id.view_concession_package_item_description;
      TextView viewConcessionPackageItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewConcessionPackageItemDescription == null) {
        break missingId;
      }

      id = R.id.view_concession_package_item_points;
      TextView viewConcessionPackageItemPoints = ViewBindings.findChildViewById(rootView, id);
      if (viewConcessionPackageItemPoints == null) {
        break missingId;
      }

      id = R.id.view_concession_package_item_price;
      TextView viewConcessionPackageItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewConcessionPackageItemPrice == null) {
        break missingId;
      }

      id = R.id.view_concession_package_item_price_layout;
      LinearLayout viewConcessionPackageItemPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewConcessionPackageItemPriceLayout == null) {
        break missingId;
      }

      id = R.id.view_concession_package_item_sub_description;
      TextView viewConcessionPackageItemSubDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewConcessionPackageItemSubDescription == null) {
        break missingId;
      }

      id = R.id.view_view_concession_package_item_layout;
      LinearLayout viewViewConcessionPackageItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewViewConcessionPackageItemLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups return views; rootView is passed both as the root and as
      // viewConcessionPackageItem.
      return new ViewConcessionPackageItemBinding((LinearLayout) rootView, viewConcessionPackageItem,
          viewConcessionPackageItemDescription, viewConcessionPackageItemPoints,
          viewConcessionPackageItemPrice, viewConcessionPackageItemPriceLayout,
          viewConcessionPackageItemSubDescription, viewViewConcessionPackageItemLayout);
    }
    // For example, if the price layout is absent, id is
    // R.id.view_concession_package_item_price_layout and the message names that resource; the ids
    // after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
