/*
 * Gives typed access to the component_advert_pager layout: a LinearLayout root with a ViewPager
 * for adverts and a TabLayout used as its indicator. inflate always inflates detached, attaches by
 * hand if asked, then hands the root to bind. bind checks both child views in order and stops at
 * the first one it cannot find.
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

public final class ComponentAdvertPagerBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * The pager that shows the advert pages; this binding only exposes it and never configures it.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager advertPager;

  /**
   * The tab strip that sits with the pager; wiring the two together is left to the caller.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout advertPagerCircles;

  private ComponentAdvertPagerBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.viewpager.widget.ViewPager advertPager, @NonNull com.google.android.material.tabs.TabLayout advertPagerCircles) {
    this.rootView = rootView;
    this.advertPager = advertPager;
    this.advertPagerCircles = advertPagerCircles;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAdvertPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAdvertPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives the new LinearLayout rather than the
    // parent; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.component_advert_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAdvertPagerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, so if both views are missing only the pager's id is reported.
    missingId: {
      id = R.id.advert_pager;
      androidx.viewpager.widget.ViewPager advertPager = ViewBindings.findChildViewById(rootView, id);
      if (advertPager == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so a failure here leaves advert_pager_circles as the
      // id the error reports.
      id = R.id.advert_pager_circles;
      com.google.android.material.tabs.TabLayout advertPagerCircles = ViewBindings.findChildViewById(rootView, id);
      if (advertPagerCircles == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast requires the layout's root to be a
      // LinearLayout.
      return new ComponentAdvertPagerBinding((android.widget.LinearLayout) rootView, advertPager, advertPagerCircles);
    }
    // For example, with the pager present and the circles missing, the message names the
    // advert_pager_circles resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
