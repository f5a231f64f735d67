/*
 * Wraps the view_delivery_info layout, whose root is a LinearLayout holding one TextView for the
 * concession comment. The inflate methods build the tree and hand it to bind, which finds the text
 * view by id and builds the holder, so every instance comes from bind.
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

/**
 * A complete set of View Bindings for the given layout XML file.
 */
public final class ViewDeliveryInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewDeliveryInformationConcessionCommentDisplay;

  private ViewDeliveryInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView viewDeliveryInformationConcessionCommentDisplay) {
    this.rootView = rootView;
    this.viewDeliveryInformationConcessionCommentDisplay = viewDeliveryInformationConcessionCommentDisplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the parent supplies only layout params and the
    // adding is done explicitly below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.view_delivery_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeliveryInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup exit with id still holding the id that was searched,
    // and the error message below uses it.
    missingId: {
      id = R.id.view_delivery_information_concession_comment_display;
      TextView viewDeliveryInformationConcessionCommentDisplay = ViewBindings.findChildViewById(rootView, id);
      if (viewDeliveryInformationConcessionCommentDisplay == null) {
        break missingId;
      }

      // The cast expects rootView to be the layout's LinearLayout root; any other view type throws
      // ClassCastException.
      return new ViewDeliveryInfoBinding((LinearLayout) rootView,
          viewDeliveryInformationConcessionCommentDisplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means bind never returns null; the message carries the resource name of the view
    // that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
