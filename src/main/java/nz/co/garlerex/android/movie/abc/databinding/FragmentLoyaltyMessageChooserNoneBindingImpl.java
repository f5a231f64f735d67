/*
 * Binds the loyalty message "none" chooser screen: a CoordinatorLayout root that includes the
 * standard action bar and holds message title, date and question texts, a carousel frame, a film
 * ticket detail view, reply and action buttons with a separator view, and a ProgressBar.
 * mapBindings places these in an eleven-slot array, and the constructor hands the slots to the
 * parent class in its parameter order. After construction, the action-bar binding is a contained
 * child and a rebind is pending. A lock-guarded long of dirty flags tracks invalidation and
 * action-bar changes, and each binding pass only drives the action bar.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentLoyaltyMessageChooserNoneBindingImpl extends FragmentLoyaltyMessageChooserNoneBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: root 0, action-bar include 1, and nine views found by id at 2 to 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // Slot 0's view (the root) holds the include; action_bar_standard is bound into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"action_bar_standard"},
            new int[] {1},
            new int[] {nz.co.garlerex.android.movie.abc.R.layout.action_bar_standard});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots by id: title 2, date received 3, question text 4, carousel 5, film ticket detail
        // 6, reply button 7, separator 8, action button 9 and reply spinner 10.
        sViewsWithIds.put(nz.co.garlerex.android.movie.abc.R.id.fragment_loyalty_message_chooser_none_message_title, 2);
        sViewsWithIds.put(nz.co.garlerex.android.movie.abc.R.id.fragment_loyalty_message_chooser_none_message_date_received, 3);
        sViewsWithIds.put(nz.co.garlerex.android.movie.abc.R.id.question_text, 4);
        sViewsWithIds.put(nz.co.garlerex.android.movie.abc.R.id.fragment_loyalty_message_chooser_none_carousel, 5);
        sViewsWithIds.put(nz.co.garlerex.android.movie.abc.R.id.film_ticket_detail, 6);
        sViewsWithIds.put(nz.co.garlerex.android.movie.abc.R.id.reply_button, 7);
        sViewsWithIds.put(nz.co.garlerex.android.movie.abc.R.id.button_separator, 8);
        sViewsWithIds.put(nz.co.garlerex.android.movie.abc.R.id.action_button, 9);
        sViewsWithIds.put(nz.co.garlerex.android.movie.abc.R.id.reply_spinner, 10);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public FragmentLoyaltyMessageChooserNoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentLoyaltyMessageChooserNoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the parent constructor's, not the slot order. The action button (9) and
        // separator (8) come first, then the ticket detail (6), carousel (5), date (3), title (2),
        // question (4), reply button (7) and spinner (10). The separator is cast only to View, and
        // the spinner to ProgressBar.
        super(bindingComponent, root, 1
            , (nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding) bindings[1]
            , (android.widget.Button) bindings[9]
            , (android.view.View) bindings[8]
            , (nz.co.garlerex.android.movie.abc.ui.fragments.components.FilmTicketDetailView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.ProgressBar) bindings[10]
            );
        // Makes the included action-bar binding a child run by this binding, not on its own
        // schedule.
        setContainedBinding(this.actionBar);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Drops the root's mapping tag; setRootTag then stores this binding on the root so it can
        // be found from the view.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value of mDirtyFlags with 0x2 and requests the first
        // rebind, once all fields and the child link are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves bit 0x1 clear even if it was set, since the action bar is invalidated
                // separately just after.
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
        // Reached only when this binding has no dirty bits, so the result then reflects the action
        // bar alone.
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
        // Only the action bar, local field 0, is observed here; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeActionBar((nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionBar(nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding ActionBar, int fieldId) {
        // Only field id 0 counts as a change, setting bit 0x1 under the lock; any other id returns
        // false.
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
            // Flags go to zero before the action bar is bound, so a change raised during that pass
            // sets new bits and is picked up next time.
            mDirtyFlags = 0;
        }
        // Binding this layout means binding only its included action bar, because it declares no
        // variables.
        executeBindingsOn(actionBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionBar
        flag 1 (0x2L): null
    flag mapping end*/
}
