/*
 * An AppCompatEditText set up in init to wrap its text and ask for a Done action.
 * onCreateInputConnection then removes the no-enter-action flag the platform adds for multi-line
 * fields.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText

/**
 * A text field that wraps its text over several lines but shows a Done key instead of a new line
 * key.
 */
class MultilineDoneButtonEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        imeOptions = EditorInfo.IME_ACTION_DONE
        // The raw input type leaves out the multi-line flag, so the keyboard treats the field as
        // one line of text while the view still wraps.
        setRawInputType(EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_FLAG_CAP_SENTENCES)
        // With no horizontal scrolling and no line limit, long text wraps onto as many lines as it
        // needs.
        setHorizontallyScrolling(false)
        maxLines = Int.MAX_VALUE
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val connection = super.onCreateInputConnection(outAttrs)
        // A multi-line field asks for no enter action by default; clearing the flag brings Done
        // back.
        outAttrs.imeOptions = outAttrs.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION.inv()
        return connection
    }
}
