/*
 * Implements the retry row with one dirty bit per variable: onRetry 0x1, visible 0x2, message 0x4,
 * plus 0x8, which invalidateAll sets to force all three. Each setter stores its value, ORs its bit
 * into mDirtyFlags under the object lock, notifies observers of its property id and requests a
 * rebind. executeBindings then takes and clears the flags and pushes only the changed values into
 * the views. The listener goes onto the button, the message into the text view, and the visibility
 * flag onto the root layout through Bindings.bindVisibility.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListEmptyRetryBindingImpl extends ListEmptyRetryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is needed; mapBindings fills all three slots from the root using the array
        // size of 3.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout boundView0;

    public ListEmptyRetryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListEmptyRetryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order differs from the field order: slot 1 is the text view and slot 2 is the
        // button.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.listEmptyRetryButton.setTag(null);
        this.listEmptyRetryText.setTag(null);
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all bit, and every mask in executeBindings includes it, so one
                // invalidation re-applies all three values.
                mDirtyFlags = 0x8L;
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
        // The ids match those each setter passes to notifyPropertyChanged: 42 onRetry, 73 visible,
        // 39 message. Any other id returns false, meaning the variable is not part of this layout.
        if (42 == variableId) {
            setOnRetry((android.view.View.OnClickListener) variable);
        }
        else if (73 == variableId) {
            // The cast unboxes, so a null value for id 73 throws NullPointerException.
            setVisible((boolean) variable);
        }
        else if (39 == variableId) {
            setMessage((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnRetry(@Nullable android.view.View.OnClickListener OnRetry) {
        this.mOnRetry = OnRetry;
        synchronized(this) {
            // OR rather than assign, so pending changes to other variables are kept until the next
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        // The rebind is deferred, so several setters called in a row are applied together in one
        // executeBindings pass.
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable java.lang.String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are cleared; a setter that runs after the snapshot
        // sets its bit again, so its value is applied on the next pass.
        android.view.View.OnClickListener onRetry = mOnRetry;
        boolean visible = mVisible;
        java.lang.String message = mMessage;
        // 0x9 is the onRetry bit 0x1 plus the invalidate bit 0x8. For example, after only
        // setMessage the flags are 0x4, and 0x4 & 0x9 = 0, so the listener is left untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            this.listEmptyRetryButton.setOnClickListener(onRetry);
        }
        // 0xc is the message bit 0x4 plus 0x8; a null message is passed through to the adapter
        // unchanged.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listEmptyRetryText, message);
        }
        // 0xa is the visible bit 0x2 plus 0x8; visibility is applied to the whole root
        // LinearLayout, not just the button.
        if ((dirtyFlags & 0xaL) != 0) {
            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.boundView0, visible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onRetry
        flag 1 (0x2L): visible
        flag 2 (0x4L): message
        flag 3 (0x8L): null
    flag mapping end*/
}
