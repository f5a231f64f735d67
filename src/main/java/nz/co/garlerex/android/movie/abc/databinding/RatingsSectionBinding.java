/*
 * Gives typed access to the views of the ratings_section layout: a LinearLayout root holding a
 * title TextView, a RatingBar score and an ActionEditText for comments. It is plain view binding
 * with no variables or listeners, so callers read and write the views directly. Every inflate goes
 * through bind, which looks up each child by id and throws at once if any of them is absent.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

public final class RatingsSectionBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final nz.co.garlerex.android.movie.abc.ui.views.ActionEditText ratingsSectionComments;

  @NonNull
  public final android.widget.RatingBar ratingsSectionScore;

  @NonNull
  public final android.widget.TextView ratingsSectionTitle;

  private RatingsSectionBinding(@NonNull android.widget.LinearLayout rootView, @NonNull nz.co.garlerex.android.movie.abc.ui.views.ActionEditText ratingsSectionComments, @NonNull android.widget.RatingBar ratingsSectionScore, @NonNull android.widget.TextView ratingsSectionTitle) {
    this.rootView = rootView;
    this.ratingsSectionComments = ratingsSectionComments;
    this.ratingsSectionScore = ratingsSectionScore;
    this.ratingsSectionTitle = ratingsSectionTitle;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so the returned root is the layout's own view
    // rather than the parent. parent must be non-null when attachToParent is true, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.ratings_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingsSectionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block while id still holds the id being searched
    // for. The error therefore names the first missing view, in the order comments, score, title.
    missingId: {
      id = R.id.ratings_section_comments;
      nz.co.garlerex.android.movie.abc.ui.views.ActionEditText ratingsSectionComments = ViewBindings.findChildViewById(rootView, id);
      if (ratingsSectionComments == null) {
        break missingId;
      }

      id = R.id.ratings_section_score;
      android.widget.RatingBar ratingsSectionScore = ViewBindings.findChildViewById(rootView, id);
      if (ratingsSectionScore == null) {
        break missingId;
      }

      id = R.id.ratings_section_title;
      android.widget.TextView ratingsSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingsSectionTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new RatingsSectionBinding((android.widget.LinearLayout) rootView, ratingsSectionComments, ratingsSectionScore, ratingsSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
