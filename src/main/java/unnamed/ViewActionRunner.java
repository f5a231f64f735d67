/*
 * Runnable that, when run, applies one of three view actions to the stored view, chosen by kind.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.datepicker.DateSelector;

import nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty.ThirdPartyAddCardDialogFragment;

public final class ViewActionRunner implements Runnable {
  public final View view;
  public final int kind;

  public ViewActionRunner(View v, int ix) {
    this.kind = ix;
    this.view = v;
  }

  @Override
  public final void run() {
    // kind 0 calls BottomAppBar.a and 1 calls DateSelector.q; any other value, negatives included,
    // falls to default and passes the view to showKeyboardNow.
    switch (kind) {
      case 0:
        BottomAppBar.a(this.view);
        break;
      case 1:
        DateSelector.q(this.view);
        break;
      default:
        ThirdPartyAddCardDialogFragment.showKeyboardNow(this.view);
        break;

    }
  }
}
