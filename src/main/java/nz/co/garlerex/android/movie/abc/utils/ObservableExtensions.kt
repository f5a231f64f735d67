/*
 * Wraps a lambda in a data-binding callback, registers that callback on the receiver and returns
 * it. The returned object is what must be passed to removeOnPropertyChangedCallback or
 * removeOnListChangedCallback to stop the updates.
 */
package nz.co.garlerex.android.movie.abc.utils

import androidx.databinding.Observable
import androidx.databinding.ObservableList

fun Observable.onChanged(action: () -> Unit): Observable.OnPropertyChangedCallback {
    val propertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        // The sender and propertyId are ignored, so action runs for a change to any property.
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            action.invoke()
        }
    }
    this.addOnPropertyChangedCallback(propertyChangedCallback)
    return propertyChangedCallback
}

/**
 * Every kind of list change collapses into one call of action with the list: a full change, or a
 * range that is changed, inserted, moved or removed. Positions and counts are not passed on, so
 * action must re-read the whole list.
 */
fun <T, K : ObservableList<T>> ObservableList<T>.onListChanged(
    action: (sender: K) -> Unit
): ObservableList.OnListChangedCallback<K> {
    val listChangedCallback = object : ObservableList.OnListChangedCallback<K>() {
        override fun onChanged(sender: K) {
            action.invoke(sender)
        }

        override fun onItemRangeChanged(sender: K, positionStart: Int, itemCount: Int) {
            action.invoke(sender)
        }

        override fun onItemRangeInserted(sender: K, positionStart: Int, itemCount: Int) {
            action.invoke(sender)
        }

        override fun onItemRangeMoved(sender: K, fromPosition: Int, toPosition: Int, itemCount: Int) {
            action.invoke(sender)
        }

        override fun onItemRangeRemoved(sender: K, positionStart: Int, itemCount: Int) {
            action.invoke(sender)
        }
    }
    this.addOnListChangedCallback(listChangedCallback)
    return listChangedCallback
}
