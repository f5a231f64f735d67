/*
 * Wraps the list_base_sessions layout: a SwipeRefreshLayout root that holds a
 * ScrollQuickStopRecyclerView, exposed as typed fields. Both inflate overloads pass the inflated
 * root to bind. bind can also be called directly on a view inflated elsewhere.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.adapters.base.ScrollQuickStopRecyclerView;

public final class ListBaseSessionsBinding implements ViewBinding {
  /**
   * Same object as listSwipeRefreshLayout, because both come from the single root passed to bind.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ScrollQuickStopRecyclerView list;

  @NonNull
  public final SwipeRefreshLayout listSwipeRefreshLayout;

  private ListBaseSessionsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ScrollQuickStopRecyclerView list,
      @NonNull SwipeRefreshLayout listSwipeRefreshLayout) {
    this.rootView = rootView;
    this.list = list;
    this.listSwipeRefreshLayout = listSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBaseSessionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBaseSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params. If attachToParent is
    // true, the view is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_base_sessions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBaseSessionsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // The id comes from the platform's android.R, not from the app's R class.
      id = android.R.id.list;
      ScrollQuickStopRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root is used directly rather than looked up, so it never triggers the missing-view
      // error. A root of any other class throws ClassCastException here.
      SwipeRefreshLayout listSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new ListBaseSessionsBinding((SwipeRefreshLayout) rootView, list, listSwipeRefreshLayout);
    }
    // id still holds the id whose lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
