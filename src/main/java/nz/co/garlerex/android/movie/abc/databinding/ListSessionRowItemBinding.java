package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

/**
 * A view binding class, based on the list_session_row_item.xml layout.
 */
public final class ListSessionRowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout listSessionRowItemSessionAttributes;

  @NonNull
  public final TextView listSessionRowItemSessionTime;

  private ListSessionRowItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout listSessionRowItemSessionAttributes,
      @NonNull TextView listSessionRowItemSessionTime) {
    this.rootView = rootView;
    this.listSessionRowItemSessionAttributes = listSessionRowItemSessionAttributes;
    this.listSessionRowItemSessionTime = listSessionRowItemSessionTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout into a view binding, with no attachment to a parent.
   * @param inflater LayoutInflater to get the context from and use to inflate the view.
   * @return The newly created view binding.
   */
  @NonNull
  public static ListSessionRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout into a view binding, attaching to the given parent if specified.
   *
   * @param inflater LayoutInflater to get the context from and use to inflate the view.
   * @param parent ViewGroup to attach to if attachToParent is true.  Must not be null.
   * @param attachToParent Whether or not to attach to the root view back.
   * @return The newly created view binding.
   */
  @NonNull
  public static ListSessionRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent is used only for layout params and is
    // attached explicitly below.
    View rootView = inflater.inflate(R.layout.list_session_row_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds the view to a new view binding object.
   *
   * @param rootView ViewGroup to bind to.  Must not be null.
   * @return The newly created view binding.
   */
  @NonNull
  public static ListSessionRowItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before checking the result, so on a break, id names the first view
    // that was not found.
    missingId: {
      id = R.id.list_session_row_item_session_attributes;
      LinearLayout listSessionRowItemSessionAttributes = ViewBindings.findChildViewById(rootView, id);
      if (listSessionRowItemSessionAttributes == null) {
        break missingId;
      }

      id = R.id.list_session_row_item_session_time;
      TextView listSessionRowItemSessionTime = ViewBindings.findChildViewById(rootView, id);
      if (listSessionRowItemSessionTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is no longer a RelativeLayout.
      return new ListSessionRowItemBinding((RelativeLayout) rootView, listSessionRowItemSessionAttributes, listSessionRowItemSessionTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with the resource name of the missing view; the checks run in field order, so
    // only the first absent view is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
