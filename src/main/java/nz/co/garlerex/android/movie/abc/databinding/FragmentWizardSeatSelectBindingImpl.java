/*
 * Binds the seat selection wizard screen. The screen has no variables of its own; its only bound
 * content is an included layout_badge binding. Views with ids (message container, processing
 * progress and text, seat fragment container) are mapped once and handed to the superclass.
 * Invalidation, lifecycle owner and pending-binding checks are all passed on to the badge, and
 * each binding pass just clears this binding's bits and runs the badge's bindings.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentWizardSeatSelectBindingImpl extends FragmentWizardSeatSelectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: slot 0 is the root, and the include of layout_badge inside it puts that child
        // binding in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_badge"},
            new int[] {1},
            new int[] {nz.co.garlerex.android.movie.abc.R.layout.layout_badge});
        // The id table assigns slots 2 to 5 to views that have an id but no bound expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(nz.co.garlerex.android.movie.abc.R.id.fragment_wizard_seat_select_message_container, 2);
        sViewsWithIds.put(nz.co.garlerex.android.movie.abc.R.id.fragment_wizard_seat_select_processing_progress, 3);
        sViewsWithIds.put(nz.co.garlerex.android.movie.abc.R.id.fragment_wizard_seat_select_processing_text, 4);
        sViewsWithIds.put(nz.co.garlerex.android.movie.abc.R.id.fragment_wizard_seat_select_seat_fragment_container, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentWizardSeatSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentWizardSeatSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 makes the badge tracked field 0, which is the case
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (nz.co.garlerex.android.movie.abc.databinding.LayoutBadgeBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            );
        // Registering the badge as a contained binding links it to this one, so changes on it
        // reach onFieldChange.
        setContainedBinding(this.badge);
        // The root stays only in this private field; the superclass receives just slots 1 to 5.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; executeBindings never tests individual bits, so any
                // nonzero value only serves to report pending work.
                mDirtyFlags = 0x2L;
        }
        // The badge is invalidated as well, so its own views are rewritten on the next pass.
        badge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the badge counts as pending here, because executeBindings is what runs
        // the badge.
        if (badge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, yet nothing is stored or bound.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The badge gets the same lifecycle owner, so any lifecycle-aware data it binds follows
        // this screen.
        badge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBadge((nz.co.garlerex.android.movie.abc.databinding.LayoutBadgeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBadge(nz.co.garlerex.android.movie.abc.databinding.LayoutBadgeBinding Badge, int fieldId) {
        // Field id 0 means the whole badge changed; that sets the badge bit and returns true so a
        // rebind is scheduled, and any other field id is ignored.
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
        // The bits are cleared without being read; all the real work is the badge's own binding
        // pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(badge);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): badge
        flag 1 (0x2L): null
        flag mapping end*/
}
