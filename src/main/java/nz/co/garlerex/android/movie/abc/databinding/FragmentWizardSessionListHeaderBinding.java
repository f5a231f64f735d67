/*
 * Wraps the session list header layout, whose LinearLayout root is exposed twice, as the private
 * root and as the public empty field, alongside a required FilmDetailView child. bind checks that
 * the child exists, and the inflate overloads inflate the layout and hand the result to bind.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.ui.fragments.components.FilmDetailView;

public final class FragmentWizardSessionListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final FilmDetailView filmDetailView;

  private FragmentWizardSessionListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout empty, @NonNull FilmDetailView filmDetailView) {
    this.rootView = rootView;
    this.empty = empty;
    this.filmDetailView = filmDetailView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWizardSessionListHeaderBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before children are checked; empty and rootView end up as the same
    // object.
    LinearLayout empty = (LinearLayout) rootView;

    int id;
    // Only one child is required, so a missing film detail view is the only way to reach the
    // exception below.
    missingId: {
      id = R.id.film_detail_view;
      FilmDetailView filmDetailView = ViewBindings.findChildViewById(rootView, id);
      if (filmDetailView == null) {
        break missingId;
      }

      return new FragmentWizardSessionListHeaderBinding((LinearLayout) rootView, empty,
          filmDetailView);
    }
    // The message gives the resource name of film_detail_view, the only id this method looks up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentWizardSessionListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardSessionListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the inflated root, not the parent, is what gets bound; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_wizard_session_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
