/*
 * Runs the loyalty login form against a LoyaltyLoginViewModel: on each binding pass it copies the
 * model's observable values into the views, and it writes typed text back into the model.
 * setViewModel, changes to any of the six observed fields, and invalidateAll all set bits in
 * mDirtyFlags under the object's lock and schedule a pass. executeBindings then takes and clears
 * those bits, re-registers the observables, and refreshes every view. Text typed by the user flows
 * back through the two InverseBindingListener fields into the model's username and password
 * fields. Taps on the forgot-password and sign-up links arrive in _internalCallbackOnClick, which
 * forwards them to the current model, or drops them if no model is set.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class FragmentComponentLoyaltyLoginBindingImpl extends FragmentComponentLoyaltyLoginBinding  implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener{

    /**
     * No included layouts exist, so mapBindings gets null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // login_spinner is the only view found by its id; it lands at slot 12 of the bindings
        // array, which is why the spinner constructor argument reads bindings[12]. The other views
        // fill slots 0 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_spinner, 12);
    }
    // views
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Two-way binding for the username field: on every text change it reads the current text and
     * stores it into the view model's username ObservableField. If the model or the field is null,
     * the typed text is not stored anywhere.
     */
    private androidx.databinding.InverseBindingListener usernameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(FragmentComponentLoyaltyLoginBindingImpl.this.usernameInput);
            if (FragmentComponentLoyaltyLoginBindingImpl.this.mViewModel != null && FragmentComponentLoyaltyLoginBindingImpl.this.mViewModel.getUsername() != null) {
                FragmentComponentLoyaltyLoginBindingImpl.this.mViewModel.getUsername().set(value);
            }
        }
    };
    /**
     * Same write-back as for the username, but for the password field. The ObservableField set
     * here then notifies this binding through observed field 2, which schedules a new pass.
     */
    private androidx.databinding.InverseBindingListener passwordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(FragmentComponentLoyaltyLoginBindingImpl.this.passwordInput);
            if (FragmentComponentLoyaltyLoginBindingImpl.this.mViewModel != null && FragmentComponentLoyaltyLoginBindingImpl.this.mViewModel.getPassword() != null) {
                FragmentComponentLoyaltyLoginBindingImpl.this.mViewModel.getPassword().set(value);
            }
        }
    };

    public FragmentComponentLoyaltyLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 13-slot array, indices 0 to 12, with the
        // views this binding needs; the private constructor then reads them out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentComponentLoyaltyLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six matches the observed fields 0 to 5 that executeBindings registers and onFieldChange
        // handles.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Button) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]);
        // Clears the tags the views carried while being mapped, so those tags are free for other
        // uses once mapping is done.
        this.loyaltyLoginContainer.setTag(null);
        this.loginTitle.setTag(null);
        this.loginDescription.setTag(null);
        this.usernameInputLayout.setTag(null);
        this.usernameInput.setTag(null);
        this.passwordInputLayout.setTag(null);
        this.passwordInput.setTag(null);
        this.forgotPasswordSignupContainer.setTag(null);
        this.forgotPassword.setTag(null);
        this.signUp.setTag(null);
        this.loginButtonContainer.setTag(null);
        this.loginButton.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 are the values _internalCallbackOnClick switches on; executeBindings
        // attaches id 1 to the forgot-password link and id 2 to sign-up.
        mCallback1 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
        mCallback2 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 2);
        // Although the field initializer set mDirtyFlags to all ones, this resets it to just the
        // full-refresh bit and schedules the first pass; that pass attaches the click listeners
        // and text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any partial bits are replaced; bit 0x1 is the only
                // one executeBindings tests, and it gates the one-time listener setup.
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

    /**
     * Only variable id 72 is accepted, and it is routed to setViewModel; any other id returns
     * false so the caller knows the variable was not set. A value of the wrong type would fail the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.feature.loyalty.login.LoyaltyLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, marks bit 0x2 under the lock, notifies observers of property 72 and
     * schedules a pass. The new model's observables are registered during that pass, not here, so
     * changes made to them before the pass runs are simply picked up when it runs.
     */
    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.loyalty.login.LoyaltyLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    /**
     * Each of the six registered observables, ids 0 to 5, sets the same bit 0x4 and reports the
     * change as handled, because executeBindings re-reads every value on every pass whichever one
     * changed. An unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 1 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 2 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 3 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 4 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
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
            // Snapshot-and-clear under the lock: a change that arrives while this pass is running
            // sets fresh bits and triggers another pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.feature.loyalty.login.LoyaltyLoginViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean forgotAvailable = null;
        boolean forgotAvailableGet = false;
        if (viewModel != null) {
            forgotAvailable = viewModel.isForgotPasswordAvailable();
        }
        // updateRegistration moves observation for slot 0 to the current model's observable,
        // replacing the one from an earlier model; passing null stops observation of that slot.
        // Slots 1 to 5 below follow the same pattern.
        updateRegistration(0, forgotAvailable);
        if (forgotAvailable != null) {
            forgotAvailableGet = forgotAvailable.get();
        }
        androidx.databinding.ObservableField<java.lang.String> username = null;
        java.lang.String usernameGet = null;
        if (viewModel != null) {
            username = viewModel.getUsername();
        }
        updateRegistration(1, username);
        if (username != null) {
            usernameGet = username.get();
        }
        androidx.databinding.ObservableField<java.lang.String> password = null;
        java.lang.String passwordGet = null;
        if (viewModel != null) {
            password = viewModel.getPassword();
        }
        updateRegistration(2, password);
        if (password != null) {
            passwordGet = password.get();
        }
        androidx.databinding.ObservableBoolean formValid = null;
        boolean formValidGet = false;
        if (viewModel != null) {
            formValid = viewModel.isLoginFormValid();
        }
        updateRegistration(3, formValid);
        if (formValid != null) {
            formValidGet = formValid.get();
        }
        androidx.databinding.ObservableField<java.lang.String> usernameHint = null;
        java.lang.String usernameHintGet = null;
        if (viewModel != null) {
            usernameHint = viewModel.getUsernameHintText();
        }
        updateRegistration(4, usernameHint);
        if (usernameHint != null) {
            usernameHintGet = usernameHint.get();
        }
        androidx.databinding.ObservableBoolean signUpAvailable = null;
        boolean signUpAvailableGet = false;
        if (viewModel != null) {
            signUpAvailable = viewModel.isSignUpAvailable();
        }
        updateRegistration(5, signUpAvailable);
        if (signUpAvailable != null) {
            signUpAvailableGet = signUpAvailable.get();
        }
        // Neither showTitle nor the title and description are observable fields, so they are
        // refreshed only when a pass runs for some other reason, such as setViewModel or a change
        // to an observed field.
        boolean showTitle = viewModel != null && viewModel.getShowTitle();
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginTitle, viewModel != null ? viewModel.getTitle() : null);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.loginTitle, showTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginDescription, viewModel != null ? viewModel.getDescription() : null);
        // The description shares the title's visibility flag, so both appear or hide together.
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.loginDescription, showTitle);
        this.usernameInputLayout.setHint(usernameHintGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameInput, usernameGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, passwordGet);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.forgotPassword, forgotAvailableGet);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.signUp, signUpAvailableGet);
        // With no model, formValidGet stays false, so the login button is disabled until a model
        // reports a valid form.
        this.loginButton.setEnabled(formValidGet);
        // Bit 0x1 is set only by invalidateAll, which runs in the constructor. The listeners are
        // therefore attached on the first pass and not again after setViewModel, which sets 0x2;
        // for example, flags of 0x2 refresh the values but skip this block.
        if ((dirtyFlags & 0x1L) != 0) {
            this.forgotPassword.setOnClickListener(mCallback1);
            this.signUp.setOnClickListener(mCallback2);
            // Installs the inverse listener so edits to the username field call
            // usernameInputandroidTextAttrChanged; the three null arguments mean no before, on or
            // after text-change callbacks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.usernameInput, null, null, null, usernameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordInputandroidTextAttrChanged);
        }
    }

    /**
     * Receives taps forwarded by the two click listeners built in the constructor. It reads
     * mViewModel at tap time, so the current model gets the event, and a tap while no model is set
     * does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                nz.co.garlerex.android.movie.abc.feature.loyalty.login.LoyaltyLoginViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.launchForgotPassword();
                }
                break;
            }
            case 2: {
                nz.co.garlerex.android.movie.abc.feature.loyalty.login.LoyaltyLoginViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.launchSignUp();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
