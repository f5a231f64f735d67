/*
 * Keeps a SwipeRefreshLayout's refreshing spinner and a boolean in step, both ways, and passes on
 * the pull gesture. The model's value goes in through the first onRefreshListener overload. A pull
 * runs the callback registered by the second overload, which makes data binding read isRefreshing
 * back and then calls the optional handler.
 */
package nz.co.garlerex.android.movie.abc.binding;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding adapters of SwipeRefreshLayout: "refreshing" two-way, and the listener of a pull.
 */
public class SwipeRefreshLayoutBindings {

    @BindingAdapter("refreshing")
    public static void onRefreshListener(final SwipeRefreshLayout view, final boolean refreshing) {
        // Setting the same value again is skipped, so storing the value read back does not call
        // setRefreshing a second time.
        if (view.isRefreshing() != refreshing) {
            view.setRefreshing(refreshing);
        }
    }

    @InverseBindingAdapter(attribute = "refreshing")
    public static boolean isRefreshing(final SwipeRefreshLayout view) {
        return view.isRefreshing();
    }

    @BindingAdapter(value = {"onRefresh", "refreshingAttrChanged"}, requireAll = false)
    public static void onRefreshListener(final SwipeRefreshLayout view, @Nullable final SwipeRefreshLayout.OnRefreshListener listener,
            @Nullable final InverseBindingListener refreshingAttrChanged) {
        view.setOnRefreshListener(() -> {
            // The pull has set the layout refreshing: the model learns it first, then the listener reloads.
            if (refreshingAttrChanged != null) {
                refreshingAttrChanged.onChange();
            }
            if (listener != null) {
                listener.onRefresh();
            }
        });
    }
}
