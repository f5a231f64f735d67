/*
 * Shows the session screen's mixed rows from one untyped list in a RecyclerView: film or cinema
 * headers, a calendar, header rows, session tiles, film image rows, advanced booking, empty states
 * and blank spacers. getItemViewType maps each item's runtime class to an integer code.
 * onCreateViewHolder builds the holder for that code. onBindViewHolder casts both holder and item
 * back to the types it expects, so the three methods must agree or binding fails with a
 * ClassCastException or IllegalStateException. Updates go through ListAdapter, whose DiffUtil
 * callback matches some models by id and the rest by equality, and user actions reach the shared
 * listener.
 */
package nz.co.garlerex.android.movie.abc.feature.sessions

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.databinding.CinemaSessionsDetailsBinding
import nz.co.garlerex.android.movie.abc.databinding.FilmSessionsDetailsBinding
import nz.co.garlerex.android.movie.abc.databinding.SessionFilmImageHeaderBinding
import nz.co.garlerex.android.movie.abc.databinding.SessionTileBinding
import nz.co.garlerex.android.movie.abc.databinding.SessionsAdvancedBookingBinding
import nz.co.garlerex.android.movie.abc.databinding.SessionsEmptyContainerBinding
import nz.co.garlerex.android.movie.abc.feature.calendar.CalendarView
import nz.co.garlerex.android.movie.abc.feature.sessions.cinemasessions.models.CinemaDetailsModel
import nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.SessionHeaderRowView
import nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.FilmDetailsModel
import nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.FilmRowImageViewModel
import nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.SessionModel
import nz.co.garlerex.android.movie.abc.feature.sessions.models.AdvancedBookingModel
import nz.co.garlerex.android.movie.abc.feature.sessions.models.SessionHeaderRowViewModel
import nz.co.garlerex.android.movie.abc.feature.sessions.models.SessionHeaderRowViewModelImpl

