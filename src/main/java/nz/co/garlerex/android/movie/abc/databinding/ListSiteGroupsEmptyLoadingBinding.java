package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

/**
 * A view binding class, based on the list_site_groups_empty_loading.xml layout.
 */
public final class ListSiteGroupsEmptyLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar listSiteGroupsEmptyLoadingProgress;

  @NonNull
  public final TextView listSiteGroupsEmptyLoadingText;

  private ListSiteGroupsEmptyLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar listSiteGroupsEmptyLoadingProgress,
      @NonNull TextView listSiteGroupsEmptyLoadingText) {
    this.rootView = rootView;
    this.listSiteGroupsEmptyLoadingProgress = listSiteGroupsEmptyLoadingProgress;
    this.listSiteGroupsEmptyLoadingText = listSiteGroupsEmptyLoadingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout into a view binding, with no attachment to a parent.
   * @param inflater LayoutInflater to get the context from and use to inflate the view.
   * @return The newly created view binding.
   */
  @NonNull
  public static ListSiteGroupsEmptyLoadingBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ListSiteGroupsEmptyLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind runs on the layout's own root, not on the parent.
    View rootView = inflater.inflate(R.layout.list_site_groups_empty_loading, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException.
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
  public static ListSiteGroupsEmptyLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The progress bar is checked first; if it is missing, the error names it even when the text
      // view is also absent.
      id = R.id.list_site_groups_empty_loading_progress;
      ProgressBar listSiteGroupsEmptyLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (listSiteGroupsEmptyLoadingProgress == null) {
        break missingId;
      }

      // Reassigning id before the lookup keeps the error message pointing at this view if it is
      // absent.
      id = R.id.list_site_groups_empty_loading_text;
      TextView listSiteGroupsEmptyLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (listSiteGroupsEmptyLoadingText == null) {
        break missingId;
      }

      // Assumes the root is a RelativeLayout; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new ListSiteGroupsEmptyLoadingBinding((RelativeLayout) rootView, listSiteGroupsEmptyLoadingProgress, listSiteGroupsEmptyLoadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName itself throws if the id is not present in the app's resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
