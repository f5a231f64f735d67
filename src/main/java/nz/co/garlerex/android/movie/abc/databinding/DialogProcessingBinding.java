/*
 * View binding for the processing dialog: a LinearLayout root with a progress bar and a message
 * text. inflate creates the layout and bind finds both children by id in turn, throwing with the
 * resource name of the first one missing.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

public final class DialogProcessingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar dialogProcessingProgress;

  @NonNull
  public final TextView dialogProcessingText;

  private DialogProcessingBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar dialogProcessingProgress, @NonNull TextView dialogProcessingText) {
    this.rootView = rootView;
    this.dialogProcessingProgress = dialogProcessingProgress;
    this.dialogProcessingText = dialogProcessingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProcessingBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.dialog_processing_progress;
      ProgressBar dialogProcessingProgress = ViewBindings.findChildViewById(rootView, id);
      if (dialogProcessingProgress == null) {
        break missingId;
      }

      // Checked only after the progress bar was found, so if both are absent the error names the
      // progress bar.
      id = R.id.dialog_processing_text;
      TextView dialogProcessingText = ViewBindings.findChildViewById(rootView, id);
      if (dialogProcessingText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a LinearLayout.
      return new DialogProcessingBinding((LinearLayout) rootView, dialogProcessingProgress,
          dialogProcessingText);
    }
    // getResourceName gives the full package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
