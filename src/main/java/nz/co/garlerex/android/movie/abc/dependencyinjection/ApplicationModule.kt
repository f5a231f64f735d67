/*
 * This Guice module puts into the injector the running Application, its Context and default
 * SharedPreferences, the event bus, the settings objects, the image-loading objects and the Room
 * database with its DAOs. The settings interfaces are linked to the VistaSettings key rather than
 * scoped one by one, so the singleton scope on that key reaches all of them. The database is a
 * provided singleton, and each DAO provider asks it for its DAO on every injection.
 */
package nz.co.garlerex.android.movie.abc.dependencyinjection

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import androidx.room.Room
import com.google.inject.AbstractModule
import com.google.inject.Provides
import com.google.inject.Singleton
import com.google.inject.name.Names
import com.squareup.picasso.LruCache
import com.squareup.picasso.Picasso
import nz.co.garlerex.android.movie.abc.cache.PicassoCacheProvider
import nz.co.garlerex.android.movie.abc.cache.PicassoDiskCacheProvider
import nz.co.garlerex.android.movie.abc.cache.PicassoLruCache
import nz.co.garlerex.android.movie.abc.appservice.IContextProvider
import nz.co.garlerex.android.movie.abc.dataprovider.settings.AnalyticsSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.AppSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.BusinessSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.ConnectivitySettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.DevSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.FeedbackSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.LocationSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.LoyaltySettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.PaymentSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.QantasPointsSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.SeatingSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.SharedPreferencesUserSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.TicketingSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UpgradeSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UserCreditCardSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UserFilterSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UserSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UserSettingsStorage
import nz.co.garlerex.android.movie.abc.dataprovider.settings.VistaSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.VoucherSettings
import nz.co.garlerex.android.movie.abc.eventbus.BusInterface
import nz.co.garlerex.android.movie.abc.eventbus.MainThreadBus
import nz.co.garlerex.android.movie.libStorageRoom.MobileCinemaDatabase
import okhttp3.Cache
import unnamed.CustomerDetailsDao
import unnamed.DiscountDao
import unnamed.FilmDao
import unnamed.SessionAttributeDao
import unnamed.TerritoryDao
import unnamed.TerritorySettingDao
import unnamed.TicketDao
import unnamed.TicketTypeDao
import unnamed.TipsConfigurationDao

/**
 * Binds the application itself (under its own class too), the event bus, the settings, the image
 * loader and the Room database with its DAOs. Each settings interface is served by the one VistaSettings; Picasso and its disk and
 * memory caches come from their providers, which share one instance each.
 */
class ApplicationModule(private val application: Application) : AbstractModule() {

