/*
 * Builds and shows AlertDialogs from many mixes of resource ids, strings and callbacks, funnelling
 * each show and build overload into one path that packs its arguments into an AlertIntent. Dialogs
 * with a typed AlertType are grouped in a multimap, so dismissing one closes every other of that
 * type; NO_BUCKET dialogs are not grouped. The showingDialog field tracks the latest built dialog.
 * cacheOrShowAlertDialog queues requests while that field is set, and resumeWaitingDialog later
 * shows the oldest queued one. A dismiss listener on each dialog keeps the multimap and
 * showingDialog up to date.
 */
package nz.co.garlerex.android.movie.abc.alerts;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.google.common.collect.HashMultimap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nz.co.garlerex.android.movie.abc.R;

import timber.log.Timber;
import com.google.common.collect.Multimap;
import unnamed.StringChecks;

public class AlertManagerImpl implements AlertManager {
    /**
     * Queue of requests held back by cacheOrShowAlertDialog. New requests go at the end and
     * resumeWaitingDialog takes from index 0, so they come out oldest first.
     */
    @NonNull private List<AlertIntent> alertIntents = new ArrayList<>();
    /**
     * Groups built dialogs by AlertType; NO_BUCKET dialogs are never stored. As a HashMultimap it
     * holds each dialog at most once per type.
     */
    private final Multimap<AlertType, DialogInterface> multimap = HashMultimap.create();

    /**
     * The most recently built dialog, or null after a clearing dismiss. While it is non-null,
     * cacheOrShowAlertDialog queues instead of showing.
     */
    @Nullable
    private DialogInterface showingDialog;

    @NonNull
    @Override
    public AlertDialog showCustomMessageAndAction(Context context,
                                                  String message,
                                                  String okMessage,
                                                  String cancelMessage,
                                                  DialogInterface.OnClickListener okCallback,
                                                  DialogInterface.OnClickListener cancelCallback) {
        // Style 0 selects the builder's default theme and a null title leaves the dialog without
        // one, so this shows only the message with OK and cancel buttons. The cancel text and
        // callback become the negative button.
        return showAlertDialog(
                context,
                AlertType.NO_BUCKET,
                0,
                null,
                message,
                okMessage,
                okCallback,
                cancelMessage,
                cancelCallback);
    }

    //used for single button.
    @Override
    public AlertDialog showAlertDialog(Context context, AlertType alertType, @StringRes int messageResId) {
        // The message resource is passed in the title slot with a null message, so the dialog
        // shows it as its title above a lone OK button. alertType decides whether the dialog joins
        // a dismiss-together group.
        return showAlertDialog(
                context,
                alertType,
                0,
                context.getString(messageResId),
                null,
                getOKMessage(context),
                null,
                null,
                null);
    }

    @Override
    public AlertDialog showAlertDialog(Context context, @StringRes int titleResId, @StringRes int messageResId) {
        return showAlertDialog(
                context,
                AlertType.NO_BUCKET,
                0,
                context.getString(titleResId),
                context.getString(messageResId),
                getOKMessage(context),
                null,
                null,
                null);
    }

    @Override
    public AlertDialog showAlertDialog(Context context, @StringRes int messageResId) {
        // A null callback still gives an OK button; tapping it closes the dialog with no further
        // action.
        return showAlertDialog(context, messageResId, null);
    }

    @Override
    public AlertDialog showAlertDialog(Context context, @StringRes int messageResId, DialogInterface.OnClickListener okCallback) {
        return showAlertDialog(context, AlertType.NO_BUCKET, 0, null, context.getString(messageResId), getOKMessage(context), okCallback, null, null);
    }

    @Override
    public AlertDialog showAlertDialog(Context context, String message, DialogInterface.OnClickListener okCallback) {
        return showAlertDialog(context, AlertType.NO_BUCKET, 0, null, message, getOKMessage(context), okCallback, null, null);
    }

    @Override
    public AlertDialog showAlertDialog(Context context, int titleResId, @Nullable Integer messageResId, DialogInterface.OnClickListener okCallback) {
        // A null messageResId becomes the empty string, which the builder treats like null, so
        // only the title and the OK button appear.
        return showAlertDialog(context,
                AlertType.NO_BUCKET,
                0,
                context.getString(titleResId),
                (messageResId == null) ? "" : context.getString(messageResId),
                getOKMessage(context),
                okCallback,
                null,
                null);
    }

    @Override
    public AlertDialog showAlertDialog(Context context, AlertType alertType,
                                       int styleId, String title, String msg, @NonNull String okMsg,
                                       DialogInterface.OnClickListener okCallback,
                                       String neutralMsg, DialogInterface.OnClickListener cancelCallback) {
        // Built and shown in one step. The returned dialog is already visible and, like every
        // dialog built here, already recorded as showingDialog.
        AlertDialog alertDialog = buildAlertDialog(context, alertType, styleId, title, msg, okMsg, okCallback, neutralMsg, cancelCallback);
        alertDialog.show();
        return alertDialog;
    }

