/*
 * Sealed base for the list's row holders, so a `when` over holder types can be exhaustive.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.smartmodifiers

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class SmartModifierViewHolder(view: View) : RecyclerView.ViewHolder(view)
