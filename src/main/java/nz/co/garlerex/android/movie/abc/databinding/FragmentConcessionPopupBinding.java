/*
 * Typed holder for the concession popup layout: an app bar with a collapsing toolbar and header
 * image, a RecyclerView list, a toolbar, and two included layouts (badge and total) exposed as
 * their own bindings. Unlike the plain holders, it declares a bindable IConcessionDetailViewModel.
 * getViewModel returns mViewModel, so it reflects only what the subclass's setViewModel stores
 * there. Inflating and binding follow the usual path through ViewDataBinding with the
 * fragment_concession_popup layout id.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public abstract class FragmentConcessionPopupBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  /**
   * badge and totalLayout are nested bindings for included layouts, so their views are reached
   * through those bindings rather than directly.
   */
  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.LayoutBadgeBinding badge;

  @NonNull
  public final nz.co.garlerex.android.movie.abc.ui.views.RelativeSizeCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final android.widget.ImageView flexibleSpaceImage;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.LayoutConcessionPopupTotalBinding totalLayout;

  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.concessions.details.IConcessionDetailViewModel mViewModel;

  /**
   * Stores the seven references after the base constructor records the root and the observed-field
   * count; mViewModel is left null.
   */
  protected FragmentConcessionPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, nz.co.garlerex.android.movie.abc.databinding.LayoutBadgeBinding badge, nz.co.garlerex.android.movie.abc.ui.views.RelativeSizeCollapsingToolbarLayout collapsingToolbar, android.widget.ImageView flexibleSpaceImage, androidx.recyclerview.widget.RecyclerView list, androidx.appcompat.widget.Toolbar toolbar, nz.co.garlerex.android.movie.abc.databinding.LayoutConcessionPopupTotalBinding totalLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.badge = badge;
    this.collapsingToolbar = collapsingToolbar;
    this.flexibleSpaceImage = flexibleSpaceImage;
    this.list = list;
    this.toolbar = toolbar;
    this.totalLayout = totalLayout;
  }

  /**
   * Implemented by the concrete subclass, which decides how a new model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.concessions.details.IConcessionDetailViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.concessions.details.IConcessionDetailViewModel getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static FragmentConcessionPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether root becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConcessionPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both root-taking overloads end here and inflate fragment_concession_popup.
    return ViewDataBinding.<FragmentConcessionPopupBinding>inflateInternal(inflater, R.layout.fragment_concession_popup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConcessionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConcessionPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the returned root is detached.
    return ViewDataBinding.<FragmentConcessionPopupBinding>inflateInternal(inflater, R.layout.fragment_concession_popup, null, false, component);
  }

  public static FragmentConcessionPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConcessionPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_concession_popup tree for the cast to hold.
    return (FragmentConcessionPopupBinding)bind(component, view, R.layout.fragment_concession_popup);
  }
}
