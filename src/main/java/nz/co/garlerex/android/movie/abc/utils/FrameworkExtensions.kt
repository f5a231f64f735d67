@file:JvmName("FrameworkExtensions")

package nz.co.garlerex.android.movie.abc.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import nz.co.garlerex.android.movie.abc.R

/**
 * An extension function that observes the events attached to a LiveData object,
 * handling the content of each event only once.
 *
 * @param liveData The LiveData observed on this fragment's view lifecycle
 * @param onEventUnhandledContent A lambda that observes event data of type [T]
 */
fun <T, L : LiveData<LiveDataEvent<T>>> Fragment.observeEventOnView(liveData: L, onEventUnhandledContent: (T) -> Unit) =
    liveData.observe(viewLifecycleOwner, Observer<LiveDataEvent<T>> { event ->
        event?.contentIfNotHandled?.let { onEventUnhandledContent(it) }
    })

/**
 * Add an observer that will be called on a fragment's view lifecycle.
 */
fun <T, L : LiveData<T>> Fragment.observeOnView(liveData: L, body: (T) -> Unit) =
    liveData.observe(viewLifecycleOwner, Observer(body))

/**
 * Only works once the dialog exists, after onCreateDialog; before that the dialog is null and
 * nothing is registered. It replaces any show listener set earlier.
 */
fun BottomSheetDialogFragment.onBottomSheetShow(action: (View, BottomSheetBehavior<View>) -> Unit) {
    this.dialog?.setOnShowListener { dialog ->
        (dialog as? BottomSheetDialog)?.let { bottomSheetDialog ->
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
                val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
                // The action gets the sheet view and its behavior together, so callers can set the
                // state or peek height on show. If the design_bottom_sheet view isn't found, the
                // action never runs.
                action(bottomSheet, sheetBehavior)
            }
        }
    }
}
