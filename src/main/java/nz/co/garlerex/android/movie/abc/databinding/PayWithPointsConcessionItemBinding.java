/*
 * Holds the view references and two bound controllers for one concession row of the
 * pay-with-points screen, built from the pay_with_points_concession_item layout. The row combines
 * a checkbox, a concession image in a card wrapper, and text views for the name, modifier, price
 * and price in points. One controller serves the single item and the other the whole screen, and
 * subclasses implement both setters to store the value and schedule a rebind. Rows come from the
 * inflate overloads, or from bind when the layout has already been inflated.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.paywithpoints.PayWithPointsItemViewController;
import nz.co.garlerex.android.movie.abc.feature.paywithpoints.PayWithPointsViewController;

public abstract class PayWithPointsConcessionItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox checkbox;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ImageView imgConcession;
    @NonNull
    public final CardView imgConcessionWrapper;
    /**
     * A constraint barrier that positions other views in the layout; it is kept here as a view
     * reference even though it draws nothing.
     */
    @NonNull
    public final Barrier infoBarrierEnd;
    @NonNull
    public final TextView tvConcessionName;
    @NonNull
    public final TextView tvModifier;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvPriceInPoints;
    /**
     * Written by the subclass setters and read back by the getters below; both start null until a
     * caller sets them.
     */
    @Bindable
    protected PayWithPointsItemViewController mItemViewController;
    @Bindable
    protected PayWithPointsViewController mViewController;

    /**
     * Receives the nine views in the order the layout mapping produces them; _localFieldCount is
     * the number of observable fields the subclass may listen to.
     */
    public PayWithPointsConcessionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 AppCompatCheckBox checkbox, ConstraintLayout clRoot, ImageView imgConcession, CardView imgConcessionWrapper, Barrier infoBarrierEnd, TextView tvConcessionName, TextView tvModifier, TextView tvPrice, TextView tvPriceInPoints) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.clRoot = clRoot;
        this.imgConcession = imgConcession;
        this.imgConcessionWrapper = imgConcessionWrapper;
        this.infoBarrierEnd = infoBarrierEnd;
        this.tvConcessionName = tvConcessionName;
        this.tvModifier = tvModifier;
        this.tvPrice = tvPrice;
        this.tvPriceInPoints = tvPriceInPoints;
    }

    public abstract void setItemViewController(@Nullable PayWithPointsItemViewController itemViewController);

    @Nullable
    public PayWithPointsItemViewController getItemViewController() {
        return mItemViewController;
    }

    public abstract void setViewController(@Nullable PayWithPointsViewController viewController);

    @Nullable
    public PayWithPointsViewController getViewController() {
        return mViewController;
    }

    /**
     * Uses the default component registered on DataBindingUtil; when attachToRoot is false, root
     * only supplies layout parameters and the row is not added to it.
     */
    @NonNull
    public static PayWithPointsConcessionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayWithPointsConcessionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PayWithPointsConcessionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.pay_with_points_concession_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PayWithPointsConcessionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the returned root view, for example
        // when a list adapter creates a row holder.
        return ViewDataBinding.inflateInternal(inflater, R.layout.pay_with_points_concession_item, null, false, component);
    }

    /**
     * view must be the root of an inflated pay_with_points_concession_item layout, because the
     * lookup is keyed by that layout id.
     */
    public static PayWithPointsConcessionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PayWithPointsConcessionItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (PayWithPointsConcessionItemBinding)bind(component, view, R.layout.pay_with_points_concession_item);
    }
}
