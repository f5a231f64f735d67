/*
 * Holds the filter-list body layout, whose root view is itself the options ListView. Both fields
 * therefore refer to the same view, and inflate or bind create the holder.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nz.co.garlerex.android.movie.abc.R;

public final class FragmentFilterListBodyBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView fragmentFilterOptionsList;

  /**
   * Both arguments are the same ListView instance.
   */
  private FragmentFilterListBodyBinding(@NonNull ListView rootView,
      @NonNull ListView fragmentFilterOptionsList) {
    this.rootView = rootView;
    this.fragmentFilterOptionsList = fragmentFilterOptionsList;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterListBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterListBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then calls addView, so root is always the inflated ListView.
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_filter_list_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterListBodyBinding bind(@NonNull View rootView) {
    // The explicit check turns a null view into a NullPointerException named "rootView", whatever
    // the annotation says.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ListView.
    ListView fragmentFilterOptionsList = (ListView) rootView;

    return new FragmentFilterListBodyBinding((ListView) rootView, fragmentFilterOptionsList);
  }
}
