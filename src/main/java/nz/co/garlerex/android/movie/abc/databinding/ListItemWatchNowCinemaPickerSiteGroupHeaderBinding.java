/*
 * Wraps one inflated site-group header row for the cinema picker, giving typed access to its root
 * LinearLayout and its single TextView. Both inflate overloads inflate the layout and then hand
 * the root to bind, which looks the TextView up by id and fails fast with a NullPointerException
 * naming the id if it is absent.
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

public final class ListItemWatchNowCinemaPickerSiteGroupHeaderBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView cinemapickerSitegroupHeader;

  private ListItemWatchNowCinemaPickerSiteGroupHeaderBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView cinemapickerSitegroupHeader) {
    this.rootView = rootView;
    this.cinemapickerSitegroupHeader = cinemapickerSitegroupHeader;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWatchNowCinemaPickerSiteGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWatchNowCinemaPickerSiteGroupHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the new row, but attaching
    // is always done here instead, with addView; attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_watch_now_cinema_picker_site_group_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWatchNowCinemaPickerSiteGroupHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block leaves id holding the lookup that failed, so the message
    // below names the exact missing view.
    missingId: {
      id = R.id.cinemapicker_sitegroup_header;
      android.widget.TextView cinemapickerSitegroupHeader = ViewBindings.findChildViewById(rootView, id);
      if (cinemapickerSitegroupHeader == null) {
        break missingId;
      }

      // bind assumes the root of the given view is a LinearLayout; any other root type makes this
      // cast throw ClassCastException.
      return new ListItemWatchNowCinemaPickerSiteGroupHeaderBinding((android.widget.LinearLayout) rootView, cinemapickerSitegroupHeader);
    }
    // getResourceName turns the failing int id back into its resource name, so the message names
    // the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
