/*
 * Abstract binding type for the single-action floating button bar layout. It holds the bindable
 * ButtonModel field mViewModel, which the subclass's setViewModel writes and getViewModel returns,
 * and it offers static factories that inflate or bind this layout. The overloads without a
 * component fill in DataBindingUtil's default component and then call the deprecated overloads
 * that take one.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutFloatingButtonBarSingleActionBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected nz.co.garlerex.android.movie.abc.feature.ticketingflow.common.floatingbottombar.ButtonModel mViewModel;

    public LayoutFloatingButtonBarSingleActionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implemented by the subclass, which stores the model, possibly null, and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.ticketingflow.common.floatingbottombar.ButtonModel ViewModel);
    @Nullable
    public nz.co.garlerex.android.movie.abc.feature.ticketingflow.common.floatingbottombar.ButtonModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static LayoutFloatingButtonBarSingleActionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the inflated view takes root's layout params but must be added
        // by the caller. With true, it is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutFloatingButtonBarSingleActionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutFloatingButtonBarSingleActionBinding bind(@NonNull android.view.View view) {
        // Binds a view that was already inflated from the single-action layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutFloatingButtonBarSingleActionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding, typed as this class.
        return androidx.databinding.ViewDataBinding.<LayoutFloatingButtonBarSingleActionBinding>inflateInternal(inflater, nz.co.garlerex.android.movie.abc.R.layout.layout_floating_button_bar_single_action, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static LayoutFloatingButtonBarSingleActionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<LayoutFloatingButtonBarSingleActionBinding>inflateInternal(inflater, nz.co.garlerex.android.movie.abc.R.layout.layout_floating_button_bar_single_action, null, false, bindingComponent);
    }
    @Deprecated
    public static LayoutFloatingButtonBarSingleActionBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // bind looks the binding up by this layout's id and casts the result to this type.
        return (LayoutFloatingButtonBarSingleActionBinding)bind(bindingComponent, view, nz.co.garlerex.android.movie.abc.R.layout.layout_floating_button_bar_single_action);
    }
}
