/*
 * Registers the app's services with the Guice injector: each binding maps an interface that other
 * classes ask for onto the class that implements it. Most bindings are scoped as singletons, so
 * every injection point shares one instance for the life of the injector. Classes such as
 * TicketingServiceImpl and StorageService get their collaborators through @Inject constructors
 * that Guice resolves from these bindings. The order of the bind calls does not matter to Guice.
 * Each key may be bound only once across this module and any module it installs, or creating the
 * injector fails.
 */
package nz.co.garlerex.android.movie.abc.appservice;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;

import nz.co.garlerex.android.movie.abc.analytics.AnalyticsModule;
import nz.co.garlerex.android.movie.abc.db.loyalty.MemberActivityStorage;
import nz.co.garlerex.android.movie.abc.db.loyalty.SharedPreferencesMemberActivityStorage;
import nz.co.garlerex.android.movie.abc.feature.bookings.BookingsRepository;
import nz.co.garlerex.android.movie.abc.feature.bookings.BookingsRepositoryImpl;
import nz.co.garlerex.android.movie.abc.feature.dealvouchers.DealVoucherRepository;
import nz.co.garlerex.android.movie.abc.feature.dealvouchers.DealVoucherRepositoryImpl;
import nz.co.garlerex.android.movie.abc.feature.dealvouchers.DealVoucherService;
import nz.co.garlerex.android.movie.abc.feature.dealvouchers.DealVoucherServiceImpl;
import nz.co.garlerex.android.movie.abc.feature.films.FilmRepository;
import nz.co.garlerex.android.movie.abc.feature.films.FilmRepositoryImpl;
import nz.co.garlerex.android.movie.abc.feature.loyalty.repositories.LoyaltyRepository;
import nz.co.garlerex.android.movie.abc.feature.loyalty.repositories.LoyaltyRepositoryImpl;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.OrderService;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderServiceImpl;
import nz.co.garlerex.android.movie.abc.feature.ticketlist.TicketValidationService;
import nz.co.garlerex.android.movie.abc.feature.ticketlist.TicketValidationServiceImpl;
import nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty.ThirdPartyLoyaltyCardRepository;
import nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty.ThirdPartyLoyaltyCardRepositoryImpl;
import nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty.ThirdPartyService;
import nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty.ThirdPartyServiceImpl;
import nz.co.garlerex.android.movie.abc.feature.ticketlist.voucher.VoucherRepository;
import nz.co.garlerex.android.movie.abc.feature.ticketlist.voucher.VoucherRepositoryImpl;
import nz.co.garlerex.android.movie.abc.feature.ticketlist.voucher.VoucherService;
import nz.co.garlerex.android.movie.abc.feature.ticketlist.voucher.VoucherServiceImpl;
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionManager;
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionManagerImpl;
import nz.co.garlerex.android.movie.abc.service.MappingService;
import nz.co.garlerex.android.movie.abc.service.MappingServiceImpl;
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrlHelper;
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrlHelperImpl;
import nz.co.garlerex.android.movie.abc.service.payment.CustomerService;
import nz.co.garlerex.android.movie.abc.service.payment.ICustomerService;
import nz.co.garlerex.android.movie.abc.service.payment.PaymentApi;
import nz.co.garlerex.android.movie.abc.service.payment.PaymentApiImpl;
import nz.co.garlerex.android.movie.abc.service.restticketing.IRestTicketingApi;
import nz.co.garlerex.android.movie.abc.service.restticketing.RestTicketingApiImpl;
import nz.co.garlerex.android.movie.abc.ui.fragments.wizard.thirdpartytickets.IWindowTouchEnableService;
import nz.co.garlerex.android.movie.abc.ui.fragments.wizard.thirdpartytickets.WindowTouchEnableService;
import nz.co.garlerex.android.movie.abc.utils.TimeoutFactory;

/**
 * Guice calls configure once while it builds the injector. Nothing here constructs objects
 * directly, so a failing constructor only shows up when its binding is first resolved, or at
 * injector creation for an eager singleton.
 */
