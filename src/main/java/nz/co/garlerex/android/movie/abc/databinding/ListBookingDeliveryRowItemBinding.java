/*
 * Wraps the list_booking_delivery_row_item layout: a CardView row with a barcode image and title
 * and subtitle text views. Both inflate overloads hand the inflated root to bind. bind looks up
 * the three children in order and either builds the holder or throws, naming the first child it
 * could not find.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

public final class ListBookingDeliveryRowItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The root CardView itself, the same object as rootView.
   */
  @NonNull
  public final CardView TEMPABooking;

  @NonNull
  public final ImageView deliveredConcessionsBarcodeImage;

  @NonNull
  public final TextView deliveredConcessionsSubtitleTextView;

  @NonNull
  public final TextView deliveredConcessionsTitleTextView;

  private ListBookingDeliveryRowItemBinding(@NonNull CardView rootView,
      @NonNull CardView TEMPABooking, @NonNull ImageView deliveredConcessionsBarcodeImage,
      @NonNull TextView deliveredConcessionsSubtitleTextView,
      @NonNull TextView deliveredConcessionsTitleTextView) {
    this.rootView = rootView;
    this.TEMPABooking = TEMPABooking;
    this.deliveredConcessionsBarcodeImage = deliveredConcessionsBarcodeImage;
    this.deliveredConcessionsSubtitleTextView = deliveredConcessionsSubtitleTextView;
    this.deliveredConcessionsTitleTextView = deliveredConcessionsTitleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBookingDeliveryRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBookingDeliveryRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params. When attachToParent is
    // true, the view is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_booking_delivery_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBookingDeliveryRowItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // Taken by casting the root rather than by lookup, so it is never reported missing. A root
      // that is not a CardView throws ClassCastException here.
      CardView TEMPABooking = (CardView) rootView;

      // id is assigned before each lookup, so a break leaves it holding the id that was not found.
      // For example, if the image and title exist but the subtitle does not, the error names
      // delivered_concessions_subtitle_text_view.
      id = R.id.delivered_concessions_barcode_image;
      ImageView deliveredConcessionsBarcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (deliveredConcessionsBarcodeImage == null) {
        break missingId;
      }

      id = R.id.delivered_concessions_subtitle_text_view;
      TextView deliveredConcessionsSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveredConcessionsSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.delivered_concessions_title_text_view;
      TextView deliveredConcessionsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveredConcessionsTitleTextView == null) {
        break missingId;
      }

      return new ListBookingDeliveryRowItemBinding((CardView) rootView, TEMPABooking,
          deliveredConcessionsBarcodeImage, deliveredConcessionsSubtitleTextView,
          deliveredConcessionsTitleTextView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
