/*
 * Wraps the home page header row. The inflate overloads build the layout, and bind finds its
 * single text view and returns a holder for that view and its LinearLayout root. No data is bound
 * here.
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

public final class ListItemHomePageHeaderBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView homepageHeader;

  private ListItemHomePageHeaderBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView homepageHeader) {
    this.rootView = rootView;
    this.homepageHeader = homepageHeader;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHomePageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHomePageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and is attached to manually below. Passing
    // attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_home_page_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHomePageHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A missing homepage_header breaks out with id still set, so the thrown NullPointerException
    // names that resource.
    missingId: {
      id = R.id.homepage_header;
      android.widget.TextView homepageHeader = ViewBindings.findChildViewById(rootView, id);
      if (homepageHeader == null) {
        break missingId;
      }

      return new ListItemHomePageHeaderBinding((android.widget.LinearLayout) rootView, homepageHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
