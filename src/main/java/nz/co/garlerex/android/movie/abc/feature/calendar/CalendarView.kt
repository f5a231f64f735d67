/*
 * A RecyclerView that draws one centred TextView for each day of the attached CalendarViewModel.
 * It redraws when the model's day list or picked index changes. Binding reads each day and the
 * picked index straight from the model, and a tap goes back through setSelectedDayIndex, which
 * emits the picked date. With no model attached the strip shows no days.
 */
package nz.co.garlerex.android.movie.abc.feature.calendar

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A horizontal strip of the view model's days; tapping an enabled day picks it.
 */
class CalendarView(context: Context) : RecyclerView(context) {

    private val dayAdapter = DayAdapter()

    /**
     * Range changes redraw only the changed rows. Inserts, moves and removals redraw every row,
     * which also refreshes the picked-day highlight.
     */
    private val listChanged = object : ObservableList.OnListChangedCallback<ObservableList<CalendarDayModel>>() {
        override fun onChanged(sender: ObservableList<CalendarDayModel>) = dayAdapter.notifyDataSetChanged()
        override fun onItemRangeChanged(sender: ObservableList<CalendarDayModel>, start: Int, count: Int) =
            dayAdapter.notifyItemRangeChanged(start, count)
        override fun onItemRangeInserted(sender: ObservableList<CalendarDayModel>, start: Int, count: Int) =
            dayAdapter.notifyDataSetChanged()
        override fun onItemRangeMoved(sender: ObservableList<CalendarDayModel>, from: Int, to: Int, count: Int) =
            dayAdapter.notifyDataSetChanged()
        override fun onItemRangeRemoved(sender: ObservableList<CalendarDayModel>, start: Int, count: Int) =
            dayAdapter.notifyDataSetChanged()
    }

    /**
     * Any change to selectedDayIndex redraws all rows, so the old pick loses its bold style and
     * the new pick gains it in one pass.
     */
    private val selectionChanged = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) = dayAdapter.notifyDataSetChanged()
    }

    var viewModel: CalendarViewModel? = null
        set(value) {
            // Listeners are taken off the old model before the swap, so it can no longer redraw
            // this view. The final refresh also runs for null, so rows from the old model
            // disappear.
            field?.availableDays?.removeOnListChangedCallback(listChanged)
            field?.selectedDayIndex?.removeOnPropertyChangedCallback(selectionChanged)
            field = value
            value?.availableDays?.addOnListChangedCallback(listChanged)
            value?.selectedDayIndex?.addOnPropertyChangedCallback(selectionChanged)
            dayAdapter.notifyDataSetChanged()
        }

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = dayAdapter
    }

    private inner class DayAdapter : Adapter<DayViewHolder>() {
        override fun getItemCount(): Int = viewModel?.availableDays?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
            // Converts 12 dp to pixels: density 2.0 gives 24 px. toInt truncates, so density 1.33
            // gives 15.96 and then 15.
            val padding = (12 * parent.resources.displayMetrics.density).toInt()
            val textView = TextView(parent.context).apply {
                gravity = Gravity.CENTER
                setPadding(padding, padding, padding, padding)
            }
            return DayViewHolder(textView)
        }

        override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
            // getItemCount already reports 0 without a model, so this return only guards the call;
            // the row is left as it was.
            val model = viewModel ?: return
            val day = model.availableDays[position]
            val textView = holder.itemView as TextView
            textView.text = "${day.dayName}\n${day.dayOfMonth}"
            textView.isEnabled = day.isEnabled
            // Disabled days stay visible but are faded to 40% opacity.
            textView.alpha = if (day.isEnabled) 1f else 0.4f
            val selected = model.selectedDayIndex.get() == position
            textView.isSelected = selected
            textView.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
            // The listener is replaced on each bind. It reads holder.adapterPosition at tap time,
            // not the bound position. A row gone from the adapter yields -1, which the range check
            // in setSelectedDayIndex ignores. The enabled check uses the day captured at bind
            // time.
            textView.setOnClickListener {
                if (day.isEnabled) {
                    model.setSelectedDayIndex(holder.adapterPosition)
                }
            }
        }
    }

    private class DayViewHolder(itemView: TextView) : ViewHolder(itemView)
}
