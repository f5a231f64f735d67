/*
 * Binds a single-divider layout: a FrameLayout root wrapping one child view. The inflate overloads
 * hand the inflated root to bind, which finds the divider by id and fails fast if it is absent.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

public final class ListCinemaSectionDividerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View listCinemaSectionDivider;

  private ListCinemaSectionDividerBinding(@NonNull FrameLayout rootView,
      @NonNull View listCinemaSectionDivider) {
    this.rootView = rootView;
    this.listCinemaSectionDivider = listCinemaSectionDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCinemaSectionDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCinemaSectionDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the FrameLayout itself; attaching happens afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_cinema_section_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCinemaSectionDividerBinding bind(@NonNull View rootView) {
    // With only one child there is no labelled block; the id is used directly in both the lookup
    // and the error message.
    View listCinemaSectionDivider = ViewBindings.findChildViewById(rootView, R.id.list_cinema_section_divider);
    if (listCinemaSectionDivider == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.list_cinema_section_divider)));
    }
    // A layout whose root is not a FrameLayout throws ClassCastException at this cast.
    return new ListCinemaSectionDividerBinding((FrameLayout) rootView, listCinemaSectionDivider);
  }
}
