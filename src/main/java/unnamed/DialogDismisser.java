/*
 * Run clears the helper's pending state, posts message 3 to the manager's handler, then dismisses
 * the owner's dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;

public final class DialogDismisser extends UiTask
{
    public final DialogOwner owner;
    public final Dialog dialog;

    public DialogDismisser(DialogOwner owner1, AlertDialog dialog1) {
        this.owner = owner1;
        this.dialog = dialog1;
    }

    @Override
    public final void run() {
        DialogHelper helper = owner.helper;
        helper.pendingState.set(null);
        Handler handler = helper.manager.handler;
        handler.sendMessage(handler.obtainMessage(3));
        // Skipped when the dialog is already hidden; the state is still cleared and the message
        // still sent.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }

    }
}
