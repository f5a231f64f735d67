/*
 * Bridges lifecycle events to CardWalletViewModelImpl by calling its load method each time the
 * owner reaches ON_START.
 */
package nz.co.garlerex.android.movie.abc.feature.wallet;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class CardWalletViewModelImpl_LifecycleAdapter implements GeneratedAdapter {
   final CardWalletViewModelImpl mReceiver;

   public CardWalletViewModelImpl_LifecycleAdapter(CardWalletViewModelImpl receiver) {
      super();
      this.mReceiver = receiver;
   }

   @Override
   public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
      boolean hasLogger;
      if (logger != null) {
         hasLogger = true;
      } else {
         hasLogger = false;
      }

      // Calls made for the any-event pass do nothing; only the specific ON_START dispatch triggers
      // load.
      if (!onAny) {
         if (event == Lifecycle.Event.ON_START) {
            // Without a logger the call always happens; with one, load runs only when the logger
            // approves it.
            if (!hasLogger || logger.approveCall("load", 1)) {
               this.mReceiver.load();
            }

         }
      }
   }
}
