/*
 * Converts a MobileCinema into a Cinema: ModelMapper copies the properties it can match, the
 * operator list is converted item by item, and zero coordinates are then cleared to null.
 */
package nz.co.garlerex.android.movie.abc

import nz.co.garlerex.android.movie.abc.models.Cinema
import nz.co.garlerex.android.movie.abc.models.CinemaOperator
import nz.co.garlerex.android.movie.mobileApi.models.MobileCinema

import org.modelmapper.ModelMapper

fun MobileCinema.maptoDomain(): Cinema {
    val mapper = ModelMapper()
    val cinema = mapper.map(this, Cinema::class.java)
    cinema.cinemaOperators = cinemaOperators.map { CinemaOperator.convert(it) }
    return cinema.handleLatLong()
}


private fun Cinema.handleLatLong(): Cinema {
    // a coordinate of exactly zero is treated as missing
    if (latitude != null && Math.abs(latitude!! - 0.0) < Double.MIN_VALUE){
        latitude = null
    }
    if(longitude != null && Math.abs(longitude!! - 0.0) < Double.MIN_VALUE){
        longitude = null
    }
    return this
}
