/*
 * Keeps the header TextView in step with the view model's observable title. executeBindings
 * registers the title field in slot 0, and a later change to it reaches onFieldChange, sets bit
 * 0x4 and schedules another pass. setViewModel and invalidateAll set their own bits and also
 * schedule a pass. Each pass takes and clears the flags under lock, re-registers the current title
 * field and writes its value, or null when there is no view model or field.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class BookingDetailSectionHeaderBindingImpl extends BookingDetailSectionHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BookingDetailSectionHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 tagged views: the root LinearLayout at 0 and the title at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BookingDetailSectionHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved for the title field.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Ensures the first pass runs and registers the title even before a view model is set.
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
        // True until the first pass, because mDirtyFlags starts with every bit set.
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
        // Only id 72 maps to the view model; other ids return false.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.feature.selection.ISectionHeadingRowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.selection.ISectionHeadingRowViewModel ViewModel) {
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
            // Slot 0 is the title field; returning true tells the base class to schedule a rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.feature.selection.ISectionHeadingRowViewModel viewModel = mViewModel;
        nz.co.garlerex.android.movie.abc.observables.ObservableField<java.lang.CharSequence> titleText = null;
        java.lang.CharSequence titleTextGet = null;
        if (viewModel != null) {
            // The field type comes from the app's own observables package rather than androidx,
            // but updateRegistration in slot 0 still listens to it.
            titleText = viewModel.getTitle();
        }
        // Registration runs on every pass, so a replaced title field or view model moves the
        // listener; passing null drops the old one.
        updateRegistration(0, titleText);
        if (titleText != null) {
            titleTextGet = titleText.get();
        }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleTextGet);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
