/*
 * Looks up a check box and three text views inside a linear layout root and holds them as final
 * fields, so callers reach them without repeated searches. Both inflate overloads end in bind,
 * which checks the children in a fixed order and throws on the first one it cannot find.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

public final class ViewClickableCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox viewClickableCheckboxCheckbox;

  @NonNull
  public final TextView viewClickableCheckboxFirstText;

  @NonNull
  public final TextView viewClickableCheckboxSecondText;

  @NonNull
  public final TextView viewClickableCheckboxSecondThird;

  private ViewClickableCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox viewClickableCheckboxCheckbox,
      @NonNull TextView viewClickableCheckboxFirstText,
      @NonNull TextView viewClickableCheckboxSecondText,
      @NonNull TextView viewClickableCheckboxSecondThird) {
    this.rootView = rootView;
    this.viewClickableCheckboxCheckbox = viewClickableCheckboxCheckbox;
    this.viewClickableCheckboxFirstText = viewClickableCheckboxFirstText;
    this.viewClickableCheckboxSecondText = viewClickableCheckboxSecondText;
    this.viewClickableCheckboxSecondThird = viewClickableCheckboxSecondThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClickableCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClickableCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from it without
    // attaching; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_clickable_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClickableCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the view last searched for, so breaking out of this labeled block
    // leaves the missing view's id for the message below.
    missingId: {
      id = R.id.view_clickable_checkbox_checkbox;
      CheckBox viewClickableCheckboxCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (viewClickableCheckboxCheckbox == null) {
        break missingId;
      }

      id = R.id.view_clickable_checkbox_first_text;
      TextView viewClickableCheckboxFirstText = ViewBindings.findChildViewById(rootView, id);
      if (viewClickableCheckboxFirstText == null) {
        break missingId;
      }

      id = R.id.view_clickable_checkbox_second_text;
      TextView viewClickableCheckboxSecondText = ViewBindings.findChildViewById(rootView, id);
      if (viewClickableCheckboxSecondText == null) {
        break missingId;
      }

      id = R.id.view_clickable_checkbox_second_third;
      TextView viewClickableCheckboxSecondThird = ViewBindings.findChildViewById(rootView, id);
      if (viewClickableCheckboxSecondThird == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new ViewClickableCheckboxBinding((LinearLayout) rootView, viewClickableCheckboxCheckbox,
          viewClickableCheckboxFirstText, viewClickableCheckboxSecondText,
          viewClickableCheckboxSecondThird);
    }
    // For example, if the second-text view is absent, id still equals
    // R.id.view_clickable_checkbox_second_text and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
