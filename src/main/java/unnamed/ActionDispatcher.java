package unnamed;

import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;

/**
 * One class serves many call sites. The selector, fixed at construction, names which call site's
 * lambda the stored argument is, and each value is passed to that function.
 */
public final class ActionDispatcher implements Consumer, Function {
   public final int selector;
   public final OneArgFunction argument;

   /**
    * The parameter order is (registrar, actionId), the reverse of the field order.
    */
   public ActionDispatcher(OneArgFunction registrar, int actionId) {
      this.selector = actionId;
      this.argument = registrar;
   }

   @Override
   public void accept(Object message) {
      // Selectors 0 to 28 each name their own target. Every other value, including negatives,
      // names RefundFragment's. Every case passes the value to the stored function, whatever
      // the selector.
      switch (selector) {
         case 0:
            argument.invoke(message);
            break;
         case 1:
            argument.invoke(message);
            break;
         case 2:
            argument.invoke(message);
            break;
         case 3:
            argument.invoke(message);
            break;
         case 4:
            argument.invoke(message);
            break;
         case 5:
            argument.invoke(message);
            break;
         case 6:
            argument.invoke(message);
            break;
         case 7:
            argument.invoke(message);
            break;
         case 8:
            argument.invoke(message);
            break;
         case 9:
            argument.invoke(message);
            break;
         case 10:
            argument.invoke(message);
            break;
         case 11:
            argument.invoke(message);
            break;
         case 12:
            argument.invoke(message);
            break;
         case 13:
            argument.invoke(message);
            break;
         case 14:
            argument.invoke(message);
            break;
         case 15:
            argument.invoke(message);
            break;
         case 16:
            argument.invoke(message);
            break;
         case 17:
            argument.invoke(message);
            break;
         case 18:
            argument.invoke(message);
            break;
         case 19:
            argument.invoke(message);
            break;
         case 20:
            argument.invoke(message);
            break;
         case 21:
            argument.invoke(message);
            break;
         case 22:
            argument.invoke(message);
            break;
         case 23:
            argument.invoke(message);
            break;
         case 24:
            argument.invoke(message);
            break;
         case 25:
            argument.invoke(message);
            break;
         case 26:
            argument.invoke(message);
            break;
         case 27:
            argument.invoke(message);
            break;
         case 28:
            argument.invoke(message);
            break;
         default:
            argument.invoke(message);
      }

   }

   @Override
   public Object apply(Object value) {
      Object result;
      // This switch numbers its targets separately from accept. Here 0 and 1 are explicit and
      // every other value names UpcomingBookingServiceImpl's, so the same selector names
      // unrelated targets in the two methods; each case returns what the stored function returns.
      switch (selector) {
         case 0:
            result = argument.invoke(value);
            break;
         case 1:
            result = argument.invoke(value);
            break;
         default:
            result = argument.invoke(value);
      }

      return result;
   }
}
