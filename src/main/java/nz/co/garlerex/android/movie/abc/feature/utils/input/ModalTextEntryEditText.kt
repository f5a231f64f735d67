/*
 * An edit text that moves the cursor past any existing text when it is attached. When Back is
 * released before the input method handles it, it runs a stored callback. The fragment uses that
 * callback to report the text when the keyboard is dismissed this way.
 */
package nz.co.garlerex.android.movie.abc.feature.utils.input

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText

class ModalTextEntryEditText : AppCompatEditText {
    private lateinit var mgr: InputMethodManager
    internal var mOnKeyboardHidden: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        mgr = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This places the cursor at the end of any prefilled text; the text is assumed to be
        // non-null here.
        setSelection(text!!.length)
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Back released while the keyboard is up: the keyboard is being dismissed
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            mOnKeyboardHidden?.invoke()
        }
        // Passing the event on to super keeps the default Back handling, so the callback only
        // observes the key and never consumes it.
        return super.onKeyPreIme(keyCode, event)
    }

    fun setOnKeyboardHidden(action: () -> Unit) {
        mOnKeyboardHidden = action
    }
}
