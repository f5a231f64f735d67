/*
 * Forwards a dialog button click to one of four handlers picked by kind. Kinds 0 to 2 treat target
 * as a SettingsActivity.SettingsFragment and call its push-token, clear-anonymous-member or
 * create-anonymous-member confirmation handler. Every other kind treats target as a Runnable
 * passed to NotDeliverableHelper.runOnConfirm. The dialog and button index pass through unchanged,
 * so each handler decides which button confirms.
 */
package unnamed;

import android.content.DialogInterface;

import nz.co.garlerex.android.movie.abc.ui.activities.SettingsActivity;
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.utils.NotDeliverableHelper;

public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                SettingsActivity.SettingsFragment.onCreatePushTokenConfirmed((SettingsActivity.SettingsFragment) target, dialogInterface, which);
                return;
            case 1:
                SettingsActivity.SettingsFragment.onClearAnonymousMemberConfirmed((SettingsActivity.SettingsFragment) target, dialogInterface, which);
                return;
            case 2:
                SettingsActivity.SettingsFragment.onCreateAnonymousMemberConfirmed((SettingsActivity.SettingsFragment) target, dialogInterface, which);
                return;
            default:
                NotDeliverableHelper.runOnConfirm((Runnable) target, dialogInterface, which);
                return;
        }
    }
}
