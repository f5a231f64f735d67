/*
 * Configures the Guice injector for the data layer by binding interfaces to implementations and
 * handing out prebuilt objects. The database helper and a DataProvider are created once, when the
 * module is constructed. The data holders exposed by that DataProvider (sessions, cinemas, genres,
 * seating and so on) are then bound as fixed instances, so every injection point shares the same
 * objects. Most other types are bound to implementation classes in Singleton scope, giving one
 * instance per injector, while TicketRepository and OrderState are eager singletons built as the
 * injector is created.
 */
package nz.co.garlerex.android.movie.abc.dataprovider

import com.android.volley.RequestQueue
import com.google.inject.AbstractModule
import com.google.inject.Singleton
import com.j256.ormlite.android.apptools.OpenHelperManager

import nz.co.garlerex.android.movie.abc.DESEncryption
import nz.co.garlerex.android.movie.abc.Encryption
import nz.co.garlerex.android.movie.abc.VistaApplication
import nz.co.garlerex.android.movie.abc.dataprovider.data.BasketManager
import nz.co.garlerex.android.movie.abc.dataprovider.data.BookingDisplayData
import nz.co.garlerex.android.movie.abc.dataprovider.data.CardWalletData
import nz.co.garlerex.android.movie.abc.dataprovider.data.CinemaData
import nz.co.garlerex.android.movie.abc.dataprovider.data.ClubData
import nz.co.garlerex.android.movie.abc.dataprovider.data.ConcessionData
import nz.co.garlerex.android.movie.abc.dataprovider.data.CustomerRatingTypeData
import nz.co.garlerex.android.movie.abc.dataprovider.data.FilterData
import nz.co.garlerex.android.movie.abc.dataprovider.data.GenreData
import nz.co.garlerex.android.movie.abc.dataprovider.data.IBasketManager
import nz.co.garlerex.android.movie.abc.dataprovider.data.IBookingDisplayData
import nz.co.garlerex.android.movie.abc.dataprovider.data.IOrderStateService
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderStateImpl
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderStateService
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderStateStorage
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderStateStorageImpl
import nz.co.garlerex.android.movie.abc.dataprovider.data.PersonData
import nz.co.garlerex.android.movie.abc.dataprovider.data.SeatingData
import nz.co.garlerex.android.movie.abc.dataprovider.data.SessionData
import nz.co.garlerex.android.movie.abc.dataprovider.data.SiteGroupData
import nz.co.garlerex.android.movie.abc.db.BookingCollectionStatusStorage
import nz.co.garlerex.android.movie.abc.db.BookingCollectionStatusStorageImpl
import nz.co.garlerex.android.movie.abc.db.BookingStorage
import nz.co.garlerex.android.movie.abc.db.BookingStorageImpl
import nz.co.garlerex.android.movie.abc.db.VistaDbHelper
import nz.co.garlerex.android.movie.abc.db.loyalty.LoyaltyMemberStorage
import nz.co.garlerex.android.movie.abc.db.loyalty.SharedPreferencesLoyaltyMemberStorage
import nz.co.garlerex.android.movie.abc.db.messages.InAppMessageStorage
import nz.co.garlerex.android.movie.abc.db.messages.InAppMessageStorageImpl
import nz.co.garlerex.android.movie.abc.feature.cinemas.SiteGroupRepository
import nz.co.garlerex.android.movie.abc.feature.cinemas.SiteGroupRepositoryImpl
import nz.co.garlerex.android.movie.abc.feature.ticketlist.TicketRepository
import nz.co.garlerex.android.movie.abc.feature.ticketlist.TicketRepositoryImpl
import nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty.ThirdPartyTicketStorage
import nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty.ThirdPartyTicketStorageSharedPreferencesImpl
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.OrderIdRepository
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.OrderIdRepositoryImpl
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.OrderIdStorage
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.OrderIdStorageImpl
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionManagerImpl
import nz.co.garlerex.android.movie.abc.service.volley.RequestQueueProvider

class DataModule : AbstractModule() {
    /**
     * Obtained through OpenHelperManager with the application context and kept so that this same
     * helper instance is the one bound in configure.
     */
    private val mDbHelper: VistaDbHelper
    private val mDataProvider: DataProvider

    /**
     * Always runs before Guice calls configure, so both fields are set by the time they are bound
     * as instances.
     */
    init {
        mDbHelper = OpenHelperManager.getHelper(
                VistaApplication.current?.applicationContext, VistaDbHelper::class.java)
        // One DataProvider feeds both its own binding and the data-holder bindings, so an injected
        // holder is the same object the provider exposes.
        mDataProvider = DataProvider()
    }

