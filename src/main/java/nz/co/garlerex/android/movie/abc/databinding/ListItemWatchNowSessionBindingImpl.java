/*
 * Connects a row layout to a WatchNowSession. setSession stores the session and marks a dirty bit;
 * executeBindings later reads those bits, loads the session's image into filmImage and then runs
 * the included badge binding. Dirty bits in mDirtyFlags are shared between the setters, the badge
 * binding's change callback and executeBindings, and a lock on this object guards them. The badge
 * binding also receives every invalidate call, pending-bindings check and lifecycle owner that
 * this binding gets.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.LifecycleOwner;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.binding.Bindings;

public class ListItemWatchNowSessionBindingImpl extends ListItemWatchNowSessionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Four views take part in binding. The badge layout is included inside view index 1, and
        // its binding lands at index 3 of the bindings array, which the private constructor casts
        // back out.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
                1, new String[]{"layout_badge"}, new int[]{3}, new int[]{R.layout.layout_badge});
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Bit 0x1 marks a change reported by the badge binding, 0x2 a new session and 0x4 a full
     * invalidation. The starting all-ones value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ListItemWatchNowSessionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View aRoot) {
        this(bindingComponent, aRoot, mapBindings(bindingComponent, aRoot, 4, sIncludes, sViewsWithIds));
    }

    private ListItemWatchNowSessionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (nz.co.garlerex.android.movie.abc.databinding.LayoutBadgeBinding) bindings[3]
        );
        // Clears the marker tags that mapBindings used to find these views.
        this.filmImage.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.watchnowSessionCard.setTag(null);
        // Makes this binding the container of the badge binding, so the badge binding's rebind
        // requests go through this one.
        setContainedBinding(this.watchnowSessionTime);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: a full invalidation replaces any partial bits with
            // 0x4, which still passes the 0x6 test in executeBindings.
            mDirtyFlags = 4;
        }
        watchnowSessionTime.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (watchnowSessionTime.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 53 is the generated id of the "session" variable
        if (53 == variableId) {
            setSession((nz.co.garlerex.android.movie.abc.feature.homepage.WatchNowSession) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        watchnowSessionTime.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setSession(@Nullable nz.co.garlerex.android.movie.abc.feature.homepage.WatchNowSession Session) {
        this.mSession = Session;
        synchronized (this) {
            // Bit 0x2 alone is enough to reload the image. notifyPropertyChanged then tells
            // observers of this binding that property 53 changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included badge binding; every other local field id is
                // ignored.
                return onChangeWatchnowSessionTime((nz.co.garlerex.android.movie.abc.databinding.LayoutBadgeBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeWatchnowSessionTime(nz.co.garlerex.android.movie.abc.databinding.LayoutBadgeBinding WatchnowSessionTime, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the badge binding sets bit 0x1; other ids return false and
            // leave the flags unchanged.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during binding sets
            // fresh bits for the next pass, and those bits are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.feature.homepage.WatchNowSession session = mSession;
        java.lang.String imageUrl = null;
        // 0x6 covers a new session or a full invalidation. After setSession the flags are 0x2, and
        // 0x2 & 0x6 = 0x2, so the image is reloaded. A badge-only change gives 0x1 & 0x6 = 0,
        // which skips the image.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null session, imageUrl stays null and is still handed to loadImage.
                if (session != null) {
                    // read session.image
                    imageUrl = session.getImage();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The same portrait drawable is passed in two argument positions of loadImage.
            Bindings.loadImage(this.filmImage, imageUrl, null, AppCompatResources.getDrawable(this.filmImage.getContext(), R.drawable.movie_default_image_portrait), 0, AppCompatResources.getDrawable(this.filmImage.getContext(), R.drawable.movie_default_image_portrait), 0, null, 0);
        }
        // Called on every pass, whichever bits were set.
        executeBindingsOn(watchnowSessionTime);
    }
}
