/*
 * Binds the ticket selection wizard screen, which, like the seat screen, has no variables and
 * whose only bound part is an included layout_badge binding. A film fragment container, the ticket
 * RecyclerView and a progress layout are mapped by id and handed to the superclass. Invalidation,
 * lifecycle owner and pending checks are passed on to the badge, and each binding pass clears this
 * binding's bits and runs the badge's bindings.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentWizardTicketSelectBindingImpl extends FragmentWizardTicketSelectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: root in 0, the layout_badge include in 1, and the three id-only views in 2
        // to 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_badge"},
            new int[] {1},
            new int[] {nz.co.garlerex.android.movie.abc.R.layout.layout_badge});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(nz.co.garlerex.android.movie.abc.R.id.fragment_wizard_ticket_select_film_fragment_container, 2);
        sViewsWithIds.put(nz.co.garlerex.android.movie.abc.R.id.rv_ticketlist_tickets, 3);
        sViewsWithIds.put(nz.co.garlerex.android.movie.abc.R.id.pb_ticketlist_progress, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentWizardTicketSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWizardTicketSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order: the frame is slot 2, the progress
        // RelativeLayout slot 4 and the RecyclerView slot 3; the single local field is the badge.
        super(bindingComponent, root, 1
            , (nz.co.garlerex.android.movie.abc.databinding.LayoutBadgeBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Without this link, changes on the badge would never call onFieldChange on this binding.
        setContainedBinding(this.badge);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only whether the bits are nonzero matters, because executeBindings clears them
                // without testing any bit.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the badge too means a full refresh also rewrites the badge's views.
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
        // The screen counts as pending while the badge has unbound changes, since this binding is
        // what runs them.
        if (badge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and reported as set, but no value is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The badge receives the same lifecycle owner as the screen.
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
        // Only field id 0, a change to the whole badge, marks the badge bit and schedules work;
        // other ids return false.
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
        // Clearing before running the badge means a change raised during that run sets bits for a
        // later pass.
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
