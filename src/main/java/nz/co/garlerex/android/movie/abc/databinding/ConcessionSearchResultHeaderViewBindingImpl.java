/*
 * Implements the section header binding. setModel stores the model, sets bit 0x1 and requests a
 * rebind, and invalidateAll sets bit 0x2. executeBindings, run after either, reads the main text
 * of the model and sets it on the single TextView. There are no observables, so the text changes
 * only when setModel or invalidateAll is called again.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import nz.co.garlerex.android.movie.abc.feature.concessions.search.ConcessionSearchResultHeaderModel;

public class ConcessionSearchResultHeaderViewBindingImpl extends ConcessionSearchResultHeaderViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ConcessionSearchResultHeaderViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is only one slot, because the root view is itself the TextView that shows the
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ConcessionSearchResultHeaderViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        this.listSectionDividerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is part of the 0x3 mask in executeBindings, so the first pass always
                // writes the text, even before any model is set.
                mDirtyFlags = 0x2L;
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

    /**
     * Only id 40, the same id setModel notifies, is accepted; any other id returns false and
     * changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (40 == variableId) {
            setModel((ConcessionSearchResultHeaderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The main text is read at the next binding pass, not here, so repeated calls before that pass
     * bind only the last model.
     */
    public void setModel(@Nullable ConcessionSearchResultHeaderModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a setModel that arrives during this pass
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConcessionSearchResultHeaderModel model = mModel;
        String modelMainText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the text stays null, and the header is set to null text.
                if (model != null) {
                    // read model.mainText
                    modelMainText = model.getMainText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                TextViewBindingAdapter.setText(this.listSectionDividerText, modelMainText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
