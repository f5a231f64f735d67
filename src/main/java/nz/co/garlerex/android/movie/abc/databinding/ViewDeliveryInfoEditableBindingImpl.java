/*
 * Binds a comment string in both directions to the edit text of the editable delivery information
 * layout. setComment stores the value, sets bit 0x2 and requests a rebind, and executeBindings
 * then writes the value into the field. In the other direction, a listener installed on the first
 * full pass reads the field's text after each edit and feeds it back through setComment. A full
 * invalidation sets bit 0x4, which installs that listener and, through mask 0x6, also writes the
 * text.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class ViewDeliveryInfoEditableBindingImpl extends ViewDeliveryInfoEditableBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Fired by the watcher that setTextWatcher installs. It reads the current text with
     * getTextString and stores it through setComment, which sets 0x2 and schedules a rebind. On
     * that rebind, TextViewBindingAdapter.setText finds the text unchanged and leaves the field
     * alone, so an edit does not loop.
     */
    private InverseBindingListener viewConcessionOrderCommentEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewVisibility.comment
            //         is viewVisibility.setComment((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(viewConcessionOrderCommentEditText);
            // viewVisibility.comment
            java.lang.String viewVisibilityComment = mComment;
            // viewVisibility != null
            boolean viewVisibilityJavaLangObjectNull = false;
            // viewVisibility
            ViewDeliveryInfoEditableBindingImpl viewVisibility = ViewDeliveryInfoEditableBindingImpl.this;



            viewVisibilityJavaLangObjectNull = (viewVisibility) != (null);
            if (viewVisibilityJavaLangObjectNull) {




                viewVisibility.setComment(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ViewDeliveryInfoEditableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are filled: index 0 is the root LinearLayout and index 1 is the edit text. No
        // ids are mapped, because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewDeliveryInfoEditableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable slots, so nothing is ever registered with updateRegistration
        // and onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (nz.co.garlerex.android.movie.abc.feature.concessions.MultilineDoneButtonEditText) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.viewConcessionOrderCommentEditText.setTag(null);
        this.viewDeliveryInformationEditableRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit in the watcher mask, so the listener is attached on a full
                // invalidation only, not on every comment change.
                mDirtyFlags = 0x4L;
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
        // Id 9 accepts null as an empty comment. For id 73, a null variable fails the unboxing
        // cast with a NullPointerException. Unknown ids return false.
        if (9 == variableId) {
            setComment((java.lang.String) variable);
        }
        else if (73 == variableId) {
            setVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComment(@Nullable java.lang.String Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean Visible) {
        // Stores the flag only: no dirty bit, notification or rebind follows, and executeBindings
        // does not read mVisible.
        this.mVisible = Visible;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed together under the lock, so a setComment that arrives
            // mid-pass sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String comment = mComment;

        // Example: setComment("x") alone gives 0x2. 0x2 & 0x6 is nonzero, so the text is written,
        // while 0x2 & 0x4 is zero, so the watcher is not installed again.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewConcessionOrderCommentEditText, comment);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.viewConcessionOrderCommentEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, viewConcessionOrderCommentEditTextandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): comment
        flag 2 (0x4L): null
    flag mapping end*/
}
