package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nz.co.garlerex.android.movie.abc.R;

/**
 * A view binding class, based on the list_site_groups_empty_no_groups.xml layout.
 */
public final class ListSiteGroupsEmptyNoGroupsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListSiteGroupsEmptyNoGroupsBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout into a view binding, with no attachment to a parent.
   * @param inflater LayoutInflater to get the context from and use to inflate the view.
   * @return The newly created view binding.
   */
  @NonNull
  public static ListSiteGroupsEmptyNoGroupsBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ListSiteGroupsEmptyNoGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only the layout params; attaching is done separately so the binding can
    // wrap the new root.
    View rootView = inflater.inflate(R.layout.list_site_groups_empty_no_groups, parent, false);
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
  public static ListSiteGroupsEmptyNoGroupsBinding bind(@NonNull View rootView) {
    // This layout has no child views to look up, so the only requirement is a non-null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The whole layout is a single TextView; the cast fails if the root type changes.
    return new ListSiteGroupsEmptyNoGroupsBinding((TextView) rootView);
  }
}
