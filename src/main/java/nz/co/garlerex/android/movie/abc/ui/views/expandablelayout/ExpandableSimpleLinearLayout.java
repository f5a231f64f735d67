/*
 * Shows or hides this LinearLayout's trailing children by setting their visibility directly.
 * Children at index remainCount and above are hidden when collapsed and shown when expanded.
 * Toggle, setExpanded, the duration overloads and state restore all end in collapse(int) or
 * expand(). Those two methods update isExpanded and then notify the listener, if one is set.
 * remainCount persists between calls: collapse(int) stores it, and collapse() and expand() reuse
 * it.
 */
package nz.co.garlerex.android.movie.abc.ui.views.expandablelayout;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import timber.log.Timber;

/**
 * In general, all views from 0 to remainCount are visible. Others are hidden when collapsed.
 */
public class ExpandableSimpleLinearLayout extends LinearLayout implements ExpandableLayout {

    /**
     * Starts false, and no child is hidden until a collapse runs, so toggle() on a fresh layout
     * calls expand().
     */
    private boolean isExpanded;

    /**
     * Boundary index: children at index >= remainCount are the ones hidden and shown. 0 affects
     * every child; a value at or above the child count affects none.
     */
    private int remainCount = 3;

    private ExpandableLayoutListener listener;

    public ExpandableSimpleLinearLayout(Context context) {
        super(context);
        init();
    }

    public ExpandableSimpleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandableSimpleLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    @Override
    public void collapse(long duration, @Nullable TimeInterpolator interpolator) {
        collapse();
    }

    @Override
    public void collapse() {
        collapse(remainCount);
    }


    @Override
    public void collapse(int remainCount){
        // Stored so later collapse() and expand() calls and saved state use the same boundary.
        // Example: with five children and remainCount 3, indices 3 and 4 become GONE and indices 0
        // to 2 keep their current visibility.
        this.remainCount = remainCount;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (i >= this.remainCount) {
                getChildAt(i).setVisibility(GONE);
            }
        }
        isExpanded = false;
        if (listener != null) {
            listener.onClosed();
        }
    }

    @Override
    public void expand(long duration, @Nullable TimeInterpolator interpolator) {
        expand();
    }

    @Override
    public void expand() {
        // Only children at or past the stored boundary are made VISIBLE, so a child below it that
        // was hidden elsewhere stays hidden.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (i >= remainCount) {
                getChildAt(i).setVisibility(VISIBLE);
            }
        }
        isExpanded = true;
        if (listener != null) {
            listener.onOpened();
        }
    }

    @Override
    public boolean isExpanded() {
        return isExpanded;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            Timber.d(String.valueOf(getId()));
            this.remainCount = bundle.getInt("remainCount" + getId()); // Keys include the view id so multiple layouts don't clash
            // remainCount is restored first because setExpanded(false) runs collapse(), which
            // reads it. This call also fires onOpened or onClosed.
            setExpanded(bundle.getBoolean("isExpanded" + getId()));
            // The superclass state comes back from the id-suffixed key, so the view id must match
            // the one used when saving. A non-Bundle state goes straight to the superclass.
            state = bundle.getParcelable("superState" + getId());
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        Timber.d(String.valueOf(getId()));
        bundle.putParcelable("superState" + getId(), super.onSaveInstanceState());
        bundle.putBoolean("isExpanded" + getId(), isExpanded());
        bundle.putInt("remainCount" + getId(), remainCount);
        return bundle;
    }


    @Override
    public void setDuration(int duration) {

    }

    @Override
    public void setExpanded(boolean expanded) {
        if (expanded) {
            expand();
        } else {
            collapse();
        }
    }

    @Override
    public void setInterpolator(@NonNull TimeInterpolator interpolator) {

    }

    @Override
    public void setListener(@NonNull ExpandableLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void toggle(long duration, @Nullable TimeInterpolator interpolator) {
        toggle();
    }

    @Override
    public void toggle() {
        if (isExpanded) {
            collapse();
        } else {
            expand();
        }
    }

}
