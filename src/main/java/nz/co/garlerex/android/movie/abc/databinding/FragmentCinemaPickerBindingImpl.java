/*
 * Connects an ICinemaPickerViewModel to the picker screen and to its list adapter. Eight
 * observables on the model sit in slots 0 to 7: loading, empty, retry message, header visibility,
 * cinema list, checked ids and the two header texts. A change in any of them sets a dirty bit and
 * schedules executeBindings. That pass sets visibility for progress, empty text and list, passes
 * the retry message to the snackbar helper, and pushes lists, header settings and a checked-change
 * listener into the RecyclerView's adapter. When the adapter reports a new selection,
 * mCallbackChecked routes it to selectionChanged on the current model.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class FragmentCinemaPickerBindingImpl extends FragmentCinemaPickerBinding  implements nz.co.garlerex.android.movie.abc.generated.callback.IListener.Listener{

    /**
     * This screen includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        // Toolbar and recycler view are found by id into slots 4 and 5; the other views come from
        // slots 0 to 3.
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * A single listener instance, created once and handed to the adapter again on every pass.
     */
    @Nullable
    private final nz.co.garlerex.android.movie.abc.adapters.CinemaPickerListAdapter.IListener mCallbackChecked;

    public FragmentCinemaPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCinemaPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 here matches the eight observable registrations, slots 0 to 7, made in
        // executeBindings.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tags that mapBindings used; toolbar and recyclerView were found by id
        // instead.
        this.mboundView0.setTag(null);
        this.listContainer.setTag(null);
        this.progress.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // The 1 becomes the sourceId, which the callback method here does not inspect.
        mCallbackChecked = new nz.co.garlerex.android.movie.abc.generated.callback.IListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every step of executeBindings runs whichever bit is set, so 0x1 simply marks the
                // whole binding stale.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included bindings, only this binding's own flags decide.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 72 is accepted and routed to setViewModel; any other id reports false.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.feature.filter.cinemas.popup.ICinemaPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.filter.cinemas.popup.ICinemaPickerViewModel ViewModel) {
        // Stored before the flag and the rebind request, so the scheduled pass reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every slot is handled alike: a change sets 0x4 and returns true, so the library
        // schedules another full pass.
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
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps a change that lands mid-pass from
            // being lost; it sets new bits and requests its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.feature.filter.cinemas.popup.ICinemaPickerViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean loading = null;
        boolean loadingGet = false;
        if (viewModel != null) {
            loading = viewModel.getLoading();
        }
        // Each slot is re-registered on every pass, which moves the listeners to the current
        // model's observables and drops those of a replaced model. A null observable clears the
        // slot.
        updateRegistration(0, loading);
        if (loading != null) {
            loadingGet = loading.get();
        }
        androidx.databinding.ObservableBoolean empty = null;
        boolean emptyGet = false;
        if (viewModel != null) {
            empty = viewModel.getEmpty();
        }
        updateRegistration(1, empty);
        if (empty != null) {
            emptyGet = empty.get();
        }
        nz.co.garlerex.android.movie.abc.binding.snackbar.ObservableBindingSnackbar retryMessage = null;
        nz.co.garlerex.android.movie.abc.binding.snackbar.BindingSnackbar retryMessageGet = null;
        if (viewModel != null) {
            retryMessage = viewModel.getRetryMessage();
        }
        updateRegistration(2, retryMessage);
        if (retryMessage != null) {
            retryMessageGet = retryMessage.get();
        }
        androidx.databinding.ObservableBoolean showHeaders = null;
        boolean showHeadersGet = false;
        if (viewModel != null) {
            showHeaders = viewModel.getShouldShowSectionHeaders();
        }
        updateRegistration(3, showHeaders);
        if (showHeaders != null) {
            showHeadersGet = showHeaders.get();
        }
        androidx.databinding.ObservableList<nz.co.garlerex.android.movie.abc.feature.filter.cinemas.popup.CinemaPickerItemModel> cinemas = null;
        androidx.databinding.ObservableList<nz.co.garlerex.android.movie.abc.feature.filter.cinemas.popup.CinemaPickerItemModel> cinemasGet = null;
        if (viewModel != null) {
            cinemas = viewModel.getCinemasToDisplay();
        }
        updateRegistration(4, cinemas);
        // Lists are watched as a whole and passed on as the list objects themselves, not read with
        // get.
        cinemasGet = cinemas;
        androidx.databinding.ObservableList<java.lang.String> checkedIds = null;
        androidx.databinding.ObservableList<java.lang.String> checkedIdsGet = null;
        if (viewModel != null) {
            checkedIds = viewModel.getCheckedIds();
        }
        updateRegistration(5, checkedIds);
        checkedIdsGet = checkedIds;
        androidx.databinding.ObservableField<java.lang.String> favouritesHeader = null;
        java.lang.String favouritesHeaderGet = null;
        if (viewModel != null) {
            favouritesHeader = viewModel.getFavouritesHeaderText();
        }
        updateRegistration(6, favouritesHeader);
        if (favouritesHeader != null) {
            favouritesHeaderGet = favouritesHeader.get();
        }
        androidx.databinding.ObservableField<java.lang.String> othersHeader = null;
        java.lang.String othersHeaderGet = null;
        if (viewModel != null) {
            othersHeader = viewModel.getOthersHeaderText();
        }
        updateRegistration(7, othersHeader);
        if (othersHeader != null) {
            othersHeaderGet = othersHeader.get();
        }
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.progress, loadingGet);
        // Example: loading true and empty true gives progress true and empty text false, so the
        // empty message never shows during a load. Loading false and empty true gives true to both
        // the empty text and the list.
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.emptyText, emptyGet && !loadingGet);
        // The list gets false only while loading, so it stays true even when the model reports
        // empty.
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.recyclerView, !loadingGet);
        // Called on every pass, including when retryMessageGet is null.
        nz.co.garlerex.android.movie.abc.binding.snackbar.BindingSnackbar.showSnackbar(this.listContainer, retryMessageGet);
        // The fragment supplies the adapter; the view model's lists and header texts are handed to it.
        if (this.recyclerView.getAdapter() instanceof nz.co.garlerex.android.movie.abc.adapters.CinemaPickerListAdapter) {
            // Reached only when the adapter is a CinemaPickerListAdapter; with no adapter, or one
            // of another type, none of the values below are delivered anywhere.
            nz.co.garlerex.android.movie.abc.adapters.CinemaPickerListAdapter adapter = (nz.co.garlerex.android.movie.abc.adapters.CinemaPickerListAdapter) this.recyclerView.getAdapter();
            adapter.setCinemaCheckedListener(mCallbackChecked);
            adapter.setHeadersVisible(showHeadersGet);
            adapter.setFavouritesHeaderText(favouritesHeaderGet);
            adapter.setOthersHeaderText(othersHeaderGet);
            // A null checked-id list becomes a new empty list, so the adapter always receives a
            // non-null list here.
            adapter.setCheckedItemIds(checkedIdsGet != null ? checkedIdsGet : new java.util.ArrayList<java.lang.String>());
            // The cinemas are copied into a new ArrayList. Edits to the model's observable list
            // therefore reach the adapter only through the slot 4 change and another pass. A null
            // list passes null.
            adapter.setItems(cinemasGet != null ? new java.util.ArrayList<nz.co.garlerex.android.movie.abc.feature.filter.cinemas.popup.CinemaPickerItemModel>(cinemasGet) : null);
        }
    }

    /**
     * sourceId is not checked because this is the only listener created here. With no model, the
     * selection change is dropped.
     */
    public final void _internalCallbackOnCinemaCheckedChanged(int sourceId , java.util.Set<java.lang.String> callbackArg_0) {
        nz.co.garlerex.android.movie.abc.feature.filter.cinemas.popup.ICinemaPickerViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.selectionChanged(callbackArg_0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
