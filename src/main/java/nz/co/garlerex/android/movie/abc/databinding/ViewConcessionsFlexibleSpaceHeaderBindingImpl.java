/*
 * Keeps the concession header views in step with an IConcessionViewModel by recording what changed
 * as bits and applying only those parts on the next binding pass. setViewModel and the three
 * onChangeViewModel handlers set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, re-reads only the affected ObservableFields, re-registers for their
 * changes through updateRegistration, and writes text and visibility. The title, loyalty points
 * and price are independent paths, each chosen by its own mask, and every bit update happens under
 * the instance lock.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.binding.Bindings;

import unnamed.HashUtils;
import unnamed.StringBuilderUtils;

public class ViewConcessionsFlexibleSpaceHeaderBindingImpl extends ViewConcessionsFlexibleSpaceHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 4 is the secondary details view, which is found by its id but has no bound
        // expression, so no binding code touches it and its tag is never cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_header_concessions_item_secondary_details, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewConcessionsFlexibleSpaceHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, are filled from the root view: the LinearLayout root and the four
        // text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewConcessionsFlexibleSpaceHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots match registration ids 0, 1 and 2, used for title, loyalty points
        // and price. The array order differs from the argument order: index 3 is loyalty points, 2
        // is price, 4 is secondary details and 1 is title.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewHeaderConcessionsItemLoyaltyPoints.setTag(null);
        this.viewHeaderConcessionsItemPrice.setTag(null);
        this.viewHeaderConcessionsItemTitle.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so every bound view is written even before a model is set;
        // with no model the texts are null and both visibility flags are false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than OR-ing into them. Bit 0x10 is part of every
                // mask in executeBindings (0x19, 0x1a and 0x1c), so this single bit redoes all
                // three paths.
                mDirtyFlags = 0x10L;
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
        // Only id 72, the same id that setViewModel notifies, is accepted. Any other id returns
        // false, which tells the caller that the variable does not belong to this layout.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.feature.concessions.IConcessionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.concessions.IConcessionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three masks, so a new model re-reads the title, loyalty points and
            // price and moves the registrations onto the new model's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is title, 1 is loyalty points
        // and 2 is price. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoyaltyPoints((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only fieldId 0 marks the title dirty; any other id returns false and schedules nothing.
        // The two handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoyaltyPoints(androidx.databinding.ObservableField<java.lang.String> ViewModelLoyaltyPoints, int fieldId) {
        // Bit 0x2 appears only in the loyalty-points mask 0x1a.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrice(androidx.databinding.ObservableField<java.lang.String> ViewModelPrice, int fieldId) {
        // Bit 0x4 appears only in mask 0x1c, so a price change leaves the title and loyalty views
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed together under the lock. A change that arrives during
            // this pass sets fresh bits, and the next pass applies it, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelPriceIsEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        boolean viewModelPriceVisible = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelLoyaltyPoints = null;
        java.lang.String viewModelLoyaltyPointsGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPrice = null;
        java.lang.String viewModelPriceGet = null;
        nz.co.garlerex.android.movie.abc.feature.concessions.IConcessionViewModel viewModel = mViewModel;
        boolean viewModelLoyaltyPointsVisible = false;
        java.lang.String viewModelLoyaltyPointsConcatString = null;
        boolean viewModelLoyaltyPointsIsEmptyBoolean = false;

        // 0x1f is the union of all five bits. Any local on a path that is not selected keeps its
        // null or false default.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a title change sets 0x1. 0x1 & 0x19 is nonzero, while 0x1 & 0x1a and 0x1 &
            // 0x1c are both zero, so only the title is re-read.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Called even when viewModelTitle is null, so the field of a removed or
                    // replaced model stops driving slot 0.
                    updateRegistration(0, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // The loyalty text is built from " (", the value and ")" through HashUtils.concat and
            // StringBuilderUtils.append. Visibility comes from TextUtils.isEmpty, which is true
            // for both null and "". Example: a value of "120" makes the view visible; a null model
            // leaves the value null, so the view is hidden.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loyaltyPoints
                        viewModelLoyaltyPoints = viewModel.getLoyaltyPoints();
                    }
                    updateRegistration(1, viewModelLoyaltyPoints);

                    if (viewModelLoyaltyPoints != null) {
                        // read viewModel.loyaltyPoints.get()
                        viewModelLoyaltyPointsGet = viewModelLoyaltyPoints.get();
                    }


                    // read " (" + viewModel.loyaltyPoints
                    viewModelLoyaltyPointsConcatString = HashUtils.concat(" (", viewModelLoyaltyPointsGet);
                    // read TextUtils.isEmpty(viewModel.loyaltyPoints)
                    viewModelLoyaltyPointsIsEmptyBoolean = android.text.TextUtils.isEmpty(viewModelLoyaltyPointsGet);


                    // read " (" + viewModel.loyaltyPoints + ")"
                    viewModelLoyaltyPointsConcatString = StringBuilderUtils.append(viewModelLoyaltyPointsConcatString, ")");


                    // read !TextUtils.isEmpty(viewModel.loyaltyPoints)
                    viewModelLoyaltyPointsVisible = !viewModelLoyaltyPointsIsEmptyBoolean;
            }
            // The price text is the raw value. The view is shown only when TextUtils.isEmpty is
            // false, so both null and "" hide it.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.price
                        viewModelPrice = viewModel.getPrice();
                    }
                    updateRegistration(2, viewModelPrice);

                    if (viewModelPrice != null) {
                        // read viewModel.price.get()
                        viewModelPriceGet = viewModelPrice.get();
                    }


                    // read TextUtils.isEmpty(viewModel.price)
                    viewModelPriceIsEmpty = android.text.TextUtils.isEmpty(viewModelPriceGet);


                    // read !TextUtils.isEmpty(viewModel.price)
                    viewModelPriceVisible = !viewModelPriceIsEmpty;
            }
        }
        // Views are written only for paths whose mask matched, so default values from skipped
        // paths never overwrite what is on screen.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewHeaderConcessionsItemLoyaltyPoints, viewModelLoyaltyPointsConcatString);
            Bindings.bindVisibility(this.viewHeaderConcessionsItemLoyaltyPoints, viewModelLoyaltyPointsVisible);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewHeaderConcessionsItemPrice, viewModelPriceGet);
            Bindings.bindVisibility(this.viewHeaderConcessionsItemPrice, viewModelPriceVisible);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The title gets text only; this class never changes its visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewHeaderConcessionsItemTitle, viewModelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.loyaltyPoints
        flag 2 (0x4L): viewModel.price
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
