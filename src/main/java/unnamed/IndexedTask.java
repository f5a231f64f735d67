/*
 * Wraps host.runTask(index) as a Runnable, with the index fixed at construction.
 */
package unnamed;

public final class IndexedTask implements Runnable {

    public final TaskHost host;
    public final int index;

    public IndexedTask(TaskHost host, int n) {
        this.host = host;
        this.index = n;
    }

    @Override
    public final void run() {
        this.host.runTask(this.index);
    }
}
