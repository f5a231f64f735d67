/*
 * Wraps the fragment_content layout: a RelativeLayout root holding one FrameLayout,
 * fragment_content_container, which is looked up by id when the layout is inflated or bound.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

public final class FragmentContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContentContainer;

  private FragmentContentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContentContainer) {
    this.rootView = rootView;
    this.fragmentContentContainer = fragmentContentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters to the inflater. The view is added by hand
    // afterwards, so a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentBinding bind(@NonNull View rootView) {
    int id;
    // Only one required child exists; if it is absent, id still names it and the exception below
    // reports it.
    missingId: {
      id = R.id.fragment_content_container;
      FrameLayout fragmentContentContainer = ViewBindings.findChildViewById(rootView, R.id.fragment_content_container);
      if (fragmentContentContainer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout, and any other root type throws
      // ClassCastException.
      return new FragmentContentBinding((RelativeLayout) rootView, fragmentContentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
