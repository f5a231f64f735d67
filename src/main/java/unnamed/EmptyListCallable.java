package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The single instance serves any element type because every list it returns is new, empty and
 * mutable, so callers never share one.
 */
public enum EmptyListCallable implements Callable<List<Object>>, Function2<Object, List<Object>> {
    INSTANCE;

    public static <T> Callable<List<T>> asCallable() {
        return (Callable<List<T>>) (Callable) INSTANCE;
    }

    public static <T, O> Function2<O, List<T>> asFunction() {
        return (Function2<O, List<T>>) (Function2) INSTANCE;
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
