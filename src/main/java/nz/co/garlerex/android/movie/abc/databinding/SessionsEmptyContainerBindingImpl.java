/*
 * Shows a loading spinner and a message for an empty sessions list, both taken from a
 * SessionsEmptyContainerModel. setEmptyContainer sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the mask under the lock and, when either bit is set, reads the
 * message and showSpinner and pushes both to the views. All three views are private, so callers
 * change them only through the model.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SessionsEmptyContainerBindingImpl extends SessionsEmptyContainerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public SessionsEmptyContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the LinearLayout root at 0, the ProgressBar at 1 and the TextView at 2,
        // none with an id mapping.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SessionsEmptyContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts from the full-refresh bit, so the first pass sets both views even before any
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 15 is the id setEmptyContainer reports through notifyPropertyChanged. Other ids return
        // false and change nothing.
        if (15 == variableId) {
            setEmptyContainer((nz.co.garlerex.android.movie.abc.feature.sessions.SessionsEmptyContainerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmptyContainer(@Nullable nz.co.garlerex.android.movie.abc.feature.sessions.SessionsEmptyContainerModel EmptyContainer) {
        this.mEmptyContainer = EmptyContainer;
        // Only the bit mask is guarded by the lock; the field is written before it.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
            // The mask is read and zeroed in one locked step, so a setter called during the bind
            // leaves a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean emptyContainerShowSpinner = false;
        nz.co.garlerex.android.movie.abc.feature.sessions.SessionsEmptyContainerModel emptyContainer = mEmptyContainer;
        int emptyContainerShowSpinnerViewVISIBLEViewGONE = 0;
        java.lang.String emptyContainerMessage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null container, showSpinner stays false and the message stays null. The
                // first pass before any model therefore hides the spinner and sets null text.
                if (emptyContainer != null) {
                    // read emptyContainer.message
                    emptyContainerMessage = emptyContainer.getMessage();
                    // read emptyContainer.showSpinner
                    emptyContainerShowSpinner = emptyContainer.getShowSpinner();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(emptyContainerShowSpinner) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read emptyContainer.showSpinner ? View.VISIBLE : View.GONE
                emptyContainerShowSpinnerViewVISIBLEViewGONE = ((emptyContainerShowSpinner) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // GONE rather than INVISIBLE, so a hidden spinner gives its space up to the message.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(emptyContainerShowSpinnerViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, emptyContainerMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyContainer
        flag 1 (0x2L): null
        flag 2 (0x4L): emptyContainer.showSpinner ? View.VISIBLE : View.GONE
        flag 3 (0x8L): emptyContainer.showSpinner ? View.VISIBLE : View.GONE
    flag mapping end*/
}
