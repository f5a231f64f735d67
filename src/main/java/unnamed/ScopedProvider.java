/*
 * Caches the first value from a wrapped provider with double-checked locking, then drops that
 * provider so later calls return the stored value without locking.
 */
package unnamed;

import java.util.Objects;
import com.google.inject.Provider;

public final class ScopedProvider<T> implements Provider<T> {
  /**
   * A sentinel that cannot equal any value a provider returns, so even a null result counts as
   * initialized.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile Object instance = UNINITIALIZED;
  public volatile Provider<T> provider;

  public ScopedProvider(ResultSupplier delegate) {
    this.provider = delegate;
  }

  @Override
  public T get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = provider.get();
          // If provider.get re-entered get on this thread and stored a value first, that value
          // must be the same object unless it is RecursionExempt.
          checkNonRecursive(instance, result);
          instance = result;
          provider = null;
        }
      }
    }
    @SuppressWarnings("unchecked")
    T typedResult = (T) result;
    return typedResult;
  }

  public static Provider wrap(ResultSupplier result) {
    Objects.requireNonNull(result);
    // An existing ScopedProvider is returned as it is, which avoids a second layer of caching.
    if ((Object) result instanceof ScopedProvider) {
      return result;
    }
    return new ScopedProvider<>(result);
  }

  public static void checkNonRecursive(Object oldValue, Object newValue) {
    boolean recursiveValue = oldValue != UNINITIALIZED && !(oldValue instanceof RecursionExempt);
    if (recursiveValue && oldValue != newValue) {
      throw new IllegalStateException("Scoped provider was invoked recursively returning different "
          + "results: " + oldValue + " & " + newValue + ". This is likely due to a circular "
          + "dependency.");
    }
  }
}
