/*
 * Locates the menu drawer header's views once, keeps the barcode text and format, and pushes both
 * into the barcode view. The constructor maps the inflated tree into a 14-slot array, hands the
 * slots to the base class, then calls invalidateAll so a first pass is scheduled. Each setter,
 * reached directly or through setVariable by numeric id, stores its value, ORs its bit into
 * mDirtyFlags under the object lock and requests a rebind. executeBindings later snapshots and
 * clears the flags, and if any of the three bits is set it redraws the barcode from the current
 * fields.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.BarcodeImageView;

public class MenudrawerHeaderBindingImpl extends MenudrawerHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are absent because
        // the constructor reads them directly as the root LinearLayout and the barcode view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.MenuItemMemberBarcodeContainer, 2);
        sViewsWithIds.put(R.id.cl_menudrawer_profile, 3);
        sViewsWithIds.put(R.id.tv_menudrawer_title, 4);
        sViewsWithIds.put(R.id.menudrawer_loyalty_icon, 5);
        sViewsWithIds.put(R.id.tv_menudrawer_primary_value, 6);
        sViewsWithIds.put(R.id.tv_menudrawer_secondary_value, 7);
        sViewsWithIds.put(R.id.tv_menudrawer_level, 8);
        sViewsWithIds.put(R.id.arrow_padding, 9);
        sViewsWithIds.put(R.id.iv_menudrawer_arrow, 10);
        sViewsWithIds.put(R.id.bottom_padding, 11);
        sViewsWithIds.put(R.id.btn_login, 12);
        sViewsWithIds.put(R.id.v_menudrawer_bottomseparator, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MenudrawerHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 14 is one more than the highest slot index used, which is 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MenudrawerHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable is ever registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.BarcodeImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[13]
            );
        this.MenuItemMemberBarcode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass. Without it, nothing would be pushed into the barcode view
        // until a setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the invalidateAll bit alone already satisfies
                // the 0x7 mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because the flags
            // field starts with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 21 and 6 match the ids setFormat and setBarcode pass to notifyPropertyChanged. Any
        // other id changes nothing and returns false, telling the caller this layout has no such
        // variable.
        if (21 == variableId) {
            setFormat((com.google.zxing.BarcodeFormat) variable);
        }
        else if (6 == variableId) {
            setBarcode((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFormat(@Nullable com.google.zxing.BarcodeFormat Format) {
        // The field is written before the flag is raised, so the pass that sees the flag also
        // reads the new value.
        this.mFormat = Format;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        // Several setter calls before one frame collapse into a single pass. For example,
        // setFormat then setBarcode leave the flags at 0x1 | 0x2 = 0x3, and one executeBindings
        // applies both.
        super.requestRebind();
    }
    @Override
    public void setBarcode(@Nullable java.lang.String Barcode) {
        this.mBarcode = Barcode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the same lock the setters use. A setter racing this
        // pass therefore sets a bit in the fresh flags and requests another pass, instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.google.zxing.BarcodeFormat format = mFormat;
        java.lang.String barcode = mBarcode;
        // Any of the format, barcode or invalidateAll bits triggers a full redraw, since the
        // barcode view takes both values in one call.
        if ((dirtyFlags & 0x7L) != 0) {
                // Width, height and a separate qrcode height are read as pixel dimensions from
                // resources on every pass. Barcode and format are passed as they stand, null
                // included.
                BarcodeImageView.setBarcode(this.MenuItemMemberBarcode, barcode, MenuItemMemberBarcode.getResources().getDimension(R.dimen.booking_detail_menudrawer_barcode_width),MenuItemMemberBarcode.getResources().getDimension(R.dimen.booking_detail_menudrawer_barcode_height),MenuItemMemberBarcode.getResources().getDimension(R.dimen.booking_detail_menudrawer_qrcode_height), format);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): format
        flag 1 (0x2L): barcode
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
