package unnamed;

/** A Runnable used to release a wakelock on timeout. */
public class TimeoutReleaseTask implements Runnable{
    public final ManagedWakeLock wakeLock;

    public TimeoutReleaseTask(ManagedWakeLock wakeLock) {
        this.wakeLock = wakeLock;
    }

    /** Force-releases the wakelock if it is still held. */
    @Override
    public void run() {
        ManagedWakeLock wakeLock = this.wakeLock;
        // Held so the check and release don't interleave with other acquire or release calls.
        synchronized (wakeLock.lock) {
            if (wakeLock.isHeld()) {
                String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **");
                wakeLock.clearHolders();
                // If it is still held, refCount is forced to 1 so one release() frees it fully.
                if (wakeLock.isHeld()) {
                    wakeLock.refCount = 1;
                    wakeLock.release();
                }
            }
        }
    }
}
