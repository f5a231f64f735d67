/*
 * Binds a layout made of a single TextView root, with no child lookups; the binding only hands
 * that view back through getRoot.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nz.co.garlerex.android.movie.abc.R;

public final class ListEmptyLinkSupportedBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListEmptyLinkSupportedBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListEmptyLinkSupportedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListEmptyLinkSupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_empty_link_supported, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; inflation itself never attaches, so bind gets
      // the TextView rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListEmptyLinkSupportedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is changed to anything but a
    // TextView.
    return new ListEmptyLinkSupportedBinding((TextView) rootView);
  }
}
