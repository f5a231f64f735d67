/*
 * Binds the fragment_filter_list_header layout, a LinearLayout holding one header TextView, to
 * typed fields. Other bindings embed it through an include, as FragmentFilterCinemaBinding does,
 * or it can be inflated alone or wrapped with bind. All overloads use the same layout id.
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

public abstract class FragmentFilterListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView fragmentFilterListHeaderText;

  @NonNull
  public final android.widget.LinearLayout fragmentSortExperienceOptionsListHeader;

  /**
   * Views must be passed in parameter order: the header text first, then the enclosing layout.
   */
  protected FragmentFilterListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView fragmentFilterListHeaderText, android.widget.LinearLayout fragmentSortExperienceOptionsListHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentFilterListHeaderText = fragmentFilterListHeaderText;
    this.fragmentSortExperienceOptionsListHeader = fragmentSortExperienceOptionsListHeader;
  }

  @NonNull
  public static FragmentFilterListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component; root provides layout params whether or not the view is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other overloads that take a root end up here.
    return ViewDataBinding.<FragmentFilterListHeaderBinding>inflateInternal(inflater, R.layout.fragment_filter_list_header, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent: the returned view is detached and carries no parent layout params.
    return ViewDataBinding.<FragmentFilterListHeaderBinding>inflateInternal(inflater, R.layout.fragment_filter_list_header, null, false, component);
  }

  public static FragmentFilterListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view from fragment_filter_list_header; any other layout fails the cast.
    return (FragmentFilterListHeaderBinding)bind(component, view, R.layout.fragment_filter_list_header);
  }
}
