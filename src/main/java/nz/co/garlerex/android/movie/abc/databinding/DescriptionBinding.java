/*
 * Binds the description header layout: inflate creates it, and bind finds a short and a detailed
 * description text view under the root LinearLayout. The root also serves as the header field, so
 * the holder carries the root under two names. If a text view is missing, the lookup stops at the
 * first absent id and throws NullPointerException naming that id.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

public final class DescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentComponentConcessionAlternateItemsHeader;

  @NonNull
  public final TextView fragmentComponentConcessionAlternateItemsHeaderDescription;

  @NonNull
  public final TextView fragmentComponentConcessionAlternateItemsHeaderDetailedDescription;

  private DescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentComponentConcessionAlternateItemsHeader,
      @NonNull TextView fragmentComponentConcessionAlternateItemsHeaderDescription,
      @NonNull TextView fragmentComponentConcessionAlternateItemsHeaderDetailedDescription) {
    this.rootView = rootView;
    this.fragmentComponentConcessionAlternateItemsHeader = fragmentComponentConcessionAlternateItemsHeader;
    this.fragmentComponentConcessionAlternateItemsHeaderDescription = fragmentComponentConcessionAlternateItemsHeaderDescription;
    this.fragmentComponentConcessionAlternateItemsHeaderDetailedDescription = fragmentComponentConcessionAlternateItemsHeaderDetailedDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is this layout's root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header is the root, so it needs no lookup. A root that is not a LinearLayout fails
      // here with ClassCastException before any id is checked.
      LinearLayout fragmentComponentConcessionAlternateItemsHeader = (LinearLayout) rootView;

      // Looked up first, so if both text views are absent the error names this one.
      id = R.id.fragment_component_concession_alternate_items_header_description;
      TextView fragmentComponentConcessionAlternateItemsHeaderDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentComponentConcessionAlternateItemsHeaderDescription == null) {
        break missingId;
      }

      id = R.id.fragment_component_concession_alternate_items_header_detailed_description;
      TextView fragmentComponentConcessionAlternateItemsHeaderDetailedDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentComponentConcessionAlternateItemsHeaderDetailedDescription == null) {
        break missingId;
      }

      return new DescriptionBinding((LinearLayout) rootView,
          fragmentComponentConcessionAlternateItemsHeader,
          fragmentComponentConcessionAlternateItemsHeaderDescription,
          fragmentComponentConcessionAlternateItemsHeaderDetailedDescription);
    }
    // id holds the last id assigned before the break, which shows which lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
