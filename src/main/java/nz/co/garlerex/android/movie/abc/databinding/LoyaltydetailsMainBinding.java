/*
 * Binds the main loyalty-details screen: an included action bar, a progress indicator and the main
 * RecyclerView, all under a FrameLayout root. inflate creates the screen and defers to bind. bind
 * finds each child by id in order and wraps the action bar's view with
 * ActionBarStandardBinding.bind before moving on. A missing child ends in a NullPointerException
 * naming its id.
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

public final class LoyaltydetailsMainBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  /**
   * Holds a nested binding for the included action bar, not a view; its own children are reached
   * through that object's fields.
   */
  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding actionBar;

  @NonNull
  public final android.widget.ProgressBar loyaltydetailsProgress;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mainList;

  private LoyaltydetailsMainBinding(@NonNull android.widget.FrameLayout rootView, @NonNull nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding actionBar, @NonNull android.widget.ProgressBar loyaltydetailsProgress, @NonNull androidx.recyclerview.widget.RecyclerView mainList) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.loyaltydetailsProgress = loyaltydetailsProgress;
    this.mainList = mainList;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltydetailsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltydetailsMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; attaching happens through addView,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.loyaltydetails_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltydetailsMainBinding bind(@NonNull View rootView) {
    // Records the lookup in progress so the failure path can name it; the checks run in the order
    // action_bar, loyaltydetails_progress, main_list.
    int id;
    missingId: {
      id = R.id.action_bar;
      // Found as a plain View because the included layout's root type is not fixed here; the typed
      // access comes from the wrapping bind call below.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Runs only once the action_bar view is known to be non-null, and before the progress and
      // list lookups.
      nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding binding_actionBar = nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding.bind(actionBar);

      id = R.id.loyaltydetails_progress;
      android.widget.ProgressBar loyaltydetailsProgress = ViewBindings.findChildViewById(rootView, id);
      if (loyaltydetailsProgress == null) {
        break missingId;
      }

      id = R.id.main_list;
      androidx.recyclerview.widget.RecyclerView mainList = ViewBindings.findChildViewById(rootView, id);
      if (mainList == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new LoyaltydetailsMainBinding((android.widget.FrameLayout) rootView, binding_actionBar, loyaltydetailsProgress, mainList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