public class ServicesModule extends AbstractModule
{
    @Override
    public void configure()
    {
        // App Services
        bind(InAppMessageService.class).to(InAppMessageServiceImpl.class).in(Singleton.class);
        // asEagerSingleton makes Guice construct the CinemaService implementation as soon as the
        // injector is built, even if nothing injects it yet. The Singleton-scoped bindings around
        // it are created on first use in Guice's default stage.
        bind(CinemaService.class).to(DefaultCinemaService.class).asEagerSingleton();
        bind(FilmRepository.class).to(FilmRepositoryImpl.class).in(Singleton.class);
        bind(BookingService.class).to(BookingServiceImpl.class).in(Singleton.class);
        bind(BookingsRepository.class).to(BookingsRepositoryImpl.class).in(Singleton.class);
        // This is an untargetted binding: StorageService is a concrete class, so Guice builds it
        // through its @Inject constructor. The Singleton scope keeps one store, backed by one
        // injected VistaDbHelper, shared across the app.
        bind(StorageService.class).in(Singleton.class);
        bind(MappingService.class).to(MappingServiceImpl.class).in(Singleton.class);
        bind(MemberActivityStorage.class).to(SharedPreferencesMemberActivityStorage.class).in(Singleton.class);
        bind(SessionService.class).to(SessionServiceImpl.class).in(Singleton.class);
        bind(CinemaFilteringService.class).to(CinemaFilteringServiceImpl.class).in(Singleton.class);
        bind(PromiseManager.class).to(PromiseManagerImpl.class).in(Singleton.class);
        // TimeoutFactory uses the same untargetted pattern: a concrete class with one shared
        // instance.
        bind(TimeoutFactory.class).in(Singleton.class);
        bind(FeeService.class).to(FeeServiceImpl.class).in(Singleton.class);
        bind(PhoneCallService.class).to(PhoneCallServiceImpl.class).in(Singleton.class);
        // Scoping the implementation class itself matters, because the LoyaltyRepository link
        // below then resolves to this same instance rather than a second one.
        bind(LoyaltyRepositoryImpl.class).in(Singleton.class);
        // UserSessionManagerImpl is a singleton here, so the unscoped links from
        // UserSessionManager and IUserSessionService both yield this one instance. Session state
        // is therefore shared whichever of the two interfaces a class injects.
        bind(UserSessionManagerImpl.class).in(Singleton.class);
        bind(MapService.class).to(MapServiceImpl.class).in(Singleton.class);
        bind(LoyaltyRepository.class).to(LoyaltyRepositoryImpl.class).in(Singleton.class);
        bind(UserSessionManager.class).to(UserSessionManagerImpl.class);

        // Loyalty services
        bind( DefaultLoyaltyService.class).in(Singleton.class);
        bind( LoyaltyService.class ).to( DefaultLoyaltyService.class ).in(Singleton.class);
        bind( IAnonymousMemberService.class ).to( DefaultLoyaltyService.class ).in(Singleton.class);
        bind( IUserSessionService.class).to(UserSessionManagerImpl.class);

        bind(VoucherService.class).to(VoucherServiceImpl.class).in( Singleton.class );

        // TicketingServiceImpl's constructor needs several keys bound in this module, among them
        // SeatMapRepository, IRestTicketingApi, UserSessionManager and LoyaltyService. Those keys
        // must stay bound here or in an installed module, or the injector cannot build it.
        bind( TicketingService.class ).to( TicketingServiceImpl.class).in( Singleton.class );
        bind( IRestTicketingApi.class ).to( RestTicketingApiImpl.class ).in( Singleton.class );
        bind( PaymentApi.class ).to( PaymentApiImpl.class ).in( Singleton.class );
        bind( ThirdPartyService.class ).to( ThirdPartyServiceImpl.class ).in( Singleton.class );
        bind( TicketValidationService.class ).to( TicketValidationServiceImpl.class ).in( Singleton.class );
        bind( IWindowTouchEnableService.class ).to( WindowTouchEnableService.class ).in( Singleton.class );
        bind( IBusinessCalendar.class ).to( BusinessCalendar.class ).in( Singleton.class );
        bind( IDateFormatProvider.class ).to( DateFormatProvider.class ).in( Singleton.class );
        bind( CdnUrlHelper.class ).to( CdnUrlHelperImpl.class ).in( Singleton.class );
        bind( AdvanceSalesService.class ).to( AdvanceSalesServiceImpl.class ).in( Singleton.class );
        bind( VistaClock.class ).to( VistaClockImpl.class ).in( Singleton.class );
        bind( IBookingCollectionService.class).to( BookingCollectionService.class ).in( Singleton.class );
        bind( IBookingManipulationService.class).to( BookingManipulationService.class ).in( Singleton.class );
        bind( SeatMapRepository.class).to(SeatMapRepositoryImpl.class).in(Singleton.class);
        bind( IBookingTransformationService.class).to( BookingTransformationService.class ).in( Singleton.class );
        bind( ThirdPartyLoyaltyCardRepository.class ).to( ThirdPartyLoyaltyCardRepositoryImpl.class ).in( Singleton.class );

        // install merges AnalyticsModule's bindings into the same injector. A key bound both there
        // and here would make injector creation fail.
        install(new AnalyticsModule());

        bind(INotificationInfoCollectionService.class).to(NotificationInfoCollectionService.class).in(Singleton.class);

        bind( IErrorFactory.class ).to( ErrorFactory.class ).in( Singleton.class );

        bind(ICustomerService.class).to(CustomerService.class).in(Singleton.class);

        bind(OrderService.class).to(OrderServiceImpl.class).in(Singleton.class);

        bind( VoucherRepository.class ).to( VoucherRepositoryImpl.class ).in( Singleton.class );

        bind(DealVoucherRepository.class).to( DealVoucherRepositoryImpl.class ).in( Singleton.class );

        bind( DealVoucherService.class ).to( DealVoucherServiceImpl.class ).in( Singleton.class );
    }
}
