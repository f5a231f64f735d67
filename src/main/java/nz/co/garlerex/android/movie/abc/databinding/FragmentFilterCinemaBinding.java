/*
 * Binds the fragment_filter_cinema layout to typed view fields: a region row and a cinemas row,
 * each with a description TextView, grouped in one container, plus the nested header binding.
 * Callers get an instance either from an inflate overload, which creates the views, or from bind,
 * which wraps views that already exist. Every overload ends in inflateInternal or bind with the
 * same layout id, so that id and this class must stay paired.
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

/**
 * Abstract, so instances come only from a subclass, reached through the static factories below,
 * and never from direct construction.
 */
public abstract class FragmentFilterCinemaBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView fragmentFilterCinemaCinemasDescription;

  @NonNull
  public final android.widget.LinearLayout fragmentFilterCinemaCinemasRow;

  /**
   * Holds both rows, so showing, hiding or reordering the region and cinema rows together goes
   * through this view.
   */
  @NonNull
  public final android.widget.LinearLayout fragmentFilterCinemaRegionAndCinemaRowContainer;

  @NonNull
  public final android.widget.TextView fragmentFilterCinemaRegionDescription;

  @NonNull
  public final android.widget.LinearLayout fragmentFilterCinemaRegionRow;

  /**
   * The included header has a binding of its own, so its text view is reached as
   * fragmentFilterListHeader.fragmentFilterListHeaderText rather than as a field of this class.
   */
  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.FragmentFilterListHeaderBinding fragmentFilterListHeader;

  /**
   * _localFieldCount sizes the base class's table of tracked observables, and the views must
   * arrive in exactly this parameter order.
   */
  protected FragmentFilterCinemaBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView fragmentFilterCinemaCinemasDescription, android.widget.LinearLayout fragmentFilterCinemaCinemasRow, android.widget.LinearLayout fragmentFilterCinemaRegionAndCinemaRowContainer, android.widget.TextView fragmentFilterCinemaRegionDescription, android.widget.LinearLayout fragmentFilterCinemaRegionRow, nz.co.garlerex.android.movie.abc.databinding.FragmentFilterListHeaderBinding fragmentFilterListHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentFilterCinemaCinemasDescription = fragmentFilterCinemaCinemasDescription;
    this.fragmentFilterCinemaCinemasRow = fragmentFilterCinemaCinemasRow;
    this.fragmentFilterCinemaRegionAndCinemaRowContainer = fragmentFilterCinemaRegionAndCinemaRowContainer;
    this.fragmentFilterCinemaRegionDescription = fragmentFilterCinemaRegionDescription;
    this.fragmentFilterCinemaRegionRow = fragmentFilterCinemaRegionRow;
    this.fragmentFilterListHeader = fragmentFilterListHeader;
  }

  @NonNull
  public static FragmentFilterCinemaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's process-wide default component. root supplies layout params even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterCinemaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that lets the caller pick the binding component; the other inflate
    // overloads with a root route through here.
    return ViewDataBinding.<FragmentFilterCinemaBinding>inflateInternal(inflater, R.layout.fragment_filter_cinema, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterCinemaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterCinemaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the root view gets no parent layout params and stays detached until the
    // caller adds it.
    return ViewDataBinding.<FragmentFilterCinemaBinding>inflateInternal(inflater, R.layout.fragment_filter_cinema, null, false, component);
  }

  public static FragmentFilterCinemaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterCinemaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_filter_cinema; a view from another
    // layout fails here.
    return (FragmentFilterCinemaBinding)bind(component, view, R.layout.fragment_filter_cinema);
  }
}
