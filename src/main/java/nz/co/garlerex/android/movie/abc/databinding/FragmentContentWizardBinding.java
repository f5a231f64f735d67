/*
 * Binds the fragment_content_wizard layout, whose root FrameLayout is itself the
 * fragmentsContainer. No child lookup is needed, so bind cannot fail over a missing view.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nz.co.garlerex.android.movie.abc.R;

public final class FragmentContentWizardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentsContainer;

  private FragmentContentWizardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentsContainer) {
    this.rootView = rootView;
    this.fragmentsContainer = fragmentsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_content_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentWizardBinding bind(@NonNull View rootView) {
    // Apart from a wrong root type, this is the only failure: a null view throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and fragmentsContainer are the same object, so getRoot() and fragmentsContainer
    // return the same view.
    FrameLayout fragmentsContainer = (FrameLayout) rootView;

    return new FragmentContentWizardBinding((FrameLayout) rootView, fragmentsContainer);
  }
}
