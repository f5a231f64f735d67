/*
 * Holds header-row state for a session list, filled by one of two setup overloads (from a cinema
 * row or a film row) before its lateinit fields are read. The film overload also sets a rating and
 * builds its image URL through CdnUrlHelper. onShareTap hands the film, cinema and grouped
 * sessions to SharingService. Equality and hashing cover the shown fields but only the group's
 * common attributes, not its sessions.
 */
package nz.co.garlerex.android.movie.abc.feature.sessions.models

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.feature.sessions.cinemasessions.models.CinemaRowModel
import nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.FilmRowModel
import nz.co.garlerex.android.movie.abc.feature.sessions.sharing.SharingService
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrl
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrlHelper

class SessionHeaderRowViewModelImpl @Inject constructor(
        private val sharingService: SharingService,
        private val cdnUrlFactory: CdnUrlHelper,
        orderState: OrderState
) : SessionHeaderRowViewModel {
    /**
     * These lateinit values throw if read before a setup overload runs, and equals and hashCode
     * read every one of them.
     */
    override lateinit var title: String
    override lateinit var details: String
    override lateinit var advancedSalesMessage: String
    override lateinit var sessionGroup: SessionGroup
    override lateinit var filmId: String
    override lateinit var cinemaId: String
    /**
     * Only the film setup assigns these, so after the cinema setup they keep their previous
     * values, which start as empty and null.
     */
    override var censorRating: String = ""
    override var censorRatingUrl: CdnUrl? = null

    // Disable sharing for Food and Drink.
    override val shareVisible = !orderState.isFoodAndDrinkFlow()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as nz.co.garlerex.android.movie.abc.feature.sessions.models.SessionHeaderRowViewModelImpl

        return title == other.title
                && censorRating == other.censorRating
                && censorRatingUrl == other.censorRatingUrl
                && details == other.details
                && advancedSalesMessage == other.advancedSalesMessage
                && sessionGroup.commonAttributes == other.sessionGroup.commonAttributes
                && filmId == other.filmId
                && cinemaId == other.cinemaId
                && shareVisible == other.shareVisible
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + censorRating.hashCode()
        result = 31 * result + (censorRatingUrl?.hashCode() ?: 0)
        result = 31 * result + details.hashCode()
        result = 31 * result + advancedSalesMessage.hashCode()
        result = 31 * result + sessionGroup.commonAttributes.hashCode()
        result = 31 * result + filmId.hashCode()
        result = 31 * result + cinemaId.hashCode()
        result = 31 * result + shareVisible.hashCode()
        return result
    }

    /**
     * Cinema rows get empty details and advanced-sales text.
     */
    override fun setup(cinemaRowModel: CinemaRowModel, filmId: String) {
        this.title = cinemaRowModel.cinemaName
        this.details = ""
        this.advancedSalesMessage = ""
        this.sessionGroup = cinemaRowModel.sessionGroup
        this.filmId = filmId
        this.cinemaId = cinemaRowModel.cinemaId
    }

    override fun setup(filmRowModel: FilmRowModel, filmDetails: String, cinemaId: String) {
        this.title = filmRowModel.filmTitle
        this.details = filmDetails
        this.advancedSalesMessage = filmRowModel.advancedSalesMessage
        this.sessionGroup = filmRowModel.sessionGroup
        this.filmId = filmRowModel.filmId
        this.cinemaId = cinemaId
        this.censorRating = filmRowModel.rating ?: ""
        // An empty or absent rating leaves censorRatingUrl as it was.
        if (this.censorRating.isNotEmpty()) {
            this.censorRatingUrl = cdnUrlFactory.createUrlForRatingImage(this.censorRating)
        }
    }

    override fun onShareTap() {
        sharingService.shareInvitationToMovie(
                filmId = filmId,
                cinemaId = cinemaId,
                sessions = sessionGroup.sessions.toMutableList()
        )
    }

}
