/*
 * Binds an in-app message view model onto a vertical layout that holds a title, message text, an
 * action button and a dismiss button. The constructor finds the inflated views, clears their tags,
 * creates two click callbacks and marks everything dirty. After that, setViewModel or a change
 * notification from the model sets a dirty bit and asks for a rebind, and executeBindings copies
 * the model's strings and flags into the views. mDirtyFlags is shared state, always read and
 * written while synchronized on this. Clicks come back through _internalCallbackOnClick, keyed by
 * source id.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

/**
 * The class implements the callback Listener so that both OnClickListener callbacks can route
 * clicks to _internalCallbackOnClick with their own id.
 */
public class LayoutInAppMessageBindingImpl extends LayoutInAppMessageBinding  implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener{

    /**
     * With no included layouts and no id-only views, mapBindings fills only the slots found
     * through binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public LayoutInAppMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns five view slots, indexed by the tags the
        // layout assigns; slot 0 is the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutInAppMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once mapBindings has located a view by its tag, that tag is reset to null.
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.message.setTag(null);
        this.actionButton.setTag(null);
        this.dismissButton.setTag(null);
        // Ties this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Source ids 1 and 2 are the values _internalCallbackOnClick switches on: 1 runs action
        // and 2 runs dismiss.
        mCallback1 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
        mCallback2 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 2);
        // Invalidation comes after the callbacks exist, because the first executeBindings pass
        // attaches them when bit 0x1 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 replaces the starting all-ones value, and 0x1 is the only bit that
                // executeBindings tests.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as a pending rebind: 0x1 from invalidateAll, 0x2 from
            // setViewModel or 0x4 from a field change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 72 is accepted; any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.feature.messages.IInAppMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.messages.IInAppMessageViewModel ViewModel) {
        // Slot 0 observes the new model so that its changes reach onFieldChange. Passing null
        // removes the listener from the previous model.
        updateRegistration(0, ViewModel);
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
            // Slot 0 is the model registered in setViewModel. Returning true makes the framework
            // schedule a rebind.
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
        // Flags are copied and cleared under the lock, so changes that arrive during the pass set
        // fresh bits and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.feature.messages.IInAppMessageViewModel viewModel = mViewModel;
        // A null model leaves all three strings null, which hides the title, the action button and
        // the dismiss button.
        java.lang.String titleText = viewModel != null ? viewModel.getTitle() : null;
        java.lang.String messageText = viewModel != null ? viewModel.getMessage() : null;
        java.lang.String actionLabel = viewModel != null ? viewModel.getActionLabel() : null;
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleText);
        // The title is shown only for non-empty text; both null and "" give false.
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.title, !android.text.TextUtils.isEmpty(titleText));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, messageText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, actionLabel);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.actionButton, !android.text.TextUtils.isEmpty(actionLabel));
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.dismissButton, viewModel != null && viewModel.getDismissible());
        // Listeners are attached only on the pass after invalidateAll, and passes caused only by
        // 0x2 or 0x4 leave them as they are.
        if ((dirtyFlags & 0x1L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
            this.dismissButton.setOnClickListener(mCallback2);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The model is read when the click happens, so a click after setViewModel(null)
                // does nothing.
                nz.co.garlerex.android.movie.abc.feature.messages.IInAppMessageViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.action();
                }
                break;
            }
            case 2: {
                nz.co.garlerex.android.movie.abc.feature.messages.IInAppMessageViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dismiss();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
