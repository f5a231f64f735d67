/*
 * Gives typed access to the three children of list_filter_area_size: a LinearLayout root holding
 * two TextViews and a SeekBar. inflate creates the tree detached, attaches it only on request, and
 * passes it to bind. bind looks up the views in order and throws NullPointerException naming the
 * first missing id, so only a complete set reaches the private constructor.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

public final class ListFilterAreaSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listFilterAreaSizeName;

  @NonNull
  public final TextView listFilterAreaSizeVal;

  /**
   * Not to be confused with listFilterAreaSizeVal, which is a TextView; bind tells them apart by
   * the ids list_filter_area_size_value and list_filter_area_size_val.
   */
  @NonNull
  public final SeekBar listFilterAreaSizeValue;

  private ListFilterAreaSizeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listFilterAreaSizeName, @NonNull TextView listFilterAreaSizeVal,
      @NonNull SeekBar listFilterAreaSizeValue) {
    this.rootView = rootView;
    this.listFilterAreaSizeName = listFilterAreaSizeName;
    this.listFilterAreaSizeVal = listFilterAreaSizeVal;
    this.listFilterAreaSizeValue = listFilterAreaSizeValue;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFilterAreaSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFilterAreaSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given; attaching happens below, and a true
    // flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.list_filter_area_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFilterAreaSizeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On a failed lookup, control leaves this block with id set to the missing view's id.
    missingId: {
      id = R.id.list_filter_area_size_name;
      TextView listFilterAreaSizeName = ViewBindings.findChildViewById(rootView, id);
      if (listFilterAreaSizeName == null) {
        break missingId;
      }

      id = R.id.list_filter_area_size_val;
      TextView listFilterAreaSizeVal = ViewBindings.findChildViewById(rootView, id);
      if (listFilterAreaSizeVal == null) {
        break missingId;
      }

      id = R.id.list_filter_area_size_value;
      // Must be a SeekBar; a view of another class with this id throws ClassCastException at this
      // assignment.
      SeekBar listFilterAreaSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (listFilterAreaSizeValue == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new ListFilterAreaSizeBinding((LinearLayout) rootView, listFilterAreaSizeName,
          listFilterAreaSizeVal, listFilterAreaSizeValue);
    }
    // Resolves the missing id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
