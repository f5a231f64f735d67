/*
 * Keeps the start-my-order panel in sync with an IBookingInfoStartMyOrderViewModel. setViewModel
 * and changes in any of the model's seven observables set bits in mDirtyFlags and request a
 * rebind. executeBindings then clears the flags and re-reads every observable on each pass,
 * re-registering listeners for all of them, and pushes text and visibility onto the root, three
 * text views and the order button. Clicks go through two OnClickListener objects from the callback
 * package, tagged with source ids 1 and 2. They come back into _internalCallbackOnClick, which
 * calls action() or dismiss() on whatever model is current at click time.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class BookingInfoStartMyOrderBindingImpl extends BookingInfoStartMyOrderBinding  implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener{

    /**
     * No included layouts and no id-only view lookups, so mapBindings finds every view it needs
     * through the tags it reads.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Created once in the constructor and attached to the order button; it carries source id 1
     * back into _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Carries source id 2 and is attached to the dismiss button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public BookingInfoStartMyOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 6 mapped views into an array, which the private constructor
        // then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BookingInfoStartMyOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observables this binding watches, matching registration slots 0 to 6
        // in executeBindings and the cases in onFieldChange. Index 2 becomes dismissButton and
        // index 1 startMyOrderButton, in the parent constructor's order.
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on each mapped view once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.startMyOrderButton.setTag(null);
        this.dismissButton.setTag(null);
        // Marks the root with this binding, so a later bind on the same view can find it.
        setRootTag(root);
        mCallback1 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
        mCallback2 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 2);
        // Must come after both callbacks are created, because the first executeBindings it
        // schedules attaches them to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, leaving only bit 0x1; executeBindings uses that bit to
                // attach the click listeners, while everything else is rebound on every pass
                // anyway.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidateAll (0x1), setViewModel (0x2) or an observable
            // change (0x4), means a rebind is still outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 72 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.IBookingInfoStartMyOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.IBookingInfoStartMyOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets 0x2 under the lock so a concurrent executeBindings cannot clear the flags
            // between the store and the mark.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding under the same id 72 that setVariable accepts.
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
            case 1 :
            case 2 :
            case 3 :
            case 4 :
            case 5 :
            // All seven slots set the same 0x4 bit, because executeBindings rereads every
            // observable whichever one changed.
            case 6 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking a copy and resetting under the lock means a change that arrives during this
            // pass sets fresh bits and triggers another pass rather than being lost.
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.IBookingInfoStartMyOrderViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean contentVisible = null;
        androidx.databinding.ObservableBoolean visible = null;
        androidx.databinding.ObservableField<java.lang.String> title = null;
        androidx.databinding.ObservableField<java.lang.String> heroText = null;
        androidx.databinding.ObservableField<java.lang.String> message = null;
        androidx.databinding.ObservableBoolean showButton = null;
        androidx.databinding.ObservableField<java.lang.String> buttonText = null;
        // With a null model every observable stays null; updateRegistration then drops the old
        // listeners and the views get null text and false visibility.
        if (viewModel != null) {
            contentVisible = viewModel.getContentVisible();
            visible = viewModel.getVisible();
            title = viewModel.getTitle();
            heroText = viewModel.getHeroText();
            message = viewModel.getMessage();
            showButton = viewModel.getShowButton();
            buttonText = viewModel.getButtonText();
        }
        // Each slot index must match the case numbers in onFieldChange and stay below the 7 passed
        // to the parent constructor.
        updateRegistration(0, contentVisible);
        updateRegistration(1, visible);
        updateRegistration(2, title);
        updateRegistration(3, heroText);
        updateRegistration(4, message);
        updateRegistration(5, showButton);
        updateRegistration(6, buttonText);
        // A missing observable counts as false, and a missing text observable counts as null.
        boolean contentVisibleGet = contentVisible != null && contentVisible.get();
        boolean visibleGet = visible != null && visible.get();
        java.lang.String titleGet = title != null ? title.get() : null;
        java.lang.String heroTextGet = heroText != null ? heroText.get() : null;
        java.lang.String messageGet = message != null ? message.get() : null;
        boolean showButtonGet = showButton != null && showButton.get();
        java.lang.String buttonTextGet = buttonText != null ? buttonText.get() : null;
        // The root is shown only when both flags are true; for example visible true and
        // contentVisible false hides the whole panel.
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.mboundView0, visibleGet && contentVisibleGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, titleGet);
        // Each text view is hidden when its text is null or empty, so a title of "" is set but not
        // shown.
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.mboundView3, !android.text.TextUtils.isEmpty(titleGet));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, heroTextGet);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.mboundView4, !android.text.TextUtils.isEmpty(heroTextGet));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, messageGet);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.mboundView5, !android.text.TextUtils.isEmpty(messageGet));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startMyOrderButton, buttonTextGet);
        // The button's label comes from buttonText, but whether it is shown depends only on
        // showButton, not on whether the label is empty.
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.startMyOrderButton, showButtonGet);
        // Bit 0x1 is set only by invalidateAll, so the listeners are attached on the first pass
        // and are not reattached when only the model or its fields change.
        if ((dirtyFlags & 0x1L) != 0) {
            this.startMyOrderButton.setOnClickListener(mCallback1);
            this.dismissButton.setOnClickListener(mCallback2);
        }
    }

    /**
     * sourceId is the number given to each callback in the constructor; reading mViewModel here,
     * rather than at bind time, sends clicks to the current model.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.IBookingInfoStartMyOrderViewModel viewModel = mViewModel;
                // A click while no model is set does nothing.
                if (viewModel != null) {
                    viewModel.action();
                }
                break;
            }
            case 2: {
                nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.IBookingInfoStartMyOrderViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dismiss();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