    /**
     * Guice calls this once while building the injector. The order of bind calls here does not
     * matter, but each key may be bound only once across all installed modules.
     */
    override fun configure() {
        // The runtime class is known only as Class<out Application>, and the cast lets it serve as
        // a binding key typed to match the instance.
        @Suppress("UNCHECKED_CAST")
        val applicationClass = application::class.java as Class<Application>
        // When the runtime class is Application itself, binding it here and again on the next line
        // would bind one key twice, which Guice rejects when building the injector.
        if (applicationClass != Application::class.java) {
            bind(applicationClass).toInstance(application)
        }
        bind(Application::class.java).toInstance(application)
        // When the application does not implement IContextProvider, this module leaves that key
        // unbound.
        if (application is IContextProvider) {
            bind(IContextProvider::class.java).toInstance(application)
        }

        // The scope sits on the BusInterface key, so every user of the interface shares one
        // MainThreadBus. Injecting MainThreadBus by its class goes through that class's own
        // binding instead of this one.
        bind(BusInterface::class.java).to(MainThreadBus::class.java).`in`(Singleton::class.java)

        // Without this scope, each settings interface linked below would get its own
        // VistaSettings, unless the class declares a scope of its own.
        bind(VistaSettings::class.java).`in`(Singleton::class.java)
        // Add any new settings interface to this list. VistaSettings must implement it, because
        // the cast in bindSettings removes the compiler's check.
        listOf(
                AppSettings::class.java,
                UiFlowSettings::class.java,
                ConnectivitySettings::class.java,
                PaymentSettings::class.java,
                LoyaltySettings::class.java,
                TicketingSettings::class.java,
                SeatingSettings::class.java,
                VoucherSettings::class.java,
                UpgradeSettings::class.java,
                FeedbackSettings::class.java,
                LocationSettings::class.java,
                QantasPointsSettings::class.java,
                AnalyticsSettings::class.java,
                BusinessSettings::class.java,
                DevSettings::class.java
        ).forEach { bindSettings(it) }

        bind(UserSettings::class.java).to(UserSettingsStorage::class.java).`in`(Singleton::class.java)
        // SharedPreferencesUserSettings is a single object bound as an instance, so Guice never
        // constructs it and both interfaces receive the same object.
        bind(UserFilterSettings::class.java).toInstance(SharedPreferencesUserSettings)
        bind(UserCreditCardSettings::class.java).toInstance(SharedPreferencesUserSettings)

        // These three bindings add no scope, so each injection asks its provider again; any
        // sharing of the built object is up to the provider.
        bind(Picasso::class.java).toProvider(PicassoCacheProvider::class.java)
        // Only injection points annotated with the same PICASSO name receive these caches; an
        // unannotated Cache or LruCache does not match them.
        bind(Cache::class.java).annotatedWith(Names.named(PicassoCacheProvider.PICASSO)).toProvider(PicassoDiskCacheProvider::class.java)
        bind(LruCache::class.java).annotatedWith(Names.named(PicassoCacheProvider.PICASSO)).toProvider(PicassoLruCache::class.java)
    }

    /**
     * A generic helper that lets the unchecked cast type VistaSettings as an implementation of T
     * for the linked binding.
     */
    private fun <T> bindSettings(settingsInterface: Class<T>) {
        @Suppress("UNCHECKED_CAST")
        bind(settingsInterface).to(VistaSettings::class.java as Class<out T>)
    }

    /**
     * This binding is unscoped, but it always hands out the application's context rather than an
     * activity's, so singletons holding it do not keep an activity alive.
     */
    @Provides
    fun provideContext(): Context = application.applicationContext

    /**
     * The app's settings live in the default preferences, which the settings screen edits.
     */
    @Provides
    fun provideSharedPreferences(context: Context): SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * The storages read and write the database on the caller's thread, the main one too.
     */
    @Provides
    @Singleton
    fun provideDatabase(context: Context): MobileCinemaDatabase =
            Room.databaseBuilder(context, MobileCinemaDatabase::class.java, DATABASE_NAME).allowMainThreadQueries().build()

    /**
     * The DAO providers are unscoped. Each injection asks the singleton database, so every DAO
     * works on the one mobile_cinema.db.
     */
    @Provides
    fun provideSessionAttributeDao(database: MobileCinemaDatabase): SessionAttributeDao = database.sessionAttributeDao()

    @Provides
    fun provideTicketTypeDao(database: MobileCinemaDatabase): TicketTypeDao = database.ticketTypeDao()

    @Provides
    fun provideDiscountDao(database: MobileCinemaDatabase): DiscountDao = database.discountDao()

    @Provides
    fun provideFilmDao(database: MobileCinemaDatabase): FilmDao = database.filmDao()

    @Provides
    fun provideTerritoryDao(database: MobileCinemaDatabase): TerritoryDao = database.territoryDao()

    @Provides
    fun provideCustomerDetailsDao(database: MobileCinemaDatabase): CustomerDetailsDao = database.customerDetailsDao()

    @Provides
    fun provideTipsConfigurationDao(database: MobileCinemaDatabase): TipsConfigurationDao = database.tipsConfigurationDao()

    @Provides
    fun provideTerritorySettingDao(database: MobileCinemaDatabase): TerritorySettingDao = database.territorySettingDao()

    @Provides
    fun provideTicketDao(database: MobileCinemaDatabase): TicketDao = database.ticketDao()

    companion object {
        // This file is separate from VistaDbHelper's vista.db, so the Room tables and the ORMLite
        // tables never share a SQLite file.
        const val DATABASE_NAME = "mobile_cinema.db"
    }
}
