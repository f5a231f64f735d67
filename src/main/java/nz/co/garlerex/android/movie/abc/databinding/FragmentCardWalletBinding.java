/*
 * Base type for the card wallet screen binding. It holds final references to the id-bearing views
 * of R.layout.fragment_card_wallet, the included action bar's own binding, and a bindable
 * CardWalletViewModel. Callers get an instance from the static inflate or bind methods and then
 * call setViewModel, which a concrete subclass implements. getViewModel reads back the same
 * protected field that the subclass writes.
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

public abstract class FragmentCardWalletBinding extends ViewDataBinding {
  /**
   * The included action bar is exposed as its own binding, so its views are reached through this
   * object rather than directly.
   */
  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding actionBar;

  @NonNull
  public final android.widget.TextView emptyText;

  @NonNull
  public final android.widget.LinearLayout errorState;

  @NonNull
  public final android.widget.TextView errorText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  @NonNull
  public final android.widget.ProgressBar progress;

  @NonNull
  public final android.widget.Button retryButton;

  /**
   * Protected so the subclass can store the model in setViewModel; getViewModel returns it
   * unchanged and gives null before any model is set.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.wallet.CardWalletViewModel mViewModel;

  /**
   * Only assigns the view references passed in. The concrete subclass finds those views and also
   * passes _localFieldCount, the number of observable slots it may register.
   */
  protected FragmentCardWalletBinding(Object _bindingComponent, View _root, int _localFieldCount, nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding actionBar, android.widget.TextView emptyText, android.widget.LinearLayout errorState, android.widget.TextView errorText, androidx.recyclerview.widget.RecyclerView list, android.widget.ProgressBar progress, android.widget.Button retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.emptyText = emptyText;
    this.errorState = errorState;
    this.errorText = errorText;
    this.list = list;
    this.progress = progress;
    this.retryButton = retryButton;
  }

  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.wallet.CardWalletViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.wallet.CardWalletViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Fills in the library's default binding component, so callers normally never supply one; the
   * four-argument form that accepts one is deprecated.
   */
  @NonNull
  public static FragmentCardWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCardWalletBinding>inflateInternal(inflater, R.layout.fragment_card_wallet, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must attach the returned
   * root view itself.
   */
  @NonNull
  public static FragmentCardWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCardWalletBinding>inflateInternal(inflater, R.layout.fragment_card_wallet, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, and casts the
   * result to this type.
   */
  public static FragmentCardWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCardWalletBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCardWalletBinding)bind(component, view, R.layout.fragment_card_wallet);
  }
}
