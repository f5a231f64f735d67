/*
 * Binds a saved-card layout whose root is a LinearLayout and which has five views with ids but no
 * bound expressions. The static id table gives each view a slot in the array that mapBindings
 * fills. The private constructor passes those slots to the superclass in the superclass's
 * parameter order. setItem only stores the item: it sets no dirty flag and requests no rebind. So
 * executeBindings has nothing to write and just clears the flags.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nz.co.garlerex.android.movie.abc.R;

public class FriendSubscriptionSavedCardBindingImpl extends FriendSubscriptionSavedCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is always the root layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dv_divider, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.linearLayout3, 3);
        sViewsWithIds.put(R.id.tv_card_number, 4);
        sViewsWithIds.put(R.id.pbValidating, 5);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FriendSubscriptionSavedCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 6-slot array: the root at 0 plus the five id-mapped views at 1 to
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FriendSubscriptionSavedCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is ever registered, which matches
        // onFieldChange returning false. The slots are passed in the superclass's parameter order,
        // not the id-table order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag ties the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 and requests a rebind, so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag bit this class sets; any non-zero value makes
                // hasPendingBindings report true.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 32 is the only id handled; any other id returns false so the caller knows it
        // was not taken.
        if (32 == variableId) {
            setItem((nz.co.garlerex.android.movie.abc.feature.ticketlist.ThirdPartySavedCardViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable nz.co.garlerex.android.movie.abc.feature.ticketlist.ThirdPartySavedCardViewData Item) {
        // Only the field is updated; with no dirty bit and no requestRebind, the views are not
        // touched.
        this.mItem = Item;
    }

    @Override
    public void executeBindings() {
        // No bound expressions; only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * This initializer runs after the superclass constructor but before invalidateAll in the
     * constructor body, which replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
