/*
 * Wraps the carousel section separator layout, whose root is a RelativeLayout with no child views
 * this binding exposes. inflate loads the layout and bind only checks for null and casts the root.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nz.co.garlerex.android.movie.abc.R;

public final class FragmentComponentFilmCarouselSectionSeparatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Private, so instances come only from bind.
   */
  private FragmentComponentFilmCarouselSectionSeparatorBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComponentFilmCarouselSectionSeparatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComponentFilmCarouselSectionSeparatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; attachToParent true adds the view by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_component_film_carousel_section_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComponentFilmCarouselSectionSeparatorBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new FragmentComponentFilmCarouselSectionSeparatorBinding((RelativeLayout) rootView);
  }
}
