/*
 * Adapts a dialog button click into a callback: every click, whatever button index arrives,
 * reports DialogAction.POSITIVE to the held callback.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final DialogCallback callback;

    public DialogClickHandler(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        callback.onAction(DialogAction.POSITIVE);
    }
}
