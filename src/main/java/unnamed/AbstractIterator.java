package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Base iterator that computes one element ahead; hasNext fills nextItem and next hands it out
 * exactly once.
 */
public abstract class AbstractIterator<T> implements Iterator<T> {
   public State2 state = State2.NOT_READY;
   public T nextItem;

   @Override
   public final boolean hasNext() {
      boolean ready = false;
      // A FAILED state means an earlier fetch threw, so further use is rejected rather than
      // retried.
      Preconditions.checkArgument(this.state != State2.FAILED);
      switch (this.state) {
         case DONE:
            return false;
         case READY:
            return true;
         default:
            // Marked FAILED before fetching so an exception mid-fetch leaves the iterator unusable
            // instead of half-advanced.
            this.state = State2.FAILED;
            // Takes the next present value from the wrapped iterator of optional values
            OptionalValue.PresentValues.ValueIterator iterator = (OptionalValue.PresentValues.ValueIterator) this;
            Object value;
            while (true) {
               Iterator source = iterator.source;
               // Exhausting the source ends iteration; absent values are skipped, not returned as
               // null.
               if (!source.hasNext()) {
                  iterator.state = State2.DONE;
                  value = null;
                  break;
               }
               OptionalValue optional = (OptionalValue) source.next();
               if (optional.isPresent()) {
                  value = optional.get();
                  break;
               }
            }
            this.nextItem = (T) value;
            // DONE was set inside the loop when the source ran out, so READY only follows a found
            // value.
            if (this.state != State2.DONE) {
               this.state = State2.READY;
               ready = true;
            }

            return ready;
      }
   }

   @Override
   public final T next() {
      if (!this.hasNext()) {
         throw new NoSuchElementException();
      } else {
         this.state = State2.NOT_READY;
         T result = this.nextItem;
         // Cleared so the iterator holds no reference to an element already returned.
         this.nextItem = null;
         return result;
      }
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException();
   }

   public enum State2 {
      READY,
      NOT_READY,
      DONE,
      FAILED;
   }
}
