/*
 * Wraps one inflated film list row; each bind wraps the data in a fresh FilmViewModel carrying the
 * shared click listener, so the row keeps no per-film state between binds.
 */
package nz.co.garlerex.android.movie.abc.feature.films

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.databinding.ListItemFilmBinding
import nz.co.garlerex.android.movie.abc.ui.fragments.components.films.FilmListDataModel

/**
 * One film row of a film list; a tap goes to the click listener.
 */
class FilmViewHolder private constructor(
    private val binding: ListItemFilmBinding,
    private val clickListener: OnFilmItemClickedListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: FilmListDataModel, isSelected: Boolean, hasBookNowLabel: Boolean) {
        binding.viewModel = FilmViewModel(item, isSelected, hasBookNowLabel, clickListener)
        // Applies the film at once so a recycled row never briefly shows the previous film.
        binding.executePendingBindings()
    }

    companion object {
        /**
         * Inflates against parent so layout params resolve, but with attachToParent false because
         * RecyclerView adds item views itself.
         */
        fun create(parent: ViewGroup, clickListener: OnFilmItemClickedListener): FilmViewHolder =
            FilmViewHolder(ListItemFilmBinding.inflate(LayoutInflater.from(parent.context), parent, false), clickListener)
    }
}
