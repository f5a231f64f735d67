/*
 * Concrete binding for a subscription ticket row that shows the model's name and turns a tap on
 * the image button into a remove call. Pending work is kept as a three-bit mask. Setters and
 * invalidateAll set bits under the object lock and request a rebind; executeBindings takes and
 * clears the mask, then writes only what the set bits call for. Taps reach
 * _internalCallbackOnClick through the OnClickListener made in the constructor, which reads the
 * model and callback current at tap time.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener;

public class ListTicketSubscriptionItemBindingImpl extends ListTicketSubscriptionItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // linearLayout5 is the only view located by its id. It lands in slot 3 of the four-slot
        // array that mapBindings fills and the constructor reads.
        sViewsWithIds.put(R.id.linearLayout5, 3);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageButton mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public ListTicketSubscriptionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListTicketSubscriptionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.linearLayout4.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 1);
        // The full-rebind bit alone is enough for a complete first pass, because both view-writing
        // checks in executeBindings include 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so it also replaces the all-ones starting value of
                // mDirtyFlags.
                mDirtyFlags = 0x4L;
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
        // 40 and 43 are the ids routed to setModel and setOnTicketRemoveTap. Any other id returns
        // false, and a value of the wrong type throws ClassCastException at the cast.
        if (40 == variableId) {
            setModel((nz.co.garlerex.android.movie.abc.feature.ticketlist.subscription.SubscriptionTicketModel) variable);
        }
        else if (43 == variableId) {
            setOnTicketRemoveTap((nz.co.garlerex.android.movie.abc.ui.fragments.wizard.thirdpartytickets.IOnSubscriptionTicketRemoveTap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable nz.co.garlerex.android.movie.abc.feature.ticketlist.subscription.SubscriptionTicketModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setOnTicketRemoveTap(@Nullable nz.co.garlerex.android.movie.abc.ui.fragments.wizard.thirdpartytickets.IOnSubscriptionTicketRemoveTap OnTicketRemoveTap) {
        this.mOnTicketRemoveTap = OnTicketRemoveTap;
        synchronized(this) {
            // Bit 0x2 is recorded, but no check in executeBindings tests it, so a callback change
            // alone writes no view; taps read mOnTicketRemoveTap directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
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
            // Copying and zeroing under the lock means bits set by a setter during this pass stay
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.feature.ticketlist.subscription.SubscriptionTicketModel model = mModel;
        java.lang.String modelName = null;

        // Mask 0x5 means the model bit or the full-rebind bit. After setModel the mask is 0x1 and
        // this runs; after only setOnTicketRemoveTap it is 0x2, and 0x2 & 0x5 is 0, so nothing is
        // read.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null model leaves modelName null, and that null is what the text view is
                // given.
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelName);
        }
        // mCallback13 never changes, so attaching it on a full rebind is enough.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback13);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        nz.co.garlerex.android.movie.abc.feature.ticketlist.subscription.SubscriptionTicketModel model = mModel;
        // onTicketRemoveTap
        nz.co.garlerex.android.movie.abc.ui.fragments.wizard.thirdpartytickets.IOnSubscriptionTicketRemoveTap onTicketRemoveTap = mOnTicketRemoveTap;
        // onTicketRemoveTap != null
        boolean onTicketRemoveTapJavaLangObjectNull = false;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // A tap does nothing unless both the callback and the model are non-null. The callback
        // receives the card number rather than the model.
        onTicketRemoveTapJavaLangObjectNull = (onTicketRemoveTap) != (null);
        if (onTicketRemoveTapJavaLangObjectNull) {



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                onTicketRemoveTap.remove(model.getCardNumber());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): onTicketRemoveTap
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
