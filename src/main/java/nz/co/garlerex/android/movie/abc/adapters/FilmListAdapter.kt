/*
 * Binds film entries to film row holders and, when hasDateSection is set, groups them under
 * headers showing each film's formatted opening date. Row ids come from the film id hash and
 * section ids from the header text hash, so films sharing a formatted date share one section. The
 * adapter registers itself as its own listener at construction. When list preparation finishes, it
 * diffs the old and new lists and dispatches the resulting inserts, removals, moves and changes to
 * itself.
 */
package nz.co.garlerex.android.movie.abc.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import kotlin.math.absoluteValue
import nz.co.garlerex.android.movie.abc.adapters.base.IFilterableListAdapterListener
import nz.co.garlerex.android.movie.abc.adapters.base.WithInAppMessageListAdapter
import nz.co.garlerex.android.movie.abc.adapters.decorators.sections.ISectionedListAdapter
import nz.co.garlerex.android.movie.abc.adapters.viewholders.SectionViewHolder
import nz.co.garlerex.android.movie.abc.appservice.IDateFormatProvider
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.films.FilmViewHolder
import nz.co.garlerex.android.movie.abc.feature.films.OnFilmItemClickedListener
import nz.co.garlerex.android.movie.abc.ui.fragments.components.films.FilmListDataModel

internal class FilmListAdapter(
    private val clickListener: OnFilmItemClickedListener,
    private val hasDateSection: Boolean,
    private val hasBookNowLabel: Boolean = false,
    private val dateFormatProvider: IDateFormatProvider = Injection.getInjector().getInstance(IDateFormatProvider::class.java)
) : WithInAppMessageListAdapter<FilmListDataModel, FilmViewHolder>(),
    ISectionedListAdapter<SectionViewHolder>,
    IFilterableListAdapterListener<FilmListDataModel> {

    /**
     * Two films opening on the same day produce the same title string.
     */
    private fun getSectionTitle(position: Int): String = getItem(position).run {
        dateFormatProvider.EEEE_d_MMMM(openingDate)
    }

    /**
     * The id depends only on filmId, so a film keeps its id across list updates; the stable ids
     * enabled in init rely on this.
     */
    override fun getRealItemId(position: Int): Long = getItem(position).filmId.hashCode().toLong()

    /**
     * Equal titles give equal ids, which is how rows join one section. Without date sections,
     * every row returns -1.
     */
    override fun getSectionId(position: Int): Long = if (hasDateSection) {
        getSectionTitle(position).hashCode().absoluteValue.toLong()
    } else {
        -1L
    }

    override fun getType(): Class<FilmListDataModel> = FilmListDataModel::class.java

    override fun onListPreparationFinished(
        currentList: MutableList<FilmListDataModel>?,
        adaptedItems: MutableList<FilmListDataModel>?
    ) {
        // Null lists become empty, so a first load diffs from nothing and dispatches only
        // insertions.
        val oldList = currentList.orEmpty()
        val newList = adaptedItems.orEmpty()
        val diffResult = DiffUtil.calculateDiff(FilmListItemDiffCallback(oldList, newList))
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onBindItemViewHolder(holder: FilmViewHolder, position: Int) =
        holder.bind(getItem(position), false, hasBookNowLabel)

    override fun onBindSectionViewHolder(holder: SectionViewHolder, position: Int) =
        holder.bind(getSectionTitle(position))

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): FilmViewHolder =
        FilmViewHolder.create(parent, clickListener)

    override fun onCreateSectionViewHolder(parent: ViewGroup): SectionViewHolder =
        SectionViewHolder.create(parent)

    init {
        setHasStableIds(true)
        setListener(this)
    }

    class FilmListItemDiffCallback(
        private val oldItems: List<FilmListDataModel>,
        private val newItems: List<FilmListDataModel>
    ) : DiffUtil.Callback() {
        /**
         * DiffUtil calls this only for pairs that areItemsTheSame has matched by filmId.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition] == newItems[newItemPosition]

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldModel = oldItems[oldItemPosition]
            val newModel = newItems[newItemPosition]

            return oldModel.filmId == newModel.filmId
        }

        override fun getNewListSize(): Int = newItems.size
        override fun getOldListSize(): Int = oldItems.size
    }
}
