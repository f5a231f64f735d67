/*
 * Exposes a connection's ready, paused, failed and closed states and a reset.
 */
package unnamed;

public interface ConnectionState {

    public boolean isReady();

    public boolean isPaused();

    public boolean isFailed();

    public boolean isClosed();

    public void reset();
}
