/*
 * Holds direct references to the cinema name text and the selected-state image in one cinema
 * picker list row, found once by id. inflate builds the row from its layout and passes the root to
 * bind. bind returns a binding only when both children exist, and otherwise throws, naming the
 * resource of the first child not found.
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

public final class ListItemWatchNowCinemaPickerCinemaBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView cinemapickerCinemaname;

  @NonNull
  public final android.widget.ImageView cinemapickerImgSelected;

  private ListItemWatchNowCinemaPickerCinemaBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView cinemapickerCinemaname, @NonNull android.widget.ImageView cinemapickerImgSelected) {
    this.rootView = rootView;
    this.cinemapickerCinemaname = cinemapickerCinemaname;
    this.cinemapickerImgSelected = cinemapickerImgSelected;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWatchNowCinemaPickerCinemaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWatchNowCinemaPickerCinemaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so layout parameters still come from the parent, then adds the
    // view itself when asked; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_watch_now_cinema_picker_cinema, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWatchNowCinemaPickerCinemaBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block while id still names the missing child.
    missingId: {
      id = R.id.cinemapicker_cinemaname;
      android.widget.TextView cinemapickerCinemaname = ViewBindings.findChildViewById(rootView, id);
      if (cinemapickerCinemaname == null) {
        break missingId;
      }

      // Looked up only after the name text was found, so the error always reports the first
      // missing child.
      id = R.id.cinemapicker_img_selected;
      android.widget.ImageView cinemapickerImgSelected = ViewBindings.findChildViewById(rootView, id);
      if (cinemapickerImgSelected == null) {
        break missingId;
      }

      return new ListItemWatchNowCinemaPickerCinemaBinding((android.widget.LinearLayout) rootView, cinemapickerCinemaname, cinemapickerImgSelected);
    }
    // Example: if cinemapicker_img_selected is absent, id equals that resource and the exception
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
