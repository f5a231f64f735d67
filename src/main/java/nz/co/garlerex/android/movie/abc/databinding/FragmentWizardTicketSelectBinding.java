/*
 * Exposes the views of the ticket-selection layout: a nested badge binding, a FrameLayout
 * container, a RelativeLayout named pbTicketlistProgress and a RecyclerView named
 * rvTicketlistTickets. It holds no bindable state. Instances come only from the inflate and bind
 * factories, which resolve everything through ViewDataBinding with
 * R.layout.fragment_wizard_ticket_select.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public abstract class FragmentWizardTicketSelectBinding extends ViewDataBinding {
  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.LayoutBadgeBinding badge;

  @NonNull
  public final android.widget.FrameLayout fragmentWizardTicketSelectFilmFragmentContainer;

  @NonNull
  public final android.widget.RelativeLayout pbTicketlistProgress;

  /**
   * No adapter or layout manager is set here, so whoever owns the binding must attach them before
   * the list can show items.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTicketlistTickets;

  /**
   * Receives the views found while the inflated tree is mapped; the fields are final, so using a
   * different view later means inflating again.
   */
  protected FragmentWizardTicketSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, nz.co.garlerex.android.movie.abc.databinding.LayoutBadgeBinding badge, android.widget.FrameLayout fragmentWizardTicketSelectFilmFragmentContainer, android.widget.RelativeLayout pbTicketlistProgress, androidx.recyclerview.widget.RecyclerView rvTicketlistTickets) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.fragmentWizardTicketSelectFilmFragmentContainer = fragmentWizardTicketSelectFilmFragmentContainer;
    this.pbTicketlistProgress = pbTicketlistProgress;
    this.rvTicketlistTickets = rvTicketlistTickets;
  }

  @NonNull
  public static FragmentWizardTicketSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, so callers need not deal with
    // binding components.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWizardTicketSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view tree is built from the layout id and attached to root only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentWizardTicketSelectBinding>inflateInternal(inflater, R.layout.fragment_wizard_ticket_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWizardTicketSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWizardTicketSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This is detached inflation: root is null and attachToRoot is false, so the returned root has
    // no parent yet.
    return ViewDataBinding.<FragmentWizardTicketSelectBinding>inflateInternal(inflater, R.layout.fragment_wizard_ticket_select, null, false, component);
  }

  public static FragmentWizardTicketSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWizardTicketSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for an existing view tree of this layout; bind(view) delegates
    // here with the default component.
    return (FragmentWizardTicketSelectBinding)bind(component, view, R.layout.fragment_wizard_ticket_select);
  }
}
