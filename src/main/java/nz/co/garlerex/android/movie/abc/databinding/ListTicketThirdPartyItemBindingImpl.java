/*
 * Concrete binding for a third-party ticket row. It shows the model's card number and price total,
 * sets the price view's visibility from whether a total exists, and turns a tap on the image
 * button into a remove call. Setters and invalidateAll set bits in a three-bit mask under the
 * object lock and request a rebind; executeBindings takes and clears the mask and writes only the
 * views the set bits call for. Taps arrive in _internalCallbackOnClick through the OnClickListener
 * made in the constructor, which forwards them to the current callback without reading the model.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener;

public class ListTicketThirdPartyItemBindingImpl extends ListTicketThirdPartyItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: no view is found by its id and no layout is included, so all four views
        // come from positional slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageButton mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback53;

    public ListTicketThirdPartyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of four slots, one for each view field read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListTicketThirdPartyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 holds a LinearLayout, slots 1 and 2 the card-number and price text views, and
        // slot 3 the remove button. The local field count of 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback53 = new OnClickListener(this, 1);
        // Only the full-rebind bit is set, which is enough for a complete first pass because both
        // view-writing checks include 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Routes ids 40 and 43 to the two setters and returns false for any other id. A value of
        // the wrong type fails at the cast with ClassCastException.
        if (40 == variableId) {
            setModel((nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty.ThirdPartyTicketModel) variable);
        }
        else if (43 == variableId) {
            setOnTicketRemoveTap((nz.co.garlerex.android.movie.abc.ui.fragments.wizard.thirdpartytickets.IOnTicketRemoveTap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty.ThirdPartyTicketModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setOnTicketRemoveTap(@Nullable nz.co.garlerex.android.movie.abc.ui.fragments.wizard.thirdpartytickets.IOnTicketRemoveTap OnTicketRemoveTap) {
        this.mOnTicketRemoveTap = OnTicketRemoveTap;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings, so only the click path sees a new
            // callback, when it reads the field at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields tracked, there is never a field change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the mask under the lock keeps bits set during this pass for the
            // next one.
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty.ThirdPartyTicketModel model = mModel;
        java.lang.String modelCardNumber = null;
        java.lang.String modelPriceTotal = null;
        boolean modelPriceTotalJavaLangObjectNull = false;

        // Runs for the model bit or the full-rebind bit. A null model leaves both strings null and
        // the flag false. A model with a card number but a null total fills the first view and
        // leaves the flag false.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.cardNumber
                    modelCardNumber = model.getCardNumber();
                    // read model.priceTotal
                    modelPriceTotal = model.getPriceTotal();
                }


                // read (model.priceTotal) != (null)
                modelPriceTotalJavaLangObjectNull = (modelPriceTotal) != (null);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelCardNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelPriceTotal);
            // Bindings.bindVisibility receives true only when the price total is non-null, and it
            // sets the price view's visibility from that flag.
            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.mboundView2, modelPriceTotalJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // mCallback53 never changes, so attaching it on a full rebind is enough.
            this.mboundView3.setOnClickListener(mCallback53);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // onTicketRemoveTap
        nz.co.garlerex.android.movie.abc.ui.fragments.wizard.thirdpartytickets.IOnTicketRemoveTap onTicketRemoveTap = mOnTicketRemoveTap;
        // onTicketRemoveTap != null
        boolean onTicketRemoveTapJavaLangObjectNull = false;



        // A null callback makes the tap do nothing. The callback is called with no arguments, so
        // the model is not consulted on this path.
        onTicketRemoveTapJavaLangObjectNull = (onTicketRemoveTap) != (null);
        if (onTicketRemoveTapJavaLangObjectNull) {


            onTicketRemoveTap.remove();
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
