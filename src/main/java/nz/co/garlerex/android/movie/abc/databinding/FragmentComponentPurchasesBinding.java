/*
 * Exposes the purchases layout's tab strip and view pager as typed fields. These are created
 * either by the static inflate methods or by bind on an existing view, and every path passes the
 * fragment_component_purchases layout id to ViewDataBinding. Nothing here connects the pager to
 * the tabs, so the caller must wire them together.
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

public abstract class FragmentComponentPurchasesBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * Stores only the two references, after the base constructor has recorded the root and the
   * number of observed fields.
   */
  protected FragmentComponentPurchasesBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentComponentPurchasesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether root becomes the parent
    // or only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComponentPurchasesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both root-taking overloads end here and inflate fragment_component_purchases.
    return ViewDataBinding.<FragmentComponentPurchasesBinding>inflateInternal(inflater, R.layout.fragment_component_purchases, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentComponentPurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComponentPurchasesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the returned root is detached.
    return ViewDataBinding.<FragmentComponentPurchasesBinding>inflateInternal(inflater, R.layout.fragment_component_purchases, null, false, component);
  }

  public static FragmentComponentPurchasesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentComponentPurchasesBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from fragment_component_purchases for the cast to this type to hold.
    return (FragmentComponentPurchasesBinding)bind(component, view, R.layout.fragment_component_purchases);
  }
}
