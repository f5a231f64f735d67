/*
 * Connects one smart-modifier row layout to a SmartModifierViewData, whose six observable fields
 * drive a title, a price, three toggle chips and two groups. A call to setRowModel, or a change in
 * any watched observable, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits, re-reads only the fields whose masks match, re-registers their
 * observables and pushes the values to the views. Observable callbacks and the binding pass share
 * the bits, so every access to mDirtyFlags is under a lock on this.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nz.co.garlerex.android.movie.abc.binding.Bindings;

public class SmartModifierItemRowBindingImpl extends SmartModifierItemRowBinding  {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression; each value is that view's slot in the
        // bindings array mapBindings fills, here 8 for the removed-text label and 9 for the
        // add-back toggle.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(nz.co.garlerex.android.movie.abc.R.id.ingredient_removed_text, 8);
        sViewsWithIds.put(nz.co.garlerex.android.movie.abc.R.id.addback_toggle, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SmartModifierItemRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root ConstraintLayout, 1 to 7 are the bound views and 8 and 9 are
        // the id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SmartModifierItemRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable registration slots, one per watched field of the row
        // model, matching localFieldId 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (com.google.android.material.chip.Chip) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.chip.Chip) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.chip.Chip) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find each bound view, so the views carry no
        // leftover tag.
        this.addbackGroup.setTag(null);
        this.chipgroup.setTag(null);
        this.extraToggle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.onsideToggle.setTag(null);
        this.price.setTag(null);
        this.removeToggle.setTag(null);
        this.title.setTag(null);
        // Ties this binding to the root view, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 7 alone instead of ORing it in. Every mask tested in
                // executeBindings contains 0x80, so this bit by itself forces every field to be
                // read and every view to be set, and it also drops the all-ones starting value.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is waiting for executeBindings, which zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 50 is the id this layout uses for rowModel; any other id is left unset and reported as
        // false.
        if (50 == variableId) {
            setRowModel((nz.co.garlerex.android.movie.abc.feature.concessions.smartmodifiers.SmartModifierViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRowModel(@Nullable nz.co.garlerex.android.movie.abc.feature.concessions.smartmodifiers.SmartModifierViewData RowModel) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mRowModel = RowModel;
        synchronized(this) {
            // Bit 6 is in every field mask, so a new model makes executeBindings re-read all six
            // observables and move each registration from the old model's observables to the new
            // ones.
            mDirtyFlags |= 0x40L;
        }
        // Same id that setVariable accepts.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 description,
        // 1 priceInCents, 2 onSide, 3 extraEnabled, 4 remove, 5 extra. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeRowModelDescription((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeRowModelPriceInCents((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeRowModelOnSide((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeRowModelExtraEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeRowModelRemove((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeRowModelExtra((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowModelDescription(androidx.databinding.ObservableField<java.lang.CharSequence> RowModelDescription, int fieldId) {
        // fieldId 0 is data binding's whole-object change id; other property ids on the observable
        // are ignored and do not mark the row dirty. Returning true makes the caller schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowModelPriceInCents(androidx.databinding.ObservableField<java.lang.CharSequence> RowModelPriceInCents, int fieldId) {
        // Same pattern for each field below, each setting its own bit from the flag mapping.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowModelOnSide(androidx.databinding.ObservableBoolean RowModelOnSide, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowModelExtraEnabled(androidx.databinding.ObservableBoolean RowModelExtraEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowModelRemove(androidx.databinding.ObservableBoolean RowModelRemove, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowModelExtra(androidx.databinding.ObservableBoolean RowModelExtra, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock, so a change that arrives while views are being set
        // marks a new bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.feature.concessions.smartmodifiers.SmartModifierViewData rowModel = mRowModel;
        java.lang.CharSequence rowModelDescriptionGet = null;
        java.lang.CharSequence rowModelPriceInCentsGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> rowModelDescription = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> rowModelPriceInCents = null;
        boolean hasPrice = false;
        androidx.databinding.ObservableBoolean rowModelOnSide = null;
        androidx.databinding.ObservableBoolean rowModelExtraEnabled = null;
        androidx.databinding.ObservableBoolean rowModelRemove = null;
        androidx.databinding.ObservableBoolean rowModelExtra = null;
        boolean rowModelOnSideGet = false;
        boolean extraTogglePriceVisible = false;
        boolean rowModelExtraEnabledGet = false;
        boolean rowModelRemoveGet = false;
        boolean chipgroupBooleanFalseRowModelRemoveGet = false;
        boolean rowModelExtraGet = false;
        boolean priceGetRootJavaLangStringIsEmptyRootJavaLangStringTrueRootJavaLangStringFalseBooleanTrue = false;

        // 0xff covers bits 0 to 7; bits 8 and 9 never reach mDirtyFlags and are only added to the
        // local copy below.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is the field's own bit plus 0x40 (model replaced) plus 0x80 (full
            // invalidate), e.g. 0xc1 = 0x80 | 0x40 | 0x1 for description. With a null model or a
            // null observable the read value keeps its default, null or false.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (rowModel != null) {
                        // read rowModel.description
                        rowModelDescription = rowModel.getDescription();
                    }
                    // Registers slot 0 on the current observable, or unregisters it when null, so
                    // later changes reach onFieldChange as localFieldId 0.
                    updateRegistration(0, rowModelDescription);


                    if (rowModelDescription != null) {
                        // read rowModel.description.get()
                        rowModelDescriptionGet = rowModelDescription.get();
                    }
            }
            // 0xe2 also holds bit 5 (extra) because price visibility depends on both the price
            // text and the extra flag; a change to extra alone therefore recomputes hasPrice too.
            if ((dirtyFlags & 0xe2L) != 0) {

                    if (rowModel != null) {
                        // read rowModel.priceInCents
                        rowModelPriceInCents = rowModel.getPriceInCents();
                    }
                    updateRegistration(1, rowModelPriceInCents);


                    if (rowModelPriceInCents != null) {
                        // read rowModel.priceInCents.get()
                        rowModelPriceInCentsGet = rowModelPriceInCents.get();
                    }


                    // read !TextUtils.isEmpty(rowModel.priceInCents.get())
                    hasPrice = !android.text.TextUtils.isEmpty(rowModelPriceInCentsGet);
                // Null or empty price text counts as no price. Local bit 0x200 records that extra
                // must be read for the visibility choice; 0x100 marks the no-price branch, where
                // extra is not needed.
                if((dirtyFlags & 0xe2L) != 0) {
                    if(hasPrice) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (rowModel != null) {
                        // read rowModel.onSide
                        rowModelOnSide = rowModel.getOnSide();
                    }
                    updateRegistration(2, rowModelOnSide);


                    if (rowModelOnSide != null) {
                        // read rowModel.onSide.get()
                        rowModelOnSideGet = rowModelOnSide.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (rowModel != null) {
                        // read rowModel.extraEnabled
                        rowModelExtraEnabled = rowModel.getExtraEnabled();
                    }
                    updateRegistration(3, rowModelExtraEnabled);


                    if (rowModelExtraEnabled != null) {
                        // read rowModel.extraEnabled.get()
                        rowModelExtraEnabledGet = rowModelExtraEnabled.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (rowModel != null) {
                        // read rowModel.remove
                        rowModelRemove = rowModel.getRemove();
                    }
                    updateRegistration(4, rowModelRemove);


                    if (rowModelRemove != null) {
                        // read rowModel.remove.get()
                        rowModelRemoveGet = rowModelRemove.get();
                    }
                    // read !rowModel.remove.get()
                    chipgroupBooleanFalseRowModelRemoveGet = !rowModelRemoveGet;
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (rowModel != null) {
                        // read rowModel.extra
                        rowModelExtra = rowModel.getExtra();
                    }
                    updateRegistration(5, rowModelExtra);


                    if (rowModelExtra != null) {
                        // read rowModel.extra.get()
                        rowModelExtraGet = rowModelExtra.get();
                    }
            }
        }
        // Covers the case where only the price bit 0x2 was dirty: 0xe0 did not match, so extra has
        // not been read yet, but visibility now needs it.
        if ((dirtyFlags & 0x200L) != 0) {

                if (rowModel != null) {
                    // read rowModel.extra
                    rowModelExtra = rowModel.getExtra();
                }
                updateRegistration(5, rowModelExtra);


                if (rowModelExtra != null) {
                    // read rowModel.extra.get()
                    rowModelExtraGet = rowModelExtra.get();
                }
        }

        // Example: price text "4.50" with extra true gives true; price text "" gives false
        // whatever extra holds.
        if ((dirtyFlags & 0xe2L) != 0) {

                // read !TextUtils.isEmpty(rowModel.priceInCents.get()) ? (rowModel.extra.get()) : (false)
                extraTogglePriceVisible = ((hasPrice) ? (rowModelExtraGet) : (priceGetRootJavaLangStringIsEmptyRootJavaLangStringTrueRootJavaLangStringFalseBooleanTrue));
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // addbackGroup gets remove and chipgroup gets its negation, so the two groups always
            // receive opposite flags.
            Bindings.bindVisibility(this.addbackGroup, rowModelRemoveGet);
            Bindings.bindVisibility(this.chipgroup, chipgroupBooleanFalseRowModelRemoveGet);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.removeToggle, rowModelRemoveGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.extraToggle, rowModelExtraGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // extraEnabled decides whether the extra chip can be used; its checked state comes
            // from extra above.
            this.extraToggle.setEnabled(rowModelExtraEnabledGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.onsideToggle, rowModelOnSideGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The priceInCents text is shown as given, with no formatting here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, rowModelPriceInCentsGet);
        }
        if((dirtyFlags & 0xe2L) != 0) {

            Bindings.bindVisibility(this.price, extraTogglePriceVisible);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, rowModelDescriptionGet);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows this to 0x80 before any
     * bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowModel.description
        flag 1 (0x2L): rowModel.priceInCents
        flag 2 (0x4L): rowModel.onSide
        flag 3 (0x8L): rowModel.extraEnabled
        flag 4 (0x10L): rowModel.remove
        flag 5 (0x20L): rowModel.extra
        flag 6 (0x40L): rowModel
        flag 7 (0x80L): null
    flag mapping end*/
}
