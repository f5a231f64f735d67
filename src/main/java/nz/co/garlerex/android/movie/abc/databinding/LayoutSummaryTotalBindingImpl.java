/*
 * Binds a BookingTotalViewModel to a booking summary layout made up of a tip row, booking fee,
 * points details, total points and total price. Setting the view model registers it as observed
 * local field 0, so its property changes arrive through onFieldChange and onChangeViewModel, which
 * set one bit per property in mDirtyFlags. executeBindings later takes and clears those bits and
 * refreshes only the views whose inputs changed, reading each value from the model once. The
 * constructor ends with invalidateAll, which sets a bit that every update mask includes, so the
 * first pass writes every view.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import nz.co.garlerex.android.movie.abc.binding.Bindings;
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.BookingTotalViewModel;

public class LayoutSummaryTotalBindingImpl extends LayoutSummaryTotalBinding {

    /**
     * There are no included layouts and no views located only by id, so mapBindings gets null for
     * both of these tables.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout summaryContainer;
    @NonNull
    private final android.widget.LinearLayout tipContainer;
    @NonNull
    private final android.widget.TextView tipPriceText;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings collects the eight tagged views under root into an array indexed by each view's
     * slot, and the private constructor takes it from there.
     */
    public LayoutSummaryTotalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutSummaryTotalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is passed, the observed view model, together with the views in slots 3
        // to 7 for the base class; slots 0 to 2 go into this class's own fields.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared once each view is held in a field, because mapBindings only needed them
        // to locate the views.
        this.bookingFee.setTag(null);
        this.divider.setTag(null);
        this.summaryContainer = (android.widget.LinearLayout) bindings[0];
        this.summaryContainer.setTag(null);
        this.tipContainer = (android.widget.LinearLayout) bindings[1];
        this.tipContainer.setTag(null);
        this.tipPriceText = (android.widget.TextView) bindings[2];
        this.tipPriceText.setTag(null);
        this.textViewPointsDetails.setTag(null);
        this.textViewTotalPoints.setTag(null);
        this.textViewTotalPrice.setTag(null);
        setRootTag(root);
        // Until this call mDirtyFlags is -1 with every bit set; invalidateAll narrows it to the
        // full-refresh bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit. It is part of every mask tested in
                // executeBindings, and it is the only bit that triggers the html link setup on
                // bookingFee.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work left, because executeBindings
            // zeroes the flags when it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 72 is known here; any other id leaves the binding untouched and returns
        // false.
        boolean variableSet = true;
        // 72: viewModel
        if (72 == variableId) {
            setViewModel((BookingTotalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BookingTotalViewModel ViewModel) {
        // Registers the model as observed local field 0, so its change notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every property mask, so replacing the model refreshes every view from
            // the new model on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed object; any other id is reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BookingTotalViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a model property id to its dirty bit: 0x1 whole model, 0x2 tipPriceAvailable, 0x4
     * tipPrice, 0x8 totalPrice, 0x10 totalPoints, 0x20 bookingFee, 0x40 pointsDetails. An unlisted
     * property id returns false and sets nothing, so no view is refreshed for it.
     */
    private boolean onChangeViewModel(BookingTotalViewModel ViewModel, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // tipPriceAvailable
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // tipPrice
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // totalPrice
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // totalPoints
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // bookingFee
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // pointsDetails
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives while views
        // are being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelTipPriceAvailable = false;
        java.lang.CharSequence viewModelBookingFee = null;
        java.lang.CharSequence viewModelPointsDetails = null;
        java.lang.CharSequence viewModelTotalPrice = null;
        int pointsDetailsVisibility = 0;
        int bookingFeeVisibility = 0;
        java.lang.CharSequence viewModelTipPrice = null;
        int totalPointsVisibility = 0;
        java.lang.CharSequence viewModelTotalPoints = null;
        // With a null model every value below keeps its default. The texts stay null, the points
        // details, total points and booking fee rows become GONE, and the tip row is bound with
        // false.
        BookingTotalViewModel viewModel = mViewModel;

        // 0xff covers all seven change bits plus the full-refresh bit, and each inner mask
        // combines one property bit with 0x1 and 0x80. For example, a tipPriceAvailable
        // notification sets only 0x2, which matches 0x83 alone. Only isTipPriceAvailable is then
        // read, and only divider and tipContainer are updated.
        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0x85L) != 0) {
                if (viewModel != null) {
                    // read viewModel.tipPrice
                    viewModelTipPrice = viewModel.getTipPrice();
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pointsDetails
                    viewModelPointsDetails = viewModel.getPointsDetails();
                }
                // A null or empty pointsDetails gives GONE, so the row takes no space; any text
                // gives VISIBLE.
                boolean viewModelPointsDetailsEmpty = TextUtils.isEmpty(viewModelPointsDetails);
                if (viewModelPointsDetailsEmpty) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
                pointsDetailsVisibility = viewModelPointsDetailsEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x91L) != 0) {
                if (viewModel != null) {
                    // read viewModel.totalPoints
                    viewModelTotalPoints = viewModel.getTotalPoints();
                }
                // totalPoints follows the same rule: null or empty text hides its view with GONE.
                boolean viewModelTotalPointsEmpty = TextUtils.isEmpty(viewModelTotalPoints);
                if (viewModelTotalPointsEmpty) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
                totalPointsVisibility = viewModelTotalPointsEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x83L) != 0) {
                if (viewModel != null) {
                    // read viewModel.tipPriceAvailable
                    viewModelTipPriceAvailable = viewModel.isTipPriceAvailable();
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.bookingFee
                    viewModelBookingFee = viewModel.getBookingFee();
                }
                // bookingFee follows the same rule, so a fee-free booking shows no fee line at
                // all.
                boolean viewModelBookingFeeEmpty = TextUtils.isEmpty(viewModelBookingFee);
                if (viewModelBookingFeeEmpty) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
                bookingFeeVisibility = viewModelBookingFeeEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x89L) != 0) {
                if (viewModel != null) {
                    // read viewModel.totalPrice
                    viewModelTotalPrice = viewModel.getTotalPrice();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xa1L) != 0) {
            // The fee text and its visibility are written together under the same mask, so they
            // cannot get out of step.
            TextViewBindingAdapter.setText(this.bookingFee, viewModelBookingFee);
            this.bookingFee.setVisibility(bookingFeeVisibility);
        }
        // Only the full-refresh bit reaches this call, so the html link setup on bookingFee runs
        // once per invalidateAll and not on each fee change.
        if ((dirtyFlags & 0x80L) != 0) {
            Bindings.setHtmlLinkClickable(this.bookingFee, true);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            // One boolean drives both views, so the divider is shown only together with the tip
            // row.
            Bindings.bindVisibility(this.divider, viewModelTipPriceAvailable);
            Bindings.bindVisibility(this.tipContainer, viewModelTipPriceAvailable);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // The tip text is written even when the tip row is hidden, because its visibility
            // comes from tipContainer instead.
            TextViewBindingAdapter.setText(this.tipPriceText, viewModelTipPrice);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.textViewPointsDetails, viewModelPointsDetails);
            this.textViewPointsDetails.setVisibility(pointsDetailsVisibility);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            TextViewBindingAdapter.setText(this.textViewTotalPoints, viewModelTotalPoints);
            this.textViewTotalPoints.setVisibility(totalPointsVisibility);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            TextViewBindingAdapter.setText(this.textViewTotalPrice, viewModelTotalPrice);
        }
    }
}
