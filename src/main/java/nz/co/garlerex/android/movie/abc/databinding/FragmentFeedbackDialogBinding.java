/*
 * Gives typed access to the feedback dialog layout, whose only reference is its root LinearLayout.
 * inflate creates the view unattached, adds it to the parent only when asked, and wraps it through
 * bind.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nz.co.garlerex.android.movie.abc.R;

public final class FragmentFeedbackDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentFeedbackDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_feedback_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackDialogBinding bind(@NonNull View rootView) {
    // A null root is rejected at once with a NullPointerException naming the parameter. Any other
    // view must be a LinearLayout, or the cast below throws.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentFeedbackDialogBinding((LinearLayout) rootView);
  }
}
