/*
 * Tracks a working value against a committed snapshot, so callers can tell whether the value has
 * changed since the last commit. It can also notify a listener each time a new value is set.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.data;

public class VolatileState<T> {

    public interface ValueChangeListener<T> {
        void onNewValue(T value);
    }

    protected ValueChangeListener<T> changeListener;

    private T value;

    private T committedState;

    public VolatileState(ValueChangeListener<T> listener) {
        this.changeListener = listener;
    }

    public VolatileState() {}

    public void commit(T state) {

        // Committing the working object itself would make later in-place edits change the snapshot
        // too, and modified() could then not see them.
        if (state == value) {

            throw new IllegalArgumentException(
                    "You must provide a copy; you cannot commit the current working value!");
        }

        this.committedState = state;
    }

    public T getValue() {

        return value;
    }

    public boolean modified() {

        // The same reference, including both being null, means unmodified. A null value against a
        // non-null snapshot is modified. Otherwise equals decides.
        return value == committedState
                ? false
                : value == null
                ? true
                : !value.equals(committedState);
    }

    public void setValue(T newValue) {

        // Only the same reference is skipped. An equal but distinct object still replaces the
        // value and notifies the listener.
        if (value == newValue) {

            return;
        }

        value = newValue;

        if (changeListener != null) {
            changeListener.onNewValue(newValue);
        }

    }
}
