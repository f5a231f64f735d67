/*
 * Feeds a list of form elements into a RecyclerView, choosing a layout for each element and
 * binding the element to it through data binding. getItemViewType turns each element's type into a
 * view type. onCreateViewHolder inflates the matching layout and wires the IME done and header
 * click callbacks. onBindViewHolder hands the element to the binding, and updateFormElements swaps
 * the whole list and redraws every row.
 */
package nz.co.garlerex.android.movie.abc.feature.genericformbuilder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.FormElement

/**
 * headerLayoutRes is only inflated for HEADER elements, so it must name a data binding layout
 * whenever the list holds one.
 */
class FormElementAdapter(
        @LayoutRes
        private val headerLayoutRes: Int = 0,
        private val onHeaderClick: () -> Unit = {},
        private val onFormDoneListener: () -> Unit = {},
        private var formElements: List<FormElement<*>> = emptyList()
) : RecyclerView.Adapter<FormElementViewHolder>() {


    fun updateFormElements(formElements: List<FormElement<*>>) {
        this.formElements = formElements
        // Every row is rebound, since no diff is computed between the old and new lists.
        notifyDataSetChanged()
    }

    companion object {
        const val STRING_ENTRY = 0
        const val PASSWORD_ENTRY = 1
        const val DATE = 2
        const val MULTI_CHOICE = 3
        const val HEADER = 4

    }

    override fun getItemCount() = formElements.size

    override fun onBindViewHolder(holder: FormElementViewHolder, position: Int) {
        with(holder) {
            // 72 is the data binding variable id of the bound form element
            binding.setVariable(72, formElements[position])
            // Binding right away keeps a recycled row from briefly showing the previous element.
            binding.executePendingBindings()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Element types number the two entry kinds the other way round from the view types
        return when (formElements[position].elementType) {
            // For example, a TYPE.PASSWORD_ENTRY element (0) gets view type 1 and so the password
            // layout.
            STRING_ENTRY -> PASSWORD_ENTRY
            PASSWORD_ENTRY -> STRING_ENTRY
            DATE -> DATE
            MULTI_CHOICE -> MULTI_CHOICE
            HEADER -> HEADER
            else -> STRING_ENTRY
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormElementViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
                when (viewType) {
                    STRING_ENTRY -> {
                        R.layout.form_string_entry
                    }
                    PASSWORD_ENTRY -> {
                        R.layout.form_password_entry
                    }
                    DATE -> {
                        R.layout.form_date
                    }
                    MULTI_CHOICE -> {
                        R.layout.form_multi_choice
                    }
                    HEADER -> {
                        headerLayoutRes
                    }
                    else -> throw Error()
                }, parent, false)

        when (viewType) {
            STRING_ENTRY,
            PASSWORD_ENTRY -> {
                view.findViewById<TextInputEditText>(R.id.form_entry_edit_text).setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        onFormDoneListener.invoke()
                    }
                    // Returning false lets the default handling of the done action still run after
                    // the callback.
                    return@setOnEditorActionListener false
                }
            }
            HEADER -> {
                view.setOnClickListener { onHeaderClick.invoke() }
            }
        }

        // Each inflated layout must be a data binding layout, or bind returns null and this
        // throws.
        return FormElementViewHolder(DataBindingUtil.bind(view)!!)
    }
}