    @Override
    public AlertDialog showOKCancelWithMessageAndAction(Context context,
                                                        @StringRes int messageResId,
                                                        @StringRes int okMsgResId,
                                                        @StringRes int neutralMsgResId,
                                                        DialogInterface.OnClickListener okCallback,
                                                        DialogInterface.OnClickListener cancelCallback) {
        // The neutralMsgResId text labels the negative button and cancelCallback handles it,
        // because neutral text always maps to setNegativeButton.
        return showAlertDialog(
                context,
                AlertType.NO_BUCKET,
                0,
                null,
                context.getString(messageResId),
                context.getString(okMsgResId),
                okCallback,
                context.getString(neutralMsgResId),
                cancelCallback);
    }

    /**
     * Builds without showing, so the caller must call show, though the dialog already counts as
     * showingDialog.
     */
    @Override
    public AlertDialog buildAlertDialog(Context context, @StringRes int messageResId) {
        return buildAlertDialog(context, AlertType.NO_BUCKET, 0, null, context.getString(messageResId), getOKMessage(context), null, null, null);
    }

    @Override
    public AlertDialog buildAlertDialog(Context context, @StringRes int titleResId, @StringRes int messageResId) {
        return buildAlertDialog(context, AlertType.NO_BUCKET, 0, context.getString(titleResId), context.getString(messageResId),
                getOKMessage(context), null, null, null);
    }

    @Override
    public AlertDialog buildAlertDialog(Context context, AlertType alertType, int styleId, String title, String msg, DialogInterface.OnClickListener okCallback) {
        return buildAlertDialog(context, alertType, styleId, title, msg, getOKMessage(context), okCallback, null, null);
    }

    @Override
    public AlertDialog buildAlertDialog(Context context, AlertType alertType,
                                        int styleId, String title, String msg, @NonNull String okMsg,
                                        DialogInterface.OnClickListener okCallback,
                                        String neutralMsg, DialogInterface.OnClickListener cancelCallback) {
        // The arguments are packed into an AlertIntent so the same build path also serves requests
        // that were queued.
        return buildAlertDialogFromIntent(context,
                new AlertIntent(alertType, styleId, title, msg, okMsg, okCallback, neutralMsg, cancelCallback));
    }

    private String getOKMessage(Context context) {
        return context.getString(R.string.OK);
    }

