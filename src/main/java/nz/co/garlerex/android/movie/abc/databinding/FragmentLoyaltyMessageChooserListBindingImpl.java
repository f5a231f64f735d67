/*
 * Binds the loyalty message chooser-list screen: a CoordinatorLayout root that includes the
 * standard action bar and holds a title-and-date container with its title and date texts, a
 * response ListView, a reply Button and a ProgressBar. mapBindings fills an eight-slot array from
 * the include table and the id table. The constructor passes those slots to the parent class,
 * links the action-bar binding, tags the root and schedules a rebind. Dirty bits are kept in one
 * long under this object's lock, and since there are no variables, each binding pass only forwards
 * to the action bar.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentLoyaltyMessageChooserListBindingImpl extends FragmentLoyaltyMessageChooserListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root at 0, the action-bar include at 1, and six views found by id at 2
        // to 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The include belongs to the root view in slot 0; its action_bar_standard binding is
        // stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"action_bar_standard"},
            new int[] {1},
            new int[] {nz.co.garlerex.android.movie.abc.R.layout.action_bar_standard});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a fixed slot. The container is at 2 and its title and date at 3 and 4,
        // then the response list at 5, the reply button at 6 and the reply spinner at 7.
        sViewsWithIds.put(nz.co.garlerex.android.movie.abc.R.id.fragment_loyalty_message_chooser_list_message_title_and_date, 2);
        sViewsWithIds.put(nz.co.garlerex.android.movie.abc.R.id.fragment_loyalty_message_chooser_list_message_title, 3);
        sViewsWithIds.put(nz.co.garlerex.android.movie.abc.R.id.fragment_loyalty_message_chooser_list_message_date_received, 4);
        sViewsWithIds.put(nz.co.garlerex.android.movie.abc.R.id.response_list, 5);
        sViewsWithIds.put(nz.co.garlerex.android.movie.abc.R.id.reply_button, 6);
        sViewsWithIds.put(nz.co.garlerex.android.movie.abc.R.id.reply_spinner, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public FragmentLoyaltyMessageChooserListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLoyaltyMessageChooserListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order. The date (slot 4)
        // comes before the title (3) and the container (2), and the list (5) comes last. The reply
        // spinner in slot 7 is cast to ProgressBar. The 1 counts the one observed field, the
        // action bar.
        super(bindingComponent, root, 1
            , (nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ListView) bindings[5]
            );
        // Makes the action-bar binding a child of this one, so it is executed through
        // executeBindingsOn during this binding's passes.
        setContainedBinding(this.actionBar);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root's mapping tag is cleared once slots are filled, and setRootTag then records
        // this binding on the root.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Called last, so every slot and the child link are in place before the first rebind is
        // requested. It also replaces the field's all-ones start value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2 ('null' in the flag map). The action bar's own state is reset
                // through its invalidateAll on the next line.
                mDirtyFlags = 0x2L;
        }
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked only when this binding's own flags are clear, so the child's state decides the
        // answer in that case.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field; any other localFieldId returns false, and no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeActionBar((nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionBar(nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding ActionBar, int fieldId) {
        // A change reported with field id 0 sets bit 0x1 and returns true; any other field id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing before the child runs means a change raised during the child's pass leaves
            // new bits set, and that change is not lost.
            mDirtyFlags = 0;
        }
        // The only binding work: this layout has no expressions of its own, so only the included
        // action bar is bound.
        executeBindingsOn(actionBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionBar
        flag 1 (0x2L): null
    flag mapping end*/
}
