/*
 * Builds every data holder eagerly in its constructor and exposes each through a val, so code
 * holding this provider always reaches the same holder objects, whose contents change while the
 * references stay fixed.
 */
package nz.co.garlerex.android.movie.abc.dataprovider

import nz.co.garlerex.android.movie.abc.dataprovider.data.CardWalletData
import nz.co.garlerex.android.movie.abc.dataprovider.data.CinemaData
import nz.co.garlerex.android.movie.abc.dataprovider.data.ClubData
import nz.co.garlerex.android.movie.abc.dataprovider.data.ConcessionData
import nz.co.garlerex.android.movie.abc.dataprovider.data.CustomerRatingTypeData
import nz.co.garlerex.android.movie.abc.dataprovider.data.GenreData
import nz.co.garlerex.android.movie.abc.dataprovider.data.PersonData
import nz.co.garlerex.android.movie.abc.dataprovider.data.SeatingData
import nz.co.garlerex.android.movie.abc.dataprovider.data.SessionData
import nz.co.garlerex.android.movie.abc.dataprovider.data.SiteGroupData

/**
 * The one set of in-memory data holders that the whole app shares.
 */
class DataProvider {
    val sessionData = SessionData()
    val cardWalletData = CardWalletData()
    val cinemaData = CinemaData()
    /**
     * GenreData and PersonData declare no members, so these two hold nothing to read.
     */
    val genreData = GenreData()
    val personData = PersonData()
    val seatingData = SeatingData()
    val siteGroupData = SiteGroupData()
    val clubData = ClubData()
    /**
     * Concessions are kept per cinema key, unlike the single lists of the holders above.
     */
    val concessionData = ConcessionData()
    val customerRatingTypeData = CustomerRatingTypeData()
}
