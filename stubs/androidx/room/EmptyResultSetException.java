/*
 * Stand-in for androidx.room.EmptyResultSetException of room-rxjava2 (see RxRoom).
 */
package androidx.room;

/**
 * A query that must return a row returned none.
 */
public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
