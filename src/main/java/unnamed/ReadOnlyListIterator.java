/*
 * Base for list iterators that read but never modify: subclasses supply navigation, while every
 * change operation is rejected.
 */
package unnamed;

import com.google.common.collect.UnmodifiableIterator;
import java.util.ListIterator;

/** Abstract implementation of {@link ListIterator} which supports read-only operations. */
public abstract class ReadOnlyListIterator<E> extends UnmodifiableIterator<E> implements ListIterator<E> {

  @Deprecated
  @Override
  public final void add(E e) {
    // Always throws UnsupportedOperationException, whatever the argument is.
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @Override
  public final void set(E e) {
    // Always throws UnsupportedOperationException as well, so elements cannot be replaced during
    // iteration.
    throw new UnsupportedOperationException();
  }
}
