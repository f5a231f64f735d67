/*
 * Callback for NetworkMonitor. On a false flag it calls c() on the value from the monitor's h
 * field. On true it only calls getClass on the monitor.
 */
package unnamed;

public final class ConnectivityListener implements NetworkMonitor.a {

    public final NetworkMonitor owner;

    public ConnectivityListener(NetworkMonitor monitor) {

        this.owner = monitor;

    }

    @Override
    public final void a(boolean z) {

        NetworkMonitor monitor = this.owner;

        if (z) {

            monitor.getClass();

            return;

        }

        monitor.h.get().c();

    }

}
