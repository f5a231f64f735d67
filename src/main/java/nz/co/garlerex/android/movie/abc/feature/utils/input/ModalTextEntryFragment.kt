/*
 * Shows the text input for one ModalTextEntryModel and reports the result to its host through
 * TextEntryListener. The model arrives in the fragment arguments and is handed to the view model
 * in onCreate; the view model then backs the binding. Text is reported on two paths. The Done
 * action calls viewmodel.done, which completes finishEvent, hides the keyboard and sends the
 * trimmed text. Releasing Back on the input sends the untrimmed text. The host context must
 * implement TextEntryListener.
 */
package nz.co.garlerex.android.movie.abc.feature.utils.input

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import io.reactivex.disposables.CompositeDisposable
import nz.co.garlerex.android.movie.abc.databinding.FragmentModalTextEntryBinding
import nz.co.garlerex.android.movie.abc.utils.KeyboardUtils
import nz.co.garlerex.android.movie.abc.utils.ViewModelUtils

class ModalTextEntryFragment : Fragment() {

    companion object {

        fun create(model: ModalTextEntryModel): ModalTextEntryFragment {
            val fragment = ModalTextEntryFragment()
            val args = Bundle()
            args.putSerializable(TEXT_ENTRY_MODEL, model)
            fragment.arguments = args

            return fragment
        }

        private const val TEXT_ENTRY_MODEL = "text-entry-model"

        /**
         * Only IME_ACTION_DONE is consumed; returning false for any other action lets the text
         * view apply its default behaviour.
         */
        private fun onEditorAction(fragment: ModalTextEntryFragment, view: TextView, actionId: Int, event: KeyEvent?): Boolean {
            return when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    fragment.viewmodel.done()
                    true
                }
                else -> {
                    false
                }
            }
        }
    }

    private lateinit var binding: FragmentModalTextEntryBinding
    private lateinit var textEntryListner: ModalTextEntryFragment.TextEntryListener
    private lateinit var viewmodel: ModalTextEntryViewModel
    private lateinit var disposables: CompositeDisposable

    override fun onAttach(context: Context) {
        // This throws ClassCastException if the host context does not implement TextEntryListener.
        textEntryListner = context as ModalTextEntryFragment.TextEntryListener
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model is obtained and configured here, before onCreateView binds it, so the
        // layout sees the model's title, placeholder and initial text.
        viewmodel = ViewModelUtils.findOrInjectViewModel(this, ModalTextEntryViewModel::class.java)
        val model = arguments!!.getSerializable(TEXT_ENTRY_MODEL) as ModalTextEntryModel
        viewmodel.configure(model)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentModalTextEntryBinding.inflate(inflater, container, true)
        binding.keyboardTop.apply {
            viewModel = viewmodel
            input.setOnKeyboardHidden { textEntryListner.textFinished(viewmodel.inputString) }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        // The keyboard is shown only if the input actually took focus.
        if (binding.keyboardTop.input.requestFocus()) {
            KeyboardUtils.showKeyboard(binding.keyboardTop.input)
        }

        binding.keyboardTop.input.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            setRawInputType(InputType.TYPE_CLASS_TEXT)

            setOnEditorActionListener { view, actionId, event ->
                onEditorAction(this@ModalTextEntryFragment, view, actionId, event)
            }
        }

        super.onResume()
    }

    override fun onStart() {
        // A new CompositeDisposable is created on each start because the one disposed in onStop
        // would immediately dispose anything added to it later.
        disposables = CompositeDisposable()

        // finishEvent only completes, so this block runs when done() is called. Because the
        // subject stays completed, a subscription made after done() runs the block at once.
        disposables.add(viewmodel.finishEvent.subscribe {
            KeyboardUtils.hideKeyboard(this)
            textEntryListner.textFinished(viewmodel.inputString.trim())
        })

        super.onStart()
    }

    override fun onStop() {
        disposables.dispose()
        KeyboardUtils.hideKeyboard(this)
        super.onStop()
    }

    interface TextEntryListener {
        fun textFinished(s: String)
    }

}
