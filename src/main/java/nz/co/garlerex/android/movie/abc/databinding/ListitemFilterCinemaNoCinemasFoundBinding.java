/*
 * Wraps the no-cinemas-found list item, whose root is a single TextView, so the binding has no
 * child lookups and only exposes that view through getRoot.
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

public final class ListitemFilterCinemaNoCinemasFoundBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListitemFilterCinemaNoCinemasFoundBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemFilterCinemaNoCinemasFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemFilterCinemaNoCinemasFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_filter_cinema_no_cinemas_found, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemFilterCinemaNoCinemasFoundBinding bind(@NonNull View rootView) {
    // Checks for null explicitly, since there are no child lookups that would fail on a null root.
    // The message is only the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a TextView.
    return new ListitemFilterCinemaNoCinemasFoundBinding((TextView) rootView);
  }
}
