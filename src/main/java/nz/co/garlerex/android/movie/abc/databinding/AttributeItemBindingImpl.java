/*
 * Binds a SessionAttributeModel onto a lone ImageView that is the layout's root. setAttributeItem
 * stores the model, marks bit 0x2 and requests a rebind. executeBindings then loads the model's
 * image URL into the view and sets its content description. Nothing is observed, so later changes
 * inside the model appear only after setAttributeItem or invalidateAll is called again.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class AttributeItemBindingImpl extends AttributeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ImageView mboundView0;

    public AttributeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, for the ImageView root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AttributeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange has no case to handle.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Only the id that setAttributeItem passes to notifyPropertyChanged is accepted; other ids
        // return false.
        if (4 == variableId) {
            setAttributeItem((nz.co.garlerex.android.movie.abc.feature.sessions.models.SessionAttributeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAttributeItem(@Nullable nz.co.garlerex.android.movie.abc.feature.sessions.models.SessionAttributeModel AttributeItem) {
        this.mAttributeItem = AttributeItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        nz.co.garlerex.android.movie.abc.feature.sessions.models.SessionAttributeModel attributeItem = mAttributeItem;
        // With a null model the image and content description keep their earlier values, so a
        // reused binding goes on showing the previous item.
        if (attributeItem != null) {
            nz.co.garlerex.android.movie.abc.binding.Bindings.loadImage(this.mboundView0, attributeItem.getImageUrl());
            this.mboundView0.setContentDescription(attributeItem.getDescription());
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
