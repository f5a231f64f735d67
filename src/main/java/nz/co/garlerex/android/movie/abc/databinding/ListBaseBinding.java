/*
 * Holds direct references to a RelativeLayout root, its RecyclerView and its empty-state container
 * for the list_base layout. inflate builds the view tree and passes it to bind, which looks up
 * each child by id and throws when one is absent.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

public final class ListBaseBinding implements ViewBinding {

    // views
    @NonNull
    private final android.widget.RelativeLayout rootView;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final RelativeLayout listEmptyContainer;

    private ListBaseBinding(@NonNull android.widget.RelativeLayout rootView
        , @NonNull RecyclerView list
        , @NonNull RelativeLayout listEmptyContainer
    ) {
        this.rootView = rootView;
        this.list = list;
        this.listEmptyContainer = listEmptyContainer;
    }

    @Override
    @NonNull
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToRoot false and added by hand, so the parent still
        // supplies layout params. attachToParent with a null parent throws a NullPointerException
        // at addView.
        View root = inflater.inflate(R.layout.list_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ListBaseBinding.bind(root);
    }

    @NonNull
    public static ListBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListBaseBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block leaves id holding the first id that was not found, because break
        // skips the return and falls to the error path.
        missingId: {
            id = android.R.id.list;

            // The list is looked up under the platform id android.R.id.list, not an app id.
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.list_empty_container;

            RelativeLayout listEmptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (listEmptyContainer == null) {
                break missingId;
            }

            // rootView must itself be a RelativeLayout, or this cast throws ClassCastException.
            return new ListBaseBinding((RelativeLayout) rootView, list, listEmptyContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the missing view by resource name; for example, when the list is found but not
        // the empty container, the name for list_empty_container is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
