package nz.co.garlerex.android.movie.abc.dependencyinjection

import com.google.inject.AbstractModule
import com.google.inject.Singleton
import com.google.inject.name.Names
import timber.log.Timber

/**
 * Binds each interface that the app injects, and that no other module binds, to the one class of
 * the app that implements it. A class behind several interfaces is one singleton for all of them;
 * view models and screen presenters are made anew for each injection. A pair whose classes are not
 * in the build is left out, so that the bindings come in with their classes. A named binding serves
 * the injection points that ask for the name.
 */
class ImplementationsModule : AbstractModule() {

    private class Binding(val type: String, val implementation: String, val singleton: Boolean, val name: String? = null)

    @Suppress("UNCHECKED_CAST")
    override fun configure() {
        val singletons = mutableSetOf<Class<*>>()
        for (binding in BINDINGS) {
            val type = load(binding.type) ?: continue
            val implementation = load(binding.implementation) ?: continue
            if (binding.singleton && singletons.add(implementation)) {
                bind(implementation).`in`(Singleton::class.java)
            }
            val linked = bind(type as Class<Any>)
            val target = if (binding.name == null) linked else linked.annotatedWith(Names.named(binding.name))
            target.to(implementation as Class<out Any>)
        }
    }

    private fun load(name: String): Class<*>? =
            try {
                Class.forName(PACKAGE + name)
            } catch (e: ClassNotFoundException) {
                Timber.w("%s is not in the build", name)
                null
            }

