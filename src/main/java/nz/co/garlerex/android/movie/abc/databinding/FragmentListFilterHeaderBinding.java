/*
 * Gives typed access to a layout with a LinearLayout root and one TextView,
 * fragment_list_filter_text. Both inflate overloads finish in bind, the one-argument form passing
 * no parent and no attach. bind returns a holder only when that text view is found under the root,
 * and otherwise throws a NullPointerException naming the missing id.
 */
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

public final class FragmentListFilterHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fragmentListFilterText;

  private FragmentListFilterHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fragmentListFilterText) {
    this.rootView = rootView;
    this.fragmentListFilterText = fragmentListFilterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListFilterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListFilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Because attaching is never left to the
    // inflater, the returned view is always this layout's root.
    View root = inflater.inflate(R.layout.fragment_list_filter_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListFilterHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path with id still set to
    // the view it was looking for.
    missingId: {
      id = R.id.fragment_list_filter_text;
      TextView fragmentListFilterText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListFilterText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new FragmentListFilterHeaderBinding((LinearLayout) rootView, fragmentListFilterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
