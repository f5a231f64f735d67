/*
 * Gives typed access to a film carousel item: inflate loads the item layout and passes its root to
 * bind, which finds the image and text by id and keeps them in final fields. A missing view makes
 * bind throw NullPointerException naming the first id not found, and the root must be a
 * LinearLayout.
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

public final class FragmentComponentFilmCarouselItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fragmentFilmCarouselItemImage;

  @NonNull
  public final TextView fragmentFilmCarouselItemText;

  /**
   * Private, so bind is the only way in, after both views are found.
   */
  private FragmentComponentFilmCarouselItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fragmentFilmCarouselItemImage,
      @NonNull TextView fragmentFilmCarouselItemText) {
    this.rootView = rootView;
    this.fragmentFilmCarouselItemImage = fragmentFilmCarouselItemImage;
    this.fragmentFilmCarouselItemText = fragmentFilmCarouselItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComponentFilmCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes cannot become LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComponentFilmCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the view is added by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_component_film_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComponentFilmCarouselItemBinding bind(@NonNull View rootView) {
    int id;
    // The image is checked first; if both views are absent the error names the image id.
    missingId: {
      id = R.id.fragment_film_carousel_item_image;
      ImageView fragmentFilmCarouselItemImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilmCarouselItemImage == null) {
        break missingId;
      }

      id = R.id.fragment_film_carousel_item_text;
      TextView fragmentFilmCarouselItemText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilmCarouselItemText == null) {
        break missingId;
      }

      // The cast holds only if the item layout's root is a LinearLayout.
      return new FragmentComponentFilmCarouselItemBinding((LinearLayout) rootView,
          fragmentFilmCarouselItemImage, fragmentFilmCarouselItemText);
    }
    // id still holds the last lookup attempted, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
