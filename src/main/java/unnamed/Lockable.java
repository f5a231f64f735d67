/*
 * Contract for objects that report a locked state and can be released.
 */
package unnamed;

public interface Lockable {
    boolean isLocked();

    void release();
}
