/*
 * Abstract binding type for the two-line floating button bar layout. It exposes the icon ImageView
 * and label TextView to callers and holds the bindable ButtonModel field mViewModel, which the
 * subclass's setViewModel writes and getViewModel returns. The static inflate and bind overloads
 * without a component fill in DataBindingUtil's default component and then call the deprecated
 * overloads that take one. Those inflate or bind the two-line layout and cast the result to this
 * type.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutFloatingButtonBarTwoLinesActionBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected nz.co.garlerex.android.movie.abc.feature.ticketingflow.common.floatingbottombar.ButtonModel mViewModel;
    /**
     * The model's icon resource id sets both the drawable and the visibility of this view.
     */
    @NonNull
    public final android.widget.ImageView icon;
    /**
     * Shows the model's button label.
     */
    @NonNull
    public final android.widget.TextView textView;

    /**
     * The subclass passes in the views after it finds them in the inflated layout.
     */
    public LayoutFloatingButtonBarTwoLinesActionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.textView = textView;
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
    public static LayoutFloatingButtonBarTwoLinesActionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the inflated view takes root's layout params but must be added
        // by the caller. With true, it is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutFloatingButtonBarTwoLinesActionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutFloatingButtonBarTwoLinesActionBinding bind(@NonNull android.view.View view) {
        // Binds a view that was already inflated from the two-line layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutFloatingButtonBarTwoLinesActionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<LayoutFloatingButtonBarTwoLinesActionBinding>inflateInternal(inflater, nz.co.garlerex.android.movie.abc.R.layout.layout_floating_button_bar_two_lines_action, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static LayoutFloatingButtonBarTwoLinesActionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<LayoutFloatingButtonBarTwoLinesActionBinding>inflateInternal(inflater, nz.co.garlerex.android.movie.abc.R.layout.layout_floating_button_bar_two_lines_action, null, false, bindingComponent);
    }
    @Deprecated
    public static LayoutFloatingButtonBarTwoLinesActionBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // bind looks the binding up by this layout's id and casts the result to this type.
        return (LayoutFloatingButtonBarTwoLinesActionBinding)bind(bindingComponent, view, nz.co.garlerex.android.movie.abc.R.layout.layout_floating_button_bar_two_lines_action);
    }
}
