/*
 * Holds typed references to the views of the flexible_space_image_container layout, whose root is
 * a RelativeLayout holding an image and a separator view. Both inflate overloads inflate the
 * layout and hand its root to bind. bind looks up the children by id and builds the binding.
 * getRoot returns that same root view.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

public final class FlexibleSpaceImageContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView collapsingToolbarImage;

  @NonNull
  public final RelativeLayout flexibleSpaceImageContainerRoot;

  @NonNull
  public final View lineSeparator;

  private FlexibleSpaceImageContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView collapsingToolbarImage,
      @NonNull RelativeLayout flexibleSpaceImageContainerRoot, @NonNull View lineSeparator) {
    this.rootView = rootView;
    this.collapsingToolbarImage = collapsingToolbarImage;
    this.flexibleSpaceImageContainerRoot = flexibleSpaceImageContainerRoot;
    this.lineSeparator = lineSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexibleSpaceImageContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexibleSpaceImageContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, which bind needs; attaching is then done separately with addView.
    View root = inflater.inflate(R.layout.flexible_space_image_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexibleSpaceImageContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // Each break leaves this block with id still holding the id that failed, so the code after the
    // block can name that view.
    missingId: {
      id = R.id.collapsing_toolbar_image;
      ImageView collapsingToolbarImage = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarImage == null) {
        break missingId;
      }

      // The root itself is the container, so a root that is not a RelativeLayout fails here with a
      // ClassCastException.
      RelativeLayout flexibleSpaceImageContainerRoot = (RelativeLayout) rootView;

      id = R.id.line_separator;
      View lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      return new FlexibleSpaceImageContainerBinding((RelativeLayout) rootView, collapsingToolbarImage,
          flexibleSpaceImageContainerRoot, lineSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
