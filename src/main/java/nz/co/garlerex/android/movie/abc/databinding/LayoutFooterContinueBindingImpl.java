/*
 * Implements the continue footer: the button's enabled state follows the ObservableBoolean, and a
 * click runs whichever Runnable is stored at that moment. The setter registers the
 * ObservableBoolean as observed field 0, so flipping its value marks the binding dirty and
 * schedules executeBindings without another setter call. The click listener is a single callback
 * object created once in the constructor. It is attached only on a full invalidation and routes
 * every click to _internalCallbackOnClick with source id 1.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class LayoutFooterContinueBindingImpl extends LayoutFooterContinueBinding  implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LayoutFooterContinueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds two entries in the tree: index 0 is the root FrameLayout and index 1
        // is the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutFooterContinueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 here is the number of observable fields this binding can register, used only by
        // the ObservableBoolean in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both views were found during mapping, and their marker tags are cleared once they have
        // been located.
        this.continueButton.setTag(null);
        setRootTag(root);
        // The callback is created once and reused; its id 1 is the value _internalCallbackOnClick
        // switches on.
        mCallback1 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit, so the first executeBindings also attaches the click
        // listener.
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
        // Id 28 routes to the enabled flag and id 18 to the click handler. Any other id returns
        // false, so the caller knows nothing was applied.
        if (28 == variableId) {
            setIsFooterEnabled((androidx.databinding.ObservableBoolean) variable);
        }
        else if (18 == variableId) {
            setFooterHandler((java.lang.Runnable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsFooterEnabled(@Nullable androidx.databinding.ObservableBoolean IsFooterEnabled) {
        // Moves observation to the new ObservableBoolean and drops the listener on the old one;
        // passing null simply stops observing.
        updateRegistration(0, IsFooterEnabled);
        this.mIsFooterEnabled = IsFooterEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public void setFooterHandler(@Nullable java.lang.Runnable FooterHandler) {
        // Unlike the enabled flag, the handler is not observed. Clicks read the field directly, so
        // a new handler takes effect at once, even before the rebind.
        this.mFooterHandler = FooterHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the ObservableBoolean: its change sets a dirty bit, and returning true
            // makes the base class schedule a rebind.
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
        androidx.databinding.ObservableBoolean isFooterEnabled = mIsFooterEnabled;
        java.lang.Runnable footerHandler = mFooterHandler;
        // A null flag leaves the button disabled. For example, setting the flag to true and then
        // to false enables and then disables the button on the next two rebinds.
        this.continueButton.setEnabled(isFooterEnabled != null && isFooterEnabled.get());
        // Only the full-refresh bit, set by invalidateAll, attaches the listener. The setter bits
        // 0x2 and 0x4 leave it alone because the same callback stays in place.
        if ((dirtyFlags & 0x1L) != 0) {
            this.continueButton.setOnClickListener(mCallback1);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The handler is read at click time, so clicks before any handler is set do
                // nothing instead of failing.
                java.lang.Runnable footerHandler = mFooterHandler;
                if (footerHandler != null) {
                    footerHandler.run();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
