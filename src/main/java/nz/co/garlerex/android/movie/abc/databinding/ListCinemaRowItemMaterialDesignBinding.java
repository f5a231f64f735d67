/*
 * Holds direct references to the eight children of a cinema list row: three address and city text
 * fields, a detail container, a FavouriteView, a film image, a film title and a bottom divider.
 * Both inflate overloads end in bind, which searches the row root for each child by id and stops
 * at the first one not found. It then throws with that id's resource name. Otherwise it builds an
 * immutable binding whose public fields spare callers repeated lookups.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.ui.views.FavouriteView;

public final class ListCinemaRowItemMaterialDesignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView listCinemaRowItemMaterialDesignCinemaAddress;

  @NonNull
  public final TextView listCinemaRowItemMaterialDesignCinemaAddress2;

  @NonNull
  public final TextView listCinemaRowItemMaterialDesignCinemaCity;

  @NonNull
  public final LinearLayout listCinemaRowItemMaterialDesignDetailContainer;

  /**
   * Assigning the generic result of findChildViewById to this type inserts a cast, so a view with
   * this id but another class makes bind throw ClassCastException.
   */
  @NonNull
  public final FavouriteView listCinemaRowItemMaterialDesignFavourite;

  @NonNull
  public final ImageView listCinemaRowItemMaterialDesignFilmImage;

  @NonNull
  public final TextView listCinemaRowItemMaterialDesignFilmTitle;

  /**
   * Its id lacks the list_cinema_row_item_material_design prefix the other ids share, so the field
   * name follows list_row_item_bottom_divider instead.
   */
  @NonNull
  public final View listRowItemBottomDivider;

  /**
   * Private, so instances come only from bind after every child has been checked non-null.
   */
  private ListCinemaRowItemMaterialDesignBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView listCinemaRowItemMaterialDesignCinemaAddress,
      @NonNull TextView listCinemaRowItemMaterialDesignCinemaAddress2,
      @NonNull TextView listCinemaRowItemMaterialDesignCinemaCity,
      @NonNull LinearLayout listCinemaRowItemMaterialDesignDetailContainer,
      @NonNull FavouriteView listCinemaRowItemMaterialDesignFavourite,
      @NonNull ImageView listCinemaRowItemMaterialDesignFilmImage,
      @NonNull TextView listCinemaRowItemMaterialDesignFilmTitle, @NonNull View listRowItemBottomDivider) {
    this.rootView = rootView;
    this.listCinemaRowItemMaterialDesignCinemaAddress = listCinemaRowItemMaterialDesignCinemaAddress;
    this.listCinemaRowItemMaterialDesignCinemaAddress2 = listCinemaRowItemMaterialDesignCinemaAddress2;
    this.listCinemaRowItemMaterialDesignCinemaCity = listCinemaRowItemMaterialDesignCinemaCity;
    this.listCinemaRowItemMaterialDesignDetailContainer = listCinemaRowItemMaterialDesignDetailContainer;
    this.listCinemaRowItemMaterialDesignFavourite = listCinemaRowItemMaterialDesignFavourite;
    this.listCinemaRowItemMaterialDesignFilmImage = listCinemaRowItemMaterialDesignFilmImage;
    this.listCinemaRowItemMaterialDesignFilmTitle = listCinemaRowItemMaterialDesignFilmTitle;
    this.listRowItemBottomDivider = listRowItemBottomDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCinemaRowItemMaterialDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCinemaRowItemMaterialDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so bind always gets the row root and not the parent
    // that inflating with attachment would return; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.list_cinema_row_item_material_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCinemaRowItemMaterialDesignBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    // Breaking out of this block skips the return, so control reaches the exception only after a
    // failed lookup.
    missingId: {
      id = R.id.list_cinema_row_item_material_design_cinema_address;
      TextView listCinemaRowItemMaterialDesignCinemaAddress = ViewBindings.findChildViewById(rootView, id);
      if (listCinemaRowItemMaterialDesignCinemaAddress == null) {
        break missingId;
      }

      // A separate id with a _2 suffix; a missing second address line is as fatal as a missing
      // first one.
      id = R.id.list_cinema_row_item_material_design_cinema_address_2;
      TextView listCinemaRowItemMaterialDesignCinemaAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (listCinemaRowItemMaterialDesignCinemaAddress2 == null) {
        break missingId;
      }

      id = R.id.list_cinema_row_item_material_design_cinema_city;
      TextView listCinemaRowItemMaterialDesignCinemaCity = ViewBindings.findChildViewById(rootView, id);
      if (listCinemaRowItemMaterialDesignCinemaCity == null) {
        break missingId;
      }

      id = R.id.list_cinema_row_item_material_design_detail_container;
      LinearLayout listCinemaRowItemMaterialDesignDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (listCinemaRowItemMaterialDesignDetailContainer == null) {
        break missingId;
      }

      id = R.id.list_cinema_row_item_material_design_favourite;
      // Lookup order decides the message: if both the favourite and the film image were missing,
      // the error names the favourite.
      FavouriteView listCinemaRowItemMaterialDesignFavourite = ViewBindings.findChildViewById(rootView, id);
      if (listCinemaRowItemMaterialDesignFavourite == null) {
        break missingId;
      }

      id = R.id.list_cinema_row_item_material_design_film_image;
      ImageView listCinemaRowItemMaterialDesignFilmImage = ViewBindings.findChildViewById(rootView, id);
      if (listCinemaRowItemMaterialDesignFilmImage == null) {
        break missingId;
      }

      id = R.id.list_cinema_row_item_material_design_film_title;
      TextView listCinemaRowItemMaterialDesignFilmTitle = ViewBindings.findChildViewById(rootView, id);
      if (listCinemaRowItemMaterialDesignFilmTitle == null) {
        break missingId;
      }

      id = R.id.list_row_item_bottom_divider;
      View listRowItemBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (listRowItemBottomDivider == null) {
        break missingId;
      }

      // All eight views exist here; the cast of rootView is the last step that can still fail.
      return new ListCinemaRowItemMaterialDesignBinding((RelativeLayout) rootView,
          listCinemaRowItemMaterialDesignCinemaAddress, listCinemaRowItemMaterialDesignCinemaAddress2,
          listCinemaRowItemMaterialDesignCinemaCity, listCinemaRowItemMaterialDesignDetailContainer,
          listCinemaRowItemMaterialDesignFavourite, listCinemaRowItemMaterialDesignFilmImage,
          listCinemaRowItemMaterialDesignFilmTitle, listRowItemBottomDivider);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
