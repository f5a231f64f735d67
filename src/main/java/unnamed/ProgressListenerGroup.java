/*
 * Forwards seek and tick events to every listener in its list, so one group can stand in wherever
 * a single ProgressListener is expected.
 */
package unnamed;

import java.util.ArrayList;

public final class ProgressListenerGroup implements ProgressListener {
    public final ArrayList listeners;

    public ProgressListenerGroup() {
        this.listeners = new ArrayList();
    }

    @Override // unnamed.ProgressListener
    public final void onSeek(long time) {
        // The loop runs over a copy, so a listener can add or remove listeners during the callback
        // without a ConcurrentModificationException.
        for (Object listener : new ArrayList(this.listeners)) {
            ((ProgressListener) listener).onSeek(time);
        }
    }

    @Override // unnamed.ProgressListener
    public final void onTick(long time) {
        for (Object listener : new ArrayList(this.listeners)) {
            ((ProgressListener) listener).onTick(time);
        }
    }
}
