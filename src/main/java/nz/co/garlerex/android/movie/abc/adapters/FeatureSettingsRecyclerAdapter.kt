/*
 * Lists features in a RecyclerView, one row each, showing the feature's name, whether its
 * availability varies by cinema as YES or NO, and the cinema ids it is available at when there are
 * any.
 */
package nz.co.garlerex.android.movie.abc.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.feature.featuremanager.Feature

class FeatureSettingsRecyclerAdapter(private val features: List<Feature>) : RecyclerView.Adapter<FeatureSettingsRecyclerAdapter.FeatureSettingsViewHolder>() {
    override fun getItemCount(): Int = features.size

    override fun onBindViewHolder(holder: FeatureSettingsViewHolder, position: Int) {
        val item = features[position]
        holder.tvFeatureName.text = item.name

        val cinemaVisibility = "Availability Varies by Cinema: ${if (item.availabilityVariesByCinema) "YES" else "NO"}"
        holder.tvAvailabilityVariesByCinema.text = cinemaVisibility

        val cinemaIds: Array<String>? = item.perCinemaAvailabilityCinemaIds

        // Both branches set visibility because holders are reused; a row without ids would
        // otherwise keep the views shown for an earlier feature.
        if (cinemaIds != null && cinemaIds.isNotEmpty()) {
            holder.tvCinemaIdsHeader.visibility = View.VISIBLE
            holder.tvCinemaIds.visibility = View.VISIBLE

            val stringBuilder = StringBuilder()
            // Joins the ids with ", " and no trailing separator, so ["1", "2", "3"] gives
            // "Available cinema Ids: 1, 2, 3".
            for (i in cinemaIds.indices) {
                if (i == 0) {
                    stringBuilder.append(cinemaIds[i])
                } else {
                    stringBuilder.append(String.format(", %s", cinemaIds[i]))
                }
            }

            holder.tvCinemaIds.text = "Available cinema Ids: $stringBuilder"
        } else {
            holder.tvCinemaIdsHeader.visibility = View.GONE
            holder.tvCinemaIds.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureSettingsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_feature_settings, parent, false)
        return FeatureSettingsViewHolder(view)
    }

    class FeatureSettingsViewHolder(view : View) : RecyclerView.ViewHolder(view) {

        /**
         * Each lookup uses !!, so a layout missing one of these ids fails with
         * NullPointerException when the holder is created.
         */
        var tvFeatureName: TextView = view.findViewById<TextView>(R.id.tvFeatureName)!!
        var tvAvailabilityVariesByCinema: TextView = view.findViewById<TextView>(R.id.tvAvailabilityVariesByCinema)!!
        var tvCinemaIdsHeader: TextView = view.findViewById<TextView>(R.id.tvCinemaIdsHeader)!!
        var tvCinemaIds: TextView = view.findViewById<TextView>(R.id.tvCinemaIds)!!
    }
}
