/*
 * Routes one string callback to one of two targets, chosen by an integer kind fixed at
 * construction. Kind 0 treats the target as a contacts manager and may post a refresh event. Any
 * other kind treats the target as a TaskRunner and starts it, ignoring the string.
 */
package unnamed;

public final class ContactUpdateListener implements StringCallback {
    public final int kind;
    public final Object target;

    public ContactUpdateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(String s) {
        int kind = this.kind;
        Object target = this.target;
        // The cast in each branch relies on kind matching the target's actual type, and a mismatch
        // throws ClassCastException.
        switch (kind) {
            case 0:
                com.urbanairship.contacts.a manager = (com.urbanairship.contacts.a) target;
                NullChecks.checkParameterNotNull(manager, "this$0");
                NullChecks.checkParameterNotNull(s, "it");
                // The refresh is posted only when this check passes; otherwise the string is
                // dropped with no effect.
                if (ValueChecks.isPresent(manager.f)) {
                    manager.i.f(ContactEvent.Refresh.INSTANCE);
                    return;
                }
                return;
            default:
                TaskRunner runner = (TaskRunner) target;
                TaskRunner.State state = TaskRunner.state;
                runner.start();
                return;
        }
    }
}
