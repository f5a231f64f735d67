/*
 * Abstract although it has no abstract member, so it is only used through a subclass, and each
 * empty body keeps the TextWatcher contract satisfied.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.signup

import android.text.Editable
import android.text.TextWatcher

/**
 * A text watcher whose callbacks do nothing, so a listener overrides only the one it needs.
 */
abstract class SimpleTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {}
}
