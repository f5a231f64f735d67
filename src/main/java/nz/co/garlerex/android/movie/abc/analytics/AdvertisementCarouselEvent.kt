/*
 * Event with a fixed name for a loaded advertisement carousel, sending no properties of its own.
 */
package nz.co.garlerex.android.movie.abc.analytics

class AdvertisementCarouselEvent() : VistaAnalyticsEvent {
    override val name: String get() = "Advertisement Carousel Loaded"
}
