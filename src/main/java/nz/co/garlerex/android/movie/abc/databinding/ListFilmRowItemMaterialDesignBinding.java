/*
 * Gives typed access to fourteen child views of the list_film_row_item_material_design layout,
 * whose root is a RelativeLayout. inflate builds the view tree detached, adds it to the parent
 * itself when asked, and hands it to bind. bind looks up each child by id in a fixed order and
 * stops at the first one not found, reporting it by resource name in a NullPointerException. The
 * private constructor runs only after all fourteen lookups succeed, so every field of a returned
 * instance refers to a found view.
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

public final class ListFilmRowItemMaterialDesignBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout istFilmRowItemMaterialDesignTrailerRating;

  @NonNull
  public final LinearLayout listFilmRowItemMaterialDesignAverageFilmRating;

  @NonNull
  public final TextView listFilmRowItemMaterialDesignAverageFilmRatingMax;

  @NonNull
  public final TextView listFilmRowItemMaterialDesignAverageFilmRatingScore;

  /**
   * Typed as plain View, so only View methods are available on the divider without a cast.
   */
  @NonNull
  public final View listFilmRowItemMaterialDesignBottomDivider;

  @NonNull
  public final LinearLayout listFilmRowItemMaterialDesignDetailContainer;

  @NonNull
  public final TextView listFilmRowItemMaterialDesignFilmAgeRating;

  /**
   * The only image view in the row; the remaining leaf views are TextViews and the groups are
   * LinearLayouts.
   */
  @NonNull
  public final ImageView listFilmRowItemMaterialDesignFilmImage;

  @NonNull
  public final TextView listFilmRowItemMaterialDesignFilmTitle;

  @NonNull
  public final TextView listFilmRowItemMaterialDesignGenre;

  @NonNull
  public final LinearLayout listFilmRowItemMaterialDesignRatings;

  @NonNull
  public final LinearLayout listFilmRowItemMaterialDesignUserFilmRating;

  @NonNull
  public final TextView listFilmRowItemMaterialDesignUserFilmRatingMax;

  @NonNull
  public final TextView listFilmRowItemMaterialDesignUserFilmRatingScore;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private ListFilmRowItemMaterialDesignBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout istFilmRowItemMaterialDesignTrailerRating,
      @NonNull LinearLayout listFilmRowItemMaterialDesignAverageFilmRating,
      @NonNull TextView listFilmRowItemMaterialDesignAverageFilmRatingMax,
      @NonNull TextView listFilmRowItemMaterialDesignAverageFilmRatingScore,
      @NonNull View listFilmRowItemMaterialDesignBottomDivider,
      @NonNull LinearLayout listFilmRowItemMaterialDesignDetailContainer,
      @NonNull TextView listFilmRowItemMaterialDesignFilmAgeRating,
      @NonNull ImageView listFilmRowItemMaterialDesignFilmImage,
      @NonNull TextView listFilmRowItemMaterialDesignFilmTitle,
      @NonNull TextView listFilmRowItemMaterialDesignGenre,
      @NonNull LinearLayout listFilmRowItemMaterialDesignRatings,
      @NonNull LinearLayout listFilmRowItemMaterialDesignUserFilmRating,
      @NonNull TextView listFilmRowItemMaterialDesignUserFilmRatingMax,
      @NonNull TextView listFilmRowItemMaterialDesignUserFilmRatingScore) {
    this.rootView = rootView;
    this.istFilmRowItemMaterialDesignTrailerRating = istFilmRowItemMaterialDesignTrailerRating;
    this.listFilmRowItemMaterialDesignAverageFilmRating = listFilmRowItemMaterialDesignAverageFilmRating;
    this.listFilmRowItemMaterialDesignAverageFilmRatingMax = listFilmRowItemMaterialDesignAverageFilmRatingMax;
    this.listFilmRowItemMaterialDesignAverageFilmRatingScore = listFilmRowItemMaterialDesignAverageFilmRatingScore;
    this.listFilmRowItemMaterialDesignBottomDivider = listFilmRowItemMaterialDesignBottomDivider;
    this.listFilmRowItemMaterialDesignDetailContainer = listFilmRowItemMaterialDesignDetailContainer;
    this.listFilmRowItemMaterialDesignFilmAgeRating = listFilmRowItemMaterialDesignFilmAgeRating;
    this.listFilmRowItemMaterialDesignFilmImage = listFilmRowItemMaterialDesignFilmImage;
    this.listFilmRowItemMaterialDesignFilmTitle = listFilmRowItemMaterialDesignFilmTitle;
    this.listFilmRowItemMaterialDesignGenre = listFilmRowItemMaterialDesignGenre;
    this.listFilmRowItemMaterialDesignRatings = listFilmRowItemMaterialDesignRatings;
    this.listFilmRowItemMaterialDesignUserFilmRating = listFilmRowItemMaterialDesignUserFilmRating;
    this.listFilmRowItemMaterialDesignUserFilmRatingMax = listFilmRowItemMaterialDesignUserFilmRatingMax;
    this.listFilmRowItemMaterialDesignUserFilmRatingScore = listFilmRowItemMaterialDesignUserFilmRatingScore;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    // Returns the same view passed to bind, already cast to RelativeLayout there.
    return rootView;
  }

  @NonNull
  public static ListFilmRowItemMaterialDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFilmRowItemMaterialDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below. If attachToParent is
    // true while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.list_film_row_item_material_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the detached or freshly added root in both cases, so lookups behave the same
    // either way.
    return bind(root);
  }

  @NonNull
  public static ListFilmRowItemMaterialDesignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below with id still set to
    // the missing view. For example, if the genre view is absent, the first nine lookups succeed
    // and id holds R.id.list_film_row_item_material_design_genre when the block exits.
    missingId: {
      id = R.id.ist_film_row_item_material_design_trailer_rating;
      // The result type comes from the variable it is assigned to, so a view found with this id
      // but of another class fails with ClassCastException instead of reaching the missing-view
      // path.
      LinearLayout istFilmRowItemMaterialDesignTrailerRating = ViewBindings.findChildViewById(rootView, id);
      if (istFilmRowItemMaterialDesignTrailerRating == null) {
        break missingId;
      }

      id = R.id.list_film_row_item_material_design_average_film_rating;
      LinearLayout listFilmRowItemMaterialDesignAverageFilmRating = ViewBindings.findChildViewById(rootView, id);
      if (listFilmRowItemMaterialDesignAverageFilmRating == null) {
        break missingId;
      }

      id = R.id.list_film_row_item_material_design_average_film_rating_max;
      TextView listFilmRowItemMaterialDesignAverageFilmRatingMax = ViewBindings.findChildViewById(rootView, id);
      if (listFilmRowItemMaterialDesignAverageFilmRatingMax == null) {
        break missingId;
      }

      id = R.id.list_film_row_item_material_design_average_film_rating_score;
      TextView listFilmRowItemMaterialDesignAverageFilmRatingScore = ViewBindings.findChildViewById(rootView, id);
      if (listFilmRowItemMaterialDesignAverageFilmRatingScore == null) {
        break missingId;
      }

      id = R.id.list_film_row_item_material_design_bottom_divider;
      // Looked up as plain View, so a view of any class with this id is accepted.
      View listFilmRowItemMaterialDesignBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (listFilmRowItemMaterialDesignBottomDivider == null) {
        break missingId;
      }

      id = R.id.list_film_row_item_material_design_detail_container;
      LinearLayout listFilmRowItemMaterialDesignDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (listFilmRowItemMaterialDesignDetailContainer == null) {
        break missingId;
      }

      id = R.id.list_film_row_item_material_design_film_age_rating;
      TextView listFilmRowItemMaterialDesignFilmAgeRating = ViewBindings.findChildViewById(rootView, id);
      if (listFilmRowItemMaterialDesignFilmAgeRating == null) {
        break missingId;
      }

      id = R.id.list_film_row_item_material_design_film_image;
      // Must be an ImageView; the class rule from the first lookup applies here too.
      ImageView listFilmRowItemMaterialDesignFilmImage = ViewBindings.findChildViewById(rootView, id);
      if (listFilmRowItemMaterialDesignFilmImage == null) {
        break missingId;
      }

      id = R.id.list_film_row_item_material_design_film_title;
      TextView listFilmRowItemMaterialDesignFilmTitle = ViewBindings.findChildViewById(rootView, id);
      if (listFilmRowItemMaterialDesignFilmTitle == null) {
        break missingId;
      }

      id = R.id.list_film_row_item_material_design_genre;
      TextView listFilmRowItemMaterialDesignGenre = ViewBindings.findChildViewById(rootView, id);
      if (listFilmRowItemMaterialDesignGenre == null) {
        break missingId;
      }

      // The ratings group and its nested user-rating views are looked up separately, each by its
      // own id from the same root.
      id = R.id.list_film_row_item_material_design_ratings;
      LinearLayout listFilmRowItemMaterialDesignRatings = ViewBindings.findChildViewById(rootView, id);
      if (listFilmRowItemMaterialDesignRatings == null) {
        break missingId;
      }

      id = R.id.list_film_row_item_material_design_user_film_rating;
      LinearLayout listFilmRowItemMaterialDesignUserFilmRating = ViewBindings.findChildViewById(rootView, id);
      if (listFilmRowItemMaterialDesignUserFilmRating == null) {
        break missingId;
      }

      id = R.id.list_film_row_item_material_design_user_film_rating_max;
      TextView listFilmRowItemMaterialDesignUserFilmRatingMax = ViewBindings.findChildViewById(rootView, id);
      if (listFilmRowItemMaterialDesignUserFilmRatingMax == null) {
        break missingId;
      }

      // Last lookup; passing it means all fourteen required views were found.
      id = R.id.list_film_row_item_material_design_user_film_rating_score;
      TextView listFilmRowItemMaterialDesignUserFilmRatingScore = ViewBindings.findChildViewById(rootView, id);
      if (listFilmRowItemMaterialDesignUserFilmRatingScore == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root cast assumes the layout's top
      // element is a RelativeLayout, otherwise it throws ClassCastException.
      return new ListFilmRowItemMaterialDesignBinding((RelativeLayout) rootView,
          istFilmRowItemMaterialDesignTrailerRating, listFilmRowItemMaterialDesignAverageFilmRating,
          listFilmRowItemMaterialDesignAverageFilmRatingMax,
          listFilmRowItemMaterialDesignAverageFilmRatingScore,
          listFilmRowItemMaterialDesignBottomDivider,
          listFilmRowItemMaterialDesignDetailContainer,
          listFilmRowItemMaterialDesignFilmAgeRating, listFilmRowItemMaterialDesignFilmImage,
          listFilmRowItemMaterialDesignFilmTitle, listFilmRowItemMaterialDesignGenre,
          listFilmRowItemMaterialDesignRatings, listFilmRowItemMaterialDesignUserFilmRating,
          listFilmRowItemMaterialDesignUserFilmRatingMax,
          listFilmRowItemMaterialDesignUserFilmRatingScore);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into
    // its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is raised as a NullPointerException carrying the view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
