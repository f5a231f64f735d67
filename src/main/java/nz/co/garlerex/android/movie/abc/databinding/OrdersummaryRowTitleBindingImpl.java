/*
 * Binds an OrderSummaryRowModelHeader and an OrderSummaryViewController to the order summary
 * header row. The model supplies the title text and the texts and visibilities for cinema, film
 * and seats, and the close button gets a click listener that forwards to the controller. Dirty
 * bits are 0x1 for the model, 0x2 for the controller and 0x4 for a full invalidation.
 * executeBindings takes and clears the bits under the lock, refreshes the views when 0x5 matches
 * and attaches the listener only when 0x4 matches. Clicks read the current controller at click
 * time, so changing the controller needs no rebind.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nz.co.garlerex.android.movie.abc.R;

public class OrdersummaryRowTitleBindingImpl extends OrdersummaryRowTitleBinding implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The close arrow has no binding expression, so it is registered by id to land in slot 5.
        sViewsWithIds.put(R.id.order_summary_close_arrow, 5);
    }
    @Nullable
    private final android.view.View.OnClickListener mCloseButtonCallback;

    public OrdersummaryRowTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 slots are: 0 the close button ConstraintLayout (the root), 1 title, 2 film, 3
        // cinema, 4 seats, 5 close arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OrdersummaryRowTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, so a slot index that does not match the
        // layout would fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.orderSummaryCinema.setTag(null);
        this.orderSummaryCloseButton.setTag(null);
        this.orderSummaryFilm.setTag(null);
        this.orderSummaryScreenSeats.setTag(null);
        this.orderSummaryTitle.setTag(null);
        setRootTag(root);
        // This binding is passed as the listener together with id 1; _internalCallbackOnClick
        // receives a source id but does not check it.
        mCloseButtonCallback = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 on its own matches both the 0x5 text mask and the 0x4 listener mask, so the
            // first pass does both.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 40 selects the header model and id 10 selects the controller; any other id returns
        // false without changes.
        if (40 == variableId) {
            setModel((nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryRowModelHeader) variable);
        }
        else if (10 == variableId) {
            setController((nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryRowModelHeader Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setController(@Nullable nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewController Controller) {
        this.mController = Controller;
        synchronized(this) {
            // No mask in executeBindings includes 0x2, so a controller change alone updates no
            // views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelFilmTitleVisibility = 0;
        java.lang.String modelTitle = null;
        int modelCinemaVisibility = 0;
        java.lang.String modelSeats = null;
        java.lang.String modelCinema = null;
        java.lang.String modelFilmTitle = null;
        nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryRowModelHeader model = mModel;
        int modelSeatsVisibility = 0;

        // Example: setModel alone gives 0x1 & 0x5 = 1, so the texts refresh, while 0x1 & 0x4 = 0
        // leaves the listener as it was; setController alone gives 0x2 & 0x5 = 0, so nothing is
        // redrawn.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model every text is null and every visibility stays 0, which is
                // View.VISIBLE.
                if (model != null) {
                    // read model.filmTitleVisibility
                    modelFilmTitleVisibility = model.getFilmTitleVisibility();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.cinemaVisibility
                    modelCinemaVisibility = model.getCinemaVisibility();
                    // read model.seats
                    modelSeats = model.getSeats();
                    // read model.cinema
                    modelCinema = model.getCinema();
                    // read model.filmTitle
                    modelFilmTitle = model.getFilmTitle();
                    // read model.seatsVisibility
                    modelSeatsVisibility = model.getSeatsVisibility();
                }

                if ((dirtyFlags & 0x5L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderSummaryCinema, modelCinema);
                    this.orderSummaryCinema.setVisibility(modelCinemaVisibility);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderSummaryFilm, modelFilmTitle);
                    this.orderSummaryFilm.setVisibility(modelFilmTitleVisibility);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderSummaryScreenSeats, modelSeats);
                    this.orderSummaryScreenSeats.setVisibility(modelSeatsVisibility);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderSummaryTitle, modelTitle);
                }
                // the click listener is only attached on a full invalidation
                if ((dirtyFlags & 0x4L) != 0) {
                    // The same listener object is reused, so attaching it once per full
                    // invalidation is enough.
                    this.orderSummaryCloseButton.setOnClickListener(mCloseButtonCallback);
                }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewController controller = mController;
        // With no controller set the click is ignored; otherwise onCollapseDrawerClick runs,
        // whatever the sourceId or view.
        boolean controllerJavaLangObjectNull = false;

        // True means a controller is present.
        controllerJavaLangObjectNull = (controller) != (null);
        if (controllerJavaLangObjectNull) {
            controller.onCollapseDrawerClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