class SessionsListAdapter(
    private val listener: SessionAdapterListener
) : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The first matching branch wins, and any other class throws, so every submitted item must be
     * one of these types.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is FilmDetailsModel.Data -> VIEW_TYPE_HEADER_FILM
        is CinemaDetailsModel.Data -> VIEW_TYPE_HEADER_CINEMA
        is SessionHeaderRowViewModelImpl -> VIEW_TYPE_SESSION_HEADER
        is SessionsEmptyContainerModel -> VIEW_TYPE_EMPTY_CONTAINER
        is SessionModel -> VIEW_TYPE_SESSION_TIME
        is FilmRowImageViewModel -> VIEW_TYPE_FILM_IMAGE
        is SessionsCalendarViewModel -> VIEW_TYPE_CALENDAR
        is AdvancedBookingModel -> VIEW_TYPE_ADVANCED_BOOKING
        is EmptyView -> VIEW_TYPE_EMPTY_VIEW
        else -> throw IllegalStateException("Unexpected object in SessionsListAdapter ${getItem(position).javaClass.name}")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch uses the type recorded when the holder was created, which is why the unchecked
        // casts below match onCreateViewHolder; VIEW_TYPE_EMPTY_VIEW has no branch, so its blank
        // view is never bound.
        when (holder.itemViewType) {
            // The header row holder wraps a SessionHeaderRowView directly rather than an inflated
            // layout, so the cast is on itemView and not on a binding.
            VIEW_TYPE_SESSION_HEADER -> {
                ((holder as BindingViewHolder).itemView as SessionHeaderRowView).populateModel(
                    getItem(position) as SessionHeaderRowViewModelImpl
                )
            }
            VIEW_TYPE_HEADER_FILM -> {
                ((holder as FilmHeaderViewHolder).binding as FilmSessionsDetailsBinding).model =
                    getItem(position) as FilmDetailsModel.Data
            }
            VIEW_TYPE_HEADER_CINEMA -> {
                val data = getItem(position) as CinemaDetailsModel.Data
                // Holders are recycled, so the click listeners and cinema id are set again on
                // every bind rather than once at creation; this keeps a reused row from acting on
                // an earlier cinema.
                with((holder as BindingViewHolder).binding as CinemaSessionsDetailsBinding) {
                    model = data
                    call.setOnClickListener { listener.onCallClicked() }
                    location.setOnClickListener { listener.onLocationClicked() }
                    favouriteView.cinemaId = data.cinemaId
                    // A click on the favourite row is passed on to favouriteView, so both react
                    // the same way.
                    favourite.setOnClickListener { favouriteView.performClick() }
                }
            }
            VIEW_TYPE_SESSION_TIME -> {
                (holder as SessionTileViewHolder).setModel(getItem(position) as SessionModel, listener)
            }

            VIEW_TYPE_EMPTY_CONTAINER -> {
                ((holder as BindingViewHolder).binding as SessionsEmptyContainerBinding).emptyContainer =
                    (getItem(position) as SessionsEmptyContainerModel)
            }
            VIEW_TYPE_CALENDAR -> {
                ((holder as BindingViewHolder).itemView as CalendarView).viewModel =
                    (getItem(position) as SessionsCalendarViewModel)
            }
            VIEW_TYPE_ADVANCED_BOOKING -> {
                ((holder as BindingViewHolder).binding as SessionsAdvancedBookingBinding).viewModel =
                    (getItem(position) as AdvancedBookingModel)
            }
            VIEW_TYPE_FILM_IMAGE -> {
                val viewModel = getItem(position) as FilmRowImageViewModel

                ((holder as BindingViewHolder).binding as SessionFilmImageHeaderBinding).apply {
                    this.viewModel = viewModel
                    this.sessionListener = listener

                    // The four fixed tiles are paired with sessions by index: with two sessions,
                    // tiles zero and one get attribute icons and tiles two and three are left as
                    // they are; any session past the fourth is ignored.
                    listOf(
                        sessionTileZero,
                        sessionTileOne,
                        sessionTileTwo,
                        sessionTileThree
                    ).forEachIndexed { index, sessionsTileBinding ->
                        viewModel.sessions.getOrNull(index)?.let { session ->
                            SessionTileViewHolder.addAllAttributes(
                                sessionsTileBinding.attributesContainer,
                                session.uniqueAttributeUrls
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Each layout is inflated with attachToParent false because RecyclerView adds the view
        // itself; the session header row and calendar are custom views built in code.
        return when (viewType) {
            VIEW_TYPE_SESSION_HEADER -> {
                BindingViewHolder(SessionHeaderRowView(parent.context))
            }
            VIEW_TYPE_HEADER_FILM -> {
                FilmHeaderViewHolder(
                    FilmSessionsDetailsBinding.inflate(inflater, parent, false),
                    listener
                )
            }
            VIEW_TYPE_HEADER_CINEMA -> {
                BindingViewHolder(CinemaSessionsDetailsBinding.inflate(inflater, parent, false).root)
            }
            VIEW_TYPE_SESSION_TIME -> {
                SessionTileViewHolder(SessionTileBinding.inflate(inflater, parent, false).root)
            }
            VIEW_TYPE_EMPTY_CONTAINER -> {
                BindingViewHolder(SessionsEmptyContainerBinding.inflate(inflater, parent, false).root)
            }
            VIEW_TYPE_CALENDAR -> {
                BindingViewHolder(CalendarView(parent.context))
            }
            VIEW_TYPE_ADVANCED_BOOKING -> {
                BindingViewHolder(SessionsAdvancedBookingBinding.inflate(inflater, parent, false).root)
            }
            VIEW_TYPE_FILM_IMAGE -> {
                BindingViewHolder(SessionFilmImageHeaderBinding.inflate(inflater, parent, false).root)
            }
            // A plain empty View as a placeholder row with no content.
            VIEW_TYPE_EMPTY_VIEW -> BindingViewHolder(View(parent.context))
            else -> throw IllegalStateException("Unexpected view type $viewType")
        }
    }

    companion object {
        /**
         * Codes must stay distinct, since getItemViewType, onCreateViewHolder and onBindViewHolder
         * all switch on them.
         */
        const val VIEW_TYPE_HEADER_FILM = 1
        const val VIEW_TYPE_HEADER_CINEMA = 2
        const val VIEW_TYPE_EMPTY_CONTAINER = 3
        const val VIEW_TYPE_CALENDAR = 4
        const val VIEW_TYPE_ADVANCED_BOOKING = 5
        const val VIEW_TYPE_SESSION_HEADER = 6
        const val VIEW_TYPE_FILM_IMAGE = 7
        const val VIEW_TYPE_SESSION_TIME = 8
        const val VIEW_TYPE_EMPTY_VIEW = 9

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Any>() {

            // Decides whether two items are the same row, so DiffUtil can move or rebind it
            // instead of removing and inserting it. Two SessionModels with id 5 are the same row
            // even if their times differ, and areContentsTheSame then triggers a rebind in place.
            override fun areItemsTheSame(itemOne: Any, itemTwo: Any): Boolean {
                return if (itemOne is SessionModel && itemTwo is SessionModel) {
                        itemOne.id == itemTwo.id
                } else if (itemOne is FilmRowImageViewModel && itemTwo is FilmRowImageViewModel) {
                    // Film image rows match only when their session ids are equal in the same
                    // order, so reordering the sessions counts as a new row.
                    itemOne.sessions.map { it.id } == itemTwo.sessions.map { it.id }
                } else if (itemOne is SessionHeaderRowViewModel && itemTwo is SessionHeaderRowViewModel) {
                    itemOne.filmId == itemTwo.filmId && itemOne.cinemaId == itemTwo.cinemaId
                } else if (itemOne is FilmDetailsModel.Data && itemTwo is FilmDetailsModel.Data) {
                    itemOne.filmId == itemTwo.filmId
                } else {
                    // Other types have no id rule, so sameness falls back to equals, and such
                    // items count as the same row only when their contents are also equal.
                    itemOne == itemTwo
                }
            }

            // Contents are compared with equals on Any; the annotation silences the lint warning
            // about that comparison.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(itemOne: Any, itemTwo: Any): Boolean {
                return itemOne == itemTwo
            }
        }
    }
}
