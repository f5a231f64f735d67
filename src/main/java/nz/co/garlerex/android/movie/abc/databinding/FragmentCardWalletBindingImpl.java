/*
 * Connects a CardWalletViewModel to the wallet screen. setViewModel, or a change in one of the
 * model's observable fields, sets bits in mDirtyFlags and asks for a rebind. executeBindings then
 * reads the state and error message, gives true visibility only to the view whose state constant
 * matches, writes the error text, and finally rebinds the included action bar. A retry button
 * click goes through mCallback1 to _internalCallbackOnClick, which calls load on the current
 * model.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class FragmentCardWalletBindingImpl extends FragmentCardWalletBinding  implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight view slots are mapped. The action bar layout is included under the root at slot 6,
        // which becomes actionBar.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"action_bar_standard"},
            new int[] {6},
            new int[] {R.layout.action_bar_standard});
        sViewsWithIds = new SparseIntArray();
        // The retry button is located by its id into slot 7.
        sViewsWithIds.put(R.id.retry_button, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * One shared click listener for the retry button; the 1 passed at creation is the sourceId
     * that _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentCardWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 views whose indices match the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCardWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.Button) bindings[7]);
        // Registering the included binding ties it to this one, so it follows this binding's
        // rebinds.
        setContainedBinding(this.actionBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find each view. The retry button was
        // found by id and has no such tag.
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.list.setTag(null);
        this.emptyText.setTag(null);
        this.errorState.setTag(null);
        this.errorText.setTag(null);
        // Lets a later bind call on the root view find this instance.
        setRootTag(root);
        mCallback1 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than adding to them. The 0x1 bit alone is what makes
                // executeBindings attach the retry listener.
                mDirtyFlags = 0x1L;
        }
        // The action bar is invalidated as well, because its bindings run inside this binding's
        // pass.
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
        // Pending work in the action bar counts as pending here, even when this binding's own
        // flags are clear.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 72 is the only variable id accepted here. Any other id returns false and leaves the
        // binding unchanged.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.feature.wallet.CardWalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.wallet.CardWalletViewModel ViewModel) {
        // The field is written before the rebind request, so the scheduled pass reads the new
        // model. With a null model, the next pass treats state as 0 and the error text as null.
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        // Any change in a watched observable sets 0x4 and returns true, which makes the library
        // schedule another pass.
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
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving mid-pass sets fresh bits
            // and triggers a new pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.feature.wallet.CardWalletViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> state = null;
        java.lang.Integer stateGet = null;
        if (viewModel != null) {
            state = viewModel.getState();
        }
        // Registering in slot 0 replaces whatever slot 0 held before, so swapping view models
        // stops updates from the old state field. A null state drops the registration.
        updateRegistration(0, state);
        if (state != null) {
            stateGet = state.get();
        }
        androidx.databinding.ObservableField<java.lang.String> errorMessage = null;
        java.lang.String errorMessageGet = null;
        if (viewModel != null) {
            errorMessage = viewModel.getErrorMessage();
        }
        updateRegistration(1, errorMessage);
        if (errorMessage != null) {
            errorMessageGet = errorMessage.get();
        }
        // safeUnbox turns a null state into 0. Example: if stateGet equals STATE_READY, only the
        // list's bindVisibility call gets true, while progress, empty text and error state all get
        // false.
        int stateValue = androidx.databinding.ViewDataBinding.safeUnbox(stateGet);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.progress, stateValue == nz.co.garlerex.android.movie.abc.feature.wallet.CardWalletViewModel.STATE_PREPARING);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.list, stateValue == nz.co.garlerex.android.movie.abc.feature.wallet.CardWalletViewModel.STATE_READY);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.emptyText, stateValue == nz.co.garlerex.android.movie.abc.feature.wallet.CardWalletViewModel.STATE_EMPTY);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.errorState, stateValue == nz.co.garlerex.android.movie.abc.feature.wallet.CardWalletViewModel.STATE_ERROR);
        // Runs on every pass, so the error text follows the model even while the error state view
        // is hidden.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, errorMessageGet);
        // Only the full-invalidation bit attaches the listener; the 0x2 and 0x4 bits never do.
        // Attaching once is enough because mCallback1 never changes.
        if ((dirtyFlags & 0x1L) != 0) {
            this.retryButton.setOnClickListener(mCallback1);
        }
        // The action bar's pending bindings run last, within this same pass.
        executeBindingsOn(actionBar);
    }

    /**
     * Reads mViewModel at click time, so a retry always reaches the current model; with no model
     * the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                nz.co.garlerex.android.movie.abc.feature.wallet.CardWalletViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.load();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
