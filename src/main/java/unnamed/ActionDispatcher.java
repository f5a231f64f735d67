package unnamed;

import nz.co.garlerex.android.movie.abc.feature.loyaltymessage.LoyaltyMessageController;
import nz.co.garlerex.android.movie.abc.feature.loyaltyrewards.LoyaltyRewardDetailsViewModelImpl;
import nz.co.garlerex.android.movie.abc.feature.menudrawer.MenuDrawerViewModelImpl;
import nz.co.garlerex.android.movie.abc.feature.payments.braintree.BraintreeKountServiceImpl;
import nz.co.garlerex.android.movie.abc.feature.payments.qantas.QantasPointsBottomDialogFragment;
import nz.co.garlerex.android.movie.abc.feature.paywithpoints.PayWithPointsViewControllerImpl;
import nz.co.garlerex.android.movie.abc.feature.paywithpoints.PayWithPointsViewModelImpl;
import nz.co.garlerex.android.movie.abc.feature.ratings.RatingRepositoryImpl;
import nz.co.garlerex.android.movie.abc.feature.refund.RefundFragment;
import nz.co.garlerex.android.movie.abc.feature.splash.MainViewModelImpl;
import nz.co.garlerex.android.movie.abc.feature.splash.UpcomingBookingServiceImpl;
import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;

/**
 * One class serves many call sites. The selector, fixed at construction, picks the static method
 * to call, and the stored argument is passed as its second parameter.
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
      // Selectors 0 to 28 each map to their own target. Every other value, including negatives,
      // goes to RefundFragment.g. A new case 29 would take over from that default for instances
      // already using 29.
      switch (selector) {
         case 0:
            LoyaltyMessageController.d(message, argument);
            break;
         case 1:
            LoyaltyMessageController.f(message, argument);
            break;
         case 2:
            LoyaltyMessageController.e(message, argument);
            break;
         case 3:
            LoyaltyMessageController.b(message, argument);
            break;
         case 4:
            LoyaltyRewardDetailsViewModelImpl.b(message, argument);
            break;
         case 5:
            MenuDrawerViewModelImpl.d(message, argument);
            break;
         case 6:
            MenuDrawerViewModelImpl.e(message, argument);
            break;
         case 7:
            MenuDrawerViewModelImpl.a(message, argument);
            break;
         case 8:
            MenuDrawerViewModelImpl.f(message, argument);
            break;
         case 9:
            MenuDrawerViewModelImpl.b(message, argument);
            break;
         case 10:
            MenuDrawerViewModelImpl.c(message, argument);
            break;
         case 11:
            BraintreeKountServiceImpl.b(message, argument);
            break;
         case 12:
            QantasPointsBottomDialogFragment.k(message, argument);
            break;
         case 13:
            QantasPointsBottomDialogFragment.j(message, argument);
            break;
         case 14:
            QantasPointsBottomDialogFragment.l(message, argument);
            break;
         case 15:
            QantasPointsBottomDialogFragment.g(message, argument);
            break;
         case 16:
            QantasPointsBottomDialogFragment.i(message, argument);
            break;
         case 17:
            PayWithPointsViewControllerImpl.b(message, argument);
            break;
         case 18:
            PayWithPointsViewControllerImpl.d(message, argument);
            break;
         case 19:
            PayWithPointsViewControllerImpl.a(message, argument);
            break;
         case 20:
            PayWithPointsViewControllerImpl.e(message, argument);
            break;
         case 21:
            PayWithPointsViewControllerImpl.c(message, argument);
            break;
         case 22:
            PayWithPointsViewControllerImpl.f(message, argument);
            break;
         case 23:
            PayWithPointsViewModelImpl.a(message, argument);
            break;
         case 24:
            RatingRepositoryImpl.g(message, argument);
            break;
         case 25:
            RatingRepositoryImpl.i(message, argument);
            break;
         case 26:
            RatingRepositoryImpl.h(message, argument);
            break;
         case 27:
            RefundFragment.f(message, argument);
            break;
         case 28:
            RefundFragment.h(message, argument);
            break;
         default:
            RefundFragment.g(message, argument);
      }

   }

   @Override
   public Object apply(Object value) {
      Object result;
      // This switch numbers its targets separately from accept. Here 0 and 1 are explicit and
      // every other value goes to UpcomingBookingServiceImpl.c, so the same selector reaches
      // unrelated targets in the two methods.
      switch (selector) {
         case 0:
            result = MainViewModelImpl.B(value, argument);
            break;
         case 1:
            result = UpcomingBookingServiceImpl.b(value, argument);
            break;
         default:
            result = UpcomingBookingServiceImpl.c(value, argument);
      }

      return result;
   }
}
