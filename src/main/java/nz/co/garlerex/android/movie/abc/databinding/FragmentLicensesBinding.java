/*
 * Gives typed access to the licenses layout: a RelativeLayout root holding a ProgressBar and a
 * WebView. Callers either inflate the layout through one of the two inflate overloads or pass an
 * existing view to bind, and both routes end in bind. bind looks up each required child by id and
 * builds the holder only when all of them are present. The one-argument inflate delegates to the
 * three-argument form with no parent and no attaching.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

public final class FragmentLicensesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar fragmentLicensesProgress;

  @NonNull
  public final WebView fragmentLicensesWebView;

  private FragmentLicensesBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar fragmentLicensesProgress, @NonNull WebView fragmentLicensesWebView) {
    this.rootView = rootView;
    this.fragmentLicensesProgress = fragmentLicensesProgress;
    this.fragmentLicensesWebView = fragmentLicensesWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLicensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLicensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout's own root rather than the
    // parent. Attaching, when asked for, is done by hand below, while the parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_licenses, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLicensesBinding bind(@NonNull View rootView) {
    // Keeps the id looked up last, so after a break it names the first child that was not found.
    int id;
    missingId: {
      id = R.id.fragment_licenses_progress;
      ProgressBar fragmentLicensesProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLicensesProgress == null) {
        break missingId;
      }

      id = R.id.fragment_licenses_web_view;
      WebView fragmentLicensesWebView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLicensesWebView == null) {
        break missingId;
      }

      // The cast needs the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FragmentLicensesBinding((RelativeLayout) rootView, fragmentLicensesProgress,
          fragmentLicensesWebView);
    }
    // The id becomes its full resource name for the message; with no web view present, the message
    // names fragment_licenses_web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