    private AlertDialog buildAlertDialogFromIntent(Context context, AlertIntent alertIntent) {
        AlertDialog.Builder builder;

        // A styleId of 0 means no theme override; any other value is passed to the builder as the
        // theme resource.
        if (alertIntent.getStyleId() != 0) {
            builder = new AlertDialog.Builder(context, alertIntent.getStyleId());
        } else {
            builder = new AlertDialog.Builder(context);
        }

        // Each part is added only when its text is non-null and non-empty; e.g. with okMsg ""
        // there is no positive button, and with neutralMsg null there is no negative one.
        if (!StringChecks.isNullOrEmpty(alertIntent.getTitle())) {
            builder.setTitle(alertIntent.getTitle());
        }

        if (!StringChecks.isNullOrEmpty(alertIntent.getMsg())) {
            builder.setMessage(alertIntent.getMsg());
        }

        if (!StringChecks.isNullOrEmpty(alertIntent.getPositiveOkMessage())) {
            builder.setPositiveButton(alertIntent.getPositiveOkMessage(), alertIntent.getPositiveTapCallback());
        }

        if (!StringChecks.isNullOrEmpty(alertIntent.getNeutralMessage())) {
            builder.setNegativeButton(alertIntent.getNeutralMessage(), alertIntent.getNegativeTapCallback());
        }

        // Back presses and touches outside cannot close the dialog, so it ends only through its
        // buttons or a dismiss call, and each of these runs the listener below.
        builder.setCancelable(false);
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // For typed alerts, dismissing one dialog also dismisses all others of that type
                // and clears showingDialog; NO_BUCKET dialogs clear it only when they are the
                // tracked dialog.
                if (alertIntent.getAlertType() != AlertType.NO_BUCKET) {
                    // Removing this dialog first keeps the sweep below from calling dismiss again
                    // on the one already closing.
                    multimap.remove(alertIntent.getAlertType(), dialog);
                    removeAllAlertDialogsOfType(alertIntent.getAlertType());
                    showingDialog = null;
                } else if (showingDialog == dialog) {
                    showingDialog = null;
                }
            }
        });

        AlertDialog alertDialog = builder.create();

        // Only typed dialogs are stored, so removeAllAlertDialogsOfType can find them later;
        // NO_BUCKET dialogs are reachable only through showingDialog.
        if (alertIntent.getAlertType() != AlertType.NO_BUCKET) {
            multimap.put(alertIntent.getAlertType(), alertDialog);
        }

        // Set for every built dialog, even one that is never shown, so queued alerts wait until it
        // or a typed dialog is dismissed.
        showingDialog = alertDialog;

        return alertDialog;
    }

    /**
     * Only one alert is shown at a time; while one is showing, the rest are cached.
     */
    @Override
    @SuppressWarnings("all")
    public void cacheOrShowAlertDialog(Context context, AlertType alertType,
                                       int styleId, String title, String msg, @NonNull String okMsg,
                                       DialogInterface.OnClickListener okCallback,
                                       String neutralMsg, DialogInterface.OnClickListener cancelCallback) {

        AlertIntent alertIntent = new AlertIntent(alertType, styleId, title, msg, okMsg, okCallback, neutralMsg, cancelCallback);

        // While any built dialog is still tracked, the request is queued and nothing is shown.
        // Nothing in this class calls resumeWaitingDialog, so the caller must do it once a dialog
        // closes.
        if (showingDialog != null) {
            alertIntents.add(alertIntent);
        } else {
            // Building sets showingDialog, so requests that arrive while this dialog is up are
            // queued behind it.
            AlertDialog alertDialog = buildAlertDialogFromIntent(context, alertIntent);
            alertDialog.show();
        }
    }

    @Override
    public void removeAllAlertDialogsOfType(AlertType alertType) {
        Timber.d("Multimap.size(): %d", multimap.size());
        // NO_BUCKET dialogs are never in the multimap, so that type is skipped outright.
        if (alertType != AlertType.NO_BUCKET) {
            // Removal goes through the iterator of the live view returned by get, so it removes
            // each dialog from the multimap itself; once the last dialog is removed, the type's
            // entry is gone.
            Iterator<DialogInterface> iterator = multimap.get(alertType).iterator();
            while (iterator.hasNext()) {
                DialogInterface dialogInterface = iterator.next();
                // A failure while dismissing or removing one dialog is logged and the loop goes on
                // to the next, so one failing dialog does not leave the rest open.
                try {
                    dialogInterface.dismiss();
                } catch (Exception e) {
                    Timber.e(e, "", new Object[0]);
                }
                try {
                    iterator.remove();
                } catch (Exception e) {
                    Timber.e(e, "", new Object[0]);
                }
            }
        }
    }

    /**
     * Shows the first cached alert, if any, and removes it from the cache.
     */
    @Override
    public void resumeWaitingDialog(Context context) {
        // Shows at most one queued request per call and does not check showingDialog, so the
        // caller decides when it is time.
        if (!alertIntents.isEmpty() && alertIntents.get(0) != null) {
            AlertIntent alertIntent = alertIntents.get(0);
            AlertDialog alertDialog = buildAlertDialogFromIntent(context, alertIntent);
            alertDialog.show();
            // The request leaves the queue only after show returns; e.g. with three queued, one
            // call shows the first and leaves two.
            alertIntents.remove(0);
        }
    }

    /**
     * Holder for one dialog's settings, with no setters, so a request can be queued and built
     * later with whatever Context resumeWaitingDialog receives.
     */
    public class AlertIntent {
        private AlertType alertType;
        private int styleId;
        private String title;
        private String msg;
        private String positiveOkMessage;
        private DialogInterface.OnClickListener positiveTapCallback;
        private String neutralMessage;
        private DialogInterface.OnClickListener negativeTapCallback;

        public AlertIntent(AlertType alertType, int styleId, String title, String msg, String positiveOkMessage,
                           DialogInterface.OnClickListener positiveTapCallback, String neutralMessage,
                           DialogInterface.OnClickListener negativeTapCallback) {
            this.alertType = alertType;
            this.styleId = styleId;
            this.title = title;
            this.msg = msg;
            this.positiveOkMessage = positiveOkMessage;
            this.positiveTapCallback = positiveTapCallback;
            this.neutralMessage = neutralMessage;
            this.negativeTapCallback = negativeTapCallback;
        }

        public AlertType getAlertType() {
            return alertType;
        }

        public String getMsg() {
            return msg;
        }

        public DialogInterface.OnClickListener getNegativeTapCallback() {
            return negativeTapCallback;
        }

        public String getNeutralMessage() {
            return neutralMessage;
        }

        public String getPositiveOkMessage() {
            return positiveOkMessage;
        }

        public DialogInterface.OnClickListener getPositiveTapCallback() {
            return positiveTapCallback;
        }

        public int getStyleId() {
            return styleId;
        }

        public String getTitle() {
            return title;
        }
    }

}
