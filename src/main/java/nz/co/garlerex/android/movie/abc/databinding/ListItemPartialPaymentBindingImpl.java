/*
 * Binds a partial payment row to a TotalPartialPaymentViewModel by copying its amount and title
 * strings into their text views. The remove button forwards clicks to the view model's remove
 * method. A click reaches an OnClickListener created with source id 1, which calls back into
 * _internalCallbackOnClick on this binding. setViewModel and invalidateAll set dirty bits that
 * executeBindings takes and clears. Text updates follow either bit, but the listener is attached
 * only on a full invalidate.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.total.TotalPartialPaymentViewModel;
import nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener;

public class ListItemPartialPaymentBindingImpl extends ListItemPartialPaymentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is mapped by id, so all four views are located through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback30;

    public ListItemPartialPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root FrameLayout, 1 the title, 2 the amount and 3 the remove
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemPartialPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageButton) bindings[3]
            , (TextView) bindings[1]
            );
        this.amount.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.remove.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new OnClickListener(this, 1);
        // Invalidating after the listener exists ensures that the first bind attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only path that attaches the click listener in executeBindings.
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
        // 72 is this binding's id for viewModel; any other id returns false.
        if (72 == variableId) {
            setViewModel((TotalPartialPaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TotalPartialPaymentViewModel ViewModel) {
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
        java.lang.String androidxDatabindingExpressionAmount = null;
        java.lang.String androidxDatabindingExpressionTitle = null;
        TotalPartialPaymentViewModel viewModel = mViewModel;

        // With a null view model both strings stay null, so both text views are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.amount
                    androidxDatabindingExpressionAmount = viewModel.getAmount();
                    // read viewModel.title
                    androidxDatabindingExpressionTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.amount, androidxDatabindingExpressionAmount);
            TextViewBindingAdapter.setText(this.title, androidxDatabindingExpressionTitle);
        }
        // The listener is attached on a full invalidate but not when only the view model changes.
        // It does not need re-attaching because the click handler reads mViewModel when the click
        // happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.remove.setOnClickListener(mCallback30);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        TotalPartialPaymentViewModel viewModel = mViewModel;


        // Reading the field at click time means the current view model receives the click. A click
        // while it is null does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.remove();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
