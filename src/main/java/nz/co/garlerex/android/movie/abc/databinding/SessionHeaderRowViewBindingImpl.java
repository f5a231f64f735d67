/*
 * Binds a SessionHeaderRowViewModel's title and details into the row's two text views. The
 * attributes container is found by its id but gets no data from this binding. With no observable
 * slots, only setViewModel (bit 0x2) and invalidateAll (bit 0x1) cause a rebind. executeBindings
 * skips all view updates when neither bit is set.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class SessionHeaderRowViewBindingImpl extends SessionHeaderRowViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the attributes_container id to slot 1, so mapBindings places that view by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.attributes_container, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public SessionHeaderRowViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root LinearLayout, 1 attributes container, and 2 and 3 the title and
        // details text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SessionHeaderRowViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so nothing is ever registered and onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor calls this, so the first pass sees 0x1 and fills both texts.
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
        // Only id 72 is accepted. Every other id returns false without changing state.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.feature.sessions.models.SessionHeaderRowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.sessions.models.SessionHeaderRowViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // This bit alone is enough for executeBindings to pass its 0x3 check.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so this always returns false and no field change triggers a
        // rebind.
        switch (localFieldId) {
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
        nz.co.garlerex.android.movie.abc.feature.sessions.models.SessionHeaderRowViewModel viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelDetails = null;

        // Worked example: after setViewModel the mask is 0x2, and 0x2 & 0x3 = 2 is non-zero, so
        // the texts are read. A mask of 0 leaves the views untouched.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model leaves both strings null, so the texts are cleared, not kept.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.details
                    viewModelDetails = viewModel.getDetails();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDetails);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
