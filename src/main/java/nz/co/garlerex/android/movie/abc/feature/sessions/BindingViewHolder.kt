/*
 * RecyclerView view holder exposing whatever data binding is attached to its item view, looked up
 * on each access, or null if there is none.
 */
package nz.co.garlerex.android.movie.abc.feature.sessions

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: ViewDataBinding?
        get() = DataBindingUtil.getBinding(itemView)
}
