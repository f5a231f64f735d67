/*
 * Drives the update-password screen from an UpdateMemberPasswordViewModel. Each executeBindings
 * pass reads three observables (form validity, button text and an in-progress flag), registers for
 * their changes, and sets the submit button's text and enabled state and the progress bar's
 * visibility. A registered change or a new model sets a dirty bit and requests another pass. A tap
 * on the submit button returns through _internalCallbackOnClick to the model's submitForm.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class FragmentLoyaltyUpdatePasswordBindingImpl extends FragmentLoyaltyUpdatePasswordBinding  implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 includes the action bar layout, whose root lands in binding slot 3 and becomes
        // the actionBar binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"action_bar_standard"},
            new int[] {3},
            new int[] {R.layout.action_bar_standard});
        // The form list is located by its id rather than by a tag, and it is placed in slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.form_element_list, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentLoyaltyUpdatePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots, 0 to 4, from tags, from the include and from the id map
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLoyaltyUpdatePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding) bindings[3]
            , (android.widget.Button) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ProgressBar) bindings[2]);
        // actionBar receives no variables in this class; it is only invalidated, given the
        // lifecycle owner and executed together with this binding.
        setContainedBinding(this.actionBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // formElementList is not cleared here because it was found by id, not by tag.
        this.actionButton.setTag(null);
        this.loginSpinner.setTag(null);
        setRootTag(root);
        mCallback1 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 alone means a full refresh, which is the only state in which the click
                // listener is installed.
                mDirtyFlags = 0x1L;
        }
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 72 is the only variable id accepted, and it matches the id setViewModel reports; any
        // other id returns false.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.feature.loyalty.updatepassword.UpdateMemberPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.loyalty.updatepassword.UpdateMemberPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records a model change and keeps hasPendingBindings true until the next pass
            // runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observable slots 0, 1 and 2 from executeBindings all map to bit 0x4 and return true to
        // request a rebind; ids without a case return false.
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 1 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 2 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 3 :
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
        // Flags are copied and cleared under the lock, so a change that arrives during the pass
        // triggers a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.feature.loyalty.updatepassword.UpdateMemberPasswordViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean formIsValid = null;
        boolean formIsValidGet = false;
        if (viewModel != null) {
            formIsValid = viewModel.getFormIsValid();
        }
        // Registering even with a null value moves slot 0 off any previous model's observable.
        updateRegistration(0, formIsValid);
        if (formIsValid != null) {
            formIsValidGet = formIsValid.get();
        }
        androidx.databinding.ObservableField<java.lang.String> buttonText = null;
        java.lang.String buttonTextGet = null;
        if (viewModel != null) {
            buttonText = viewModel.getButtonText();
        }
        updateRegistration(1, buttonText);
        if (buttonText != null) {
            buttonTextGet = buttonText.get();
        }
        androidx.databinding.ObservableBoolean inProgress = null;
        boolean inProgressGet = false;
        if (viewModel != null) {
            inProgress = viewModel.getFormActivityInProgress();
        }
        updateRegistration(2, inProgress);
        if (inProgress != null) {
            inProgressGet = inProgress.get();
        }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, buttonTextGet);
        // Example: a valid form with no request running gives an enabled button; when inProgress
        // becomes true, the button disables and loginSpinner shows, so a second submit cannot be
        // tapped. With no model, both flags read false and the button stays disabled.
        this.actionButton.setEnabled(formIsValidGet && !inProgressGet);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.loginSpinner, inProgressGet);
        if ((dirtyFlags & 0x1L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
        }
        // Runs the action bar's pending bindings last, within the same pass.
        executeBindingsOn(actionBar);
    }

    /**
     * sourceId 1 is the id given to mCallback1; the model is read at click time, so with no model
     * set the tap does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                nz.co.garlerex.android.movie.abc.feature.loyalty.updatepassword.UpdateMemberPasswordViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.submitForm();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
