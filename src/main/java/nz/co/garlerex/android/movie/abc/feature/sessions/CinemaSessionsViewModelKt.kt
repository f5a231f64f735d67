/*
 * Builds the detail card model for a cinema.
 */
@file:JvmName("CinemaSessionsViewModelKt")

package nz.co.garlerex.android.movie.abc.feature.sessions

import nz.co.garlerex.android.movie.abc.feature.sessions.cinemasessions.models.CinemaDetailsModel
import nz.co.garlerex.android.movie.abc.models.Cinema

/**
 * For example, description "A" with a null parkingInfo gives text "A"; with both empty the text is
 * "" and the has-text flag is false. A null id or name throws.
 */
internal fun Cinema.toCinemaDetailsModel(): CinemaDetailsModel =
    listOf(description, parkingInfo)
        .filterNot { it.isNullOrEmpty() }
        .joinToString("\n\n")
        .let { CinemaDetailsModel.Data(id!!, it, !phoneNumber.isNullOrEmpty(), it.isNotEmpty(), name!!) }
