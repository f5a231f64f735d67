/*
 * Keeps a comment edit text and a concession delivery view model in sync in both directions.
 * Setting the view model marks bit 0x1 and asks for a rebind. executeBindings then shows or hides
 * the root by the view model's delivery flag and copies its comment into the edit text. In the
 * other direction, a text-change listener installed on full invalidation reads the field's text
 * and passes it to the view model's setComment as the user types.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewConcessionItemCommentBindingImpl extends ViewConcessionItemCommentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Reads mViewModel at each change rather than capturing it, so it always writes to whichever
     * view model was set last.
     */
    private androidx.databinding.InverseBindingListener viewConcessionItemCommentEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.comment
            //         is viewModel.setComment((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(viewConcessionItemCommentEditText);
            // viewModel.setComment(callbackArg_0)
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            nz.co.garlerex.android.movie.abc.feature.concessions.base.IConcessionDeliveryViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);



            // With no view model, the typed text is dropped.
            if (viewModelJavaLangObjectNull) {


                viewModel.setComment(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ViewConcessionItemCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are needed: one for the root linear layout and one for the edit text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewConcessionItemCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (nz.co.garlerex.android.movie.abc.feature.concessions.MultilineDoneButtonEditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tag is reset to null once the view has been taken out of bindings.
        this.viewConcessionItemCommentEditText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 also controls attaching the text watcher in executeBindings, so a full
                // invalidation installs the listener again.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 72 is handled; any other id returns false.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.feature.concessions.base.IConcessionDeliveryViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.concessions.base.IConcessionDeliveryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only 0x1 is set here, so a new view model refreshes the values but does not attach
            // the watcher again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock keeps a concurrent setViewModel for
            // the next pass.
            mDirtyFlags = 0;
        }
        boolean viewModelDeliveryAvailable = false;
        nz.co.garlerex.android.movie.abc.feature.concessions.base.IConcessionDeliveryViewModel viewModel = mViewModel;
        java.lang.String viewModelComment = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves delivery as false and comment as null, and those
                // defaults are what reach the views.
                if (viewModel != null) {
                    // read viewModel.deliveryAvailable
                    viewModelDeliveryAvailable = viewModel.getDeliveryAvailable();
                    // read viewModel.comment
                    viewModelComment = viewModel.getComment();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The whole root, not just the edit text, takes its visibility from the delivery flag
            // through the app's bindVisibility.
            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.mboundView0, viewModelDeliveryAvailable);
            // The library adapter leaves the field alone when its text already matches, so values
            // echoed back from the listener do not reset the cursor or loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewConcessionItemCommentEditText, viewModelComment);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only under bit 0x2, which the constructor's invalidateAll sets, so the listener
            // is attached at the first bind rather than on every view model change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.viewConcessionItemCommentEditText, null, null, null, viewConcessionItemCommentEditTextandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
