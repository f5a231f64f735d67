/*
 * Gives typed access to the film carousel layout. inflate loads the layout and passes its root to
 * bind, which looks up the progress bar, retry button, retry container, retry text and view pager
 * by id and stores them in final fields. Lookup stops at the first id not found and throws
 * NullPointerException naming that id's resource, so a returned binding has every field set. The
 * root must be a FrameLayout, or the cast in bind fails.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.ui.views.VelocityViewPager;

public final class FragmentComponentFilmCarouselBinding implements ViewBinding {
  /**
   * The inflated or supplied root itself, returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar fragmentFilmCarouselProgress;

  @NonNull
  public final Button fragmentFilmCarouselRetryButton;

  @NonNull
  public final LinearLayout fragmentFilmCarouselRetryContainer;

  @NonNull
  public final TextView fragmentFilmCarouselRetryText;

  @NonNull
  public final VelocityViewPager fragmentFilmCarouselViewpager;

  /**
   * Private, so instances come only from bind, which has already found each view.
   */
  private FragmentComponentFilmCarouselBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar fragmentFilmCarouselProgress, @NonNull Button fragmentFilmCarouselRetryButton,
      @NonNull LinearLayout fragmentFilmCarouselRetryContainer,
      @NonNull TextView fragmentFilmCarouselRetryText,
      @NonNull VelocityViewPager fragmentFilmCarouselViewpager) {
    this.rootView = rootView;
    this.fragmentFilmCarouselProgress = fragmentFilmCarouselProgress;
    this.fragmentFilmCarouselRetryButton = fragmentFilmCarouselRetryButton;
    this.fragmentFilmCarouselRetryContainer = fragmentFilmCarouselRetryContainer;
    this.fragmentFilmCarouselRetryText = fragmentFilmCarouselRetryText;
    this.fragmentFilmCarouselViewpager = fragmentFilmCarouselViewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComponentFilmCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to turn them into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComponentFilmCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the parent still supplies LayoutParams
    // and the view is added by hand below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_component_film_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComponentFilmCarouselBinding bind(@NonNull View rootView) {
    // Holds the id last tried, so after a break it names the missing view.
    int id;
    // Each failed lookup breaks out to the error path below, while success returns from inside the
    // block.
    missingId: {
      id = R.id.fragment_film_carousel_progress;
      // Searches the views below rootView for this id and yields null when none matches.
      ProgressBar fragmentFilmCarouselProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilmCarouselProgress == null) {
        break missingId;
      }

      id = R.id.fragment_film_carousel_retry_button;
      Button fragmentFilmCarouselRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilmCarouselRetryButton == null) {
        break missingId;
      }

      id = R.id.fragment_film_carousel_retry_container;
      LinearLayout fragmentFilmCarouselRetryContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilmCarouselRetryContainer == null) {
        break missingId;
      }

      id = R.id.fragment_film_carousel_retry_text;
      TextView fragmentFilmCarouselRetryText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilmCarouselRetryText == null) {
        break missingId;
      }

      id = R.id.fragment_film_carousel_viewpager;
      VelocityViewPager fragmentFilmCarouselViewpager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilmCarouselViewpager == null) {
        break missingId;
      }

      // The cast holds only if the layout's root is a FrameLayout.
      return new FragmentComponentFilmCarouselBinding((FrameLayout) rootView,
          fragmentFilmCarouselProgress, fragmentFilmCarouselRetryButton,
          fragmentFilmCarouselRetryContainer, fragmentFilmCarouselRetryText,
          fragmentFilmCarouselViewpager);
    }
    // Example: if the retry button is absent, id still holds fragment_film_carousel_retry_button,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
