/*
 * Lets data binding accept an Rx emitter where a click listener is expected: each click emits
 * Optional.None, and a null emitter yields no listener.
 */
package nz.co.garlerex.android.movie.abc.binding

import android.view.View

import androidx.databinding.BindingConversion

import nz.co.garlerex.android.movie.abc.utils.Optional

import io.reactivex.ObservableEmitter

object RxBindings {

    @JvmStatic
    @BindingConversion
    fun emmiterToClickListener(emitter: ObservableEmitter<Optional.None>?): View.OnClickListener? =
            emitter?.let { View.OnClickListener { emitter.onNext(Optional.None) } }

}
