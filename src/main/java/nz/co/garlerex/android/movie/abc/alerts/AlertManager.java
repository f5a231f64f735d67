/*
 * Contract for the app's alert dialogs. The show overloads differ only in how much of the dialog
 * the caller supplies: string resource ids or ready strings, an optional title, OK and neutral
 * button labels with their listeners, a bucket and a style. The build overloads take the same
 * kinds of input. `cacheOrShowAlertDialog`, `removeAllAlertDialogsOfType` and
 * `resumeWaitingDialog` together handle dialogs that are held until an activity can show them.
 */
package nz.co.garlerex.android.movie.abc.alerts;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

/**
 * Shows the app's alert dialogs. Dialogs of one type (bucket) replace each other, and a dialog that
 * cannot be shown now waits until an activity can show it.
 */
public interface AlertManager {

    AlertDialog showCustomMessageAndAction(Context context, String message, String okMessage, String cancelMessage, DialogInterface.OnClickListener okCallback, DialogInterface.OnClickListener cancelCallback);

    AlertDialog showAlertDialog(Context context, AlertType alertType, @StringRes int messageResId);

    AlertDialog showAlertDialog(Context context, @StringRes int titleResId, @StringRes int messageResId);

    AlertDialog showAlertDialog(Context context, @StringRes int messageResId);

    AlertDialog showAlertDialog(Context context, @StringRes int messageResId, DialogInterface.OnClickListener okCallback);

    AlertDialog showAlertDialog(Context context, String message, DialogInterface.OnClickListener okCallback);

    /**
     * The message id is a nullable boxed Integer, unlike the plain int ids of the other overloads,
     * so callers may leave the message out.
     */
    AlertDialog showAlertDialog(Context context, int titleResId, @Nullable Integer messageResId, DialogInterface.OnClickListener okCallback);

    /**
     * Full form of the show overloads. `alertType` picks the bucket and `styleId` the dialog
     * style. `okMsg` must not be null, and the neutral label `neutralMsg` goes with
     * `cancelCallback`.
     */
    AlertDialog showAlertDialog(Context context, AlertType alertType, int styleId, String title, String msg, @NonNull String okMsg, DialogInterface.OnClickListener okCallback, String neutralMsg, DialogInterface.OnClickListener cancelCallback);

    AlertDialog showOKCancelWithMessageAndAction(Context context, @StringRes int messageResId, @StringRes int okMsgResId, @StringRes int neutralMsgResId, DialogInterface.OnClickListener okCallback, DialogInterface.OnClickListener cancelCallback);

    AlertDialog buildAlertDialog(Context context, @StringRes int messageResId);

    AlertDialog buildAlertDialog(Context context, @StringRes int titleResId, @StringRes int messageResId);

    AlertDialog buildAlertDialog(Context context, AlertType alertType, int styleId, String title, String msg, DialogInterface.OnClickListener okCallback);

    AlertDialog buildAlertDialog(Context context, AlertType alertType, int styleId, String title, String msg, @NonNull String okMsg, DialogInterface.OnClickListener okCallback, String neutralMsg, DialogInterface.OnClickListener cancelCallback);

    /**
     * Returns nothing, unlike the show overloads, because the dialog may be held for later instead
     * of shown now.
     */
    void cacheOrShowAlertDialog(Context context, AlertType alertType, int styleId, String title, String msg, @NonNull String okMsg, DialogInterface.OnClickListener okCallback, String neutralMsg, DialogInterface.OnClickListener cancelCallback);

    void removeAllAlertDialogsOfType(AlertType alertType);

    /**
     * Takes the context of an activity that can show dialogs now, so that a held dialog gets
     * shown.
     */
    void resumeWaitingDialog(Context context);
}
