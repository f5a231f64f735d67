/*
 * Wires the rating overlay's clicks to an IRatingVoteCallbacks for a given Film. Setting either
 * variable sets dirty bit 0x2 and requests a rebind, and executeBindings then snapshots both
 * variables and replaces the three click listeners in one pass. No observable fields are watched,
 * so changes inside a Film do not cause a rebind; only the setters or invalidateAll do.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class RatingViewBindingImpl extends RatingViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public RatingViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 4 slots: 0 the root frame, 1
        // the container, 2 the thumbs-up button and 3 the thumbs-down button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RatingViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[2]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the marker tags that mapBindings used to find these views; setRootTag then stores
        // this binding on the root so that bind can find it again.
        this.mboundView0.setTag(null);
        this.ratingContainer.setTag(null);
        this.thumbsUpButton.setTag(null);
        this.thumbsDownButton.setTag(null);
        setRootTag(root);
        // Forces a first executeBindings, so the initial state is applied even if no variable is
        // ever assigned. With a null callback, that state is no listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing them, leaving only bit 0x1. executeBindings treats
        // that bit like a variable change because it tests the mask 0x3.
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
        // Any other id returns false, so the caller can tell that the variable does not belong to
        // this layout.
        if (49 == variableId) {
            setRatingVote((nz.co.garlerex.android.movie.abc.feature.youtube.IRatingVoteCallbacks) variable);
        }
        else if (17 == variableId) {
            setFilm((nz.co.garlerex.android.movie.abc.models.Film) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRatingVote(@Nullable nz.co.garlerex.android.movie.abc.feature.youtube.IRatingVoteCallbacks RatingVote) {
        this.mRatingVote = RatingVote;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // requestRebind schedules executeBindings instead of running it now, so a setRatingVote
        // followed by a setFilm share a single pass.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    public void setFilm(@Nullable nz.co.garlerex.android.movie.abc.models.Film Film) {
        this.mFilm = Film;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * The layout has no observed fields, so every notification is reported as not handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setter running at the same time
            // sets its bit afresh and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The lambdas capture these local copies. A click therefore calls back with the Film that
        // was current at the last rebind, not with whatever mFilm holds when the click happens.
        nz.co.garlerex.android.movie.abc.feature.youtube.IRatingVoteCallbacks ratingVote = mRatingVote;
        nz.co.garlerex.android.movie.abc.models.Film film = mFilm;
        if ((dirtyFlags & 0x3L) != 0) {
            // The layout's clicks: a thumb votes on the film's trailer, the background dismisses.
            this.thumbsUpButton.setOnClickListener(ratingVote == null ? null : v -> ratingVote.onThumbsUp(film));
            this.thumbsDownButton.setOnClickListener(ratingVote == null ? null : v -> ratingVote.onThumbsDown(film));
            this.mboundView0.setOnClickListener(ratingVote == null ? null : v -> ratingVote.onTrailerRatingOverlayBackgroundClick());
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
