/*
 * Wraps the cinema picker header row. inflate builds the layout, bind finds its two text views by
 * id, and the resulting object exposes them together with the root LinearLayout. No data is bound
 * here; callers set the text through the public fields.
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

public final class ListItemHomePageCinemaPickerHeaderBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView homepageWatchnowCinemaName;

  @NonNull
  public final android.widget.TextView homepageWatchnowHeader;

  private ListItemHomePageCinemaPickerHeaderBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView homepageWatchnowCinemaName, @NonNull android.widget.TextView homepageWatchnowHeader) {
    this.rootView = rootView;
    this.homepageWatchnowCinemaName = homepageWatchnowCinemaName;
    this.homepageWatchnowHeader = homepageWatchnowHeader;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHomePageCinemaPickerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHomePageCinemaPickerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching happens below, so bind always
    // receives the row's own root. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.list_item_home_page_cinema_picker_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHomePageCinemaPickerHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before the null test, so a break leaves the failing id
    // behind. For example, if homepage_watchnow_header is absent, id holds that id and the
    // exception names it.
    missingId: {
      id = R.id.homepage_watchnow_cinema_name;
      android.widget.TextView homepageWatchnowCinemaName = ViewBindings.findChildViewById(rootView, id);
      if (homepageWatchnowCinemaName == null) {
        break missingId;
      }

      id = R.id.homepage_watchnow_header;
      android.widget.TextView homepageWatchnowHeader = ViewBindings.findChildViewById(rootView, id);
      if (homepageWatchnowHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other view type fails this cast with a
      // ClassCastException.
      return new ListItemHomePageCinemaPickerHeaderBinding((android.widget.LinearLayout) rootView, homepageWatchnowCinemaName, homepageWatchnowHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
