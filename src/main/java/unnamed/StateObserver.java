/*
 * Routes observed values to one of three targets, chosen by the kind given at construction: a
 * VisibilityController, a DropInActivity, or a ListBinder. Each branch casts both the target and
 * the value without checking, so the caller must pair a kind with a target and values of the
 * matching types, or onChanged throws ClassCastException.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.braintreepayments.api.DropInActivity;

import java.util.List;

public final class StateObserver implements Observer {
    public final Object target;
    // Selects which kind of target this observer serves.
    public final int kind;

    public StateObserver(Object binding, int index) {
        this.kind = index;
        this.target = binding;
    }

    @Override
    public final void onChanged(Object v) {
        // Kind 0 expects a VisibilityController with VisibilityState values, and kind 1 a
        // DropInActivity with VisibilityState values. Any other kind, for example 2, treats the
        // target as a ListBinder and the value as a List.
        switch (kind) {
            case 0: {
                VisibilityController visibilityController = (VisibilityController) target;
                VisibilityState visibilityState = (VisibilityState) v;
                // Only the two request states act here, and every other state falls to default and
                // does nothing.
                switch (visibilityState) {
                    case HIDE_REQUESTED:
                        visibilityController.hide(null);
                        break;
                    case SHOW_REQUESTED:
                        visibilityController.show();
                        break;
                    default:
                        break;
                }
                return;
            }
            case 1: {
                DropInActivity activity = (DropInActivity) target;
                VisibilityState visibilityState = (VisibilityState) v;
                switch (visibilityState) {
                    // In the SHOWN state, an ActivityAction with code 5 is wrapped together with
                    // the host and the activity, and the wrapper is submitted to the worker of the
                    // host rather than run inline.
                    case SHOWN: {
                        AnimationHost animationHost = activity.c;
                        ActivityAction action = new ActivityAction(activity, 5);
                        com.braintreepayments.api.d
                        dVar = new com.braintreepayments.api.d(animationHost, 2, action, activity);
                        animationHost.worker.submit(dVar);
                        break;
                    }
                    case HIDDEN:
                        activity.n(TransitionType.FADE_OUT);
                        break;
                    default:
                        break;
                }
                return;
            }
            default: {
                ListBinder listBinder = (ListBinder) target;
                // A new adapter is built for each emitted list and replaces the previous adapter
                // on the recycler view.
                ListBinderAdapter adapter = new ListBinderAdapter(listBinder, (List) v);
                listBinder.recyclerView.setAdapter(adapter);
                return;
            }
        }
    }
}