    override fun configure() {
        // The provider class creates the request queue, and the Singleton scope means every
        // consumer gets that one queue.
        bind(RequestQueue::class.java)
                .toProvider(RequestQueueProvider::class.java)
                .`in`(Singleton::class.java)
        // With toInstance, Guice returns this exact object and never constructs one of its own.
        bind(VistaDbHelper::class.java).toInstance(mDbHelper)
        // Each DataProvider property is read once, while configure runs; if the provider later
        // held a different object, these bindings would still return the one read here.
        bind(SessionData::class.java).toInstance(mDataProvider.sessionData)
        bind(CardWalletData::class.java).toInstance(mDataProvider.cardWalletData)

        bind(CinemaData::class.java).toInstance(mDataProvider.cinemaData)
        bind(GenreData::class.java).toInstance(mDataProvider.genreData)
        // Guice constructs OrderStateService itself, and the Singleton scope keeps one instance
        // shared by everything that asks for IOrderStateService.
        bind(IOrderStateService::class.java)
                .to(OrderStateService::class.java).`in`(Singleton::class.java)

        bind(IBookingDisplayData::class.java)
                .to(BookingDisplayData::class.java).`in`(Singleton::class.java)

        bind(PersonData::class.java).toInstance(mDataProvider.personData)
        bind(SeatingData::class.java).toInstance(mDataProvider.seatingData)
        bind(SiteGroupData::class.java).toInstance(mDataProvider.siteGroupData)
        bind(ClubData::class.java).toInstance(mDataProvider.clubData)
        bind(ConcessionData::class.java).toInstance(mDataProvider.concessionData)
        bind(CustomerRatingTypeData::class.java).toInstance(mDataProvider.customerRatingTypeData)
        // asEagerSingleton builds the repository when the injector is created rather than on first
        // request, so its constructor runs at startup.
        bind(TicketRepository::class.java)
            .to(TicketRepositoryImpl::class.java)
            .asEagerSingleton()
        // Binding the provider itself lets code reach the same data holders that are also bound
        // one by one above.
        bind(DataProvider::class.java).toInstance(mDataProvider)
        // Untargeted binding: FilterData is built from its own constructor, once per injector.
        bind(FilterData::class.java).`in`(Singleton::class.java)
        bind(Encryption::class.java).to(DESEncryption::class.java).`in`(Singleton::class.java)
        bind(LoyaltyMemberStorage::class.java)
                .to(SharedPreferencesLoyaltyMemberStorage::class.java).`in`(Singleton::class.java)

        // Eager like TicketRepository; if its constructor needs OrderStateStorage, Guice still
        // resolves it, because the order of bindings within configure does not matter.
        bind(OrderState::class.java).to(OrderStateImpl::class.java).asEagerSingleton()
        bind(OrderStateStorage::class.java).to(OrderStateStorageImpl::class.java)
                .`in`(Singleton::class.java)

        bind(IBasketManager::class.java).to(BasketManager::class.java).`in`(Singleton::class.java)
        // Callers asking for UserSessionProvider get the single UserSessionManagerImpl instance.
        bind(UserSessionProvider::class.java).to(UserSessionManagerImpl::class.java)
                .`in`(Singleton::class.java)

        bind(InAppMessageStorage::class.java).to(InAppMessageStorageImpl::class.java)
                .`in`(Singleton::class.java)

        bind(BookingCollectionStatusStorage::class.java).to(BookingCollectionStatusStorageImpl::class.java)
            .`in`(Singleton::class.java)

        bind(BookingStorage::class.java).to(BookingStorageImpl::class.java)
            .`in`(Singleton::class.java)

        // Third-party tickets are kept by the SharedPreferences-backed implementation, one
        // instance per injector.
        bind(ThirdPartyTicketStorage::class.java)
            .to(ThirdPartyTicketStorageSharedPreferencesImpl::class.java)
            .`in`(Singleton::class.java)

        bind(OrderIdStorage::class.java)
            .to(OrderIdStorageImpl::class.java)
            .`in`(Singleton::class.java)

        bind(OrderIdRepository::class.java)
            .to(OrderIdRepositoryImpl::class.java)
            .`in`(Singleton::class.java)

        // Like the storage bindings above, each repository maps an interface to its implementation
        // class in Singleton scope.
        bind(SiteGroupRepository::class.java)
            .to(SiteGroupRepositoryImpl::class.java)
            .`in`(Singleton::class.java)
    }
}
