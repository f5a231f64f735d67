/*
 * Holds the customer-details form: a container plus first-name, last-name, email and phone fields,
 * found by id through mapBindings and handed to the superclass. It declares no binding variables
 * and reads no model, so executeBindings only clears the dirty flag. The fields are reached
 * through the superclass once the constructor has run.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.ui.views.MaterialValidationAutoCompleteTextView;
import nz.co.garlerex.android.movie.abc.ui.views.MaterialValidationEditText;
import nz.co.garlerex.android.movie.abc.ui.views.NoSelectionValidationEditText;

public class FragmentComponentCustomerDetailsBindingImpl extends FragmentComponentCustomerDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 4; slot 0 is the root container, which the constructor takes by
        // position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_component_customer_details_first_name_edit, 1);
        sViewsWithIds.put(R.id.fragment_component_customer_details_last_name_edit, 2);
        sViewsWithIds.put(R.id.fragment_component_customer_details_email_edit, 3);
        sViewsWithIds.put(R.id.fragment_component_customer_details_phone_edit, 4);
    }

    public FragmentComponentCustomerDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root container plus the four fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentComponentCustomerDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (MaterialValidationAutoCompleteTextView) bindings[3]
            , (MaterialValidationEditText) bindings[1]
            , (MaterialValidationEditText) bindings[2]
            , (NoSelectionValidationEditText) bindings[4]
            );
        // Only the container's tag is reset, since it is the single view taken by position rather
        // than by id.
        this.customerDetailsFormContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because there are no variables to track separately.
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
        // There are no variables, so the argument is ignored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to bind; clearing the flag makes hasPendingBindings report false after the first
        // pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
