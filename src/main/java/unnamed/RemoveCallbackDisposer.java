/*
 * Disposer for a posted task: dispose removes the stored runnable from the view's handler, so the
 * task does not run if it is still queued.
 */
package unnamed;

public final class RemoveCallbackDisposer implements Disposer {

    public final HandlerView view;
    public final Runnable task;

    public RemoveCallbackDisposer(HandlerView handlerDecorator, DispatchRunnable runnable) {
        view = handlerDecorator;
        task = runnable;
    }

    @Override
    public final void dispose() {
        view.handler.removeCallbacks(task);
    }
}
