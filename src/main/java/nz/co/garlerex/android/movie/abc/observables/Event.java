/*
 * Data-binding observable that carries the last value raised. raise stores the value and then
 * notifies every registered change callback, which reads it back through get.
 */
package nz.co.garlerex.android.movie.abc.observables;

import androidx.databinding.BaseObservable;

/**
 * Something that happens again and again, such as the search text changing; each raise tells the
 * subscribers, who read the value that came with it.
 */
public class Event<T> extends BaseObservable {

    public interface Listener<T> {
        void onEvent(T value);
    }

    private T value;

    public void raise(T value) {
        // The value is stored before notifyChange so that callbacks reading get see the new value.
        this.value = value;
        // Notifies on every raise, even when the same value is raised twice.
        notifyChange();
    }

    /**
     * The value of the last raise; null before the first.
     */
    public T get() {
        return value;
    }
}
