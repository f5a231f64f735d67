package unnamed;

import java.util.ListIterator;

/** Abstract implementation of {@link ListIterator} which supports read-only operations. */
public abstract class ReadOnlyListIterator<E> extends ReadOnlyIterator<E> implements ListIterator<E> {

  @Deprecated
  @Override
  public final void add(E e) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @Override
  public final void set(E e) {
    throw new UnsupportedOperationException();
  }
}
