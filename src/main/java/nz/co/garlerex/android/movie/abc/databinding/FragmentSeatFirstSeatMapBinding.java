/*
 * Holds typed references to the views of fragment_seat_first_seat_map: a seat-map widget, a page
 * progress bar, an error image and text, a retry button, and an included badge layout that gets
 * its own binding. inflate builds the view tree and passes its root to bind. bind looks up each
 * required id among the root's descendants and creates the binding only if every view is found. If
 * a view is missing, it throws with that id's resource name. The root is cast to FrameLayout, so
 * bind needs a view tree whose root is one.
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

public final class FragmentSeatFirstSeatMapBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  /**
   * This field holds the binding for the included badge layout, not a plain view.
   */
  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.LayoutBadgeBinding badge;

  @NonNull
  public final android.widget.Button btnRetry;

  @NonNull
  public final android.widget.ImageView imgSeatMapError;

  @NonNull
  public final android.widget.ProgressBar progressBarPage;

  @NonNull
  public final nz.co.garlerex.android.movie.seatmapwidget.wrapper.SeatMapWidgetView seatMapView;

  @NonNull
  public final android.widget.TextView tvSeatMapError;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private FragmentSeatFirstSeatMapBinding(@NonNull android.widget.FrameLayout rootView, @NonNull nz.co.garlerex.android.movie.abc.databinding.LayoutBadgeBinding badge, @NonNull android.widget.Button btnRetry, @NonNull android.widget.ImageView imgSeatMapError, @NonNull android.widget.ProgressBar progressBarPage, @NonNull nz.co.garlerex.android.movie.seatmapwidget.wrapper.SeatMapWidgetView seatMapView, @NonNull android.widget.TextView tvSeatMapError) {
    this.rootView = rootView;
    this.badge = badge;
    this.btnRetry = btnRetry;
    this.imgSeatMapError = imgSeatMapError;
    this.progressBarPage = progressBarPage;
    this.seatMapView = seatMapView;
    this.tvSeatMapError = tvSeatMapError;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeatFirstSeatMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached, and layout parameters that depend on a
    // parent are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeatFirstSeatMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false, so it returns this layout's own root
    // and not the parent. When attachToParent is true, the root is then added by hand. A true flag
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_seat_first_seat_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeatFirstSeatMapBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first required
    // view that was not found.
    missingId: {
      id = R.id.badge;
      View badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }
      // The found view is wrapped by LayoutBadgeBinding.bind, which checks the badge's own
      // children in turn.
      nz.co.garlerex.android.movie.abc.databinding.LayoutBadgeBinding binding_badge = nz.co.garlerex.android.movie.abc.databinding.LayoutBadgeBinding.bind(badge);

      id = R.id.btn_retry;
      android.widget.Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.img_seat_map_error;
      android.widget.ImageView imgSeatMapError = ViewBindings.findChildViewById(rootView, id);
      if (imgSeatMapError == null) {
        break missingId;
      }

      id = R.id.progress_bar_page;
      android.widget.ProgressBar progressBarPage = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPage == null) {
        break missingId;
      }

      id = R.id.seat_map_view;
      nz.co.garlerex.android.movie.seatmapwidget.wrapper.SeatMapWidgetView seatMapView = ViewBindings.findChildViewById(rootView, id);
      if (seatMapView == null) {
        break missingId;
      }

      id = R.id.tv_seat_map_error;
      android.widget.TextView tvSeatMapError = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatMapError == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentSeatFirstSeatMapBinding((android.widget.FrameLayout) rootView, binding_badge, btnRetry, imgSeatMapError, progressBarPage, seatMapView, tvSeatMapError);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
