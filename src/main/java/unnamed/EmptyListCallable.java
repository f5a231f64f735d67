/*
 * A single enum instance returns a new empty ArrayList from every call or apply and ignores the
 * input; the typed accessors reuse that one instance through unchecked casts, which hold because
 * each returned list starts empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import io.reactivex.functions.Function;

public enum EmptyListCallable implements Callable<List<Object>>, Function<Object, List<Object>> {
    INSTANCE;

    public static <T> Callable<List<T>> asCallable() {
        return (Callable<List<T>>) (Callable) INSTANCE;
    }

    public static <T, O> Function<O, List<T>> asFunction() {
        return (Function<O, List<T>>) (Function) INSTANCE;
    }

    @Override
    public List<Object> apply(Object obj) {
        return new ArrayList();
    }

    @Override
    public List<Object> call() {
        return new ArrayList();
    }
}
