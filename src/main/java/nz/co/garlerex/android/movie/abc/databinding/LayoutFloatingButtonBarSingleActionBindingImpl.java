/*
 * Applies a ButtonModel to the single-action button bar: a root LinearLayout that takes clicks, an
 * ImageView for an optional icon and a TextView for the label. setViewModel sets bit 0x1 and
 * requests a rebind, and executeBindings copies the label and icon id into the views. A click on
 * the root calls action on the model held at click time. No observable fields are registered, so
 * changes inside a ButtonModel show up only after setViewModel or invalidateAll runs again.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutFloatingButtonBarSingleActionBindingImpl extends LayoutFloatingButtonBarSingleActionBinding implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-mapped views, all three views are found through their
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback80;

    public LayoutFloatingButtonBarSingleActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three binding slots: 0 is the root LinearLayout, 1 the icon and 2 the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutFloatingButtonBarSingleActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable field slots, which is why onFieldChange always reports no change.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback80 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
        // The listener built just above uses source id 1, which ties it to
        // _internalCallbackOnClick. invalidateAll replaces the all-ones starting flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. The 0x3 mask in executeBindings covers it, so
                // it refreshes the icon and label and also sets the listener.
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
        boolean viewModelButtonIconResIdGetBooleanValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelButtonIconResIdGet = 0;
        java.lang.String viewModelButtonLabelGet = null;
        nz.co.garlerex.android.movie.abc.feature.ticketingflow.common.floatingbottombar.ButtonModel viewModel = mViewModel;

        // Either bit causes the model to be read again. Example: with a null model the label stays
        // null and the icon id stays null. safeUnbox then gives drawable id 0 and the visibility
        // flag false. A non-null id is passed through as is, with visibility true.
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
        if ((dirtyFlags & 0x2L) != 0) {

            // Set only on full invalidation, because the listener object never changes.
            this.mboundView0.setOnClickListener(mCallback80);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            nz.co.garlerex.android.movie.abc.binding.Bindings.setDrawable(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxViewModelButtonIconResIdGet);
            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.mboundView1, viewModelButtonIconResIdGetBooleanValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelButtonLabelGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // The local copy keeps the null check and the action call on the same instance. sourceId
        // is not checked, and a click with no model does nothing.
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
