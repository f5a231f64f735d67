/*
 * Wraps an inflated member row layout: a RelativeLayout root holding an ImageView, two TextViews
 * and a plain View, exposed as public final fields. inflate builds the view tree and passes it to
 * bind. bind looks up each child by id and stops at the first absent id, throwing with that id's
 * resource name.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

public final class ListMenuMemberRowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView listMenuMemberRowItemIcon;

  @NonNull
  public final TextView listMenuMemberRowItemLevel;

  @NonNull
  public final TextView listMenuMemberRowItemName;

  @NonNull
  public final View listMenuMemberRowItemSeparatorLine;

  private ListMenuMemberRowItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView listMenuMemberRowItemIcon, @NonNull TextView listMenuMemberRowItemLevel,
      @NonNull TextView listMenuMemberRowItemName, @NonNull View listMenuMemberRowItemSeparatorLine) {
    this.rootView = rootView;
    this.listMenuMemberRowItemIcon = listMenuMemberRowItemIcon;
    this.listMenuMemberRowItemLevel = listMenuMemberRowItemLevel;
    this.listMenuMemberRowItemName = listMenuMemberRowItemName;
    this.listMenuMemberRowItemSeparatorLine = listMenuMemberRowItemSeparatorLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMenuMemberRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMenuMemberRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_menu_member_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMenuMemberRowItemBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so after a break it names the view that
    // was missing.
    int id;
    // Breaking out of this labelled block skips the return and reaches the error below. Lookups
    // run in field order and stop at the first missing view.
    missingId: {
      id = R.id.list_menu_member_row_item_icon;
      ImageView listMenuMemberRowItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (listMenuMemberRowItemIcon == null) {
        break missingId;
      }

      id = R.id.list_menu_member_row_item_level;
      TextView listMenuMemberRowItemLevel = ViewBindings.findChildViewById(rootView, id);
      if (listMenuMemberRowItemLevel == null) {
        break missingId;
      }

      id = R.id.list_menu_member_row_item_name;
      TextView listMenuMemberRowItemName = ViewBindings.findChildViewById(rootView, id);
      if (listMenuMemberRowItemName == null) {
        break missingId;
      }

      id = R.id.list_menu_member_row_item_separator_line;
      View listMenuMemberRowItemSeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (listMenuMemberRowItemSeparatorLine == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root is cast to RelativeLayout, so a root
      // of another type throws ClassCastException.
      return new ListMenuMemberRowItemBinding((RelativeLayout) rootView, listMenuMemberRowItemIcon,
          listMenuMemberRowItemLevel, listMenuMemberRowItemName, listMenuMemberRowItemSeparatorLine);
    }
    // For example, if the name TextView is missing, the icon and level are found, id is left at
    // list_menu_member_row_item_name, and its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
