/*
 * Sealed base for the cinema picker list's view holders, each wrapping one row view.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class WatchNowCinemaPickerViewHolder(view: View) : RecyclerView.ViewHolder(view)
