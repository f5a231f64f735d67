/*
 * Wires the film header layout to its data. Mapping finds the image, the title, the tile container
 * and four included session_tile layouts, and executeBindings then pushes the view model's image,
 * title and first four sessions into them. The two setters store a value, set dirty bit 0x2 and
 * request a rebind; invalidateAll sets 0x1 and cascades to the tiles; onFieldChange sets 0x4.
 * executeBindings reads and clears the mask under the lock but rebinds every view whatever bits
 * were set. It ends by running each tile's own bindings so the tiles update in the same pass.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class SessionFilmImageHeaderBindingImpl extends SessionFilmImageHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the eight slots mapBindings fills. The four includes hang under the root view
        // (index 0), land in slots 4 to 7, and are each inflated from session_tile.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"session_tile", "session_tile", "session_tile", "session_tile"},
            new int[] {4, 5, 6, 7},
            new int[] {R.layout.session_tile, R.layout.session_tile, R.layout.session_tile, R.layout.session_tile});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the root and returns eight slots. The casts below read them as 0 root
     * LinearLayout, 1 image, 2 title, 3 tile container and 4 to 7 the tiles Zero, One, Two and
     * Three.
     */
    public SessionFilmImageHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SessionFilmImageHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, matching onFieldChange cases 0 to 3. The tiles are passed as
        // bindings[5], [7], [6], [4] because the super order is One, Three, Two, Zero while the
        // slots run Zero=4, One=5, Two=6, Three=7.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (nz.co.garlerex.android.movie.abc.databinding.SessionTileBinding) bindings[5]
            , (nz.co.garlerex.android.movie.abc.databinding.SessionTileBinding) bindings[7]
            , (nz.co.garlerex.android.movie.abc.databinding.SessionTileBinding) bindings[6]
            , (nz.co.garlerex.android.movie.abc.databinding.SessionTileBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[3]);
        // Marks each tile as contained in this binding, so a tile's rebind requests are routed
        // through this parent.
        setContainedBinding(this.sessionTileZero);
        setContainedBinding(this.sessionTileOne);
        setContainedBinding(this.sessionTileTwo);
        setContainedBinding(this.sessionTileThree);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags mapBindings used to locate these views, so the tags no longer take part
        // in later lookups.
        this.mboundView0.setTag(null);
        this.filmImage.setTag(null);
        this.filmTitle.setTag(null);
        this.sessionTiles.setTag(null);
        // Stores this binding on the root view, so a later bind(view) on the same root returns
        // this instance.
        setRootTag(root);
        // Sets the mask to 0x1 and schedules the first pass. This replaces the all-ones start
        // value of the mask before any bindings run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed: pending 0x2 or 0x4 bits are replaced, but the mask stays
                // non-zero, so a pass still runs.
                mDirtyFlags = 0x1L;
        }
        // The tiles are invalidated too, since their model and listener come from this binding's
        // pass.
        sessionTileZero.invalidateAll();
        sessionTileOne.invalidateAll();
        sessionTileTwo.invalidateAll();
        sessionTileThree.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sessionTileZero.hasPendingBindings()) {
            return true;
        }
        if (sessionTileOne.hasPendingBindings()) {
            return true;
        }
        if (sessionTileTwo.hasPendingBindings()) {
            return true;
        }
        if (sessionTileThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.FilmRowImageViewModel) variable);
        }
        else if (54 == variableId) {
            setSessionListener((nz.co.garlerex.android.movie.abc.feature.sessions.SessionAdapterListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.FilmRowImageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Both setters set the same 0x2 bit, so the mask cannot say which value changed.
            // executeBindings ignores the bits here, so the result is the same.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear about the change now. The view update itself waits for
        // the scheduled rebind.
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    public void setSessionListener(@Nullable nz.co.garlerex.android.movie.abc.feature.sessions.SessionAdapterListener SessionListener) {
        this.mSessionListener = SessionListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sessionTileZero.setLifecycleOwner(lifecycleOwner);
        sessionTileOne.setLifecycleOwner(lifecycleOwner);
        sessionTileTwo.setLifecycleOwner(lifecycleOwner);
        sessionTileThree.setLifecycleOwner(lifecycleOwner);
    }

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
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen together under the lock. A setter that runs during the pass
            // therefore sets fresh bits for the next pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.FilmRowImageViewModel viewModel = mViewModel;
        nz.co.garlerex.android.movie.abc.feature.sessions.SessionAdapterListener sessionListener = mSessionListener;
        // Null when there is no view model. The tile guards below then all evaluate false and
        // every tile is hidden.
        java.util.List<nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.SessionModel> sessions = viewModel != null ? viewModel.getSessions() : null;
        if (viewModel != null) {
            // Runs only when a view model exists. Setting the view model to null clears the title
            // below but leaves the last loaded image in place.
            nz.co.garlerex.android.movie.abc.binding.Bindings.loadImage(this.filmImage, viewModel.getFilmImageUrl());
        }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filmTitle, viewModel != null ? viewModel.getFilmTitle() : null);
        // Four fixed tiles: sessions past the fourth are not shown, missing ones hide their tile.
        this.sessionTileZero.setModel(sessions != null && sessions.size() > 0 ? sessions.get(0) : null);
        // Worked example with two sessions: Zero and One get sessions 0 and 1 and are shown, while
        // Two and Three get null models and are hidden. The listener is set on every tile, hidden
        // or not.
        this.sessionTileZero.setSessionListener(sessionListener);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.sessionTileZero.getRoot(), sessions != null && sessions.size() > 0);
        // Four fixed tiles: sessions past the fourth are not shown, missing ones hide their tile.
        this.sessionTileOne.setModel(sessions != null && sessions.size() > 1 ? sessions.get(1) : null);
        this.sessionTileOne.setSessionListener(sessionListener);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.sessionTileOne.getRoot(), sessions != null && sessions.size() > 1);
        // Four fixed tiles: sessions past the fourth are not shown, missing ones hide their tile.
        this.sessionTileTwo.setModel(sessions != null && sessions.size() > 2 ? sessions.get(2) : null);
        this.sessionTileTwo.setSessionListener(sessionListener);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.sessionTileTwo.getRoot(), sessions != null && sessions.size() > 2);
        // Four fixed tiles: sessions past the fourth are not shown, missing ones hide their tile.
        this.sessionTileThree.setModel(sessions != null && sessions.size() > 3 ? sessions.get(3) : null);
        this.sessionTileThree.setSessionListener(sessionListener);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.sessionTileThree.getRoot(), sessions != null && sessions.size() > 3);
        // Runs each tile's pending bindings right away, so the models just set show in the same
        // frame as the header.
        executeBindingsOn(sessionTileZero);
        executeBindingsOn(sessionTileOne);
        executeBindingsOn(sessionTileTwo);
        executeBindingsOn(sessionTileThree);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
