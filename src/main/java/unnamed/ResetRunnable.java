/*
 * When run, clears the controller's scheduled flag and pending callback, then dispatches 1 to its
 * callbacks.
 */
package unnamed;

public final class ResetRunnable implements Runnable {
    public final Controller controller;

    public ResetRunnable(Controller controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        Controller controller = this.controller;
        controller.scheduled = false;
        controller.pendingCallback = null;
        controller.callbacks.dispatch(1);
    }
}
