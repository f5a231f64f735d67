/*
 * Click listener for a modal in-app message button. On each click it reads the binding's
 * buttonInfo at that moment and passes it to the activity's c method.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.urbanairship.iam.modal.ModalActivity;

public final class ModalButtonClickListener implements View.OnClickListener
{
    public final ModalActivity activity;
    public final ModalButtonBinding host;

    public ModalButtonClickListener(ModalActivity modalActivity, ModalButtonBinding host) {
        super();
        activity = modalActivity;
        this.host = host;
    }

    @Override
    public void onClick(@NonNull View view) {
        com.urbanairship.iam.a action = host.buttonInfo;
        activity.c(action);
    }

}
