/*
 * Gives typed access to the tinted carousel item: inflate loads its layout and passes the root to
 * bind, which finds an image and a text by the same ids the plain item uses and keeps them in
 * final fields. The difference shown here is the root type, a RelativeLayout. A missing view makes
 * bind throw NullPointerException naming the first id not found.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

public final class FragmentComponentFilmCarouselTintedItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fragmentFilmCarouselItemImage;

  @NonNull
  public final TextView fragmentFilmCarouselItemText;

  /**
   * Private, so bind is the only way to build one, after both views are found.
   */
  private FragmentComponentFilmCarouselTintedItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fragmentFilmCarouselItemImage,
      @NonNull TextView fragmentFilmCarouselItemText) {
    this.rootView = rootView;
    this.fragmentFilmCarouselItemImage = fragmentFilmCarouselItemImage;
    this.fragmentFilmCarouselItemText = fragmentFilmCarouselItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComponentFilmCarouselTintedItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes cannot become LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComponentFilmCarouselTintedItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attachToParent true adds the view by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_component_film_carousel_tinted_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComponentFilmCarouselTintedItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the error path; success returns from inside the block.
    missingId: {
      // The same image and text ids as the plain item, looked up under this layout's root only.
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

      // The cast holds only if this layout's root is a RelativeLayout.
      return new FragmentComponentFilmCarouselTintedItemBinding((RelativeLayout) rootView,
          fragmentFilmCarouselItemImage, fragmentFilmCarouselItemText);
    }
    // id still holds the lookup that failed, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
