/*
 * Drives the invite card from an InviteViewModel. Six observables decide whether the card,
 * progress bar and main button are visible, and supply the text of the title, message and button.
 * Every pass re-registers all six in slots 0 to 5, so a change to any of them schedules another
 * pass. Each is read with null treated as false or as no text. Taps on the two buttons go through
 * shared click listeners back to _internalCallbackOnClick, which calls action or dismiss on the
 * model current at tap time.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class BookingInfoInviteBindingImpl extends BookingInfoInviteBinding  implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only three views need entries here; slots 0, 1 and 5 belong to the root, the progress
        // bar and the message view, giving six slots in all.
        sViewsWithIds.put(R.id.invite_title, 2);
        sViewsWithIds.put(R.id.invite_button, 3);
        sViewsWithIds.put(R.id.invite_dismiss_button, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Not exposed on the base class; only this binding writes its text.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Source id 1, attached to inviteButton, leads to action.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Source id 2, attached to inviteDismissButton, leads to dismiss.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public BookingInfoInviteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BookingInfoInviteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots, one for each updateRegistration call in executeBindings.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.inviteProgress.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        mCallback1 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
        mCallback2 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Only id 72 is taken; other ids return false.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.InviteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.InviteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // All six slots raise the same bit, so any change to a model field leads to a rewrite of
        // every view.
        switch (localFieldId) {
            case 0 :
            case 1 :
            case 2 :
            case 3 :
            case 4 :
            case 5 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.InviteViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean activityInProgress = null;
        androidx.databinding.ObservableBoolean visible = null;
        androidx.databinding.ObservableField<java.lang.String> title = null;
        androidx.databinding.ObservableField<java.lang.String> message = null;
        androidx.databinding.ObservableField<java.lang.String> buttonText = null;
        androidx.databinding.ObservableBoolean showButton = null;
        if (viewModel != null) {
            activityInProgress = viewModel.getActivityInProgress();
            visible = viewModel.getVisible();
            title = viewModel.getTitle();
            message = viewModel.getMessage();
            buttonText = viewModel.getButtonText();
            showButton = viewModel.getShowButton();
        }
        // Null observables are still registered, which releases any field that slot watched on a
        // previous model.
        updateRegistration(0, activityInProgress);
        updateRegistration(1, visible);
        updateRegistration(2, title);
        updateRegistration(3, message);
        updateRegistration(4, buttonText);
        updateRegistration(5, showButton);
        // A missing observable counts as false; with no model set, all three flags are passed on
        // as false.
        boolean activityInProgressGet = activityInProgress != null && activityInProgress.get();
        boolean visibleGet = visible != null && visible.get();
        boolean showButtonGet = showButton != null && showButton.get();
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.inviteProgress, activityInProgressGet);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.mboundView0, visibleGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inviteTitle, title != null ? title.get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, message != null ? message.get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inviteButton, buttonText != null ? buttonText.get() : null);
        // The button's flag is true only when the model asks for the button and no action is
        // running. For example, showButton true with activityInProgress true gives false here,
        // while the progress bar above gets true.
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.inviteButton, showButtonGet && !activityInProgressGet);
        // Listeners are attached only on the full rebind after construction (bit 0x1); later
        // passes leave them in place because they read mViewModel when clicked.
        if ((dirtyFlags & 0x1L) != 0) {
            this.inviteButton.setOnClickListener(mCallback1);
            this.inviteDismissButton.setOnClickListener(mCallback2);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.InviteViewModel viewModel = mViewModel;
        // A tap before any model is set, or after it has been cleared, is ignored.
        if (viewModel == null) {
            return;
        }
        // Only source ids 1 and 2 are attached; any other id falls through and does nothing.
        switch(sourceId) {
            case 1:
                viewModel.action();
                break;
            case 2:
                viewModel.dismiss();
                break;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
