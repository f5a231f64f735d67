/*
 * Base for loyalty-message reply screens. Each subclass supplies a layout, the view ids for its
 * title and date, and a way to read the user's answer. onCreateView inflates that layout and
 * registers this fragment with the injected controller as the current chooser. It then fills the
 * question, subject and relative date from the controller's selected message, and wires the reply
 * button to pass getResponseText() to the controller's respond. The reply button starts disabled,
 * and subclasses enable it through setReplyButtonEnabled. onDestroyView clears the registration,
 * and onResume rebinds the toolbar.
 */
package nz.co.garlerex.android.movie.abc.feature.loyaltymessage.chooser;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.actionbar.ActionBarUtilsKt;
import nz.co.garlerex.android.movie.abc.feature.loyaltymessage.LoyaltyMessageController;
import nz.co.garlerex.android.movie.abc.interfaces.StatefulProgressButton;
import nz.co.garlerex.android.movie.abc.ui.fragments.content.VistaContentFragment;

import org.joda.time.DateTime;
import com.google.inject.Inject;

public abstract class BaseMessageChooserFragment extends VistaContentFragment implements StatefulProgressButton {

    /**
     * Must be injected before onCreateView, which reads the selected message from it on every
     * pass, so a message has to be selected by then.
     */
    @Inject
    protected LoyaltyMessageController mLoyaltyMessageController;

    private Button mReplyButton;
    private ProgressBar mReplySpinner;

    private Toolbar toolbar;

    @Override
    public Button getButton() {
        return mReplyButton;
    }

    @Override
    public ProgressBar getProgressBar() {
        return mReplySpinner;
    }

    public TextView getQuestionText(View pView) {
        return (TextView) pView.findViewById(R.id.question_text);
    }

    @Override
    public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState) {
        // The subclass layout must contain toolbar, reply_spinner and reply_button, plus the
        // subclass's title and date ids; question_text must be there too unless getQuestionText is
        // overridden.
        View view = pInflater.inflate(getLayoutId(), pContainer, false);

        //noinspection ConstantConditions
        mLoyaltyMessageController.setCurrentChooser(this);

        // Goes through the overridable getQuestionText, so a subclass can point the question at a
        // view outside the inflated layout.
        getQuestionText(view).setText(mLoyaltyMessageController.getSelectedMessage().MessageText);

        toolbar = view.findViewById(R.id.toolbar);

        mReplySpinner = (ProgressBar) view.findViewById(R.id.reply_spinner);
        mReplyButton = (Button) view.findViewById(R.id.reply_button);
        mReplyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pV) {
                mLoyaltyMessageController.respond(getResponseText());
            }
        });
        // Stays disabled until the subclass decides an answer is ready.
        mReplyButton.setEnabled(false);

        TextView title = view.findViewById(getLayoutTitleId());
        title.setText(mLoyaltyMessageController.getSelectedMessage().MessageSubject);

        TextView dateView = (TextView) view.findViewById(getLayoutDateId());
        // A null creation date leaves the date view with its layout text. Otherwise DateUtils
        // formats the date relative to now, with a minimum resolution of one day, so times within
        // a day are not shown in hours.
        if (mLoyaltyMessageController.getSelectedMessage().MessageCreationDate != null) {
            String dateString = DateUtils.getRelativeTimeSpanString(
                    mLoyaltyMessageController.getSelectedMessage().MessageCreationDate.getMillis(),
                    DateTime.now().getMillis(),
                    DateUtils.DAY_IN_MILLIS,
                    0).toString();
            dateView.setText(dateString);
        }

        return view;
    }

    public abstract int getLayoutId();

    public abstract String getResponseText();

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Paired with setCurrentChooser in onCreateView, so the controller does not keep a chooser
        // whose views are gone.
        mLoyaltyMessageController.clearCurrentChooser();
    }

    public abstract int getLayoutTitleId();

    public abstract int getLayoutDateId();

    public void setReplyButtonEnabled(boolean pEnabled) {
        mReplyButton.setEnabled(pEnabled);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        // Runs on each resume, after onCreateView has set toolbar; the title is applied after
        // setupActionBar has bound the toolbar.
        ActionBarUtilsKt.setupActionBar((AppCompatActivity) activity, toolbar);
        toolbar.setTitle(R.string.loyalty_details_notifications);
    }
}
