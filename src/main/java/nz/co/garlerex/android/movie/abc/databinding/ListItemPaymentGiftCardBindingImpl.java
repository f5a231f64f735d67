/*
 * Keeps the gift card payment row in step with its view model through a bit mask of dirty flags.
 * Each observable on the view model owns one bit (1 selection exists, 2 enabled, 4 card number, 8
 * PIN, 16 selected), a new view model sets 32 and invalidateAll sets 64. Change callbacks and
 * setViewModel set bits under the instance lock, and executeBindings clears the mask, re-reads
 * only the values whose masks match, re-registers those observables and pushes the values onto the
 * views. Text typed into the barcode and PIN fields flows back through two inverse listeners, and
 * taps on the row and scan button reach the view model through numbered click listeners.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.binding.Bindings;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.IGiftCardPaymentOptionViewModel;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.IPaymentOptionViewModel;
import nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener;

public class ListItemPaymentGiftCardBindingImpl extends ListItemPaymentGiftCardBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the barcode layout's id to slot 10 of the view array so mapBindings can find it by id;
     * the other ten slots are filled from the views' binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Runs when the barcode text changes and copies it into the view model's card number; nothing
     * is stored when the view model or its field is null. Setting the field marks bit 4, so the
     * next pass writes the same text back, which TextViewBindingAdapter.setText skips when the
     * text already matches.
     */
    private InverseBindingListener barcodeandroidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(ListItemPaymentGiftCardBindingImpl.this.barcode);
            IGiftCardPaymentOptionViewModel iGiftCardPaymentOptionViewModel = ListItemPaymentGiftCardBindingImpl.this.mViewModel;
            if (iGiftCardPaymentOptionViewModel != null) {
                ObservableField<String> cardNumber = iGiftCardPaymentOptionViewModel.getCardNumber();
                if (cardNumber != null) {
                    cardNumber.set(textString);
                }
            }
        }
    };
    /**
     * Same write-back as the barcode listener, from the PIN field into the view model's PIN.
     */
    private InverseBindingListener pinandroidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(ListItemPaymentGiftCardBindingImpl.this.pin);
            IGiftCardPaymentOptionViewModel iGiftCardPaymentOptionViewModel = ListItemPaymentGiftCardBindingImpl.this.mViewModel;
            if (iGiftCardPaymentOptionViewModel != null) {
                ObservableField<String> pin = iGiftCardPaymentOptionViewModel.getPin();
                if (pin != null) {
                    pin.set(textString);
                }
            }
        }
    };
    /**
     * Pending-change bits, read and cleared by executeBindings; the constructor starts it at -1 so
     * every bit is set before the first pass.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final ConstraintLayout mboundView5;
    /**
     * Built in the constructor with ids 1 (the row) and 2 (the scan button); both land in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback92;
    @Nullable
    private final View.OnClickListener mCallback93;

    static {
        sViewsWithIds.put(R.id.barcode_layout, 10);
    }

    /**
     * Collects the layout's 11 views into an array, using sViewsWithIds for the id lookups, then
     * hands it to the private constructor.
     */
    public ListItemPaymentGiftCardBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Bit 64 is part of every mask executeBindings tests, so the next pass rebinds all views and
     * also attaches the text watchers and click listeners, which only that bit triggers.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    /**
     * The mask is copied and cleared inside the lock so changes arriving during the pass set fresh
     * bits for the next pass instead of being lost.
     */
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        IGiftCardPaymentOptionViewModel viewModel = this.mViewModel;
        boolean hasSelection;
        ObservableBoolean optionIsEnabled;
        String cardNumberText;
        String titleText;
        int imeOptions;
        String pinText;
        boolean isSelected;
        float alpha;
        boolean pinRequired;
        boolean isEnabled;
        // 0x7f is the union of bits 1 through 64; when none is set, every value takes its default
        // and no view is written.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // 0x61 is selection-exists, a new view model or a full invalidate; re-registering in
            // slot 0 makes a later change to this observable arrive at onFieldChange as slot 0.
            if ((dirtyFlags & 0x61L) != 0L) {
                ObservableBoolean optionHasSelection;
                if (viewModel != null) {
                    optionHasSelection = viewModel.getOptionHasSelection();
                } else {
                    optionHasSelection = null;
                }
                updateRegistration(0, optionHasSelection);
                if (optionHasSelection != null) {
                    hasSelection = optionHasSelection.get();
                } else {
                    hasSelection = false;
                }
            } else {
                hasSelection = false;
            }
            // The enabled flag sets alpha to 1.0 when enabled and 0.5 when not, fading the icon
            // and title of a disabled option; a missing view model or observable counts as
            // disabled.
            long enabledFlags = dirtyFlags & 0x62L;
            if (enabledFlags != 0L) {
                if (viewModel != null) {
                    optionIsEnabled = viewModel.getOptionIsEnabled();
                } else {
                    optionIsEnabled = null;
                }
                updateRegistration(1, optionIsEnabled);
                if (optionIsEnabled != null) {
                    isEnabled = optionIsEnabled.get();
                } else {
                    isEnabled = false;
                }
                if (enabledFlags != 0L) {
                    if (isEnabled) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if (isEnabled) {
                    alpha = 1.0F;
                } else {
                    alpha = 0.5F;
                }
            } else {
                alpha = 0.0F;
                optionIsEnabled = null;
                isEnabled = false;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                ObservableField<String> cardNumber;
                if (viewModel != null) {
                    cardNumber = viewModel.getCardNumber();
                } else {
                    cardNumber = null;
                }
                updateRegistration(2, cardNumber);
                if (cardNumber != null) {
                    cardNumberText = cardNumber.get();
                } else {
                    cardNumberText = null;
                }
            } else {
                cardNumberText = null;
            }
            // Title and PIN requirement are read without registering any observable, so they
            // refresh only on a new view model (bit 32) or a full rebind (bit 64), not when they
            // change on the same view model.
            long viewModelFlags = dirtyFlags & 0x60L;
            if (viewModelFlags != 0L) {
                if (viewModel != null) {
                    titleText = viewModel.getTitle();
                    pinRequired = viewModel.getPinRequired();
                } else {
                    titleText = null;
                    pinRequired = false;
                }
                if (viewModelFlags != 0L) {
                    dirtyFlags |= pinRequired ? 1024L : 512L;
                }
                // IME_ACTION_NEXT when a PIN follows, otherwise IME_ACTION_DONE
                imeOptions = pinRequired ? 5 : 6;
            } else {
                imeOptions = 0;
                titleText = null;
                pinRequired = false;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                ObservableField<String> pin;
                if (viewModel != null) {
                    pin = viewModel.getPin();
                } else {
                    pin = null;
                }
                updateRegistration(3, pin);
                if (pin != null) {
                    pinText = pin.get();
                } else {
                    pinText = null;
                }
            } else {
                pinText = null;
            }
            // 0x72 adds the enabled bit to the selected masks because showDetails depends on both
            // values.
            long selectedFlags = dirtyFlags & 0x72L;
            if (selectedFlags != 0L) {
                ObservableBoolean optionIsSelected;
                if (viewModel != null) {
                    optionIsSelected = viewModel.getOptionIsSelected();
                } else {
                    optionIsSelected = null;
                }
                updateRegistration(4, optionIsSelected);
                if (optionIsSelected != null) {
                    isSelected = optionIsSelected.get();
                } else {
                    isSelected = false;
                }
                if (selectedFlags != 0L) {
                    if (isSelected) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                isSelected = false;
            }
        } else {
            alpha = 0.0F;
            hasSelection = false;
            isSelected = false;
            pinText = null;
            pinRequired = false;
            optionIsEnabled = null;
            cardNumberText = null;
            imeOptions = 0;
            titleText = null;
            isEnabled = false;
        }
        // Bit 0x100 is set only when the option is selected. If the selected flag changed alone
        // (bit 16), the enabled block was skipped and isEnabled left false, so enabled is read
        // again here; with selected true and enabled true, showDetails then comes out true instead
        // of false.
        if ((dirtyFlags & 0x100L) != 0L) {
            if (viewModel != null) {
                optionIsEnabled = viewModel.getOptionIsEnabled();
            }
            updateRegistration(1, optionIsEnabled);
            if (optionIsEnabled != null) {
                isEnabled = optionIsEnabled.get();
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                dirtyFlags |= isEnabled ? 4096L : 2048L;
            }
        }
        long detailsFlags = dirtyFlags & 0x72L;
        // The card entry area is shown only when the option is selected and enabled
        boolean showDetails = detailsFlags != 0L ? isSelected ? isEnabled : false : false;
        // The IME action, PIN layout visibility and title use the values read in the 0x60 block;
        // setImeOptions is guarded for API level 3 and up.
        if ((dirtyFlags & 0x60L) != 0L) {
            if (getBuildSdkInt() >= 3) {
                this.barcode.setImeOptions(imeOptions);
            }
            Bindings.bindVisibility(this.pinLayout, pinRequired);
            TextViewBindingAdapter.setText(this.title, titleText);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            TextViewBindingAdapter.setText(this.barcode, cardNumberText);
        }
        // Only bit 64 attaches the watchers and click listeners, so this happens on the first pass
        // and after invalidateAll, not on each view model change.
        if ((dirtyFlags & 0x40L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.barcode, null, null, null, this.barcodeandroidTextAttrChanged);
            this.mboundView1.setOnClickListener(this.mCallback92);
            TextViewBindingAdapter.setTextWatcher(this.pin, null, null, null, this.pinandroidTextAttrChanged);
            this.scanButton.setOnClickListener(this.mCallback93);
        }
        // setAlpha is guarded for API level 11 and up; the row's enabled state follows the same
        // flag as the fade.
        if ((dirtyFlags & 0x62L) != 0L) {
            if (getBuildSdkInt() >= 11) {
                this.icon.setAlpha(alpha);
                this.title.setAlpha(alpha);
            }
            Bindings.setEnabled(this.mboundView1, isEnabled);
        }
        if (detailsFlags != 0L) {
            Bindings.bindVisibility(this.mboundView5, showDetails);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            TextViewBindingAdapter.setText(this.pin, pinText);
        }
        // Radio button visibility follows whether any option is selected (0x61), while its checked
        // state follows this option's own selected flag (0x70).
        if ((dirtyFlags & 0x61L) != 0L) {
            Bindings.bindVisibility(this.radioButton, hasSelection);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.radioButton, isSelected);
        }
    }

    /**
     * Unpacks the view array by slot: 0 root, 1 tappable row, 2 icon, 3 title, 4 radio button, 5
     * card entry area, 6 barcode, 7 PIN layout, 8 PIN, 9 scan button, 10 barcode layout. The 5
     * passed up is the number of observable slots used by updateRegistration, and invalidateAll
     * schedules the first full bind after the tags are cleared.
     */
    private ListItemPaymentGiftCardBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 5, (TextInputEditText) objArr[6], (TextInputLayout) objArr[10], (ImageView) objArr[2], (TextInputEditText) objArr[8], (TextInputLayout) objArr[7], (RadioButton) objArr[4], (ImageButton) objArr[9], (TextView) objArr[3]);
        this.mDirtyFlags = -1;
        this.barcode.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (LinearLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) objArr[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (ConstraintLayout) objArr[5];
        this.mboundView5.setTag(null);
        this.pin.setTag(null);
        this.pinLayout.setTag(null);
        this.radioButton.setTag(null);
        this.scanButton.setTag(null);
        this.title.setTag(null);
        setRootTag(view);
        this.mCallback92 = new OnClickListener(this, 1);
        this.mCallback93 = new OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Routes a change from the observable in slot i to the handler owning that slot's dirty bit;
     * unknown slots return false and cause no rebind.
     */
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onChangeViewModelOptionHasSelection((ObservableBoolean) obj, i2);
        }
        if (i == 1) {
            return onChangeViewModelOptionIsEnabled((ObservableBoolean) obj, i2);
        }
        if (i == 2) {
            return onChangeViewModelCardNumber((ObservableField) obj, i2);
        }
        if (i == 3) {
            return onChangeViewModelPin((ObservableField) obj, i2);
        }
        if (i != 4) {
            return false;
        }
        return onChangeViewModelOptionIsSelected((ObservableBoolean) obj, i2);
    }

    /**
     * Only property id 0, which ObservableBoolean and ObservableField report on set, marks the
     * bit; returning true makes the base class request a rebind.
     */
    private boolean onChangeViewModelOptionHasSelection(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Same pattern, marking bit 2 for the enabled flag.
     */
    private boolean onChangeViewModelOptionIsEnabled(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Same pattern for the card number (bit 4); the PIN and selected handlers below use bits 8 and
     * 16.
     */
    private boolean onChangeViewModelCardNumber(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelPin(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelOptionIsSelected(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * The view model is stored before bit 32 is marked so the rebind reads the new one; 72 is the
     * same property id that setVariable accepts.
     */
    public void setViewModel(@Nullable IGiftCardPaymentOptionViewModel iGiftCardPaymentOptionViewModel) {
        this.mViewModel = iGiftCardPaymentOptionViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    /**
     * Accepts only property id 72; any other id returns false, telling the caller the variable is
     * not part of this layout.
     */
    public boolean setVariable(int i, @Nullable Object obj) {
        if (72 != i) {
            return false;
        }
        setViewModel((IGiftCardPaymentOptionViewModel) obj);
        return true;
    }

    /**
     * Id 1 comes from the row listener and selects the option, and id 2 comes from the scan button
     * and starts a scan; with no view model the tap does nothing.
     */
    public final void _internalCallbackOnClick(int i, View view) {
        if (i != 1) {
            if (i == 2) {
                IGiftCardPaymentOptionViewModel iGiftCardPaymentOptionViewModel = this.mViewModel;
                if (iGiftCardPaymentOptionViewModel != null) {
                    iGiftCardPaymentOptionViewModel.scan();
                }
            }
        } else {
            IPaymentOptionViewModel iPaymentOptionViewModel = this.mViewModel;
            if (iPaymentOptionViewModel != null) {
                iPaymentOptionViewModel.select();
            }
        }
    }
}
