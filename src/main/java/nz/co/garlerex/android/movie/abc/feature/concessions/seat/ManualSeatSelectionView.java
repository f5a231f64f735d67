/*
 * Compound view that inflates the manual seat input layout into itself and connects its row and
 * seat fields to a view model. Every constructor calls init, so the binding exists before
 * setModelAndEventsListener runs. That method must be called to attach the model and the keyboard
 * submit handling to both fields.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.seat;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.os.Build;

import nz.co.garlerex.android.movie.abc.databinding.ManualSeatInputBinding;
import nz.co.garlerex.android.movie.abc.utils.KeyboardUtils;

public class ManualSeatSelectionView extends LinearLayout
{
    private ManualSeatInputBinding binding;

    public ManualSeatSelectionView(final Context context)
    {
        super(context);
        init();
    }

    public ManualSeatSelectionView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public ManualSeatSelectionView(final Context context, final AttributeSet attrs, final int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * The four-argument LinearLayout constructor exists only from API 21, hence the target
     * annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ManualSeatSelectionView(final Context context, final AttributeSet attrs, final int defStyle, final int defStyleRes)
    {
        super(context, attrs, defStyle, defStyleRes);
        init();
    }

    private void init()
    {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing true attaches the inflated layout as a child of this LinearLayout, so no
        // separate addView is needed.
        binding = ManualSeatInputBinding.inflate(inflater, this, true);
    }

    // Submits the seat on the IME "done" action or on an enter key press
    private static boolean handleEditorAction(final ManualSeatSelectionViewModel viewModel, final EditText seat,
            final TextView view, final int actionId, final KeyEvent keyEvent)
    {
        // Any action passes through unless it is DONE, or IME_NULL on key down. A hardware enter
        // key sends IME_NULL for both down and up, and only the down event submits, so one press
        // submits once.
        if (actionId != EditorInfo.IME_ACTION_DONE && (actionId != EditorInfo.IME_NULL || keyEvent.getAction() != KeyEvent.ACTION_DOWN))
        {
            return false;
        }
        // The boolean from the view model is not checked; the keyboard is hidden whether or not
        // the submission is accepted.
        viewModel.submitSeatSelection();
        // The keyboard is hidden through the seat field even when the row field triggered the
        // action.
        KeyboardUtils.hideKeyboard(seat);
        return true;
    }

    public void setModelAndEventsListener(ManualSeatSelectionViewModel viewModel)
    {
        ManualSeatInputBinding binding = this.binding;
        EditText seat = binding.manualSeatInputEdittextSeat;
        EditText row = binding.manualSeatInputEdittextRow;
        // One listener serves both fields, so finishing in the row field submits the current row
        // and seat just as finishing in the seat field does.
        TextView.OnEditorActionListener listener = (view, actionId, keyEvent) -> handleEditorAction(viewModel, seat, view, actionId, keyEvent);
        seat.setOnEditorActionListener(listener);
        row.setOnEditorActionListener(listener);
        // The model is set on the stored binding, the same one whose fields received the listener
        // above.
        this.binding.setModel(viewModel);
    }
}
