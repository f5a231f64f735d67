/*
 * Connects a GetHelpViewModel to the fragment_get_help views in both directions. executeBindings
 * copies the model's observable fields into the views, the inverse listener writes typed comments
 * back into the model, and four click callbacks call model actions. setViewModel and onFieldChange
 * only set dirty bits and request a rebind; the base class later runs executeBindings, which takes
 * a snapshot of mDirtyFlags and clears it under the object lock. Each observable read during
 * binding is registered again under a fixed local id from 0 to 10, matching the count of 11 given
 * to the base class, so a change in any of them leads back to onFieldChange.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class FragmentGetHelpBindingImpl extends FragmentGetHelpBinding  implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener{

    /**
     * There are no included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // help_methods is the only view found by id, and it lands at index 9 of the bindings
        // array; the other views are placed through layout tags at the indices the constructor
        // casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.help_methods, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each callback carries a source id from 1 to 4 that _internalCallbackOnClick switches on.
     * They are created once and attached only on a pass where bit 0x1 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Runs when the comments field's text changes and copies that text into the model's
     * inputComments field. With no model, or a model whose field is null, nothing is stored and
     * the text exists only in the view.
     */
    private androidx.databinding.InverseBindingListener inputCommentsandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(FragmentGetHelpBindingImpl.this.inputComments);
            if (FragmentGetHelpBindingImpl.this.mViewModel != null && FragmentGetHelpBindingImpl.this.mViewModel.getInputComments() != null) {
                FragmentGetHelpBindingImpl.this.mViewModel.getInputComments().set(value);
            }
        }
    };

    public FragmentGetHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, whose indices 0 to 10 are cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentGetHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the parent constructor's parameter order: 7 confirm, 8 dismiss, 9
        // helpMethods, 6 inputComments, 5 message, 4 ongoingDescription, 3 ongoingTitle, 2 title,
        // 1 titleIcon, 10 submit. The second 11 is the number of tracked observables.
        super(bindingComponent, root, 11
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[10]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags mapBindings used to find these views. helpMethods was found by id
        // instead, so it is absent from this list.
        this.mboundView0.setTag(null);
        this.titleIcon.setTag(null);
        this.title.setTag(null);
        this.ongoingTitle.setTag(null);
        this.ongoingDescription.setTag(null);
        this.message.setTag(null);
        this.inputComments.setTag(null);
        this.confirmButton.setTag(null);
        this.dismissButton.setTag(null);
        this.submitButton.setTag(null);
        // Stores this binding on the root view so that a later bind on that view can find it.
        setRootTag(root);
        mCallback1 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
        mCallback2 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 2);
        mCallback3 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 3);
        mCallback4 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 4);
        // Sets the flags to 0x1, which executeBindings treats as the signal to attach listeners;
        // this replaces the field's all-ones starting value before any pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending 0x2 or 0x4 bits are dropped.
                // executeBindings still rebinds every view whatever bits are set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, since it has no included bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 72 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // returns false, telling the caller the variable was not taken.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.feature.gethelp.GetHelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.gethelp.GetHelpViewModel ViewModel) {
        // Local id 0 tracks the model itself, so a property change on the model reaches
        // onFieldChange case 0. Passing null drops the previous registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        // The rebind is deferred, so several changes made before it runs are served by one
        // executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the registrations in executeBindings: 0 model, 1 title, 2 ongoing title, 3
        // ongoing description, 4 confirm text, 5 message, 6 title icon, 7 finished, 8 editing, 9
        // comments, 10 submit enabled. All of them set bit 0x4 and return true so the base class
        // schedules a rebind; an unknown id returns false.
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
            case 6 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 7 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 8 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 9 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 10 :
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
        // The flags are read and zeroed together under the lock, so a change that arrives during
        // binding sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every read in this pass uses the same model even
        // if setViewModel runs meanwhile.
        nz.co.garlerex.android.movie.abc.feature.gethelp.GetHelpViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> titleText = null;
        java.lang.String titleTextGet = null;
        if (viewModel != null) {
            titleText = viewModel.getTitle();
        }
        // Registering the current field, or null, under the same id moves the listener from an old
        // model's field to the new one. The same pattern repeats for ids 2 to 10.
        updateRegistration(1, titleText);
        if (titleText != null) {
            titleTextGet = titleText.get();
        }
        androidx.databinding.ObservableField<java.lang.String> ongoingTitleText = null;
        java.lang.String ongoingTitleTextGet = null;
        if (viewModel != null) {
            ongoingTitleText = viewModel.getOngoingTitle();
        }
        updateRegistration(2, ongoingTitleText);
        if (ongoingTitleText != null) {
            ongoingTitleTextGet = ongoingTitleText.get();
        }
        androidx.databinding.ObservableField<java.lang.String> ongoingDescriptionText = null;
        java.lang.String ongoingDescriptionTextGet = null;
        if (viewModel != null) {
            ongoingDescriptionText = viewModel.getOngoingDescription();
        }
        updateRegistration(3, ongoingDescriptionText);
        if (ongoingDescriptionText != null) {
            ongoingDescriptionTextGet = ongoingDescriptionText.get();
        }
        androidx.databinding.ObservableField<java.lang.String> confirmText = null;
        java.lang.String confirmTextGet = null;
        if (viewModel != null) {
            confirmText = viewModel.getConfirmButtonText();
        }
        updateRegistration(4, confirmText);
        if (confirmText != null) {
            confirmTextGet = confirmText.get();
        }
        androidx.databinding.ObservableField<java.lang.String> messageText = null;
        java.lang.String messageTextGet = null;
        if (viewModel != null) {
            messageText = viewModel.getMessage();
        }
        updateRegistration(5, messageText);
        if (messageText != null) {
            messageTextGet = messageText.get();
        }
        androidx.databinding.ObservableInt titleIconRes = null;
        // 0 stands for no icon; the visibility call below tests for it.
        int titleIconResGet = 0;
        if (viewModel != null) {
            titleIconRes = viewModel.getTitleIcon();
        }
        updateRegistration(6, titleIconRes);
        if (titleIconRes != null) {
            titleIconResGet = titleIconRes.get();
        }
        androidx.databinding.ObservableBoolean finished = null;
        boolean finishedGet = false;
        if (viewModel != null) {
            finished = viewModel.isFinishedStatus();
        }
        updateRegistration(7, finished);
        if (finished != null) {
            finishedGet = finished.get();
        }
        androidx.databinding.ObservableBoolean editing = null;
        boolean editingGet = false;
        if (viewModel != null) {
            editing = viewModel.isEditingStatue();
        }
        updateRegistration(8, editing);
        if (editing != null) {
            editingGet = editing.get();
        }
        androidx.databinding.ObservableField<java.lang.String> comments = null;
        java.lang.String commentsGet = null;
        if (viewModel != null) {
            comments = viewModel.getInputComments();
        }
        updateRegistration(9, comments);
        if (comments != null) {
            commentsGet = comments.get();
        }
        androidx.databinding.ObservableBoolean submitEnabled = null;
        boolean submitEnabledGet = false;
        if (viewModel != null) {
            submitEnabled = viewModel.isEnableSubmit();
        }
        updateRegistration(10, submitEnabled);
        if (submitEnabled != null) {
            submitEnabledGet = submitEnabled.get();
        }
        // Every view is set on every pass, whichever dirty bits triggered it.
        nz.co.garlerex.android.movie.abc.binding.Bindings.setDrawable(this.titleIcon, titleIconResGet);
        // For example, a titleIcon value of 0 passes false, and any non-zero resource passes true.
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.titleIcon, titleIconResGet != 0);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleTextGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ongoingTitle, ongoingTitleTextGet);
        // TextUtils.isEmpty treats null and "" alike, so an unset field and an empty string both
        // pass false.
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.ongoingTitle, !android.text.TextUtils.isEmpty(ongoingTitleTextGet));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ongoingDescription, ongoingDescriptionTextGet);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.ongoingDescription, !android.text.TextUtils.isEmpty(ongoingDescriptionTextGet));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, messageTextGet);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.message, !android.text.TextUtils.isEmpty(messageTextGet));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputComments, commentsGet);
        // The editing flag drives three views, the comments input, the help method list and the
        // submit button, while the finished flag drives only the confirm button.
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.inputComments, editingGet);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.helpMethods, editingGet);
        this.submitButton.setEnabled(submitEnabledGet);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.submitButton, editingGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, confirmTextGet);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.confirmButton, finishedGet);
        // Listeners are attached only when bit 0x1 was set, which happens after invalidateAll.
        // Rebinds caused by model changes skip this block.
        if ((dirtyFlags & 0x1L) != 0) {
            this.confirmButton.setOnClickListener(mCallback1);
            this.dismissButton.setOnClickListener(mCallback2);
            this.message.setOnClickListener(mCallback3);
            this.submitButton.setOnClickListener(mCallback4);
            // Only the after-change slot is filled, so the inverse listener runs after each edit
            // and writes the text into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputComments, null, null, null, inputCommentsandroidTextAttrChanged);
        }
    }

    /**
     * Called by the constructor's click listeners with their source id. mViewModel is read at
     * click time, so clicks made while no model is set do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                nz.co.garlerex.android.movie.abc.feature.gethelp.GetHelpViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.confirm();
                }
                break;
            }
            case 2: {
                nz.co.garlerex.android.movie.abc.feature.gethelp.GetHelpViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dismiss();
                }
                break;
            }
            case 3: {
                nz.co.garlerex.android.movie.abc.feature.gethelp.GetHelpViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.editMessageRequest();
                }
                break;
            }
            case 4: {
                nz.co.garlerex.android.movie.abc.feature.gethelp.GetHelpViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.getHelp();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
