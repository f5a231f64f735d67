/*
 * Declares the binding contract for the total layout. It exposes four public TextViews and four
 * bindable CharSequence inputs (points, label, amount, description), with getters here and setters
 * left to a subclass. Every inflate and bind helper ends in inflateInternal or bind with
 * R.layout.layout_total, uses the default binding component unless one is given, and casts the
 * result to this type.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import nz.co.garlerex.android.movie.abc.R;

public abstract class LayoutTotalBinding extends androidx.databinding.ViewDataBinding {


    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView textViewBookingFee;
    @androidx.annotation.NonNull
    public final android.widget.TextView textViewTotalLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView textViewTotalPoints;
    @androidx.annotation.NonNull
    public final android.widget.TextView textViewTotalPrice;
    // variables
    @Bindable
    protected CharSequence mPoints;
    @Bindable
    protected CharSequence mLabel;
    @Bindable
    protected CharSequence mAmount;
    @Bindable
    protected CharSequence mDescription;

    /**
     * localFieldCount is the number of observable objects the subclass watches. The views arrive
     * already located and are kept in public final fields for callers.
     */
    public LayoutTotalBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView textViewBookingFee
        , android.widget.TextView textViewTotalLabel
        , android.widget.TextView textViewTotalPoints
        , android.widget.TextView textViewTotalPrice
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textViewBookingFee = textViewBookingFee;
        this.textViewTotalLabel = textViewTotalLabel;
        this.textViewTotalPoints = textViewTotalPoints;
        this.textViewTotalPrice = textViewTotalPrice;
    }
    /**
     * Each input has an abstract setter, so storing the value and scheduling a rebind belong to
     * the subclass. The matching getter returns the last stored value, which is null before any
     * set.
     */
    public abstract void setPoints(@Nullable CharSequence points);
    @Nullable
    public CharSequence getPoints() {
        return mPoints;
    }
    public abstract void setLabel(@Nullable CharSequence label);
    @Nullable
    public CharSequence getLabel() {
        return mLabel;
    }
    public abstract void setAmount(@Nullable CharSequence amount);
    @Nullable
    public CharSequence getAmount() {
        return mAmount;
    }
    public abstract void setDescription(@Nullable CharSequence description);
    @Nullable
    public CharSequence getDescription() {
        return mDescription;
    }

    @NonNull
    public static LayoutTotalBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Uses the default binding component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutTotalBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent the root is inflated detached, so the layout_ attributes on its root
        // element are not applied until it is added to a parent.
        return inflate(inflater, null, false, bindingComponent);
    }

    @NonNull
    public static LayoutTotalBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutTotalBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate overload ends here; attachToRoot with a non-null root adds the new view to
        // that root.
        return inflateInternal(inflater, R.layout.layout_total, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutTotalBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutTotalBinding bind(@androidx.annotation.NonNull View view, @Nullable Object bindingComponent) {
        // Finds or creates the binding for a view inflated from layout_total, then casts it to
        // this type.
        return (LayoutTotalBinding) bind(bindingComponent, view, R.layout.layout_total);

    }
}
