/*
 * Abstract data-binding base for the film content layout. It exposes a TabLayout and a ViewPager,
 * plus a bindable FilmContentViewModel that subclasses set through setViewModel. The static
 * inflate and bind methods without a component argument pass DataBindingUtil.getDefaultComponent()
 * on to the deprecated overloads. Those overloads leave it to the ViewDataBinding helpers to build
 * the concrete binding for R.layout.fragment_film_content.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.ui.fragments.content.FilmContentViewModel;

public abstract class FragmentFilmContentBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Protected, so the subclass's setViewModel can write it. getViewModel returns whatever was
   * stored last, or null if nothing was set.
   */
  @Bindable
  protected FilmContentViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will use.
   */
  public FragmentFilmContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable FilmContentViewModel viewModel);

  @Nullable
  public FilmContentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFilmContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFilmContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFilmContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFilmContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_film_content and returns its binding. attachToRoot decides
    // whether the new view joins root.
    return ViewDataBinding.<FragmentFilmContentBinding>inflateInternal(inflater, R.layout.fragment_film_content, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFilmContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFilmContentBinding>inflateInternal(inflater, R.layout.fragment_film_content, null, false, component);
  }

  @Deprecated
  public static FragmentFilmContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so that the view can be bound with the binding class for this
    // layout.
    return (FragmentFilmContentBinding)bind(component, view, R.layout.fragment_film_content);
  }
}
