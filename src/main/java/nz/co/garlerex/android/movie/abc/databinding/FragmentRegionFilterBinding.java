/*
 * Binds the region filter layout's views without data expressions: inflate inflates the layout and
 * hands its root to bind, which finds the required ExpandableListView and TextView by id and wraps
 * them together with the root.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

public final class FragmentRegionFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView list;

  @NonNull
  public final TextView textView2;

  private FragmentRegionFilterBinding(@NonNull RelativeLayout rootView, @NonNull ExpandableListView list,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.list = list;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegionFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added by hand afterwards, so bind always gets the layout's
    // own root; attachToParent set to true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_region_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegionFilterBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each missing view breaks out with id still holding the id that failed, so the
    // single throw below can name it.
    missingId: {
      // The list uses the platform's android.R.id.list rather than an app id.
      id = android.R.id.list;
      ExpandableListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new FragmentRegionFilterBinding((RelativeLayout) rootView, list, textView2);
    }
    // The exception message uses the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
