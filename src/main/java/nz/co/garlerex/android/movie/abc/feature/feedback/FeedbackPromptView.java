/*
 * Inflates the feedback prompt layout into this frame and routes both button taps to whatever
 * FeedbackPromptViewModel the binding currently holds. The view model is read at tap time, so
 * setViewModel can swap or clear it later without re-registering listeners. showNextText flushes
 * pending bindings before fading the view in from transparent, so the new text is already in place
 * when it appears.
 */
package nz.co.garlerex.android.movie.abc.feature.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import nz.co.garlerex.android.movie.abc.databinding.FeedbackPromptViewBinding;

/**
 * The feedback question with its two answer buttons; the buttons answer through the view model.
 */
public class FeedbackPromptView extends FrameLayout {

    private final FeedbackPromptViewBinding binding;

    public FeedbackPromptView(Context context) {
        super(context);
        binding = FeedbackPromptViewBinding.inflate(LayoutInflater.from(context), this, true);
        // A tap before any view model is set, or after it is cleared, is ignored.
        binding.negativeButton.setOnClickListener(view -> {
            FeedbackPromptViewModel viewModel = binding.getViewModel();
            if (viewModel != null) {
                viewModel.negativeAction();
            }
        });
        binding.positiveButton.setOnClickListener(view -> {
            FeedbackPromptViewModel viewModel = binding.getViewModel();
            if (viewModel != null) {
                viewModel.positiveAction();
            }
        });
    }

    @Nullable
    public FeedbackPromptViewModel getViewModel() {
        return binding.getViewModel();
    }

    public void setViewModel(@Nullable FeedbackPromptViewModel viewModel) {
        binding.setViewModel(viewModel);
        // Applies the new model at once rather than on the next frame.
        binding.executePendingBindings();
    }

    /**
     * The view model has already set the next question; it fades in.
     */
    public void showNextText() {
        binding.executePendingBindings();
        setAlpha(0f);
        animate().alpha(1f).setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime)).start();
    }

    public void hideNegativeButton() {
        binding.negativeButton.setVisibility(GONE);
    }
}
