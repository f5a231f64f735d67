package nz.co.garlerex.android.movie.abc.ui.fragments.components

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.picasso.Picasso
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.films.FilmRepository
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrlHelper
import nz.co.garlerex.android.movie.abc.ui.elements.filmdetail.FilmDetailProvider

/**
 * Shows a film's poster, title and the detail line of its detail provider, and its customer
 * rating when asked. Inside a wizard the poster is left out, since the wizard header shows it.
 */
class FilmDetailView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val posterView = ImageView(context)
    private val titleView = TextView(context)
    private val detailView = TextView(context)
    private val ratingView = TextView(context)

    private var isPartOfWizard = true
    private var showRatings = false
    private var filmDetailProvider: FilmDetailProvider? = null

    init {
        orientation = HORIZONTAL
        val posterSize = resources.getDimensionPixelSize(R.dimen.film_detail_view_poster_size)
        addView(posterView, LayoutParams(posterSize, posterSize))
        val texts = LinearLayout(context).apply { orientation = VERTICAL }
        texts.addView(titleView)
        texts.addView(detailView)
        texts.addView(ratingView)
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setIsPartOfWizard(isPartOfWizard: Boolean) {
        this.isPartOfWizard = isPartOfWizard
    }

    fun setShowRatings(showRatings: Boolean) {
        this.showRatings = showRatings
    }

    fun setFilmDetailProvider(filmDetailProvider: FilmDetailProvider) {
        this.filmDetailProvider = filmDetailProvider
    }

    /**
     * Fills the view from the stored film; an unknown film hides it.
     */
    fun setFilmId(filmId: String?) {
        val injector = Injection.getInjector()
        val film = filmId?.let { injector.getInstance(FilmRepository::class.java).getFilmForId(it) }
        if (film == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE

        val provider = filmDetailProvider
        titleView.text = provider?.getFilmTitle(film) ?: film.title
        detailView.text = provider?.getFilmDetail(film).orEmpty()
        detailView.visibility = if (detailView.text.isEmpty()) GONE else VISIBLE

        val rating = film.customerRating?.value
        ratingView.visibility = if (showRatings && rating != null) VISIBLE else GONE
        if (rating != null) {
            ratingView.text = context.getString(R.string.film_detail_customer_rating_format, rating)
        }

        posterView.visibility = if (isPartOfWizard) GONE else VISIBLE
        if (!isPartOfWizard) {
            val size = resources.getDimensionPixelSize(R.dimen.film_detail_view_poster_size)
            Picasso.with(context)
                    .load(injector.getInstance(CdnUrlHelper::class.java).createUrlForFilmImage(film.id).setSize(size, size).toString())
                    .placeholder(R.drawable.movie_default_image_portrait)
                    .into(posterView)
        }
    }
}
