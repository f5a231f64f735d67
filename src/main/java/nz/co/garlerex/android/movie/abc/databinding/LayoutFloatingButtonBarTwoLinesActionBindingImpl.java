/*
 * Applies a ButtonModel to the two-line button bar: a root ConstraintLayout that handles clicks,
 * plus the inherited icon and textView. setViewModel sets bit 0x1 and requests a rebind.
 * executeBindings copies the label and icon resource id into the views and, on full invalidation,
 * sets the click listener, which calls action on the model held at click time. No observables are
 * registered, so changes inside a ButtonModel reach the views only through another setViewModel or
 * invalidateAll.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutFloatingButtonBarTwoLinesActionBindingImpl extends LayoutFloatingButtonBarTwoLinesActionBinding implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-mapped views, every view is found through its binding
        // tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback40;

    public LayoutFloatingButtonBarTwoLinesActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three binding slots: 0 is the root, 1 the icon and 2 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutFloatingButtonBarTwoLinesActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable field slots, so onFieldChange has nothing to track and returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views, which are held in fields from
        // here on.
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback40 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
        // The listener built above uses source id 1, which comes back as sourceId in
        // _internalCallbackOnClick. invalidateAll replaces the all-ones starting flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. It is included in the 0x3 mask, so it
                // refreshes the icon and label as well as setting the listener.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 72 is accepted. A value of another type for that id throws ClassCastException at
        // the cast.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.feature.ticketingflow.common.floatingbottombar.ButtonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.ticketingflow.common.floatingbottombar.ButtonModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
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
        java.lang.Integer viewModelButtonIconResIdGet = null;
        java.lang.String viewModelButtonLabelGet = null;
        boolean viewModelButtonIconResIdGetBooleanValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelButtonIconResIdGet = 0;
        nz.co.garlerex.android.movie.abc.feature.ticketingflow.common.floatingbottombar.ButtonModel viewModel = mViewModel;

        // Either bit causes the model to be read again. Example: a null model or a null icon id
        // gives drawable id 0 through safeUnbox and a visibility flag of false. A non-null id is
        // passed as is, with the flag true.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.buttonLabel
                    viewModelButtonLabelGet = viewModel.getButtonLabel();
                    // read viewModel.buttonIconResId
                    viewModelButtonIconResIdGet = viewModel.getButtonIconResId();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.buttonIconResId)
                androidxDatabindingViewDataBindingSafeUnboxViewModelButtonIconResIdGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelButtonIconResIdGet);


                // read viewModel.buttonIconResId != null
                viewModelButtonIconResIdGetBooleanValue = viewModelButtonIconResIdGet != null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            nz.co.garlerex.android.movie.abc.binding.Bindings.setDrawable(this.icon, androidxDatabindingViewDataBindingSafeUnboxViewModelButtonIconResIdGet);
            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.icon, viewModelButtonIconResIdGetBooleanValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelButtonLabelGet);
        }
        // Set only on full invalidation, because the listener object never changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback40);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // The local copy keeps the null check and the action call on the same instance. sourceId
        // is not checked, and clicks while no model is set do nothing.
        nz.co.garlerex.android.movie.abc.feature.ticketingflow.common.floatingbottombar.ButtonModel viewModel = mViewModel;
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.action();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
