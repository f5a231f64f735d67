/*
 * Declares the binding for the editable delivery information layout: a MultilineDoneButtonEditText
 * for the order comment inside a LinearLayout root, plus two bindable values, a comment string and
 * a visibility flag. ViewDeliveryInfoEditableBindingImpl implements the setters and moves the
 * comment text in both directions between mComment and the edit text. Instances come from the
 * inflate or bind factories, all of which resolve to R.layout.view_delivery_info_editable.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.concessions.MultilineDoneButtonEditText;

/**
 * @see ViewDeliveryInfoEditableBindingImpl
 */
public abstract class ViewDeliveryInfoEditableBinding extends ViewDataBinding {
  @NonNull
  public final MultilineDoneButtonEditText viewConcessionOrderCommentEditText;

  @NonNull
  public final LinearLayout viewDeliveryInformationEditableRoot;

  /**
   * Holds the latest value from setComment. This includes text typed into the edit field, which
   * the subclass copies back. It is null until a value is set.
   */
  @Bindable
  protected String mComment;

  /**
   * Defaults to false, and only setVisible writes it.
   */
  @Bindable
  protected boolean mVisible;

  /**
   * The root LinearLayout is also kept as viewDeliveryInformationEditableRoot, so callers can
   * reach it by name.
   */
  public ViewDeliveryInfoEditableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MultilineDoneButtonEditText viewConcessionOrderCommentEditText,
      LinearLayout viewDeliveryInformationEditableRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewConcessionOrderCommentEditText = viewConcessionOrderCommentEditText;
    this.viewDeliveryInformationEditableRoot = viewDeliveryInformationEditableRoot;
  }

  /**
   * Implementations store the comment and schedule a rebind; null is accepted.
   */
  public abstract void setComment(@Nullable String comment);

  @Nullable
  public String getComment() {
    return mComment;
  }

  public abstract void setVisible(boolean visible);

  public boolean getVisible() {
    return mVisible;
  }

  @NonNull
  public static ViewDeliveryInfoEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this is the same as passing
    // DataBindingUtil.getDefaultComponent() to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDeliveryInfoEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDeliveryInfoEditableBinding>inflateInternal(inflater, R.layout.view_delivery_info_editable, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDeliveryInfoEditableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDeliveryInfoEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is returned unattached.
    return ViewDataBinding.<ViewDeliveryInfoEditableBinding>inflateInternal(inflater, R.layout.view_delivery_info_editable, null, false, component);
  }

  public static ViewDeliveryInfoEditableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDeliveryInfoEditableBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of view_delivery_info_editable.
    return (ViewDeliveryInfoEditableBinding)bind(component, view, R.layout.view_delivery_info_editable);
  }
}
