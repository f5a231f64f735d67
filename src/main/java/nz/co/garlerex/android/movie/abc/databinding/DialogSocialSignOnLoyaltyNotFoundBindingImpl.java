/*
 * Shows the model's external issuer name, reflects its loading flag on the progress bar and
 * buttons, and routes five clicks to model actions. Setting the model, or a change in the observed
 * loading flag, sets a bit in mDirtyFlags and requests a rebind. executeBindings clears the flags
 * under a lock and rewrites the views from the current model. The five click listeners share one
 * dispatcher, _internalCallbackOnClick, which switches on the source id each listener was built
 * with. Listeners are attached only during a full refresh, which the constructor requests.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class DialogSocialSignOnLoyaltyNotFoundBindingImpl extends DialogSocialSignOnLoyaltyNotFoundBinding  implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view needs a separate lookup by id. All eight views are reached through mapBindings by
     * index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Five listeners with source ids 1 to 5, one for each clickable view, in the order they are
     * wired in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public DialogSocialSignOnLoyaltyNotFoundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the array mapBindings fills, with indexes 0 to 7 and index 0 holding
        // the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogSocialSignOnLoyaltyNotFoundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One registration slot, local id 0, is used for the loading flag. The indexes map as:
        // tvMessage 1, btnSignUpExternal 2, the second button 3, tvLinkExistingAccount 4,
        // tvTermsAndConditions 5, imgClose 6, progress 7.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMessage.setTag(null);
        this.btnSignUpExternal.setTag(null);
        this.btnSignUpOkta.setTag(null);
        this.tvLinkExistingAccount.setTag(null);
        this.tvTermsAndConditions.setTag(null);
        this.imgClose.setTag(null);
        this.progress.setTag(null);
        // The tags are cleared once mapBindings has read them, and setRootTag links the root back
        // to this binding.
        setRootTag(root);
        // Each listener carries its own source id so the shared dispatcher can tell the views
        // apart. Changing an id here means changing the matching case in _internalCallbackOnClick.
        mCallback1 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
        mCallback2 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 2);
        mCallback3 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 3);
        mCallback4 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 4);
        mCallback5 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 5);
        // Narrows the flags from all ones to 0x1 and schedules the first pass, which attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 marks a full refresh, and it is the only bit executeBindings tests.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until the first pass clears the flags, and again after setViewModel or
            // a change in the loading flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 72 is accepted. Any other id returns false.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.feature.socialsignon.login.viewmodel.SocialSignOnLoyaltyNotFoundViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets 0x2, reports variable 72 to listeners and asks for a rebind. A null
     * model is allowed and binds the defaults.
     */
    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.socialsignon.login.viewmodel.SocialSignOnLoyaltyNotFoundViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the loading observable. A change sets 0x4 and returns true so a rebind
        // follows, and any other id returns false.
        switch (localFieldId) {
            case 0 :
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
        // The flags are copied and zeroed inside the lock, so a change that arrives during the
        // pass sets new bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.feature.socialsignon.login.viewmodel.SocialSignOnLoyaltyNotFoundViewModel viewModel = mViewModel;
        // This ObservableBoolean comes from the project's observables package, not from androidx.
        // When the model or the field is null, loadingGet stays false.
        nz.co.garlerex.android.movie.abc.observables.ObservableBoolean loading = null;
        boolean loadingGet = false;
        if (viewModel != null) {
            loading = viewModel.getLoading();
        }
        // Registering null under id 0 stops observing the previous model's flag.
        updateRegistration(0, loading);
        if (loading != null) {
            loadingGet = loading.get();
        }
        // The issuer name is not observed, so a new name appears only on the next pass, for
        // example one triggered by setViewModel or by loading changing.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, viewModel != null ? viewModel.getExternalIssuerName() : null);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.progress, loadingGet);
        // While loading, the three action views are disabled; tvTermsAndConditions and imgClose
        // stay clickable. Example: loading set to true sets 0x4, and the next pass disables these
        // views and passes true to bindVisibility for progress.
        this.btnSignUpExternal.setEnabled(!loadingGet);
        this.btnSignUpOkta.setEnabled(!loadingGet);
        this.tvLinkExistingAccount.setEnabled(!loadingGet);
        // The listeners are attached only on the full refresh, and later passes leave them as they
        // are.
        if ((dirtyFlags & 0x1L) != 0) {
            this.btnSignUpExternal.setOnClickListener(mCallback1);
            this.btnSignUpOkta.setOnClickListener(mCallback2);
            this.tvLinkExistingAccount.setOnClickListener(mCallback3);
            this.tvTermsAndConditions.setOnClickListener(mCallback4);
            this.imgClose.setOnClickListener(mCallback5);
        }
    }

    /**
     * The source id chooses the model action for each of the five listeners built in the
     * constructor. The model is read at click time, and with no model set every click does
     * nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                nz.co.garlerex.android.movie.abc.feature.socialsignon.login.viewmodel.SocialSignOnLoyaltyNotFoundViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.signUpWithExternalIssuer();
                }
                break;
            }
            case 2: {
                nz.co.garlerex.android.movie.abc.feature.socialsignon.login.viewmodel.SocialSignOnLoyaltyNotFoundViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.signUpWithOkta();
                }
                break;
            }
            case 3: {
                nz.co.garlerex.android.movie.abc.feature.socialsignon.login.viewmodel.SocialSignOnLoyaltyNotFoundViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.signInExistingLoyaltyMember();
                }
                break;
            }
            case 4: {
                nz.co.garlerex.android.movie.abc.feature.socialsignon.login.viewmodel.SocialSignOnLoyaltyNotFoundViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.showTermsAndConditions();
                }
                break;
            }
            case 5: {
                nz.co.garlerex.android.movie.abc.feature.socialsignon.login.viewmodel.SocialSignOnLoyaltyNotFoundViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.close();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
