/*
 * Callback that receives millisecond time notifications for ticks and seeks.
 */
package unnamed;

public interface ProgressListener {
    void onTick(long millis);

    void onSeek(long millis);

}
