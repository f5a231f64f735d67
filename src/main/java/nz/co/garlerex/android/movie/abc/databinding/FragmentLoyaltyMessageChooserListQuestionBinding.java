/*
 * Gives typed access to a layout whose root is a FrameLayout holding one TextView, question_text.
 * Both inflate overloads end in bind, the one-argument form with no parent and no attaching. bind
 * returns a holder only when question_text is found under the root, and otherwise throws a
 * NullPointerException naming the missing id.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

public final class FragmentLoyaltyMessageChooserListQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView questionText;

  private FragmentLoyaltyMessageChooserListQuestionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView questionText) {
    this.rootView = rootView;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyMessageChooserListQuestionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyMessageChooserListQuestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the view returned is this layout's own root. With no parent,
    // it gets no layout params from a parent.
    View root = inflater.inflate(R.layout.fragment_loyalty_message_chooser_list_question, parent, false);
    // Asking to attach with a null parent fails at addView, so a true flag requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyMessageChooserListQuestionBinding bind(@NonNull View rootView) {
    // Still holds R.id.question_text after a failed lookup, which is what the error message
    // reports.
    int id;
    missingId: {
      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // Reached only when question_text was found. The root must be a FrameLayout, or this cast
      // throws ClassCastException.
      return new FragmentLoyaltyMessageChooserListQuestionBinding((FrameLayout) rootView,
          questionText);
    }
    // Builds the message from the id's full resource name, so a layout without question_text
    // reports that name after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
