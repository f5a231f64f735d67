/*
 * Binds a layout whose root is itself a TextView, so there are no child lookups and getRoot is the
 * only view access.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nz.co.garlerex.android.movie.abc.R;

public final class ListEmptyGenericBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListEmptyGenericBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListEmptyGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListEmptyGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation means root is the TextView that bind casts; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_empty_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListEmptyGenericBinding bind(@NonNull View rootView) {
    // An explicit check despite @NonNull, because the annotation does not stop a null at run time;
    // the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListEmptyGenericBinding((TextView) rootView);
  }
}
