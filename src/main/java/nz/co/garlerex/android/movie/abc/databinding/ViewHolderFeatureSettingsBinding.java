/*
 * Holds direct references to the four text views of the feature settings row layout: the feature
 * name, the cinema id header and list, and the availability note. The inflate methods build the
 * tree from R.layout.view_holder_feature_settings and pass it to bind. bind looks up each view by
 * id in a fixed order and either returns a holder or throws an exception naming the first view it
 * could not find.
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
public final class ViewHolderFeatureSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAvailabilityVariesByCinema;

  @NonNull
  public final TextView tvCinemaIds;

  @NonNull
  public final TextView tvCinemaIdsHeader;

  @NonNull
  public final TextView tvFeatureName;

  private ViewHolderFeatureSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAvailabilityVariesByCinema, @NonNull TextView tvCinemaIds,
      @NonNull TextView tvCinemaIdsHeader, @NonNull TextView tvFeatureName) {
    this.rootView = rootView;
    this.tvAvailabilityVariesByCinema = tvAvailabilityVariesByCinema;
    this.tvCinemaIds = tvCinemaIds;
    this.tvCinemaIdsHeader = tvCinemaIdsHeader;
    this.tvFeatureName = tvFeatureName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderFeatureSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderFeatureSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the view is added explicitly below. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_holder_feature_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderFeatureSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming exactly the view that
    // failed, and the views after it are never searched. Example: if tvCinemaIds is absent,
    // tvAvailabilityVariesByCinema has already been found, id holds R.id.tvCinemaIds, and the
    // exception names that resource.
    missingId: {
      id = R.id.tvAvailabilityVariesByCinema;
      TextView tvAvailabilityVariesByCinema = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailabilityVariesByCinema == null) {
        break missingId;
      }

      id = R.id.tvCinemaIds;
      TextView tvCinemaIds = ViewBindings.findChildViewById(rootView, id);
      if (tvCinemaIds == null) {
        break missingId;
      }

      id = R.id.tvCinemaIdsHeader;
      TextView tvCinemaIdsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCinemaIdsHeader == null) {
        break missingId;
      }

      id = R.id.tvFeatureName;
      TextView tvFeatureName = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureName == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other view type throws
      // ClassCastException.
      return new ViewHolderFeatureSettingsBinding((LinearLayout) rootView,
          tvAvailabilityVariesByCinema, tvCinemaIds, tvCinemaIdsHeader, tvFeatureName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means every caller either receives a holder with all four
    // views present or gets an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
