/*
 * Fills a customer detail row from an ICustomerDetailViewModel and sends taps on the row or on its
 * edit button to the model's edit. The model itself is the one observed object. Any change it
 * reports sets bit 0x4 and asks for a rebind, as does setViewModel. executeBindings re-reads every
 * getter each time. With no full name, the name line shows the model's prompt text and the email
 * and phone lines are passed a false visibility. Click listeners are attached only on a full
 * invalidation.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class ListItemCustomerDetailBindingImpl extends ListItemCustomerDetailBinding  implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Both listeners call back into this binding with source id 1 for the row or 2 for the edit
     * button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ListItemCustomerDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped: index 0 the root LinearLayout, 1 full name, 2 email, 3 phone, 4
        // edit button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemCustomerDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, holds the model itself; setViewModel registers it.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.fullName.setTag(null);
        this.email.setTag(null);
        this.phone.setTag(null);
        this.editButton.setTag(null);
        setRootTag(root);
        mCallback1 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
        mCallback2 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x1, so the first executeBindings attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 72 is accepted; any other id leaves the model unchanged and returns
        // false.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.customer.ICustomerDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.customer.ICustomerDetailViewModel ViewModel) {
        // Registering before the field is stored moves slot 0 to the new model; passing null stops
        // observing the old one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Any change the model reports marks bit 0x4 and returns true; other slots return
            // false.
            case 0 :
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
            // The flags are copied and zeroed under the lock, so changes made during binding set
            // new bits and cause a further rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.customer.ICustomerDetailViewModel viewModel = mViewModel;
        java.lang.String fullNameText = viewModel != null ? viewModel.getFullName() : null;
        // With a null or empty full name, hasDetails is false: the name view gets
        // getEnterDetailsActionText, and email and phone are passed false. A non-empty name shows
        // itself and defers to isEmailVisible and isPhoneVisible.
        boolean hasDetails = !android.text.TextUtils.isEmpty(fullNameText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullName, hasDetails ? fullNameText : (viewModel != null ? viewModel.getEnterDetailsActionText() : null));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModel != null ? viewModel.getEmail() : null);
        // When the model is null the full name is null, so hasDetails is false and the && stops
        // before viewModel is dereferenced; the same holds for the phone line below.
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.email, hasDetails && viewModel.isEmailVisible());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, viewModel != null ? viewModel.getPhone() : null);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.phone, hasDetails && viewModel.isPhoneVisible());
        // The listeners are set only when 0x1 is pending; they read mViewModel when tapped, so
        // they follow later model changes.
        if ((dirtyFlags & 0x1L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
            this.editButton.setOnClickListener(mCallback2);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The row and the edit button both call edit; with no model set, a tap does nothing.
        switch(sourceId) {
            case 1: {
                nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.customer.ICustomerDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.edit();
                }
                break;
            }
            case 2: {
                nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.customer.ICustomerDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.edit();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
