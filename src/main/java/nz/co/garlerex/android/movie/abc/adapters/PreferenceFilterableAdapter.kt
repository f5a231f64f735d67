package nz.co.garlerex.android.movie.abc.adapters

import android.database.DataSetObserver
import android.preference.Preference
import android.preference.PreferenceGroup
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ListAdapter
import androidx.appcompat.widget.SearchView
import java.util.Locale
import nz.co.garlerex.android.movie.abc.utils.orFalse

/**
 * This class works as decorator for a [ListAdapter] through implementing all visual interfaces of [ListAdapter],
 * intercepting query text input by the user and filtering the visual items of the wrapped adapter by
 * matching the query text.
 *
 * Only [Preference] items that are not a [PreferenceGroup] are matched, by their title.
 */
class PreferenceFilterableAdapter(
    private val wrappedAdapter: ListAdapter,
    private val wrappedListener: AdapterView.OnItemClickListener?)
    : BaseAdapter(), ListAdapter, SearchView.OnQueryTextListener, AdapterView.OnItemClickListener {
    // filtered items by user query restricted to view adapter wrapper here
    private val filteredItems: MutableList<Int> = mutableListOf()

    // query text entered by the user
    private var query: String? = null

    // return real position mapping result from query filtered to unfiltered original view adapter
    private fun getRealPosition(position: Int): Int =
        if (query.isNullOrEmpty()) position else filteredItems[position]

    override fun areAllItemsEnabled(): Boolean = wrappedAdapter.areAllItemsEnabled()
    /**
     * With no query, every method passes positions straight through; otherwise position n maps to
     * the n-th matching index of the wrapped adapter.
     */
    override fun getCount(): Int = if (query.isNullOrEmpty()) wrappedAdapter.count else filteredItems.size
    override fun getItem(position: Int): Any = wrappedAdapter.getItem(getRealPosition(position))
    override fun getItemId(position: Int): Long = wrappedAdapter.getItemId(getRealPosition(position))
    override fun getItemViewType(position: Int): Int = wrappedAdapter.getItemViewType(getRealPosition(position))
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View =
        wrappedAdapter.getView(getRealPosition(position), convertView, parent)
    override fun getViewTypeCount(): Int = wrappedAdapter.viewTypeCount
    override fun hasStableIds(): Boolean = wrappedAdapter.hasStableIds()
    override fun isEmpty(): Boolean = if (query.isNullOrEmpty()) wrappedAdapter.isEmpty else filteredItems.isEmpty()
    override fun isEnabled(position: Int): Boolean = wrappedAdapter.isEnabled(getRealPosition(position))

    /**
     * Observers go on a BaseAdapter being wrapped so its notifyDataSetChanged reaches list views
     * watching this adapter.
     */
    override fun registerDataSetObserver(observer: DataSetObserver) {
        return when(wrappedAdapter) {
            is BaseAdapter -> wrappedAdapter.registerDataSetObserver(observer)
            else -> super.registerDataSetObserver(observer)
        }
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver) {
        return when(wrappedAdapter) {
            is BaseAdapter -> wrappedAdapter.unregisterDataSetObserver(observer)
            else -> super.unregisterDataSetObserver(observer)
        }
    }

    /**
     * The wrapped listener gets the real position, but the id comes from this adapter, which
     * resolves to the same row.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) =
        wrappedListener?.onItemClick(parent, view, getRealPosition(position), getItemId(position)) ?: run {}

    /**
     * Returning false lets the SearchView handle submit itself; filtering already happened on each
     * text change.
     */
    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onQueryTextChange(newText: String?): Boolean {
        // Both the query and titles use Locale.ENGLISH, so matching does not change with the
        // device locale, e.g. "I" always becomes "i".
        query = newText?.lowercase(Locale.ENGLISH)
        // reset the previous filter result
        filteredItems.clear()

        // return items matching the query text by list position
        if (!query.isNullOrEmpty()) {
            for (i in 0 until wrappedAdapter.count) {
                val item = wrappedAdapter.getItem(i)
                // Groups such as categories are never matched, so a filtered list shows matching
                // leaf preferences without their headers.
                if (item !is PreferenceGroup && item is Preference) {
                    // match the lower-cased title against the query text
                    val match = item.title?.toString()?.lowercase(Locale.ENGLISH)?.contains(query!!).orFalse()
                    if (match) {
                        filteredItems.add(i)
                    }
                }
            }
        }

        // Notifying through the wrapped BaseAdapter reaches observers registered there by the
        // overrides above.
        if (wrappedAdapter is BaseAdapter) {
            wrappedAdapter.notifyDataSetChanged()
        } else {
            notifyDataSetChanged()
        }
        return true
    }
}