    companion object {
        private const val PACKAGE = "nz.co.garlerex.android.movie."

        private val BINDINGS = listOf(
            Binding("abc.alerts.AlertManager", "abc.alerts.AlertManagerImpl", true),
            Binding("abc.appservice.ConcessionsService", "abc.appservice.ConcessionsServiceImpl", true),
            Binding("abc.appservice.GetHelpService", "abc.appservice.GetHelpServiceImpl", true),
            Binding("abc.appservice.TrackingService", "abc.appservice.TrackingServiceImpl", true),
            Binding("abc.appservice.mappers.BookingTagInfoMapper", "abc.appservice.mappers.BookingTagInfoMapperImpl", true),
            Binding("abc.appservice.mappers.ConcessionDiscountMapper", "abc.appservice.mappers.ConcessionDiscountMapperImpl", true),
            Binding("abc.appservice.mappers.ConcessionItemMapper", "abc.appservice.mappers.ConcessionItemMapperImpl", true),
            Binding("abc.appservice.mappers.ConcessionModifierGroupMapper", "abc.appservice.mappers.ConcessionModifierGroupMapperImpl", true),
            Binding("abc.appservice.mappers.ConcessionModifierMapper", "abc.appservice.mappers.ConcessionModifierMapperImpl", true),
            Binding("abc.appservice.mappers.ConcessionSellingLimitsMapper", "abc.appservice.mappers.ConcessionSellingLimitsMapperImpl", true),
            Binding("abc.appservice.mappers.ConcessionTabMapper", "abc.appservice.mappers.ConcessionTabMapperImpl", true),
            Binding("abc.appservice.mappers.ConcessionTimeRestrictionsMapper", "abc.appservice.mappers.ConcessionTimeRestrictionsMapperImpl", true),
            Binding("abc.appservice.mappers.InAppMessageMapper", "abc.appservice.mappers.InAppMessageMapperImpl", true),
            Binding("abc.cache.EventCache", "abc.cache.EventCacheImpl", true),
            Binding("abc.comparators.IComparatorFactory", "abc.comparators.ComparatorFactory", true),
            Binding("abc.feature.IColorProviderViewModel", "abc.feature.ColorProviderViewModel", false),
            Binding("abc.feature.advertising.service.AdvertisementRepository", "abc.feature.advertising.service.AdvertisementRepositoryImpl", true),
            Binding("abc.feature.advertising.service.AdvertisementService", "abc.feature.advertising.service.AdvertisementServiceImpl", true),
            Binding("abc.feature.application.ColorResources", "abc.feature.application.AppResources", true),
            Binding("abc.feature.application.DimensionResources", "abc.feature.application.AppResources", true),
            Binding("abc.feature.application.DrawableResources", "abc.feature.application.AppResources", true),
            Binding("abc.feature.application.IntegerResources", "abc.feature.application.AppResources", true),
            Binding("abc.feature.application.NavigationController", "abc.feature.application.NavigationControllerImpl", true),
            Binding("abc.feature.application.RawResource", "abc.feature.application.AppResources", true),
            Binding("abc.feature.application.StringResources", "abc.feature.application.AppResources", true),
            Binding("abc.feature.collapsingtoolbar.ICollapsingToolbarManagerProvider", "abc.VistaApplication", false),
            Binding("abc.feature.collapsingtoolbar.ICollapsingToolbarUtils", "abc.feature.collapsingtoolbar.CollapsingToolbarUtils", true),
            Binding("abc.feature.concessions.ConcessionTabItemMapper", "abc.feature.concessions.ConcessionTabItemMapperImpl", true),
            Binding("abc.feature.concessions.ConcessionsRepository", "abc.feature.concessions.ConcessionsRepositoryImpl", true),
            Binding("abc.feature.concessions.IConcessionOrderMappingUtility", "abc.feature.concessions.ConcessionOrderMappingUtility", true),
            Binding("abc.feature.concessions.listoptions.ConcessionDeliveryModeContract\$ViewModel", "abc.feature.concessions.listoptions.ConcessionDeliveryModeSelectionViewModel", false),
            Binding("abc.feature.concessions.search.IConcessionSearchService", "abc.feature.concessions.search.ConcessionSearchService", true),
            Binding("abc.feature.concessions.search.ISearchHistorySuggestionService", "abc.feature.concessions.search.ConcessionSearchHistorySuggestionService", true),
            Binding("abc.feature.concessions.search.ISearchSuggestionService", "abc.feature.concessions.search.ConcessionSearchSuggestionService", true, "concession_search_suggestion"),
            Binding("abc.feature.concessions.seat.SeatMapWidgetViewModel", "abc.feature.concessions.seat.SeatMapWidgetViewModelImpl", false),
            Binding("abc.feature.deals.data.DealRepository", "abc.feature.deals.data.DealRepositoryImpl", true),
            Binding("abc.feature.deals.data.DealService", "abc.feature.deals.data.DealServiceImpl", true),
            Binding("abc.feature.deals.selection.DealListItemViewModel", "abc.feature.deals.selection.DealListItemViewModelImpl", false),
            Binding("abc.feature.dialog.DialogManager", "abc.feature.dialog.DialogManagerImpl", true),
            Binding("abc.feature.executor.RxExecutors", "abc.feature.executor.RxExecutorsImpl", true),
            Binding("abc.feature.featuremanager.FeatureManager", "abc.feature.featuremanager.FeatureManagerImpl", true),
            Binding("abc.feature.featuremanager.FeatureManagerRepository", "abc.feature.featuremanager.FeatureManagerRepositoryImpl", true),
            Binding("abc.feature.featuremanager.FeatureManagerStorage", "abc.feature.featuremanager.FeatureManagerStorageImpl", true),
            Binding("abc.feature.feedback.FeedbackService", "abc.feature.feedback.FeedbackServiceImpl", true),
            Binding("abc.feature.filter.FilterPresenter", "abc.feature.filter.FilterPresenterImpl", false),
            Binding("abc.feature.filter.cinemas.CinemaFilterPresenter", "abc.feature.filter.cinemas.CinemaFilterPresenterImpl", false),
            Binding("abc.feature.filter.experience.ExperienceFilterPresenter", "abc.feature.filter.experience.ExperienceFilterPresenterImpl", false),
            Binding("abc.feature.filter.movies.MovieFilterPresenter", "abc.feature.filter.movies.MovieFilterPresenterImpl", false),
            Binding("abc.feature.filter.repositories.FilterRepository", "abc.feature.filter.repositories.FilterRepositoryImpl", true),
            Binding("abc.feature.filter.repositories.FilterStorage", "abc.feature.filter.repositories.FilterStorageImpl", true),
            Binding("abc.feature.filter.services.FilterService", "abc.feature.filter.services.FilterServiceImpl", true),
            Binding("abc.feature.filter.services.FilteredFilmsService", "abc.feature.filter.services.FilteredFilmsServiceImpl", true),
            Binding("abc.feature.filter.services.FilteredSessionsService", "abc.feature.filter.services.FilteredSessionsServiceImpl", true),
            Binding("abc.feature.footer.IFooterActivityManager", "abc.feature.footer.FooterActivityManager", true),
            Binding("abc.feature.foryouconcessions.ForYouConcessionsRepository", "abc.feature.foryouconcessions.ForYouConcessionsRepositoryImpl", true),
            Binding("abc.feature.foryouconcessions.ForYouConcessionsService", "abc.feature.foryouconcessions.ForYouConcessionsServiceImpl", true),
            Binding("abc.feature.gethelp.GetHelpGridItemViewModel", "abc.feature.gethelp.GetHelpGridItemViewModelImpl", false),
            Binding("abc.feature.gethelp.GetHelpNotificationStorage", "abc.feature.gethelp.GetHelpNotificationStorageImpl", true),
            Binding("abc.feature.gethelp.GetHelpRepository", "abc.feature.gethelp.GetHelpRepositoryImpl", true),
            Binding("abc.feature.giftcard.GiftCardService", "abc.feature.giftcard.GiftCardServiceImpl", true),
            Binding("abc.feature.homepage.WatchNowService", "abc.feature.homepage.WatchNowServiceImpl", true),
            Binding("abc.feature.loyalty.NumberFormatHelper", "abc.feature.loyalty.NumberFormatHelperImpl", true),
            Binding("abc.feature.loyalty.loyaltydetails.LoyaltyDetailsViewModel", "abc.feature.loyalty.loyaltydetails.LoyaltyDetailsViewModelImpl", false),
            Binding("abc.feature.loyalty.memberformfactory.MemberFormFactory", "abc.feature.loyalty.memberformfactory.MemberFormFactoryImpl", true),
            Binding("abc.feature.loyalty.repositories.LoyaltyMemberDetailsRepository", "abc.feature.loyalty.repositories.LoyaltyMemberDetailsRepositoryImpl", true),
            Binding("abc.feature.loyalty.services.LoyaltyMemberDetailsService", "abc.feature.loyalty.services.LoyaltyMemberDetailsServiceImpl", true),
            Binding("abc.feature.loyaltyrewards.LoyaltyRewardsRepository", "abc.feature.loyaltyrewards.LoyaltyRewardsRepositoryImpl", true),
            Binding("abc.feature.loyaltyrewards.LoyaltyRewardsService", "abc.feature.loyaltyrewards.LoyaltyRewardsServiceImpl", true),
            Binding("abc.feature.menudrawer.NavigationService", "abc.feature.menudrawer.NavigationServiceImpl", true),
            Binding("abc.feature.messages.IInAppMessageViewModel", "abc.feature.messages.InAppMessageViewModel", false),
            Binding("abc.feature.multiterritory.TerritoriesRepository", "abc.feature.multiterritory.TerritoriesRepositoryImpl", true),
            Binding("abc.feature.multiterritory.TerritorySelectionRepository", "abc.feature.multiterritory.TerritorySelectionRepositoryImpl", true),
            Binding("abc.feature.multiterritory.TerritorySelectionService", "abc.feature.multiterritory.TerritorySelectionServiceImpl", true),
            Binding("abc.feature.multiterritory.TerritorySelectionStorage", "abc.feature.multiterritory.TerritorySelectionStorageImpl", true),
            Binding("abc.feature.payments.IPaymentService", "abc.feature.payments.PaymentService", true),
            Binding("abc.feature.payments.braintree.BraintreeKountService", "abc.feature.payments.braintree.BraintreeKountServiceImpl", true),
            Binding("abc.feature.payments.masterpass.IMasterPass", "abc.feature.payments.masterpass.MasterPass", true),
            Binding("abc.feature.payments.masterpass.IMasterPassService", "abc.feature.payments.masterpass.MasterPassService", true),
            Binding("abc.feature.payments.masterpass.IMasterPassStorage", "abc.feature.payments.masterpass.MasterPassStorage", true),
            Binding("abc.feature.payments.qantas.services.QantasPointsAuthService", "abc.feature.payments.qantas.services.QantasPointsAuthServiceImpl", true),
            Binding("abc.feature.payments.qantas.services.QantasPointsService", "abc.feature.payments.qantas.services.QantasPointsServiceImpl", true),
            Binding("abc.feature.paywithpoints.PayWithPointsItemFactory", "abc.feature.paywithpoints.PayWithPointsItemFactoryImpl", true),
            Binding("abc.feature.paywithpoints.PayWithPointsService", "abc.feature.paywithpoints.PayWithPointsServiceImpl", true),
            Binding("abc.feature.paywithpoints.PayWithPointsViewController", "abc.feature.paywithpoints.PayWithPointsViewControllerImpl", false),
            Binding("abc.feature.pushnotification.ConnectivityHelper", "abc.feature.pushnotification.ConnectivityHelperImpl", true),
            Binding("abc.feature.pushnotification.NotificationBannerViewModel", "abc.feature.pushnotification.NotificationBannerViewModelImpl", false),
            Binding("abc.feature.pushnotification.NotificationUpdater", "abc.feature.pushnotification.NotificationUpdaterImpl", true),
            Binding("abc.feature.pushnotification.PendingNotificationStorage", "abc.feature.pushnotification.SharedPreferencesPendingNotificationStorage", true),
            Binding("abc.feature.pushnotification.PushService", "abc.feature.pushnotification.PushServiceImpl", true),
            Binding("abc.feature.pushnotification.TrackedDestinationController", "abc.feature.pushnotification.TrackedDestinationControllerImpl", true),
            Binding("abc.feature.ratings.IRatingDataService", "abc.feature.ratings.RatingServiceImpl", true),
            Binding("abc.feature.ratings.IRatingSettingsService", "abc.feature.ratings.RatingServiceImpl", true),
            Binding("abc.feature.ratings.RatingConstants", "abc.feature.ratings.RatingServiceImpl", true),
            Binding("abc.feature.ratings.RatingRepository", "abc.feature.ratings.RatingRepositoryImpl", true),
            Binding("abc.feature.ratings.experience.ExperienceRatingStorage", "abc.feature.ratings.experience.ExperienceRatingStorageImpl", true),
            Binding("abc.feature.recommendation.cinema.RecommendedCinemaRepository", "abc.feature.recommendation.cinema.RecommendedCinemaRepositoryImpl", true),
            Binding("abc.feature.recommendation.films.RecommendedFilmRepository", "abc.feature.recommendation.films.RecommendedFilmRepositoryImpl", true),
            Binding("abc.feature.recommendation.films.RecommendedFilmService", "abc.feature.recommendation.films.RecommendedFilmServiceImpl", true),
            Binding("abc.feature.seatfirstflow.OrdersRepository", "abc.feature.seatfirstflow.OrdersRepositoryImpl", true),
            Binding("abc.feature.seatfirstflow.SeatFirstOrderService", "abc.feature.seatfirstflow.SeatFirstOrderServiceImpl", true),
            Binding("abc.feature.seatmap.SeatMapModelAdapter", "abc.feature.seatmap.SeatMapModelAdapterImpl", true),
            Binding("abc.feature.seatmap.SeatMapService", "abc.feature.seatmap.SeatMapServiceImpl", true),
            Binding("abc.feature.seatswap.SeatSwapRepository", "abc.feature.seatswap.SeatSwapRepositoryImpl", true),
            Binding("abc.feature.seatswap.SeatSwapService", "abc.feature.seatswap.SeatSwapServiceImpl", true),
            Binding("abc.feature.sessions.models.SessionHeaderRowViewModel", "abc.feature.sessions.models.SessionHeaderRowViewModelImpl", false),
            Binding("abc.feature.sessions.repositories.AttributesRepository", "abc.feature.sessions.repositories.AttributesRepositoryImpl", true),
            Binding("abc.feature.sessions.services.AttributesService", "abc.feature.sessions.services.AttributesServiceImpl", true),
            Binding("abc.feature.sessions.services.SessionListService", "abc.feature.sessions.services.SessionListServiceImpl", true),
            Binding("abc.feature.sessions.sharing.ISharingService", "abc.feature.sessions.sharing.SharingService", true),
            Binding("abc.feature.settings.AppLaunchDataRepository", "abc.feature.settings.AppLaunchDataRepositoryImpl", true),
            Binding("abc.feature.settings.DisplayConfigRepository", "abc.feature.settings.DisplayConfigRepositoryImpl", true),
            Binding("abc.feature.settings.DisplayConfigService", "abc.feature.settings.DisplayConfigServiceImpl", true),
            Binding("abc.feature.settings.DisplayConfigStorage", "abc.feature.settings.DisplayConfigStorageImpl", true),
            Binding("abc.feature.settings.JsonElementMapper", "abc.feature.settings.JsonElementMapperImpl", true),
            Binding("abc.feature.settings.LoyaltySettingsRepository", "abc.feature.settings.LoyaltySettingsRepositoryImpl", true),
            Binding("abc.feature.settings.SettingsApi", "abc.feature.settings.SettingsApiImpl", true),
            Binding("abc.feature.settings.SettingsRepository", "abc.feature.settings.SettingsRepositoryImpl", true),
            Binding("abc.feature.settings.SettingsService", "abc.feature.settings.SettingsServiceImpl", true),
            Binding("abc.feature.settings.SettingsStorage", "abc.feature.settings.SettingsStorageImpl", true),
            Binding("abc.feature.settings.TerritorySettingRepository", "abc.feature.settings.TerritorySettingRepositoryImpl", true),
            Binding("abc.feature.socialsignon.login.SocialSignOnViewController", "abc.feature.socialsignon.login.SocialSignOnViewControllerImpl", false),
            Binding("abc.feature.socialsignon.login.viewmodel.SocialSignOnLoyaltyNotFoundViewModel", "abc.feature.socialsignon.login.viewmodel.SocialSignOnLoyaltyNotFoundViewModelImpl", false),
            Binding("abc.feature.socialsignon.login.viewmodel.SocialSignOnViewModel", "abc.feature.socialsignon.login.viewmodel.SocialSignOnViewModelImpl", false),
            Binding("abc.feature.socialsignon.repository.SocialSignOnRepository", "abc.feature.socialsignon.repository.SocialSignOnRepositoryImpl", true),
            Binding("abc.feature.socialsignon.service.SocialSignOnService", "abc.feature.socialsignon.service.SocialSignOnServiceImpl", true),
            Binding("abc.feature.splash.AppSessionDataRepository", "abc.feature.splash.AppSessionDataRepositoryImpl", true),
            Binding("abc.feature.splash.ApplicationDataRepository", "abc.feature.splash.ApplicationDataRepositoryImpl", true),
            Binding("abc.feature.splash.ApplicationLaunchManager", "abc.feature.splash.ApplicationLaunchManagerImpl", true),
            Binding("abc.feature.splash.InviteFriendHandlingService", "abc.feature.splash.impl.InviteFriendHandlingServiceImpl", true),
            Binding("abc.feature.splash.InviteFriendUriRepository", "abc.feature.splash.InviteFriendUriRepositoryImpl", true),
            Binding("abc.feature.splash.LandingService", "abc.feature.splash.LandingServiceImpl", true),
            Binding("abc.feature.splash.LoyaltyMemberRepository", "abc.feature.splash.LoyaltyMemberRepositoryImpl", true),
            Binding("abc.feature.splash.MainViewModel", "abc.feature.splash.MainViewModelImpl", false),
            Binding("abc.feature.splash.StartupCinemaSelectionService", "abc.feature.splash.StartupCinemaSelectionServiceImpl", true),
            Binding("abc.feature.splash.StartupLoginService", "abc.feature.splash.StartupLoginServiceImpl", true),
            Binding("abc.feature.splash.URIHandlingService", "abc.feature.splash.URIHandlingServiceImpl", true),
            Binding("abc.feature.splash.UpcomingBookingService", "abc.feature.splash.UpcomingBookingServiceImpl", true),
            Binding("abc.feature.splash.UserLoginStatusService", "abc.feature.splash.UserLoginStatusServiceImpl", true),
            Binding("abc.feature.splash.VersionStatusService", "abc.feature.splash.VersionStatusServiceImpl", true),
            Binding("abc.feature.ticketingflow.DiscountsRepository", "abc.feature.ticketingflow.DiscountsRepositoryImpl", true),
            Binding("abc.feature.ticketingflow.confirmation.OrderSummaryViewController", "abc.feature.ticketingflow.confirmation.OrderSummaryViewControllerImpl", false),
            Binding("abc.feature.ticketingflow.confirmation.OrderSummaryViewModel", "abc.feature.ticketingflow.confirmation.OrderSummaryViewModelImpl", false),
            Binding("abc.feature.ticketingflow.payment.IDisabledPaymentMethodViewModel", "abc.feature.ticketingflow.payment.DisabledPaymentMethodViewModel", false),
            Binding("abc.feature.ticketingflow.payment.PaymentErrorParser", "abc.feature.ticketingflow.payment.PaymentErrorParserImpl", true),
            Binding("abc.feature.ticketingflow.payment.customer.ICustomerDetailViewModel", "abc.feature.ticketingflow.payment.customer.CustomerDetailViewModel", false),
            Binding("abc.feature.ticketingflow.payment.options.IBraintreePaymentOptionViewModel", "abc.feature.ticketingflow.payment.options.BraintreePaymentOptionViewModel", false),
            Binding("abc.feature.ticketingflow.payment.options.ICreditCardPaymentOptionViewModel", "abc.feature.ticketingflow.payment.options.CreditCardPaymentOptionViewModel", false),
            Binding("abc.feature.ticketingflow.payment.options.IGiftCardPaymentOptionViewModel", "abc.feature.ticketingflow.payment.options.GiftCardPaymentOptionViewModel", false),
            Binding("abc.feature.ticketingflow.payment.options.ILoyaltyGiftCardPaymentOptionViewModel", "abc.feature.ticketingflow.payment.options.LoyaltyGiftCardPaymentOptionViewModel", false),
            Binding("abc.feature.ticketingflow.payment.options.ILoyaltyPaymentOptionViewModel", "abc.feature.ticketingflow.payment.options.LoyaltyPaymentOptionViewModel", false),
            Binding("abc.feature.ticketingflow.payment.options.IMasterpassPaymentOptionViewModel", "abc.feature.ticketingflow.payment.options.MasterpassPaymentOptionViewModel", false),
            Binding("abc.feature.ticketingflow.payment.options.ISavedCardPaymentOptionViewModel", "abc.feature.ticketingflow.payment.options.SavedCardPaymentOptionViewModel", false),
            Binding("abc.feature.ticketingflow.payment.options.OcbcPaymentOptionViewModel", "abc.feature.ticketingflow.payment.options.OcbcPaymentOptionViewModelImpl", false),
            Binding("abc.feature.ticketingflow.payment.options.QantasPointsPaymentOptionViewModel", "abc.feature.ticketingflow.payment.options.QantasPointsPaymentOptionViewModelImpl", false),
            Binding("abc.feature.ticketingflow.payment.options.WebRedirectPaymentOptionViewModel", "abc.feature.ticketingflow.payment.options.WebRedirectPaymentOptionViewModelImpl", false),
            Binding("abc.feature.ticketingflow.payment.options.WebRedirectPaymentOptionsRepository", "abc.feature.ticketingflow.payment.options.WebRedirectPaymentOptionsRepositoryImpl", true),
            Binding("abc.feature.ticketingflow.payment.options.WebRedirectPaymentOptionsService", "abc.feature.ticketingflow.payment.options.WebRedirectPaymentOptionsServiceImpl", true),
            Binding("abc.feature.ticketingflow.payment.options.WebRedirectPaymentOptionsStorage", "abc.feature.ticketingflow.payment.options.WebRedirectPaymentOptionsCache", true),
            Binding("abc.feature.ticketingflow.payment.total.TotalPartialPaymentViewModel", "abc.feature.ticketingflow.payment.total.TotalPartialPaymentViewModelImpl", false),
            Binding("abc.feature.ticketlist.TicketListViewDataBuilder", "abc.feature.ticketlist.TicketListViewDataBuilderImpl", true),
            Binding("abc.feature.ticketlist.TicketTypeListBuilder", "abc.feature.ticketlist.TicketTypeListBuilderImpl", true),
            Binding("abc.feature.ticketlist.TicketTypeRepository", "abc.feature.ticketlist.TicketTypeRepositoryImpl", true),
            Binding("abc.feature.ticketlist.TicketTypeService", "abc.feature.ticketlist.TicketTypeServiceImpl", true),
            Binding("abc.feature.tip.AddTipRepository", "abc.feature.tip.AddTipRepositoryImpl", true),
            Binding("abc.feature.tip.AddTipService", "abc.feature.tip.AddTipServiceImpl", true),
            Binding("abc.feature.tip.TipsConfigurationsRepository", "abc.feature.tip.TipsConfigurationsRepositoryImpl", true),
            Binding("abc.feature.title.ITitleManager", "abc.feature.title.TitleManager", true),
            Binding("abc.feature.utils.input.ModalTextEntryRepository", "abc.feature.utils.input.ModalTextEntryRepositoryImpl", true),
            Binding("abc.feature.watchlist.WatchListApi", "abc.feature.watchlist.WatchListApiImpl", true),
            Binding("abc.feature.watchlist.WatchListRepository", "abc.feature.watchlist.WatchListRepositoryImpl", true),
            Binding("abc.formatting.LoyaltyPointsValueFormatter", "abc.formatting.LoyaltyPointsValueFormatterImpl", true),
            Binding("abc.formatting.LoyaltyRewardPriceFormatter", "abc.formatting.LoyaltyRewardPriceFormatterImpl", true),
            Binding("mobileApi.service.MobileApi", "abc.service.MobileApiImpl", true),
            Binding("mobileApi.service.NewMobileApi", "abc.service.NewMobileApiImpl", true),
            Binding("abc.search.IHistoricalSearchProviderFactory", "abc.search.HistoricalSearchProviderFactory", true),
            Binding("abc.search.IHistoricalSearchService", "abc.search.HistoricalSearchService", true),
            Binding("abc.search.IHistoricalSearchStorageFactory", "abc.search.HistoricalSearchStorageFactory", true),
            Binding("abc.search.ISearchManager", "abc.search.SearchManager", true),
            Binding("abc.search.ISearchManagerHost", "abc.search.SearchManager", true),
            Binding("abc.service.odata.ODataApi", "abc.service.odata.ODataApiImpl", true),
            Binding("abc.service.restbooking.IRestBookingApi", "abc.service.restbooking.RestBookingApi", true),
            Binding("abc.service.restdata.IRestDataApi", "abc.service.restdata.RestDataApiImpl", true),
            Binding("abc.service.restdata.RestDataV2Api", "abc.service.restdata.RestDataV2ApiImpl", true),
            Binding("abc.service.restdata.headers.DateAndIdProvider", "abc.service.restdata.headers.DateAndIdProviderImpl", true),
            Binding("abc.service.restdata.headers.HmacProvider", "abc.service.restdata.headers.HmacProviderImpl", true),
            Binding("abc.service.restloyalty.LoyaltyV1Api", "abc.service.restloyalty.LoyaltyV1ApiImpl", true),
            Binding("abc.service.restloyalty.LoyaltyV2Api", "abc.service.restloyalty.LoyaltyV2ApiImpl", true),
            Binding("abc.statemachine.IStateMachine", "abc.statemachine.StateMachineImpl", true),
            Binding("abc.statemachine.IStateMachineActions", "abc.statemachine.StateMachineActions", true),
            Binding("abc.statemachine.IStateMachineConfigurationFactory", "abc.statemachine.StateMachineConfigurationFactory", true),
            Binding("abc.statemachine.TransitionFactory", "abc.statemachine.TransitionFactoryImpl", true),
            Binding("abc.ui.fragments.components.booking.InviteViewModel", "abc.ui.fragments.components.booking.InviteViewModelImpl", false),
            Binding("abc.ui.fragments.components.booking.ShareImageViewModel", "abc.ui.fragments.components.booking.ShareImageViewModelImpl", false),
            Binding("abc.ui.services.IContentViewProvider", "abc.ui.services.ContentViewProvider", true),
            Binding("abc.ui.services.IErrorPresenter", "abc.ui.services.ErrorPresenterImpl", true),
            Binding("abc.ui.services.ISnackbarPresenter", "abc.ui.services.SnackbarPresenterImpl", true)
        )
    }
}
