/*
 * Holds typed references to the views of fragment_seat_swap: a toolbar, a seat-map widget, seat
 * info text, a swap button with its own progress bar inside a footer, a page progress bar, and an
 * error image, text and retry button. inflate creates the views and passes the root to bind. bind
 * checks ten required ids one after another and creates the binding only when all of them are
 * found. The first id that is missing stops the checks and is reported by name in a
 * NullPointerException. The root must be a LinearLayout.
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

public final class FragmentSeatSwapBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * All these fields are final and come from one bind call, so each one belongs to the same view
   * tree as rootView.
   */
  @NonNull
  public final android.widget.Button btnRetry;

  @NonNull
  public final android.widget.Button btnSwapSeats;

  @NonNull
  public final android.widget.LinearLayout footerGroup;

  @NonNull
  public final android.widget.ImageView imgSeatMapError;

  /**
   * There are two progress bars, kept apart: progressBarButton for the swap button and
   * progressBarPage for the whole page.
   */
  @NonNull
  public final android.widget.ProgressBar progressBarButton;

  @NonNull
  public final android.widget.ProgressBar progressBarPage;

  @NonNull
  public final nz.co.garlerex.android.movie.seatmapwidget.wrapper.SeatMapWidgetView seatMapView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView tvSeatInfo;

  @NonNull
  public final android.widget.TextView tvSeatMapError;

  /**
   * The constructor is private, so every instance has passed the checks in bind.
   */
  private FragmentSeatSwapBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.Button btnRetry, @NonNull android.widget.Button btnSwapSeats, @NonNull android.widget.LinearLayout footerGroup, @NonNull android.widget.ImageView imgSeatMapError, @NonNull android.widget.ProgressBar progressBarButton, @NonNull android.widget.ProgressBar progressBarPage, @NonNull nz.co.garlerex.android.movie.seatmapwidget.wrapper.SeatMapWidgetView seatMapView, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull android.widget.TextView tvSeatInfo, @NonNull android.widget.TextView tvSeatMapError) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.btnSwapSeats = btnSwapSeats;
    this.footerGroup = footerGroup;
    this.imgSeatMapError = imgSeatMapError;
    this.progressBarButton = progressBarButton;
    this.progressBarPage = progressBarPage;
    this.seatMapView = seatMapView;
    this.toolbar = toolbar;
    this.tvSeatInfo = tvSeatInfo;
    this.tvSeatMapError = tvSeatMapError;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeatSwapBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeatSwapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the returned view is the layout root. When attachToParent is
    // true, the root is added to the parent afterwards.
    View root = inflater.inflate(R.layout.fragment_seat_swap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeatSwapBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in a fixed order. For example, if btn_retry is found but btn_swap_seats
    // is not, the break happens while id still holds R.id.btn_swap_seats, and that name appears in
    // the message.
    missingId: {
      id = R.id.btn_retry;
      // findChildViewById searches the children of rootView, and its result type is inferred from
      // the declared local.
      android.widget.Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btn_swap_seats;
      android.widget.Button btnSwapSeats = ViewBindings.findChildViewById(rootView, id);
      if (btnSwapSeats == null) {
        break missingId;
      }

      id = R.id.footer_group;
      android.widget.LinearLayout footerGroup = ViewBindings.findChildViewById(rootView, id);
      if (footerGroup == null) {
        break missingId;
      }

      id = R.id.img_seat_map_error;
      android.widget.ImageView imgSeatMapError = ViewBindings.findChildViewById(rootView, id);
      if (imgSeatMapError == null) {
        break missingId;
      }

      id = R.id.progress_bar_button;
      android.widget.ProgressBar progressBarButton = ViewBindings.findChildViewById(rootView, id);
      if (progressBarButton == null) {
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

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_seat_info;
      android.widget.TextView tvSeatInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatInfo == null) {
        break missingId;
      }

      id = R.id.tv_seat_map_error;
      android.widget.TextView tvSeatMapError = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatMapError == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a LinearLayout.
      return new FragmentSeatSwapBinding((android.widget.LinearLayout) rootView, btnRetry, btnSwapSeats, footerGroup, imgSeatMapError, progressBarButton, progressBarPage, seatMapView, toolbar, tvSeatInfo, tvSeatMapError);
    }
    // getResourceName turns the id into a readable resource name for the message. If the id is
    // unknown, this call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
