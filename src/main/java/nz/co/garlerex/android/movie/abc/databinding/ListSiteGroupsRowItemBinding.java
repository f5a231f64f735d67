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
 * A view binding class, based on the list_site_groups_row_item.xml layout.
 */
public final class ListSiteGroupsRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listSiteGroupsRowItemSiteGroupName;

  private ListSiteGroupsRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listSiteGroupsRowItemSiteGroupName) {
    this.rootView = rootView;
    this.listSiteGroupsRowItemSiteGroupName = listSiteGroupsRowItemSiteGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout into a view binding, with no attachment to a parent.
   * @param inflater LayoutInflater to get the context from and use to inflate the view.
   * @return The newly created view binding.
   */
  @NonNull
  public static ListSiteGroupsRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout into a view binding, attaching to the given parent if specified.
   *
   * @param inflater LayoutInflater to get the context from and use to inflate the view.
   * @param parent ViewGroup to attach to if attachToParent is true.  Must not be null.
   * @param attachToParent Whether or not to attach to the root view back.
   * @return The newly created view binding.
   */
  @NonNull
  public static ListSiteGroupsRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; the optional addView below is the only place the view joins
    // its parent.
    View rootView = inflater.inflate(R.layout.list_site_groups_row_item, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds the view to a new view binding object.
   *
   * @param rootView ViewGroup to bind to.  Must not be null.
   * @return The newly created view binding.
   */
  @NonNull
  public static ListSiteGroupsRowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The group name TextView is the only required child; if it is absent, bind throws instead
      // of returning a partial binding.
      id = R.id.list_site_groups_row_item_site_group_name;
      TextView listSiteGroupsRowItemSiteGroupName = ViewBindings.findChildViewById(rootView, id);
      if (listSiteGroupsRowItemSiteGroupName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException.
      return new ListSiteGroupsRowItemBinding((LinearLayout) rootView, listSiteGroupsRowItemSiteGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message carries the full resource name of the view that was not found, taken
    // from id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
