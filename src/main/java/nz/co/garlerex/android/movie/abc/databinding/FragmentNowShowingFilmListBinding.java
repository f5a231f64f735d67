/*
 * Holds the typed views of the now-showing film list layout: a calendar, a date picker label, a
 * selected-cinemas label, a sliding top panel and the included film list binding, plus one
 * bindable view model. Subclasses must provide setViewModel and the work of pushing model values
 * into these views. This class only stores what its constructor receives. Every inflate and bind
 * overload resolves to ViewDataBinding with the fragment_now_showing_film_list layout id.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so they
 * behave like the deprecated overloads given that same default.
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

public abstract class FragmentNowShowingFilmListBinding extends ViewDataBinding {
  @NonNull
  public final com.prolificinteractive.materialcalendarview.MaterialCalendarView calendarView;

  /**
   * This field is a nested binding for an included layout, not a View, so the film list's own
   * views are reached through it.
   */
  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.FragmentFilmListBinding containerFilmList;

  @NonNull
  public final android.widget.TextView selectedCinemas;

  @NonNull
  public final nz.co.garlerex.android.movie.abc.ui.views.SlidingTopLayout slidingPanelView;

  @NonNull
  public final android.widget.TextView tvDatePicker;

  /**
   * Holds whatever view model a subclass last assigned. getViewModel returns it unchanged, so
   * callers must handle null before any model is set.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.ui.fragments.components.films.NowShowingFilmListDataBindingViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observable slots a subclass can
   * register. The view arguments are stored as given, with no null checks.
   */
  protected FragmentNowShowingFilmListBinding(Object _bindingComponent, View _root, int _localFieldCount, com.prolificinteractive.materialcalendarview.MaterialCalendarView calendarView, nz.co.garlerex.android.movie.abc.databinding.FragmentFilmListBinding containerFilmList, android.widget.TextView selectedCinemas, nz.co.garlerex.android.movie.abc.ui.views.SlidingTopLayout slidingPanelView, android.widget.TextView tvDatePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.containerFilmList = containerFilmList;
    this.selectedCinemas = selectedCinemas;
    this.slidingPanelView = slidingPanelView;
    this.tvDatePicker = tvDatePicker;
  }

  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.ui.fragments.components.films.NowShowingFilmListDataBindingViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.ui.fragments.components.films.NowShowingFilmListDataBindingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNowShowingFilmListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNowShowingFilmListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, becomes the parent that the
    // inflated view is added to.
    return ViewDataBinding.<FragmentNowShowingFilmListBinding>inflateInternal(inflater, R.layout.fragment_now_showing_film_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNowShowingFilmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNowShowingFilmListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and false, the inflated tree is left unattached, and its layout params are
    // not resolved against any parent.
    return ViewDataBinding.<FragmentNowShowingFilmListBinding>inflateInternal(inflater, R.layout.fragment_now_showing_film_list, null, false, component);
  }

  public static FragmentNowShowingFilmListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNowShowingFilmListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that ViewDataBinding.bind returns this layout's binding type for the view.
    // A view inflated from another layout breaks that assumption.
    return (FragmentNowShowingFilmListBinding)bind(component, view, R.layout.fragment_now_showing_film_list);
  }
}
