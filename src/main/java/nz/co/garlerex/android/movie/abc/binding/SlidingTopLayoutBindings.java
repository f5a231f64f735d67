/*
 * Keeps a SlidingTopLayout's panel and a boolean in a layout expression in step, both ways. A
 * value from the model goes through setExpanded, which calls setState. A move of the panel reaches
 * the state listener installed by setExpandedChangedListener. That listener forwards every state
 * to an optional handler and, once the panel has settled, tells data binding to read the value
 * back through getExpanded. The listener adapter has requireAll set to false, so either attribute
 * may be bound alone.
 */
package nz.co.garlerex.android.movie.abc.binding;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

import nz.co.garlerex.android.movie.abc.ui.views.SlidingTopLayout;

/**
 * Binding adapters of SlidingTopLayout: "expanded" opens or closes the sliding panel, two-way.
 */
public class SlidingTopLayoutBindings {

    @BindingAdapter("expanded")
    public static void setExpanded(final SlidingTopLayout view, final boolean expanded) {
        // Only a change moves the panel, so the write-back of a settled state does not loop.
        if (view.isExpanded() != expanded) {
            // True maps to STATE_VISIBLE and false to STATE_HIDDEN; no boolean maps to any other
            // state.
            view.setState(expanded ? SlidingTopLayout.STATE_VISIBLE : SlidingTopLayout.STATE_HIDDEN);
        }
    }

    @InverseBindingAdapter(attribute = "expanded")
    public static boolean getExpanded(final SlidingTopLayout view) {
        return view.isExpanded();
    }

    @BindingAdapter(value = {"onStateChanged", "expandedAttrChanged"}, requireAll = false)
    public static void setExpandedChangedListener(final SlidingTopLayout view,
            @Nullable final SlidingTopLayout.OnStateListener listener,
            @Nullable final InverseBindingListener expandedAttrChanged) {
        view.setOnStateListener(newState -> {
            if (listener != null) {
                listener.onStateChanged(newState);
            }
            // Dragging and settling are passing states; only a settled panel is written back.
            if (expandedAttrChanged != null
                    && (newState == SlidingTopLayout.STATE_VISIBLE || newState == SlidingTopLayout.STATE_HIDDEN)) {
                // Data binding then calls getExpanded and stores its result in the bound field,
                // which brings it back to setExpanded with no change.
                expandedAttrChanged.onChange();
            }
        });
    }
}
