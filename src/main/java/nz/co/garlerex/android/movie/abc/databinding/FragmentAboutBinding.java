/*
 * Resolves the about screen's views into typed fields, with no bound expressions. inflate builds
 * the fragment_about layout, and bind walks it, looking up each required child by id and wrapping
 * the included action bar in its own binding. The constructor runs only after every lookup
 * succeeds, so all public fields refer to real views. A missing view aborts with an exception that
 * names the absent id.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding actionBar;

  @NonNull
  public final android.widget.TextView fragmentAboutOpenSourceLicensesLabel;

  @NonNull
  public final android.widget.TextView fragmentAboutVersionAndBuild;

  @NonNull
  public final android.webkit.WebView fragmentAboutWebView;

  @NonNull
  public final android.widget.ProgressBar progress;

  /**
   * Private so that instances are built only through bind, after every view has been found.
   */
  private FragmentAboutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding actionBar, @NonNull android.widget.TextView fragmentAboutOpenSourceLicensesLabel, @NonNull android.widget.TextView fragmentAboutVersionAndBuild, @NonNull android.webkit.WebView fragmentAboutWebView, @NonNull android.widget.ProgressBar progress) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.fragmentAboutOpenSourceLicensesLabel = fragmentAboutOpenSourceLicensesLabel;
    this.fragmentAboutVersionAndBuild = fragmentAboutVersionAndBuild;
    this.fragmentAboutWebView = fragmentAboutWebView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view is never attached and is returned for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and then added by hand, so bind always receives the
    // layout's own root rather than parent. attachToParent true needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this block leaves id set to the
    // first view that was not found.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The action bar is an included layout, so the found view is turned into its own binding,
      // which checks that layout's children in turn.
      nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding binding_actionBar = nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding.bind(actionBar);

      id = R.id.fragment_about_open_source_licenses_label;
      android.widget.TextView fragmentAboutOpenSourceLicensesLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAboutOpenSourceLicensesLabel == null) {
        break missingId;
      }

      id = R.id.fragment_about_version_and_build;
      android.widget.TextView fragmentAboutVersionAndBuild = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAboutVersionAndBuild == null) {
        break missingId;
      }

      id = R.id.fragment_about_web_view;
      android.webkit.WebView fragmentAboutWebView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAboutWebView == null) {
        break missingId;
      }

      id = R.id.progress;
      android.widget.ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast requires the root of fragment_about to be a LinearLayout.
      return new FragmentAboutBinding((android.widget.LinearLayout) rootView, binding_actionBar, fragmentAboutOpenSourceLicensesLabel, fragmentAboutVersionAndBuild, fragmentAboutWebView, progress);
    }
    // The numeric id is turned into its resource name for the message; for example, a missing
    // progress view gives a message ending in id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
