/*
 * Holds typed references to the concession search layout's FrameLayout root, its empty-list
 * container and its RecyclerView, looked up once by resource id when the layout is inflated or
 * bound.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

public final class FragmentConcessionSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout listEmptyContainer;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentConcessionSearchBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout listEmptyContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.listEmptyContainer = listEmptyContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConcessionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConcessionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind sees the layout's own root. attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_concession_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConcessionSearchBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so breaking out of the block reports the first view
    // that was not found.
    missingId: {
      id = R.id.list_empty_container;
      RelativeLayout listEmptyContainer = ViewBindings.findChildViewById(rootView, R.id.list_empty_container);
      if (listEmptyContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, and a different root type fails here with
      // ClassCastException.
      return new FragmentConcessionSearchBinding((FrameLayout) rootView, listEmptyContainer,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child raises NullPointerException naming its resource; a layout without
    // recycler_view, for example, fails on that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
