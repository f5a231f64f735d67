/*
 * Binds a customer details form to an ICustomerDetailViewModel in both directions. executeBindings
 * copies the model's first name, last name, email and phone into the edit texts, puts each error
 * string on the TextInputLayout around its field, and shows or hides the email and phone layouts.
 * The four InverseBindingListener fields send typed text back through the model's setters. A click
 * on the continue button goes through an OnClickListener with source id 1 into
 * _internalCallbackOnClick, which calls save. All rebinding is driven by mDirtyFlags, a bit set
 * guarded by synchronized(this): setters and change callbacks set bits, and executeBindings takes
 * a copy, clears it and refreshes only the groups whose bits were set. The included badge binding
 * is invalidated, given the lifecycle owner and executed together with this one.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.binding.Bindings;
import nz.co.garlerex.android.movie.abc.binding.TextInputLayoutBindings;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.customer.ICustomerDetailViewModel;
import nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener;

public class FragmentCustomerDetailBindingImpl extends FragmentCustomerDetailBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 11 matches the count passed to mapBindings in the public constructor. Slot 0 is
        // the root, and slot 10 is filled by the included layout_badge, which the private
        // constructor casts to LayoutBadgeBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_badge"},
            new int[] {10},
            new int[] {R.layout.layout_badge});
        sViewsWithIds = null;
    }
    @NonNull
    private final RelativeLayout boundView0;
    /**
     * The TextInputLayouts at slots 1, 3, 5 and 7 wrap the first name, last name, email and phone
     * inputs at slots 2, 4, 6 and 8. executeBindings sets error text on all four but toggles
     * visibility only on 5 and 7.
     */
    @NonNull
    private final TextInputLayout boundView1;
    @NonNull
    private final TextInputLayout boundView3;
    @NonNull
    private final TextInputLayout boundView5;
    @NonNull
    private final TextInputLayout boundView7;
    /**
     * Created once in the constructor with source id 1. It is attached to the button only on a
     * pass where the 0x4 bit is set.
     */
    @Nullable
    private final View.OnClickListener mCallback;
    // Inverse Binding Event Handlers
    private InverseBindingListener emailTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.setEmail(email.getText().toString())
            String viewModelEmail = TextViewBindingAdapter.getTextString(email);
            // The model is read into a local once, so the null check and the setter act on the
            // same reference. While no model is set, the typed text is dropped and goes nowhere.
            ICustomerDetailViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setEmail(viewModelEmail);
            }
        }
    };
    private InverseBindingListener firstNameTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.setFirstName(firstName.getText().toString())
            String viewModelFirstName = TextViewBindingAdapter.getTextString(firstName);
            ICustomerDetailViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setFirstName(viewModelFirstName);
            }
        }
    };
    private InverseBindingListener lastNameTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.setLastName(lastName.getText().toString())
            String viewModelLastName = TextViewBindingAdapter.getTextString(lastName);
            ICustomerDetailViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setLastName(viewModelLastName);
            }
        }
    };
    private InverseBindingListener phoneTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.setPhone(phone.getText().toString())
            String viewModelPhone = TextViewBindingAdapter.getTextString(phone);
            ICustomerDetailViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPhone(viewModelPhone);
            }
        }
    };

    /**
     * mapBindings walks the inflated tree and fills an 11-slot array, which the private
     * constructor unpacks into typed fields.
     */
    public FragmentCustomerDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCustomerDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots. Slot 0 is timerBinding and slot 1 is the view
        // model, matching the switch in onFieldChange.
        super(bindingComponent, root, 2
            , (Button) bindings[9]
            , (TextInputEditText) bindings[6]
            , (TextInputEditText) bindings[2]
            , (TextInputEditText) bindings[4]
            , (TextInputEditText) bindings[8]
            , (LayoutBadgeBinding) bindings[10]
            );
        // Each view's tag is reset to null once it has been captured in a field.
        this.continueButton.setTag(null);
        this.email.setTag(null);
        this.firstName.setTag(null);
        this.lastName.setTag(null);
        this.boundView0 = (RelativeLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (TextInputLayout) bindings[1];
        this.boundView1.setTag(null);
        this.boundView3 = (TextInputLayout) bindings[3];
        this.boundView3.setTag(null);
        this.boundView5 = (TextInputLayout) bindings[5];
        this.boundView5.setTag(null);
        this.boundView7 = (TextInputLayout) bindings[7];
        this.boundView7.setTag(null);
        this.phone.setTag(null);
        // Registers the included badge as a child binding of this one.
        setContainedBinding(this.timerBinding);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // Schedules the first full bind, so the click listener and the text watchers get wired
        // even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any earlier bits with the full-refresh bit.
                // Since 0x4 & 0x6 = 0x4, the next executeBindings runs both the listener block and
                // the value block.
                mDirtyFlags = 0x4L;
        }
        timerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included badge also counts as pending for this binding.
        if (timerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 72 is accepted. Any other id returns false, so the caller can tell the variable
        // does not belong to this layout.
        if (72 == variableId) {
            setViewModel((ICustomerDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ICustomerDetailViewModel viewModel) {
        // Puts the new model on observable slot 1, so that its change notifications reach
        // onChangeViewModel.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // ORs rather than assigns, so a full refresh that is already pending (0x4) is not
            // lost.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included badge gets the same lifecycle owner as this binding.
        timerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed at registration: 0 for the badge and 1 for the
        // view model.
        switch (localFieldId) {
            case 0 :
                return onChangeTimerBinding((LayoutBadgeBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((ICustomerDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTimerBinding(LayoutBadgeBinding binding, int fieldId) {
        // Only fieldId 0 marks this binding dirty. Any other id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 lies outside the 0x4 and 0x6 masks tested in executeBindings. On
                    // such a pass the only work done is executeBindingsOn(timerBinding).
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ICustomerDetailViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while binding
        // runs therefore sets fresh bits and leads to another pass, instead of being wiped out by
        // this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelLastNameError = null;
        String continueButtonText = null;
        String viewModelLastName = null;
        String viewModelPhoneError = null;
        String viewModelEmail = null;
        String viewModelFirstName = null;
        boolean viewModelEmailVisible = false;
        ICustomerDetailViewModel viewModel = mViewModel;
        String viewModelPhone = null;
        boolean viewModelInEditMode = false;
        String viewModelEmailError = null;
        String viewModelFirstNameError = null;
        boolean viewModelPhoneVisible = false;

        // 0x6 is the view-model bit 0x2 together with the full-refresh bit 0x4, and either one
        // causes every value to be read again. With a null model, the defaults are pushed: null
        // texts and errors, false for both visibility calls, and the continue label.
        if ((dirtyFlags & 0x6L) != 0) {
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelInEditMode = viewModel.getInEditMode();
                    viewModelLastName = viewModel.getLastName();
                    viewModelFirstName = viewModel.getFirstName();
                    viewModelEmailError = viewModel.getEmailError();
                    viewModelFirstNameError = viewModel.getFirstNameError();
                    viewModelEmail = viewModel.getEmail();
                    viewModelPhoneVisible = viewModel.isPhoneVisible();
                    viewModelPhoneError = viewModel.getPhoneError();
                    viewModelPhone = viewModel.getPhone();
                    viewModelLastNameError = viewModel.getLastNameError();
                    viewModelEmailVisible = viewModel.isEmailVisible();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelInEditMode) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read viewModel.inEditMode ? R.string.customer_details_page_update_button_label : R.string.label_continue
            continueButtonText = continueButton.getResources().getString((viewModelInEditMode) ? (R.string.customer_details_page_update_button_label) : (R.string.label_continue));
        }
        // Listeners are wired only on a full refresh. After a plain setViewModel the flags are
        // 0x2, and 0x2 & 0x4 = 0, so the watchers are not added a second time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.continueButton.setOnClickListener(mCallback);
            // The null arguments leave the before, on and after callbacks unset. Each text change
            // still reaches the inverse listener, which writes the value back to the model.
            TextViewBindingAdapter.setTextWatcher(this.email, null, null, null, emailTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.firstName, null, null, null, firstNameTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.lastName, null, null, null, lastNameTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phone, null, null, null, phoneTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // TextViewBindingAdapter.setText does nothing when the view already shows the same
            // text. This stops the model-to-view-to-model round trip through the inverse listeners
            // from looping or resetting the cursor.
            TextViewBindingAdapter.setText(this.continueButton, continueButtonText);
            TextViewBindingAdapter.setText(this.email, viewModelEmail);
            TextViewBindingAdapter.setText(this.firstName, viewModelFirstName);
            TextViewBindingAdapter.setText(this.lastName, viewModelLastName);
            TextInputLayoutBindings.setError(this.boundView1, viewModelFirstNameError);
            TextInputLayoutBindings.setError(this.boundView3, viewModelLastNameError);
            TextInputLayoutBindings.setError(this.boundView5, viewModelEmailError);
            Bindings.bindVisibility(this.boundView5, viewModelEmailVisible);
            TextInputLayoutBindings.setError(this.boundView7, viewModelPhoneError);
            Bindings.bindVisibility(this.boundView7, viewModelPhoneVisible);
            TextViewBindingAdapter.setText(this.phone, viewModelPhone);
        }
        // Runs every pass, so the badge's own pending bindings are flushed together with this
        // binding's.
        executeBindingsOn(timerBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is not checked, because only one callback, id 1, exists. A click while no model
        // is set does nothing.
        ICustomerDetailViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.save();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timerBinding
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.inEditMode is false
        flag 4 (0x10L): viewModel.inEditMode is true
    flag mapping end*/
}
