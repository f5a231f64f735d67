/*
 * Shows the feedback prompt as a borderless dialog and connects it to a FeedbackPromptViewModel
 * that drives the questions. The fragment gives itself to the view model twice, once as the prompt
 * whose text and buttons change and once as the event manager that dismisses the dialog and posts
 * events on the bus. A shown event is posted when the view is built, and a dismissed event is
 * posted after dismissWithEvent closes the dialog.
 */
package nz.co.garlerex.android.movie.abc.feature.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.analytics.IAnalyticsService;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.FeedbackSettings;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UpgradeSettings;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;
import nz.co.garlerex.android.movie.abc.eventbus.BusInterface;
import nz.co.garlerex.android.movie.abc.eventbus.events.FeedBackShownEvent;
import nz.co.garlerex.android.movie.abc.eventbus.events.FeedbackDismissedEvent;
import nz.co.garlerex.android.movie.abc.feature.application.StringResources;

import com.google.inject.Inject;

public class FeedbackPromptDialogFragment extends DialogFragment implements FeedbackPrompt, FeedbackEventManager {

    public final static String TAG = "FeedbackPromptDialogFragment";

    @Inject
    private BusInterface bus;
    @Inject
    private StringResources stringResources;
    @Inject
    private FeedbackSettings feedbackSettings;
    @Inject
    private UpgradeSettings upgradeSettings;
    @Inject
    private FeedbackService feedbackService;
    @Inject
    private IAnalyticsService analyticsService;

    private FeedbackPromptView feedbackPromptView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogNoBorder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection has to run before the view model is built, because its constructor reads
        // stringResources, feedbackService and analyticsService.
        Injection.getInjector().injectMembers(this);

        View view = inflater.inflate(R.layout.fragment_feedback_dialog, container);
        feedbackPromptView = new FeedbackPromptView(getActivity());
        // The trailing false marks this prompt as not coming from a purchase completion, which the
        // view model hands to its analytics helper.
        FeedbackPromptViewModel viewModel = new FeedbackPromptViewModel(stringResources, feedbackService, analyticsService, this, new FeedbackNavigatorImpl(getActivity()), this, false);
        feedbackPromptView.setViewModel(viewModel);
        getDialog().getWindow().requestFeature(STYLE_NO_TITLE);
        ((ViewGroup) view).addView(feedbackPromptView);
        // This runs on every onCreateView, so each time the view is recreated another shown event
        // is posted.
        showWithEvent(new FeedBackShownEvent());
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The animation style is set here, after the dialog and its window exist.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogFragmentAnimation;
    }

    @Override
    public void onResume() {
        // The width wraps its content and the height comes from a fixed dimension; both are
        // applied before super.onResume.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = getResources().getDimensionPixelSize(R.dimen.feedback_dialog_height);
        getDialog().getWindow().setAttributes(params);
        super.onResume();
    }

    @Override
    public void showNextText() {
        feedbackPromptView.showNextText();
    }

    @Override
    public void hideNegativeButton() {
        feedbackPromptView.hideNegativeButton();
    }

    @Override
    public void showWithEvent(FeedBackShownEvent event) {
        bus.post(event);
    }

    @Override
    public void dismissWithEvent(FeedbackDismissedEvent event) {
        // The dialog closes before the dismissed event is posted to the bus.
        dismiss();
        bus.post(event);
    }
}
