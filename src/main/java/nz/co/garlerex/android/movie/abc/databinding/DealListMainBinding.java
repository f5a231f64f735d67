/*
 * Binds a layout whose root is a single RecyclerView: the same view is returned by getRoot and
 * exposed as dealRecyclerView, with no child lookups.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import nz.co.garlerex.android.movie.abc.R;

public final class DealListMainBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView dealRecyclerView;

  private DealListMainBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView dealRecyclerView) {
    this.rootView = rootView;
    this.dealRecyclerView = dealRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DealListMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealListMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.deal_list_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealListMainBinding bind(@NonNull View rootView) {
    // Checks null explicitly because no child lookup runs that would otherwise fail on a null
    // view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the list, so a root that is not a RecyclerView fails this cast with
    // ClassCastException.
    RecyclerView dealRecyclerView = (RecyclerView) rootView;

    return new DealListMainBinding((RecyclerView) rootView, dealRecyclerView);
  }
}
