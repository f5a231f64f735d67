/*
 * An EditText that takes the input connection the platform builds and then edits the editor
 * options, so the keyboard shows a Done action and the enter key performs it.
 */
package nz.co.garlerex.android.movie.abc.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public class ActionEditText extends EditText {

    public ActionEditText(final Context context) {
        super(context);
    }

    public ActionEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionEditText(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public InputConnection onCreateInputConnection(final EditorInfo outAttrs) {
        final InputConnection conn = super.onCreateInputConnection(outAttrs);

        final int imeActions = outAttrs.imeOptions & EditorInfo.IME_MASK_ACTION;
        if ((imeActions & EditorInfo.IME_ACTION_DONE) != 0) {
            // XOR with the masked bits clears only the action, keeping the flags, and Done is then
            // ORed in, since ^ binds tighter than |.
            outAttrs.imeOptions = outAttrs.imeOptions ^ imeActions | EditorInfo.IME_ACTION_DONE;
        }

        // With this flag cleared, the enter key carries the action instead of having none.
        if ((outAttrs.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        }
        return conn;
    }
}
