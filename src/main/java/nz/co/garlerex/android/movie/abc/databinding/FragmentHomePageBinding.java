/*
 * Wraps the fragment_home_page layout in a plain ViewBinding with no observable variables. inflate
 * builds the views and hands the root to bind, which looks up each required child by id and fails
 * at once if one is missing. The instance holds the root LinearLayout, a nested
 * ActionBarStandardBinding for the included action bar, the watch-more button, and the list with
 * its refresh container, all fixed at construction.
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

public final class FragmentHomePageBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding actionBar;

  @NonNull
  public final android.widget.Button homepageWatchMoreButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentHomePageBinding(@NonNull android.widget.LinearLayout rootView, @NonNull nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding actionBar, @NonNull android.widget.Button homepageWatchMoreButton, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.homepageWatchMoreButton = homepageWatchMoreButton;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the parent still supplies layout params
    // and the add is done explicitly. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, which the code after the block turns into the error message.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The included action bar is wrapped by its own binding class, which repeats these checks on
      // that view's children.
      nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding binding_actionBar = nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding.bind(actionBar);

      id = R.id.homepage_watch_more_button;
      android.widget.Button homepageWatchMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (homepageWatchMoreButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here.
      return new FragmentHomePageBinding((android.widget.LinearLayout) rootView, binding_actionBar, homepageWatchMoreButton, recyclerView, swipeRefreshLayout);
    }
    // For example, if recycler_view is absent, id equals R.id.recycler_view and the message ends
    // with its full resource name in package:id/recycler_view form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
