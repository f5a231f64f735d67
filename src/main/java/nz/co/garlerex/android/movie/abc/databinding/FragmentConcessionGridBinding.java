/*
 * Exposes the concession grid layout's empty-state container, tab layout and view pager as typed
 * fields. Instances come from the static inflate methods, which build the tree from
 * fragment_concession_grid, or from bind on a tree already inflated from it, and both hand off to
 * ViewDataBinding. The empty container and the pager are separate fields with nothing here
 * switching between them, so the caller decides which one is shown.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public abstract class FragmentConcessionGridBinding extends ViewDataBinding {
  /**
   * Held apart from the pager so the caller can show it on its own when there is nothing to page
   * through.
   */
  @NonNull
  public final android.widget.LinearLayout emptyViewContainer;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * Stores the three view references after the base constructor records the root and the
   * observed-field count.
   */
  protected FragmentConcessionGridBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout emptyViewContainer, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyViewContainer = emptyViewContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentConcessionGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConcessionGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every root-taking overload ends here with the fragment_concession_grid layout id.
    return ViewDataBinding.<FragmentConcessionGridBinding>inflateInternal(inflater, R.layout.fragment_concession_grid, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConcessionGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConcessionGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: the parent is null and nothing is attached.
    return ViewDataBinding.<FragmentConcessionGridBinding>inflateInternal(inflater, R.layout.fragment_concession_grid, null, false, component);
  }

  public static FragmentConcessionGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConcessionGridBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, so view must be the root of a fragment_concession_grid tree.
    return (FragmentConcessionGridBinding)bind(component, view, R.layout.fragment_concession_grid);
  }
}
