/*
 * Wraps the modal text entry layout, whose FrameLayout root holds a single included keyboard_top
 * layout, so that callers reach that include's KeyboardTopBinding directly. Either inflate method
 * builds the view tree and then runs bind on the new root, or bind can be called on a view that
 * already exists. Bind stops with a NullPointerException naming the resource when the include is
 * absent.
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

public final class FragmentModalTextEntryBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.KeyboardTopBinding keyboardTop;

  private FragmentModalTextEntryBinding(@NonNull android.widget.FrameLayout rootView, @NonNull nz.co.garlerex.android.movie.abc.databinding.KeyboardTopBinding keyboardTop) {
    this.rootView = rootView;
    this.keyboardTop = keyboardTop;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModalTextEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModalTextEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout params resolve against it. Attaching
    // happens in a separate step below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_modal_text_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModalTextEntryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so when the code breaks out of this block, id names the
    // child that was not found.
    missingId: {
      id = R.id.keyboard_top;
      View keyboardTop = ViewBindings.findChildViewById(rootView, id);
      if (keyboardTop == null) {
        break missingId;
      }
      nz.co.garlerex.android.movie.abc.databinding.KeyboardTopBinding binding_keyboardTop = nz.co.garlerex.android.movie.abc.databinding.KeyboardTopBinding.bind(keyboardTop);

      // The cast assumes the layout root is a FrameLayout. Binding any other root type throws
      // ClassCastException.
      return new FragmentModalTextEntryBinding((android.widget.FrameLayout) rootView, binding_keyboardTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
