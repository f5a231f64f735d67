/*
 * Keeps the refund screen's views in step with a RefundViewModel. setViewModel and the onChange
 * handlers record what changed as bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, re-reads only the view model fields whose bits are set, and writes
 * them into this layout's views and the included total layout. Each observable field the view
 * model exposes is registered in a numbered listener slot whose number equals its dirty bit, so a
 * change to one field redoes only that field's part of the layout. The refund button's click goes
 * through mCallback17 back to the view model's refund method.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.observables.ObservableField;

/**
 * Implements Listener so the shared click callback object can call back into
 * _internalCallbackOnClick with a source id; the only callback built here uses id 1, for the
 * refund button.
 */
public class FragmentRefundBindingImpl extends FragmentRefundBinding implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout: the root view at index 0 contains layout_total, whose
     * binding is stored in slot 12 of the 14-slot array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_total"},
            new int[] {12},
            new int[] {R.layout.layout_total});
        // Views that have an id but no binding expression still get a slot; payment_methods lands
        // in slot 13, which the constructor passes on as the RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.payment_methods, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView11;
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final android.widget.ProgressBar mboundView9;
    /**
     * Click listener for the refund button, built once in the constructor with source id 1 and
     * attached only during a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    /**
     * Public entry point: mapBindings walks the view tree under root and fills a 14-element array
     * indexed by slot number, which the private constructor then unpacks.
     */
    public FragmentRefundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentRefundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 11 as the count of local observable slots, matching the ids 0 to 10 handled in
        // onFieldChange; each array index below must match the slot mapBindings gave that view.
        super(bindingComponent, root, 11
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (nz.co.garlerex.android.movie.abc.ui.views.SimpleExpandableTextView) bindings[4]
            , (nz.co.garlerex.android.movie.abc.databinding.LayoutTotalBinding) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The layout's binding tags are only needed while mapBindings locates the views, so each
        // bound view's tag is reset to null once it has been found.
        this.description.setTag(null);
        this.expandButton.setTag(null);
        this.items.setTag(null);
        // Links the included total binding to this one as its container, so the child is rebound
        // through this binding.
        setContainedBinding(this.layoutTotal);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.core.widget.NestedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.ProgressBar) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        this.refundButton.setTag(null);
        this.refundMethodsHeading.setTag(null);
        this.subTitle.setTag(null);
        this.title.setTag(null);
        // Stores this binding in the root's tag, so a later lookup on the same root view can find
        // it.
        setRootTag(root);
        // listeners
        mCallback17 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind flag, so the first executeBindings writes every view, including the
        // click listener and total label that are set on that pass only.
        invalidateAll();
    }

    /**
     * Sets flag 12 (0x1000), which is part of every mask in executeBindings, so the next pass
     * redoes all sections; assigning rather than OR-ing is enough because a full pass covers every
     * other bit. The included layout keeps its own flags, so it is invalidated separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        layoutTotal.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or the included total binding has
     * its own; the flags are read under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTotal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 72 is accepted and handed to setViewModel; any other id returns false, so
     * the caller learns that this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.feature.refund.RefundViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.refund.RefundViewModel ViewModel) {
        // Slot 10 listens to the view model object itself, and its property changes reach
        // onChangeViewModel; a null view model clears the slot.
        updateRegistration(10, ViewModel);
        this.mViewModel = ViewModel;
        // Flag 10 is in every section mask of executeBindings except the full-rebind-only one, so
        // all fields are re-read from the new view model.
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that variable 72 changed, then schedules the rebind.
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    /**
     * Forwarded to the included binding, so the child observes with the same lifecycle owner as
     * this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTotal.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from listener slot localFieldId to the handler for that slot. The slot
     * numbers are the ones passed to updateRegistration, and each cast relies on that pairing. A
     * true result makes the caller schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExpandableCount((ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelSubTitle((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDescription((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTotalDescription((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelItems((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeLayoutTotal((nz.co.garlerex.android.movie.abc.databinding.LayoutTotalBinding) object, fieldId);
            case 7 :
                return onChangeViewModelTotalPointsToRefund((ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelTotalAmountToRefund((ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelRefundMethods((androidx.databinding.ObservableList<nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.IPaymentOptionViewModel>) object, fieldId);
            case 10 :
                return onChangeViewModel((nz.co.garlerex.android.movie.abc.feature.refund.RefundViewModel) object, fieldId);
        }
        // Unknown slots report no change, so no rebind is scheduled.
        return false;
    }
    /**
     * Each field handler reacts only to fieldId 0, the whole-value change an ObservableField
     * reports when set, and sets the bit whose number equals its slot; here slot 0 sets 0x1.
     */
    private boolean onChangeViewModelExpandableCount(ObservableField<java.lang.Integer> ViewModelExpandableCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubTitle(ObservableField<java.lang.String> ViewModelSubTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalDescription(ObservableField<java.lang.String> ViewModelTotalDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableField<java.lang.String> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x40, which no mask in executeBindings tests, so a change reported for the total
     * binding leads to a pass whose only effect comes from executeBindingsOn at the end.
     */
    private boolean onChangeLayoutTotal(nz.co.garlerex.android.movie.abc.databinding.LayoutTotalBinding LayoutTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalPointsToRefund(ObservableField<java.lang.String> ViewModelTotalPointsToRefund, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalAmountToRefund(ObservableField<java.lang.String> ViewModelTotalAmountToRefund, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefundMethods(androidx.databinding.ObservableList<nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.IPaymentOptionViewModel> ViewModelRefundMethods, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 means the whole view model changed and sets 0x400, which redoes every section.
     * Field id 20 sets only 0x800, which the flag mapping ties to formState and which only the
     * 0x1c00 masks test. So a formState change refreshes the button and progress views without
     * re-reading any text field.
     */
    private boolean onChangeViewModel(nz.co.garlerex.android.movie.abc.feature.refund.RefundViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * First computes values for every section whose mask meets the dirty bits, then writes them to
     * the views in a second pass. Values for skipped sections stay at their defaults, but they are
     * never written, because each write uses the same mask as its read.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during binding sets
        // a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so a concurrent setViewModel cannot swap the object partway
        // through; with a null view model every value keeps its default of null, 0 or false.
        nz.co.garlerex.android.movie.abc.feature.refund.RefundViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelExpandableCount = null;
        java.lang.Integer viewModelExpandableCountGet = null;
        int viewModelExpandableCountGetSafeUnbox = 0;
        boolean viewModelExpandableCountGetSafeUnboxViewModelExpandableCountInt0 = false;
        java.lang.String viewModelExpandableCountGetQuantityStringItemsIntegerViewModelExpandableCountGet = null;
        int viewModelCollapsedCount = 0;
        int viewModelGetFormState = 0;
        boolean viewModelFormStateInt4 = false;
        boolean viewModelFormStateNotInt3 = false;
        boolean viewModelFormStateInt2 = false;
        boolean viewModelFormStateInt3 = false;
        java.lang.String refundButtonAndroidStringRefundOrderButtonLabel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubTitle = null;
        java.lang.String viewModelGetSubTitle = null;
        boolean viewModelHasSubtitle = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescription = null;
        java.lang.String viewModelGetDescription = null;
        boolean viewModelHasDescription = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalDescription = null;
        java.lang.String viewModelGetTotalDescription = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelItems = null;
        java.lang.String viewModelItemsGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalPointsToRefund = null;
        java.lang.String viewModelGetTotalPointsToRefund = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalAmountToRefund = null;
        java.lang.String viewModelGetTotalAmountToRefund = null;
        androidx.databinding.ObservableList<nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.IPaymentOptionViewModel> viewModelRefundMethods = null;
        boolean viewModelHasMethodsIsEmptyViewModelRefundMethods = false;

        // 0x1fbf covers flags 0 to 12 except 0x40, so a pass triggered only by the included layout
        // skips all reads.
        if ((dirtyFlags & 0x1fbfL) != 0) {

            // Runs on flag 0 (the count field), 10 (new view model) or 12 (full rebind).
            if ((dirtyFlags & 0x1401L) != 0) {

                if (viewModel != null) {
                    // read viewModel.expandableCount
                    viewModelExpandableCount = viewModel.getExpandableCount();
                }
                // Points slot 0 at the current field, or clears it when there is none, so later
                // set calls on that field reach onChangeViewModelExpandableCount.
                updateRegistration(0, viewModelExpandableCount);

                if (viewModelExpandableCount != null) {
                    // read viewModel.expandableCount.get()
                    viewModelExpandableCountGet = viewModelExpandableCount.get();
                }

                // safeUnbox turns a null count into 0. With a count of 3, the plural form for 3 is
                // picked, the Integer 3 is its format argument, and the items view is made
                // expandable because 3 > 0.
                viewModelExpandableCountGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExpandableCountGet);
                expandButton.getResources().getQuantityString(nz.co.garlerex.android.movie.abc.R.plurals.label_expand_items, viewModelExpandableCountGetSafeUnbox, viewModelExpandableCountGet);
                viewModelExpandableCountGetQuantityStringItemsIntegerViewModelExpandableCountGet = expandButton.getResources().getQuantityString(nz.co.garlerex.android.movie.abc.R.plurals.label_expand_items, viewModelExpandableCountGetSafeUnbox, viewModelExpandableCountGet);

                // read viewModel.expandableCount.get() > 0
                viewModelExpandableCountGetSafeUnboxViewModelExpandableCountInt0 = viewModelExpandableCountGetSafeUnbox > 0;
            }

            // collapsedCount is a plain getter with no listener slot, so it is re-read only when
            // the whole view model changes or on a full rebind.
            if ((dirtyFlags & 0x1400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.collapsedCount
                    viewModelCollapsedCount = viewModel.getCollapsedCount();
                }
            }

            // Runs on flags 10, 11 or 12. For example, state 4 makes formStateInt4 and
            // formStateNotInt3 true and the other two false, and picks R.string.empty for the
            // button label. State 2 is the only value that enables the button, and state 3 is the
            // only one that sets formStateNotInt3 false.
            if ((dirtyFlags & 0x1c00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.formState
                    viewModelGetFormState = viewModel.getFormState();
                }

                // read viewModel.formState == 4
                viewModelFormStateInt4 = viewModelGetFormState == 4;
                // read viewModel.formState != 3
                viewModelFormStateNotInt3 = viewModelGetFormState != 3;
                // read viewModel.formState == 2
                viewModelFormStateInt2 = viewModelGetFormState == 2;
                // read viewModel.formState == 3
                viewModelFormStateInt3 = viewModelGetFormState == 3;
                if((dirtyFlags & 0x1c00L) != 0) {
                    if(viewModelFormStateInt4) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // read viewModel.formState == 4 ? R.string.empty : R.string.refund_order_button_label
                refundButtonAndroidStringRefundOrderButtonLabel = refundButton.getResources().getString(viewModelFormStateInt4 ? nz.co.garlerex.android.movie.abc.R.string.empty : nz.co.garlerex.android.movie.abc.R.string.refund_order_button_label);
            }

            // This and the following sections use one pattern: the mask is the field's own bit
            // plus 0x400 and 0x1000, and the field is registered in the slot with that bit's
            // number. Subtitle and description also compute whether their text is non-empty, for
            // their visibility.
            if ((dirtyFlags & 0x1402L) != 0) {

                if (viewModel != null) {
                    // read viewModel.subTitle
                    viewModelSubTitle = viewModel.getSubTitle();
                }
                updateRegistration(1, viewModelSubTitle);

                if (viewModelSubTitle != null) {
                    // read viewModel.subTitle.get()
                    viewModelGetSubTitle = viewModelSubTitle.get();
                }

                // read !TextUtils.isEmpty(viewModel.subTitle.get())
                viewModelHasSubtitle = !android.text.TextUtils.isEmpty(viewModelGetSubTitle);
            }

            if ((dirtyFlags & 0x1404L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(2, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }

            if ((dirtyFlags & 0x1408L) != 0) {

                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
                updateRegistration(3, viewModelDescription);

                if (viewModelDescription != null) {
                    // read viewModel.description.get()
                    viewModelGetDescription = viewModelDescription.get();
                }

                // read !TextUtils.isEmpty(viewModel.description.get())
                viewModelHasDescription = !android.text.TextUtils.isEmpty(viewModelGetDescription);
            }

            if ((dirtyFlags & 0x1410L) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalDescription
                    viewModelTotalDescription = viewModel.getTotalDescription();
                }
                updateRegistration(4, viewModelTotalDescription);

                if (viewModelTotalDescription != null) {
                    // read viewModel.totalDescription.get()
                    viewModelGetTotalDescription = viewModelTotalDescription.get();
                }
            }

            if ((dirtyFlags & 0x1420L) != 0) {

                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                updateRegistration(5, viewModelItems);

                if (viewModelItems != null) {
                    // read viewModel.items.get()
                    viewModelItemsGet = viewModelItems.get();
                }
            }

            // Uses slot 7 and bit 0x80; slot 6 is the one onFieldChange treats as the included
            // total binding.
            if ((dirtyFlags & 0x1480L) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalPointsToRefund
                    viewModelTotalPointsToRefund = viewModel.getTotalPointsToRefund();
                }
                updateRegistration(7, viewModelTotalPointsToRefund);

                if (viewModelTotalPointsToRefund != null) {
                    // read viewModel.totalPointsToRefund.get()
                    viewModelGetTotalPointsToRefund = viewModelTotalPointsToRefund.get();
                }
            }

            if ((dirtyFlags & 0x1500L) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalAmountToRefund
                    viewModelTotalAmountToRefund = viewModel.getTotalAmountToRefund();
                }
                updateRegistration(8, viewModelTotalAmountToRefund);

                if (viewModelTotalAmountToRefund != null) {
                    // read viewModel.totalAmountToRefund.get()
                    viewModelGetTotalAmountToRefund = viewModelTotalAmountToRefund.get();
                }
            }

            if ((dirtyFlags & 0x1600L) != 0) {

                if (viewModel != null) {
                    // read viewModel.refundMethods
                    viewModelRefundMethods = viewModel.getRefundMethods();
                }
                // The flag computed next is true when the list has items, and also true when the
                // list is null, because a null list is treated as not empty.
                updateRegistration(9, viewModelRefundMethods);

                // read !viewModel.refundMethods.isEmpty()
                viewModelHasMethodsIsEmptyViewModelRefundMethods = !(viewModelRefundMethods != null ? viewModelRefundMethods.isEmpty() : false);
            }
        }
        // Write pass: each block tests the same mask as its read block, so it writes exactly the
        // values just computed.
        if ((dirtyFlags & 0x1401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expandButton, viewModelExpandableCountGetQuantityStringItemsIntegerViewModelExpandableCountGet);
            nz.co.garlerex.android.movie.abc.binding.Bindings.setExpandable(this.items, viewModelExpandableCountGetSafeUnboxViewModelExpandableCountInt0);
        }
        if ((dirtyFlags & 0x1400L) != 0) {

            // The collapsed count becomes the items view's maximum line count.
            this.items.setMaxLines(viewModelCollapsedCount);
        }
        if ((dirtyFlags & 0x1408L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelGetDescription);
            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.description, viewModelHasDescription);
        }
        if ((dirtyFlags & 0x1420L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.items, viewModelItemsGet);
        }
        // Only on a full rebind: the total label is a fixed string resource and the click listener
        // never changes, so neither is reset when fields change.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.layoutTotal.setLabel(getRoot().getResources().getString(nz.co.garlerex.android.movie.abc.R.string.menu_basket_total_description));
            this.refundButton.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x1410L) != 0) {

            this.layoutTotal.setDescription(viewModelGetTotalDescription);
        }
        if ((dirtyFlags & 0x1480L) != 0) {

            this.layoutTotal.setPoints(viewModelGetTotalPointsToRefund);
        }
        if ((dirtyFlags & 0x1500L) != 0) {

            this.layoutTotal.setAmount(viewModelGetTotalAmountToRefund);
        }
        if ((dirtyFlags & 0x1404L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x1402L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, viewModelGetSubTitle);
            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.subTitle, viewModelHasSubtitle);
        }
        // formState drives the scroll content, both progress bars, and the button's enabled state
        // and label together; the read block shows which state sets which value.
        if ((dirtyFlags & 0x1c00L) != 0) {

            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.mboundView1, viewModelFormStateNotInt3);
            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.mboundView11, viewModelFormStateInt4);
            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.mboundView9, viewModelFormStateInt3);
            this.refundButton.setEnabled(viewModelFormStateInt2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundButton, refundButtonAndroidStringRefundOrderButtonLabel);
        }
        // The same refund-method flag sets the visibility of both mboundView8 and the methods
        // heading.
        if ((dirtyFlags & 0x1600L) != 0) {

            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.mboundView8, viewModelHasMethodsIsEmptyViewModelRefundMethods);
            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.refundMethodsHeading, viewModelHasMethodsIsEmptyViewModelRefundMethods);
        }
        // Runs the included total binding's pending bindings after its label, description, points
        // and amount were set above, so it shows them in this same pass.
        executeBindingsOn(layoutTotal);
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        nz.co.garlerex.android.movie.abc.feature.refund.RefundViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local, and the click is ignored while none is set, so
        // a click before setViewModel does nothing; sourceId is not checked because the only
        // callback uses id 1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.refund();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.expandableCount
        flag 1 (0x2L): viewModel.subTitle
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.description
        flag 4 (0x10L): viewModel.totalDescription
        flag 5 (0x20L): viewModel.items
        flag 6 (0x40L): layoutTotal
        flag 7 (0x80L): viewModel.totalPointsToRefund
        flag 8 (0x100L): viewModel.totalAmountToRefund
        flag 9 (0x200L): viewModel.refundMethods
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): viewModel.formState
        flag 12 (0x1000L): null
        flag 13 (0x2000L): viewModel.formState == 4 (false)
        flag 14 (0x4000L): viewModel.formState == 4 (true)
    flag mapping end*/
}
