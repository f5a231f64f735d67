/*
 * Common sealed base for the home page RecyclerView view holders.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class HomePageViewHolder(view: View) : RecyclerView.ViewHolder(view)
