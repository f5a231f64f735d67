/*
 * Gives typed access to the component_advert_item layout, a FrameLayout root holding one ImageView
 * for an advert page. This is plain view binding with no bindable data: inflate creates the views,
 * and bind looks up the image by id. bind throws if the image view is absent.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

public final class ComponentAdvertItemBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  /**
   * Set only after bind has confirmed the view exists, so it is never null once the binding is
   * built.
   */
  @NonNull
  public final android.widget.ImageView advertPagerItemImage;

  private ComponentAdvertItemBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageView advertPagerItemImage) {
    this.rootView = rootView;
    this.advertPagerItemImage = advertPagerItemImage;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAdvertItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAdvertItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view afterwards, because
    // LayoutInflater.inflate returns the parent instead of the new root when attaching. A true
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.component_advert_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAdvertItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this block on failure with id still holding the missing view's id,
    // so the single throw below can name it.
    missingId: {
      id = R.id.advert_pager_item_image;
      android.widget.ImageView advertPagerItemImage = ViewBindings.findChildViewById(rootView, id);
      if (advertPagerItemImage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here.
      return new ComponentAdvertItemBinding((android.widget.FrameLayout) rootView, advertPagerItemImage);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
