/*
 * Wraps the ticket list header layout: a LinearLayout root, also exposed as empty, which holds an
 * accessibility instruction frame and a bottom divider view. bind casts the root, then requires
 * both children by id and names the first one missing. The inflate overloads inflate the layout,
 * attach it if asked, and delegate to bind.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

public final class FragmentWizardTicketListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final FrameLayout fragmentWizardTicketAccessibilityInstruction;

  @NonNull
  public final View listRowItemBottomDivider;

  private FragmentWizardTicketListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout empty,
      @NonNull FrameLayout fragmentWizardTicketAccessibilityInstruction,
      @NonNull View listRowItemBottomDivider) {
    this.rootView = rootView;
    this.empty = empty;
    this.fragmentWizardTicketAccessibilityInstruction = fragmentWizardTicketAccessibilityInstruction;
    this.listRowItemBottomDivider = listRowItemBottomDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWizardTicketListHeaderBinding bind(@NonNull View rootView) {
    // Casting first means a wrong root type fails with ClassCastException rather than with the
    // missing-view message.
    LinearLayout empty = (LinearLayout) rootView;

    int id;
    // The instruction frame is checked before the divider, so if both are absent the error names
    // the instruction frame.
    missingId: {
      id = R.id.fragment_wizard_ticket_accessibility_instruction;
      FrameLayout fragmentWizardTicketAccessibilityInstruction = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWizardTicketAccessibilityInstruction == null) {
        break missingId;
      }

      id = R.id.list_row_item_bottom_divider;
      // The divider is looked up as a plain View, so any view type with that id satisfies it.
      View listRowItemBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (listRowItemBottomDivider == null) {
        break missingId;
      }

      return new FragmentWizardTicketListHeaderBinding((LinearLayout) rootView, empty,
          fragmentWizardTicketAccessibilityInstruction, listRowItemBottomDivider);
    }
    // getResourceName turns the numeric id left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentWizardTicketListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardTicketListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; addView below attaches it, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wizard_ticket_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
