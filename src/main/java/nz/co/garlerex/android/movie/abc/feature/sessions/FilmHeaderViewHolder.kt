/*
 * Binds the film details header in the sessions list and wires its controls to a
 * SessionAdapterListener. A global layout listener on the actor/director text rechecks both the
 * cast text and the summary after every layout pass, and shows the one expand button only while
 * either of them needs it. The button toggles both texts together, while its label follows only
 * the actor/director view's expand and collapse callbacks. Clicks on either rating are forwarded
 * to the listener, and the watchlist button sends its checked state.
 */
package nz.co.garlerex.android.movie.abc.feature.sessions

import android.view.View
import android.widget.LinearLayout
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.FilmSessionsDetailsBinding
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.ui.views.ExpandableTextViewSessions
import com.google.inject.Inject

class FilmHeaderViewHolder(binding: FilmSessionsDetailsBinding, listener: SessionAdapterListener) :
    BindingViewHolder(binding.root) {

    private var filmDescriptionsNeedExpand: Boolean = false
    private var actorDirectorNeedExpand: Boolean = false

    @Inject
    lateinit var stringResources: StringResources


    init {
        // Fills the lateinit stringResources field before any callback below can read it; reading
        // the field before injection would throw.
        Injection.getInjector().injectMembers(this)

        binding.root.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        // Callbacks
        binding.actorDirector.addOnExpandListener(object : ExpandableTextViewSessions.OnExpandListenerStub() {
            // The label tracks only the actor/director view, since only that view has this expand
            // listener.
            override fun onCollapse(view: ExpandableTextViewSessions) {
                binding.expandButton.text = stringResources.getString(R.string.string_truncation_token)
            }

            override fun onExpand(view: ExpandableTextViewSessions) {
                binding.expandButton.text = stringResources.getString(R.string.string_show_less_token)
            }
        })

        // Fires on every layout of the view tree, so the button's visibility is recomputed once
        // the text has been laid out and `layout` is no longer null.
        binding.actorDirector.viewTreeObserver.addOnGlobalLayoutListener {
            updateExpandState(this, binding)
        }

        binding.expandButton.setOnClickListener {
            toggleDescriptionExpansion(binding, it)
        }

        binding.ratingContainer.trailerRating.setOnClickListener {
            handleTrailerRatingClick(listener, it)
        }

        binding.ratingContainer.movieRating.setOnClickListener {
            handleMovieRatingClick(listener, it)
        }

        binding.headerContainer.watchlistButton.setOnClickListener {
            handleMovieBookmarkChecked(listener, binding, it)
        }
    }

    // True when the last line is ellipsized, or the view is currently animating or already expanded.
    private fun needExpand(view: ExpandableTextViewSessions): Boolean {
        val layout = view.layout
        // The `lineCount > 0` check keeps the last-line index from becoming -1. Expanded text no
        // longer ellipsizes, so `isExpanded` keeps the button visible. For example, a collapsed
        // overflowing text has an ellipsis count above 0 and returns true. After expanding, the
        // count is 0 but `isExpanded` still returns true.
        return layout != null && view.lineCount > 0 && (layout.getEllipsisCount(view.lineCount - 1) > 0 || view.isAnimating || view.isExpanded)
    }

    companion object {
        /**
         * Companion helpers hold no state of their own; they write the flags through the holder
         * they are given.
         */
        private fun updateExpandState(holder: FilmHeaderViewHolder, binding: FilmSessionsDetailsBinding) {
            val actorDirectorTextView = binding.actorDirector
            holder.actorDirectorNeedExpand = holder.needExpand(actorDirectorTextView)

            val filmSummaryTextView = binding.filmSummary
            holder.filmDescriptionsNeedExpand = holder.needExpand(filmSummaryTextView)

            if (holder.actorDirectorNeedExpand || holder.filmDescriptionsNeedExpand) {
                binding.expandButton.visibility = View.VISIBLE
            } else {
                binding.expandButton.visibility = View.GONE
            }
        }

        private fun toggleDescriptionExpansion(binding: FilmSessionsDetailsBinding, view: View) {
            binding.actorDirector.toggle()
            binding.filmSummary.toggle()
        }

        private fun handleTrailerRatingClick(listener: SessionAdapterListener, view: View) {
            listener.onTrailerRatingClicked()
        }

        private fun handleMovieRatingClick(listener: SessionAdapterListener, view: View) {
            listener.onMovieRatingClicked()
        }

        private fun handleMovieBookmarkChecked(
            listener: SessionAdapterListener,
            binding: FilmSessionsDetailsBinding,
            view: View
        ) {
            // Passes the value of `isChecked` as read when the click listener runs.
            listener.onMovieBookmarkChecked(binding.headerContainer.watchlistButton.isChecked)
        }
    }
}
