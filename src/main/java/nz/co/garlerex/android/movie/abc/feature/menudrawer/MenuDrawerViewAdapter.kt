/*
 * Backs a menu drawer list. update replaces the rows with copies and refreshes the list. getView
 * binds each row's title, selection marker, text color and view id. A click on a row passes that
 * row's item to the listener.
 */
package nz.co.garlerex.android.movie.abc.feature.menudrawer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.ListMenuRowItemBinding

class MenuDrawerViewAdapter(val listener: OnMenuEntryClickListener) :
        BaseAdapter() {

    private val items = mutableListOf<MenuDrawerItem>()

    interface OnMenuEntryClickListener {
        fun onEntrySelected(item: MenuDrawerItem)
    }

    override fun getCount() = items.size

    override fun getItem(position: Int) = items[position]

    /**
     * Ids come from the destination type's ordinal, so two rows with the same destination would
     * share an id.
     */
    override fun getItemId(position: Int) = items[position].navigationPosition.ordinal.toLong()

    override fun hasStableIds() = true

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses the binding attached to a recycled row view, or inflates a new row when there is
        // no view or binding.
        val binding: ListMenuRowItemBinding =
            convertView?.let { DataBindingUtil.getBinding<ListMenuRowItemBinding>(it) }
                ?: ListMenuRowItemBinding.inflate(LayoutInflater.from(parent.context))

        binding.entryText = binding.root.resources.getString(getItem(position).titleResId)
        binding.menuSelected.visibility =
                if (items[position].isSelected) View.VISIBLE else View.GONE
        // Selected rows take their color from drawerTextColorSelected, and other rows from
        // drawerTextColor.
        binding.listMenuRowItemTitle.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                getColorFromAttr(
                    binding.root,
                    items[position].isSelected,
                    R.attr.drawerTextColorSelected,
                    R.attr.drawerTextColor
                )
            )
        )

        // The click listener is set again on every bind, so a recycled view reports the item now
        // at its position.
        binding.root.setOnClickListener { view ->
            onRowClick(position, view)
        }
        binding.root.id = items[position].automatedTestId

        return binding.root
    }

    private fun onRowClick(position: Int, view: View) {
        listener.onEntrySelected(items[position])
    }

    companion object {
        // Resolves the color resource referenced by the selected or default theme attribute.
        fun getColorFromAttr(
            view: View,
            isSelected: Boolean,
            selectedAttr: Int,
            defaultAttr: Int
        ): Int {
            val attributes = listOf(if (isSelected) selectedAttr else defaultAttr).toIntArray()
            val typedArray = view.context.obtainStyledAttributes(attributes)
            // Reads the attribute as a resource id, falling back to black when the theme leaves it
            // unset. Recycling releases the typed array.
            val color = typedArray.getResourceId(0, android.R.color.black)
            typedArray.recycle()
            return color
        }
    }

    fun update(newItems: List<MenuDrawerItem>) {
        items.clear()
        // Copies each item, so later changes to the caller's isSelected flags don't alter the rows
        // shown here.
        items.addAll(newItems.map { it.copy() })
        notifyDataSetChanged()
    }
}
