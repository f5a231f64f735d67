/*
 * Concrete binding for the detail row. It subscribes to four observable texts on
 * IDetailRowViewModel, copies each into its TextView, and sets the visibility of every text except
 * the title by whether it has content. Replacing the model or invalidating everything sets dirty
 * bits and requests a rebind. When a registered observable changes, onFieldChange marks the
 * binding dirty so the next executeBindings pass reads fresh values. Each pass re-registers the
 * four slots against the observables the current model returns, so switching models moves the
 * subscriptions with it.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class DetailRowLayoutBindingImpl extends DetailRowLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DetailRowLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: the root at 0, title at 1, primary at 2, secondary at 3
        // and additional at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DetailRowLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields reserve observable slots 0 to 3 for the texts registered in
        // executeBindings. The array indices are reordered here because the parent constructor
        // takes the views alphabetically: additional (4), primary (2), secondary (3), title (1).
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.primary.setTag(null);
        this.secondary.setTag(null);
        this.additional.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones start value of mDirtyFlags
        // becomes 0x1 before the first rebind.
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
        // 72 is the only variable id accepted here. Any other id returns false and changes
        // nothing.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.feature.selection.IDetailRowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.selection.IDetailRowViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners hear of the new model before the rebind is requested. Its observables are only
        // subscribed once executeBindings runs.
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 are title, primary, secondary and additional, in the order registered
        // below. A change in any of them sets the same 0x4 bit and returns true, which makes
        // ViewDataBinding request a rebind.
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
        // An unknown slot is not reported as a change, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. All four views are rewritten on every
            // pass, whichever bits were set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.feature.selection.IDetailRowViewModel viewModel = mViewModel;
        nz.co.garlerex.android.movie.abc.observables.ObservableField<java.lang.CharSequence> titleText = null;
        java.lang.CharSequence titleTextGet = null;
        if (viewModel != null) {
            titleText = viewModel.getTitle();
        }
        // With a null model titleText stays null, and registering null drops any earlier
        // subscription in slot 0. An observable from a replaced model therefore stops triggering
        // rebinds.
        updateRegistration(0, titleText);
        if (titleText != null) {
            titleTextGet = titleText.get();
        }
        nz.co.garlerex.android.movie.abc.observables.ObservableField<java.lang.CharSequence> primaryText = null;
        java.lang.CharSequence primaryTextGet = null;
        if (viewModel != null) {
            primaryText = viewModel.getPrimaryDetail();
        }
        updateRegistration(1, primaryText);
        if (primaryText != null) {
            primaryTextGet = primaryText.get();
        }
        nz.co.garlerex.android.movie.abc.observables.ObservableField<java.lang.CharSequence> secondaryText = null;
        java.lang.CharSequence secondaryTextGet = null;
        if (viewModel != null) {
            secondaryText = viewModel.getSecondaryDetail();
        }
        updateRegistration(2, secondaryText);
        if (secondaryText != null) {
            secondaryTextGet = secondaryText.get();
        }
        nz.co.garlerex.android.movie.abc.observables.ObservableField<java.lang.CharSequence> additionalText = null;
        java.lang.CharSequence additionalTextGet = null;
        if (viewModel != null) {
            additionalText = viewModel.getAdditionalInformation();
        }
        updateRegistration(3, additionalText);
        if (additionalText != null) {
            additionalTextGet = additionalText.get();
        }
        // The title only receives text; its visibility is not touched here.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleTextGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primary, primaryTextGet);
        // isEmpty is true for null as well as zero length, so bindVisibility gets false both when
        // the model or observable is null and when the text has no characters. For example, a
        // three-character primary text gives true.
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.primary, !android.text.TextUtils.isEmpty(primaryTextGet));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondary, secondaryTextGet);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.secondary, !android.text.TextUtils.isEmpty(secondaryTextGet));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.additional, additionalTextGet);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.additional, !android.text.TextUtils.isEmpty(additionalTextGet));
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
