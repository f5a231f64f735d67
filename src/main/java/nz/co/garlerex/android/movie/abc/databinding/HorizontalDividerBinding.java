package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nz.co.garlerex.android.movie.abc.R;

/**
 * View binding whose root is the divider ImageView itself; there are no child views.
 */
public final class HorizontalDividerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private HorizontalDividerBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view manually so the root returned is always
    // the ImageView; attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.horizontal_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalDividerBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, so this check gives an explicit message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HorizontalDividerBinding((ImageView) rootView);
  }
}
