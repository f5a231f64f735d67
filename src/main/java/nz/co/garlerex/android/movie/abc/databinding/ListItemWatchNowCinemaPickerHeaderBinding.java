/*
 * Holds a direct reference to the header text view in the cinema picker header row, found once by
 * id. inflate builds the row from its layout and passes it to bind. bind throws with the resource
 * name when the header is missing.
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

public final class ListItemWatchNowCinemaPickerHeaderBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView cinemapickerHeader;

  private ListItemWatchNowCinemaPickerHeaderBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView cinemapickerHeader) {
    this.rootView = rootView;
    this.cinemapickerHeader = cinemapickerHeader;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWatchNowCinemaPickerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWatchNowCinemaPickerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation; the view is added to parent afterwards only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_watch_now_cinema_picker_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWatchNowCinemaPickerHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A missing header breaks out of this block, with id still set to the header resource.
    missingId: {
      id = R.id.cinemapicker_header;
      android.widget.TextView cinemapickerHeader = ViewBindings.findChildViewById(rootView, id);
      if (cinemapickerHeader == null) {
        break missingId;
      }

      return new ListItemWatchNowCinemaPickerHeaderBinding((android.widget.LinearLayout) rootView, cinemapickerHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
