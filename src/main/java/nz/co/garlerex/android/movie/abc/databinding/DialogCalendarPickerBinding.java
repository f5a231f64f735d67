/*
 * Plain view binding for the calendar picker dialog, whose layout root is itself a
 * CalendarPickerView. inflate creates the view and bind wraps it, so rootView and
 * calendarPickerCalendarView refer to the same object.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nz.co.garlerex.android.movie.abc.R;

public final class DialogCalendarPickerBinding implements ViewBinding {
  @NonNull
  private final com.squareup.timessquare.CalendarPickerView rootView;

  @NonNull
  public final com.squareup.timessquare.CalendarPickerView calendarPickerCalendarView;

  private DialogCalendarPickerBinding(
      @NonNull com.squareup.timessquare.CalendarPickerView rootView,
      @NonNull com.squareup.timessquare.CalendarPickerView calendarPickerCalendarView) {
    this.rootView = rootView;
    this.calendarPickerCalendarView = calendarPickerCalendarView;
  }

  @Override
  @NonNull
  public com.squareup.timessquare.CalendarPickerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the view by hand, so the binding always gets the layout
    // root; with attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.dialog_calendar_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarPickerBinding bind(@NonNull View rootView) {
    // An explicit check, since the annotation alone does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a CalendarPickerView.
    com.squareup.timessquare.CalendarPickerView calendarPickerCalendarView = (com.squareup.timessquare.CalendarPickerView) rootView;

    return new DialogCalendarPickerBinding((com.squareup.timessquare.CalendarPickerView) rootView, calendarPickerCalendarView);
  }
}
