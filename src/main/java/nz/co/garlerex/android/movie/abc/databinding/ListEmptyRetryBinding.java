/*
 * Declares the typed handle for the list_empty_retry layout. It holds a Button and a TextView as
 * final fields, plus three bindable values: message text, retry click listener and a visibility
 * flag. Their setters are abstract and left to a concrete subclass, while the getters return the
 * last stored value. Every inflate overload ends in inflateInternal with
 * R.layout.list_empty_retry, and every bind overload ends in the base bind lookup; the default
 * binding component is used when none is given.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public abstract class ListEmptyRetryBinding extends ViewDataBinding {

    @NonNull
    public final Button listEmptyRetryButton;

    @NonNull
    public final TextView listEmptyRetryText;

    /**
     * Protected so the subclass setters can store the value here before scheduling a rebind; the
     * getters below read these same fields.
     */
    @Bindable
    protected String mMessage;

    @Bindable
    protected View.OnClickListener mOnRetry;

    @Bindable
    protected boolean mVisible;

    /**
     * _localFieldCount is passed straight to the base class as the number of observable fields the
     * subclass tracks.
     */
    public ListEmptyRetryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button listEmptyRetryButton, TextView listEmptyRetryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listEmptyRetryButton = listEmptyRetryButton;
        this.listEmptyRetryText = listEmptyRetryText;
    }

    public abstract void setMessage(@Nullable String message);

    @Nullable
    public String getMessage() {
        return mMessage;
    }

    public abstract void setOnRetry(@Nullable View.OnClickListener onRetry);

    @Nullable
    public View.OnClickListener getOnRetry() {
        return mOnRetry;
    }

    public abstract void setVisible(boolean visible);

    public boolean getVisible() {
        return mVisible;
    }

    @NonNull
    public static ListEmptyRetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListEmptyRetryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListEmptyRetryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root carries no parent
        // layout params and is not attached anywhere.
        return ViewDataBinding.<ListEmptyRetryBinding>inflateInternal(inflater, R.layout.list_empty_retry, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ListEmptyRetryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent is passed on so its layout params can apply; attaching happens only when
        // attachToRoot is true.
        return ViewDataBinding.<ListEmptyRetryBinding>inflateInternal(inflater, R.layout.list_empty_retry, root, attachToRoot, component);
    }

    public static ListEmptyRetryBinding bind(@NonNull View view) {
        // Same default-component fallback as inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListEmptyRetryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding built for R.layout.list_empty_retry being a
        // ListEmptyRetryBinding.
        return (ListEmptyRetryBinding)bind(component, view, R.layout.list_empty_retry);
    }
}
