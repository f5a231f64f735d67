/*
 * Holds typed references to the views of fragment_watch_list: an included action bar, a
 * RecyclerView for the list, a loading progress bar, and two LinearLayout panels for the empty and
 * error states, the error panel having a retry button. inflate builds the tree and passes the root
 * to bind. bind creates the binding only when all six required views are found and otherwise
 * throws with the first missing id's name. The binding only holds the views; nothing here shows or
 * hides the state panels.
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

public final class FragmentWatchListBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * This field holds the included action bar's binding, built from the view found under the
   * action_bar id.
   */
  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding actionBar;

  @NonNull
  public final android.widget.LinearLayout emptyState;

  @NonNull
  public final android.widget.LinearLayout errorState;

  @NonNull
  public final android.widget.Button errorStateRetryButton;

  /**
   * The loading progress bar, the list and the two state panels are all separate views under the
   * same root.
   */
  @NonNull
  public final android.widget.ProgressBar loading;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView watchList;

  /**
   * The constructor is private, so instances are created only by bind after every view has been
   * found.
   */
  private FragmentWatchListBinding(@NonNull android.widget.LinearLayout rootView, @NonNull nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding actionBar, @NonNull android.widget.LinearLayout emptyState, @NonNull android.widget.LinearLayout errorState, @NonNull android.widget.Button errorStateRetryButton, @NonNull android.widget.ProgressBar loading, @NonNull androidx.recyclerview.widget.RecyclerView watchList) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.emptyState = emptyState;
    this.errorState = errorState;
    this.errorStateRetryButton = errorStateRetryButton;
    this.loading = loading;
    this.watchList = watchList;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attach set to false, so it returns the layout root. That root is
    // added to the parent only on request.
    View root = inflater.inflate(R.layout.fragment_watch_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchListBinding bind(@NonNull View rootView) {
    int id;
    // The checks run from action_bar to watch_list. For example, if error_state_retry_button is
    // missing, id holds that id when the break happens, and the message names it.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Binding the included layout also runs its own checks for missing views.
      nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding binding_actionBar = nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding.bind(actionBar);

      id = R.id.empty_state;
      android.widget.LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.error_state;
      android.widget.LinearLayout errorState = ViewBindings.findChildViewById(rootView, id);
      if (errorState == null) {
        break missingId;
      }

      id = R.id.error_state_retry_button;
      android.widget.Button errorStateRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (errorStateRetryButton == null) {
        break missingId;
      }

      id = R.id.loading;
      android.widget.ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.watch_list;
      androidx.recyclerview.widget.RecyclerView watchList = ViewBindings.findChildViewById(rootView, id);
      if (watchList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentWatchListBinding((android.widget.LinearLayout) rootView, binding_actionBar, emptyState, errorState, errorStateRetryButton, loading, watchList);
    }
    // The numeric id becomes a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
