/*
 * Wraps the pull-to-reload list layout, whose root is a SwipeRefreshLayout holding a
 * ScrollQuickStopRecyclerView and an empty-state container. inflate creates the tree, and bind
 * looks up the two children by id and throws with the resource name of the first one missing. The
 * root is exposed twice, through getRoot and through listSwipeRefreshLayout.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.adapters.base.ScrollQuickStopRecyclerView;

public final class ListBasePulltoreloadBinding implements ViewBinding {

    // views
    @NonNull
    private final SwipeRefreshLayout rootView;
    @NonNull
    public final ScrollQuickStopRecyclerView list;
    @NonNull
    public final RelativeLayout listEmptyContainer;
    @NonNull
    public final SwipeRefreshLayout listSwipeRefreshLayout;

    private ListBasePulltoreloadBinding(@NonNull SwipeRefreshLayout rootView
        , @NonNull ScrollQuickStopRecyclerView list
        , @NonNull RelativeLayout listEmptyContainer
        , @NonNull SwipeRefreshLayout listSwipeRefreshLayout
    ) {
        this.rootView = rootView;
        this.list = list;
        this.listEmptyContainer = listEmptyContainer;
        this.listSwipeRefreshLayout = listSwipeRefreshLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListBasePulltoreloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and then added when attachToParent is true, which needs a
        // non-null parent or addView throws.
        View root = inflater.inflate(R.layout.list_base_pulltoreload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ListBasePulltoreloadBinding.bind(root);
    }

    @NonNull
    public static ListBasePulltoreloadBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListBasePulltoreloadBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order decides which id is reported when several views are missing, and the
            // list id is checked first.
            id = android.R.id.list;

            // ViewBindings.findChildViewById searches the root's children, not the root itself, so
            // the swipe layout is taken from rootView by cast instead of by id.
            ScrollQuickStopRecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.list_empty_container;

            RelativeLayout listEmptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (listEmptyContainer == null) {
                break missingId;
            }

            // the root view is also the swipe refresh layout
            return new ListBasePulltoreloadBinding((SwipeRefreshLayout) rootView, list, listEmptyContainer, (SwipeRefreshLayout) rootView);
        }
        // This is reached only through a break, with id holding the id of the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
