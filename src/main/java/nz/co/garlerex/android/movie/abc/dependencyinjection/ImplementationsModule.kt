/*
 * A Guice module with no providers, only class bindings, laid out in three runs. The first puts a
 * scope on implementation classes, and the second links interfaces to them. The third pairs
 * further scoped classes with their interfaces and adds unscoped view-model and presenter links. A
 * link made with to() takes the scope of its target key, so marking the implementation a singleton
 * is what makes the interface and the class resolve to the same object. The two eager singletons
 * at the end carry their scope on the interface key instead.
 */
package nz.co.garlerex.android.movie.abc.dependencyinjection

import android.app.Application
import com.google.inject.AbstractModule
import com.google.inject.Singleton
import com.google.inject.name.Names
import nz.co.garlerex.android.movie.abc.VistaApplication
import nz.co.garlerex.android.movie.abc.alerts.AlertManager
import nz.co.garlerex.android.movie.abc.alerts.AlertManagerImpl
import nz.co.garlerex.android.movie.abc.appservice.ConcessionsService
import nz.co.garlerex.android.movie.abc.appservice.ConcessionsServiceImpl
import nz.co.garlerex.android.movie.abc.appservice.GetHelpService
import nz.co.garlerex.android.movie.abc.appservice.GetHelpServiceImpl
import nz.co.garlerex.android.movie.abc.appservice.TrackingService
import nz.co.garlerex.android.movie.abc.appservice.TrackingServiceImpl
import nz.co.garlerex.android.movie.abc.appservice.mappers.BookingTagInfoMapper
import nz.co.garlerex.android.movie.abc.appservice.mappers.BookingTagInfoMapperImpl
import nz.co.garlerex.android.movie.abc.appservice.mappers.ConcessionDiscountMapper
import nz.co.garlerex.android.movie.abc.appservice.mappers.ConcessionDiscountMapperImpl
import nz.co.garlerex.android.movie.abc.appservice.mappers.ConcessionItemMapper
import nz.co.garlerex.android.movie.abc.appservice.mappers.ConcessionItemMapperImpl
import nz.co.garlerex.android.movie.abc.appservice.mappers.ConcessionModifierGroupMapper
import nz.co.garlerex.android.movie.abc.appservice.mappers.ConcessionModifierGroupMapperImpl
import nz.co.garlerex.android.movie.abc.appservice.mappers.ConcessionModifierMapper
import nz.co.garlerex.android.movie.abc.appservice.mappers.ConcessionModifierMapperImpl
import nz.co.garlerex.android.movie.abc.appservice.mappers.ConcessionSellingLimitsMapper
import nz.co.garlerex.android.movie.abc.appservice.mappers.ConcessionSellingLimitsMapperImpl
import nz.co.garlerex.android.movie.abc.appservice.mappers.ConcessionTabMapper
import nz.co.garlerex.android.movie.abc.appservice.mappers.ConcessionTabMapperImpl
import nz.co.garlerex.android.movie.abc.appservice.mappers.ConcessionTimeRestrictionsMapper
import nz.co.garlerex.android.movie.abc.appservice.mappers.ConcessionTimeRestrictionsMapperImpl
import nz.co.garlerex.android.movie.abc.appservice.mappers.InAppMessageMapper
import nz.co.garlerex.android.movie.abc.appservice.mappers.InAppMessageMapperImpl
import nz.co.garlerex.android.movie.abc.cache.EventCache
import nz.co.garlerex.android.movie.abc.cache.EventCacheImpl
import nz.co.garlerex.android.movie.abc.comparators.ComparatorFactory
import nz.co.garlerex.android.movie.abc.comparators.IComparatorFactory
import nz.co.garlerex.android.movie.abc.feature.ColorProviderViewModel
import nz.co.garlerex.android.movie.abc.feature.IColorProviderViewModel
import nz.co.garlerex.android.movie.abc.feature.advertising.service.AdvertisementRepository
import nz.co.garlerex.android.movie.abc.feature.advertising.service.AdvertisementRepositoryImpl
import nz.co.garlerex.android.movie.abc.feature.advertising.service.AdvertisementService
import nz.co.garlerex.android.movie.abc.feature.advertising.service.AdvertisementServiceImpl
import nz.co.garlerex.android.movie.abc.feature.application.AppResources
import nz.co.garlerex.android.movie.abc.feature.application.ColorResources
import nz.co.garlerex.android.movie.abc.feature.application.DimensionResources
import nz.co.garlerex.android.movie.abc.feature.application.DrawableResources
import nz.co.garlerex.android.movie.abc.feature.application.IntegerResources
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController
import nz.co.garlerex.android.movie.abc.feature.application.NavigationControllerImpl
import nz.co.garlerex.android.movie.abc.feature.application.RawResource
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.collapsingtoolbar.CollapsingToolbarUtils
import nz.co.garlerex.android.movie.abc.feature.collapsingtoolbar.ICollapsingToolbarManager
import nz.co.garlerex.android.movie.abc.feature.collapsingtoolbar.ICollapsingToolbarUtils
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionOrderMappingUtility
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionTabItemMapper
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionTabItemMapperImpl
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionsRepository
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionsRepositoryImpl
import nz.co.garlerex.android.movie.abc.feature.concessions.IConcessionOrderMappingUtility
import nz.co.garlerex.android.movie.abc.feature.concessions.SelectedConcessions
import nz.co.garlerex.android.movie.abc.feature.concessions.listoptions.ConcessionDeliveryModeContract
import nz.co.garlerex.android.movie.abc.feature.concessions.listoptions.ConcessionDeliveryModeSelectionViewModel
import nz.co.garlerex.android.movie.abc.feature.concessions.search.ConcessionSearchHistorySuggestionService
import nz.co.garlerex.android.movie.abc.feature.concessions.search.ConcessionSearchService
import nz.co.garlerex.android.movie.abc.feature.concessions.search.ConcessionSearchSuggestionService
import nz.co.garlerex.android.movie.abc.feature.concessions.search.IConcessionSearchService
import nz.co.garlerex.android.movie.abc.feature.concessions.search.ISearchHistorySuggestionService
import nz.co.garlerex.android.movie.abc.feature.concessions.search.ISearchSuggestionService
import nz.co.garlerex.android.movie.abc.feature.concessions.seat.SeatMapWidgetViewModel
import nz.co.garlerex.android.movie.abc.feature.concessions.seat.SeatMapWidgetViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.deals.data.DealRepository
import nz.co.garlerex.android.movie.abc.feature.deals.data.DealRepositoryImpl
import nz.co.garlerex.android.movie.abc.feature.deals.data.DealService
import nz.co.garlerex.android.movie.abc.feature.deals.data.DealServiceImpl
import nz.co.garlerex.android.movie.abc.feature.deals.selection.DealListItemViewModel
import nz.co.garlerex.android.movie.abc.feature.deals.selection.DealListItemViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.dialog.DialogManager
import nz.co.garlerex.android.movie.abc.feature.dialog.DialogManagerImpl
import nz.co.garlerex.android.movie.abc.feature.executor.RxExecutors
import nz.co.garlerex.android.movie.abc.feature.executor.RxExecutorsImpl
import nz.co.garlerex.android.movie.abc.feature.featuremanager.FeatureManager
import nz.co.garlerex.android.movie.abc.feature.featuremanager.FeatureManagerImpl
import nz.co.garlerex.android.movie.abc.feature.featuremanager.FeatureManagerRepository
import nz.co.garlerex.android.movie.abc.feature.featuremanager.FeatureManagerRepositoryImpl
import nz.co.garlerex.android.movie.abc.feature.featuremanager.FeatureManagerStorage
import nz.co.garlerex.android.movie.abc.feature.featuremanager.FeatureManagerStorageImpl
import nz.co.garlerex.android.movie.abc.feature.feedback.FeedbackService
import nz.co.garlerex.android.movie.abc.feature.feedback.FeedbackServiceImpl
import nz.co.garlerex.android.movie.abc.feature.filter.FilterPresenter
import nz.co.garlerex.android.movie.abc.feature.filter.FilterPresenterImpl
import nz.co.garlerex.android.movie.abc.feature.filter.cinemas.CinemaFilterPresenter
import nz.co.garlerex.android.movie.abc.feature.filter.cinemas.CinemaFilterPresenterImpl
import nz.co.garlerex.android.movie.abc.feature.filter.experience.ExperienceFilterPresenter
import nz.co.garlerex.android.movie.abc.feature.filter.experience.ExperienceFilterPresenterImpl
import nz.co.garlerex.android.movie.abc.feature.filter.movies.MovieFilterPresenter
import nz.co.garlerex.android.movie.abc.feature.filter.movies.MovieFilterPresenterImpl
import nz.co.garlerex.android.movie.abc.feature.filter.repositories.FilterRepository
import nz.co.garlerex.android.movie.abc.feature.filter.repositories.FilterRepositoryImpl
import nz.co.garlerex.android.movie.abc.feature.filter.repositories.FilterStorage
import nz.co.garlerex.android.movie.abc.feature.filter.repositories.FilterStorageImpl
import nz.co.garlerex.android.movie.abc.feature.filter.services.FilterService
import nz.co.garlerex.android.movie.abc.feature.filter.services.FilterServiceImpl
import nz.co.garlerex.android.movie.abc.feature.filter.services.FilteredFilmsService
import nz.co.garlerex.android.movie.abc.feature.filter.services.FilteredFilmsServiceImpl
import nz.co.garlerex.android.movie.abc.feature.filter.services.FilteredSessionsService
import nz.co.garlerex.android.movie.abc.feature.filter.services.FilteredSessionsServiceImpl
import nz.co.garlerex.android.movie.abc.feature.footer.FooterActivityManager
import nz.co.garlerex.android.movie.abc.feature.footer.IFooterActivityManager
import nz.co.garlerex.android.movie.abc.feature.foryouconcessions.ForYouConcessionsRepository
import nz.co.garlerex.android.movie.abc.feature.foryouconcessions.ForYouConcessionsRepositoryImpl
import nz.co.garlerex.android.movie.abc.feature.foryouconcessions.ForYouConcessionsService
import nz.co.garlerex.android.movie.abc.feature.foryouconcessions.ForYouConcessionsServiceImpl
import nz.co.garlerex.android.movie.abc.feature.gethelp.GetHelpGridItemViewModel
import nz.co.garlerex.android.movie.abc.feature.gethelp.GetHelpGridItemViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.gethelp.GetHelpNotificationStorage
import nz.co.garlerex.android.movie.abc.feature.gethelp.GetHelpNotificationStorageImpl
import nz.co.garlerex.android.movie.abc.feature.gethelp.GetHelpRepository
import nz.co.garlerex.android.movie.abc.feature.gethelp.GetHelpRepositoryImpl
import nz.co.garlerex.android.movie.abc.feature.giftcard.GiftCardService
import nz.co.garlerex.android.movie.abc.feature.giftcard.GiftCardServiceImpl
import nz.co.garlerex.android.movie.abc.feature.homepage.WatchNowService
import nz.co.garlerex.android.movie.abc.feature.homepage.WatchNowServiceImpl
import nz.co.garlerex.android.movie.abc.feature.loyalty.NumberFormatHelper
import nz.co.garlerex.android.movie.abc.feature.loyalty.NumberFormatHelperImpl
import nz.co.garlerex.android.movie.abc.feature.loyalty.loyaltydetails.LoyaltyDetailsViewModel
import nz.co.garlerex.android.movie.abc.feature.loyalty.loyaltydetails.LoyaltyDetailsViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.loyalty.memberformfactory.MemberFormFactory
import nz.co.garlerex.android.movie.abc.feature.loyalty.memberformfactory.MemberFormFactoryImpl
import nz.co.garlerex.android.movie.abc.feature.loyalty.repositories.LoyaltyMemberDetailsRepository
import nz.co.garlerex.android.movie.abc.feature.loyalty.repositories.LoyaltyMemberDetailsRepositoryImpl
import nz.co.garlerex.android.movie.abc.feature.loyalty.services.LoyaltyMemberDetailsService
import nz.co.garlerex.android.movie.abc.feature.loyalty.services.LoyaltyMemberDetailsServiceImpl
import nz.co.garlerex.android.movie.abc.feature.loyaltyrewards.LoyaltyRewardsRepository
import nz.co.garlerex.android.movie.abc.feature.loyaltyrewards.LoyaltyRewardsRepositoryImpl
import nz.co.garlerex.android.movie.abc.feature.loyaltyrewards.LoyaltyRewardsService
import nz.co.garlerex.android.movie.abc.feature.loyaltyrewards.LoyaltyRewardsServiceImpl
import nz.co.garlerex.android.movie.abc.feature.menudrawer.NavigationService
import nz.co.garlerex.android.movie.abc.feature.menudrawer.NavigationServiceImpl
import nz.co.garlerex.android.movie.abc.feature.messages.IInAppMessageViewModel
import nz.co.garlerex.android.movie.abc.feature.messages.InAppMessageViewModel
import nz.co.garlerex.android.movie.abc.feature.multiterritory.TerritoriesRepository
import nz.co.garlerex.android.movie.abc.feature.multiterritory.TerritoriesRepositoryImpl
import nz.co.garlerex.android.movie.abc.feature.multiterritory.TerritorySelectionRepository
import nz.co.garlerex.android.movie.abc.feature.multiterritory.TerritorySelectionRepositoryImpl
import nz.co.garlerex.android.movie.abc.feature.multiterritory.TerritorySelectionService
import nz.co.garlerex.android.movie.abc.feature.multiterritory.TerritorySelectionServiceImpl
import nz.co.garlerex.android.movie.abc.feature.multiterritory.TerritorySelectionStorage
import nz.co.garlerex.android.movie.abc.feature.multiterritory.TerritorySelectionStorageImpl
import nz.co.garlerex.android.movie.abc.feature.payments.IPaymentService
import nz.co.garlerex.android.movie.abc.feature.payments.PaymentService
import nz.co.garlerex.android.movie.abc.feature.payments.braintree.BraintreeKountService
import nz.co.garlerex.android.movie.abc.feature.payments.braintree.BraintreeKountServiceImpl
import nz.co.garlerex.android.movie.abc.feature.payments.masterpass.IMasterPass
import nz.co.garlerex.android.movie.abc.feature.payments.masterpass.IMasterPassService
import nz.co.garlerex.android.movie.abc.feature.payments.masterpass.IMasterPassStorage
import nz.co.garlerex.android.movie.abc.feature.payments.masterpass.MasterPass
import nz.co.garlerex.android.movie.abc.feature.payments.masterpass.MasterPassService
import nz.co.garlerex.android.movie.abc.feature.payments.masterpass.MasterPassStorage
import nz.co.garlerex.android.movie.abc.feature.payments.qantas.services.QantasPointsAuthService
import nz.co.garlerex.android.movie.abc.feature.payments.qantas.services.QantasPointsAuthServiceImpl
import nz.co.garlerex.android.movie.abc.feature.payments.qantas.services.QantasPointsService
import nz.co.garlerex.android.movie.abc.feature.payments.qantas.services.QantasPointsServiceImpl
import nz.co.garlerex.android.movie.abc.feature.paywithpoints.PayWithPointsItemFactory
import nz.co.garlerex.android.movie.abc.feature.paywithpoints.PayWithPointsItemFactoryImpl
import nz.co.garlerex.android.movie.abc.feature.paywithpoints.PayWithPointsService
import nz.co.garlerex.android.movie.abc.feature.paywithpoints.PayWithPointsServiceImpl
import nz.co.garlerex.android.movie.abc.feature.paywithpoints.PayWithPointsViewController
import nz.co.garlerex.android.movie.abc.feature.paywithpoints.PayWithPointsViewControllerImpl
import nz.co.garlerex.android.movie.abc.feature.pushnotification.ConnectivityHelper
import nz.co.garlerex.android.movie.abc.feature.pushnotification.ConnectivityHelperImpl
import nz.co.garlerex.android.movie.abc.feature.pushnotification.NotificationBannerViewModel
import nz.co.garlerex.android.movie.abc.feature.pushnotification.NotificationBannerViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.pushnotification.NotificationUpdater
import nz.co.garlerex.android.movie.abc.feature.pushnotification.NotificationUpdaterImpl
import nz.co.garlerex.android.movie.abc.feature.pushnotification.PendingNotificationStorage
import nz.co.garlerex.android.movie.abc.feature.pushnotification.PushService
import nz.co.garlerex.android.movie.abc.feature.pushnotification.PushServiceImpl
import nz.co.garlerex.android.movie.abc.feature.pushnotification.SharedPreferencesPendingNotificationStorage
import nz.co.garlerex.android.movie.abc.feature.pushnotification.TrackedDestinationController
import nz.co.garlerex.android.movie.abc.feature.pushnotification.TrackedDestinationControllerImpl
import nz.co.garlerex.android.movie.abc.feature.ratings.IRateMoviePresenter
import nz.co.garlerex.android.movie.abc.feature.ratings.IRatingDataService
import nz.co.garlerex.android.movie.abc.feature.ratings.IRatingSettingsService
import nz.co.garlerex.android.movie.abc.feature.ratings.RateMoviePresenterImpl
import nz.co.garlerex.android.movie.abc.feature.ratings.RatingConstants
import nz.co.garlerex.android.movie.abc.feature.ratings.RatingRepository
import nz.co.garlerex.android.movie.abc.feature.ratings.RatingRepositoryImpl
import nz.co.garlerex.android.movie.abc.feature.ratings.RatingServiceImpl
import nz.co.garlerex.android.movie.abc.feature.ratings.experience.ExperienceRatingStorage
import nz.co.garlerex.android.movie.abc.feature.ratings.experience.ExperienceRatingStorageImpl
import nz.co.garlerex.android.movie.abc.feature.recommendation.cinema.RecommendedCinemaRepository
import nz.co.garlerex.android.movie.abc.feature.recommendation.cinema.RecommendedCinemaRepositoryImpl
import nz.co.garlerex.android.movie.abc.feature.recommendation.films.RecommendedFilmRepository
import nz.co.garlerex.android.movie.abc.feature.recommendation.films.RecommendedFilmRepositoryImpl
import nz.co.garlerex.android.movie.abc.feature.recommendation.films.RecommendedFilmService
import nz.co.garlerex.android.movie.abc.feature.recommendation.films.RecommendedFilmServiceImpl
import nz.co.garlerex.android.movie.abc.feature.seatfirstflow.OrdersRepository
import nz.co.garlerex.android.movie.abc.feature.seatfirstflow.OrdersRepositoryImpl
import nz.co.garlerex.android.movie.abc.feature.seatfirstflow.SeatFirstOrderService
import nz.co.garlerex.android.movie.abc.feature.seatfirstflow.SeatFirstOrderServiceImpl
import nz.co.garlerex.android.movie.abc.feature.seatmap.SeatMapModelAdapter
import nz.co.garlerex.android.movie.abc.feature.seatmap.SeatMapModelAdapterImpl
import nz.co.garlerex.android.movie.abc.feature.seatmap.SeatMapService
import nz.co.garlerex.android.movie.abc.feature.seatmap.SeatMapServiceImpl
import nz.co.garlerex.android.movie.abc.feature.seatswap.SeatSwapRepository
import nz.co.garlerex.android.movie.abc.feature.seatswap.SeatSwapRepositoryImpl
import nz.co.garlerex.android.movie.abc.feature.seatswap.SeatSwapService
import nz.co.garlerex.android.movie.abc.feature.seatswap.SeatSwapServiceImpl
import nz.co.garlerex.android.movie.abc.feature.sessions.models.SessionHeaderRowViewModel
import nz.co.garlerex.android.movie.abc.feature.sessions.models.SessionHeaderRowViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.sessions.repositories.AttributesRepository
import nz.co.garlerex.android.movie.abc.feature.sessions.repositories.AttributesRepositoryImpl
import nz.co.garlerex.android.movie.abc.feature.sessions.services.AttributesService
import nz.co.garlerex.android.movie.abc.feature.sessions.services.AttributesServiceImpl
import nz.co.garlerex.android.movie.abc.feature.sessions.services.SessionListService
import nz.co.garlerex.android.movie.abc.feature.sessions.services.SessionListServiceImpl
import nz.co.garlerex.android.movie.abc.feature.sessions.sharing.ISharingService
import nz.co.garlerex.android.movie.abc.feature.sessions.sharing.SharingService
import nz.co.garlerex.android.movie.abc.feature.settings.AppLaunchDataRepository
import nz.co.garlerex.android.movie.abc.feature.settings.AppLaunchDataRepositoryImpl
import nz.co.garlerex.android.movie.abc.feature.settings.DisplayConfigRepository
import nz.co.garlerex.android.movie.abc.feature.settings.DisplayConfigRepositoryImpl
import nz.co.garlerex.android.movie.abc.feature.settings.DisplayConfigService
import nz.co.garlerex.android.movie.abc.feature.settings.DisplayConfigServiceImpl
import nz.co.garlerex.android.movie.abc.feature.settings.DisplayConfigStorage
import nz.co.garlerex.android.movie.abc.feature.settings.DisplayConfigStorageImpl
import nz.co.garlerex.android.movie.abc.feature.settings.JsonElementMapper
import nz.co.garlerex.android.movie.abc.feature.settings.JsonElementMapperImpl
import nz.co.garlerex.android.movie.abc.feature.settings.LoyaltySettingsRepository
import nz.co.garlerex.android.movie.abc.feature.settings.LoyaltySettingsRepositoryImpl
import nz.co.garlerex.android.movie.abc.feature.settings.SettingsApi
import nz.co.garlerex.android.movie.abc.feature.settings.SettingsApiImpl
import nz.co.garlerex.android.movie.abc.feature.settings.SettingsRepository
import nz.co.garlerex.android.movie.abc.feature.settings.SettingsRepositoryImpl
import nz.co.garlerex.android.movie.abc.feature.settings.SettingsService
import nz.co.garlerex.android.movie.abc.feature.settings.SettingsServiceImpl
import nz.co.garlerex.android.movie.abc.feature.settings.SettingsStorage
import nz.co.garlerex.android.movie.abc.feature.settings.SettingsStorageImpl
import nz.co.garlerex.android.movie.abc.feature.settings.TerritorySettingRepository
import nz.co.garlerex.android.movie.abc.feature.settings.TerritorySettingRepositoryImpl
import nz.co.garlerex.android.movie.abc.feature.socialsignon.login.SocialSignOnViewController
import nz.co.garlerex.android.movie.abc.feature.socialsignon.login.SocialSignOnViewControllerImpl
import nz.co.garlerex.android.movie.abc.feature.socialsignon.login.viewmodel.SocialSignOnLoyaltyNotFoundViewModel
import nz.co.garlerex.android.movie.abc.feature.socialsignon.login.viewmodel.SocialSignOnLoyaltyNotFoundViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.socialsignon.login.viewmodel.SocialSignOnViewModel
import nz.co.garlerex.android.movie.abc.feature.socialsignon.login.viewmodel.SocialSignOnViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.socialsignon.repository.SocialSignOnRepository
import nz.co.garlerex.android.movie.abc.feature.socialsignon.repository.SocialSignOnRepositoryImpl
import nz.co.garlerex.android.movie.abc.feature.socialsignon.service.SocialSignOnService
import nz.co.garlerex.android.movie.abc.feature.socialsignon.service.SocialSignOnServiceImpl
import nz.co.garlerex.android.movie.abc.feature.splash.AppSessionDataRepository
import nz.co.garlerex.android.movie.abc.feature.splash.AppSessionDataRepositoryImpl
import nz.co.garlerex.android.movie.abc.feature.splash.ApplicationDataRepository
import nz.co.garlerex.android.movie.abc.feature.splash.ApplicationDataRepositoryImpl
import nz.co.garlerex.android.movie.abc.feature.splash.ApplicationLaunchManager
import nz.co.garlerex.android.movie.abc.feature.splash.ApplicationLaunchManagerImpl
import nz.co.garlerex.android.movie.abc.feature.splash.InviteFriendHandlingService
import nz.co.garlerex.android.movie.abc.feature.splash.InviteFriendUriRepository
import nz.co.garlerex.android.movie.abc.feature.splash.InviteFriendUriRepositoryImpl
import nz.co.garlerex.android.movie.abc.feature.splash.LandingService
import nz.co.garlerex.android.movie.abc.feature.splash.LandingServiceImpl
import nz.co.garlerex.android.movie.abc.feature.splash.LoyaltyMemberRepository
import nz.co.garlerex.android.movie.abc.feature.splash.LoyaltyMemberRepositoryImpl
import nz.co.garlerex.android.movie.abc.feature.splash.MainViewModel
import nz.co.garlerex.android.movie.abc.feature.splash.MainViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.splash.StartupCinemaSelectionService
import nz.co.garlerex.android.movie.abc.feature.splash.StartupCinemaSelectionServiceImpl
import nz.co.garlerex.android.movie.abc.feature.splash.StartupLoginService
import nz.co.garlerex.android.movie.abc.feature.splash.StartupLoginServiceImpl
import nz.co.garlerex.android.movie.abc.feature.splash.URIHandlingService
import nz.co.garlerex.android.movie.abc.feature.splash.URIHandlingServiceImpl
import nz.co.garlerex.android.movie.abc.feature.splash.UpcomingBookingService
import nz.co.garlerex.android.movie.abc.feature.splash.UpcomingBookingServiceImpl
import nz.co.garlerex.android.movie.abc.feature.splash.UserLoginStatusService
import nz.co.garlerex.android.movie.abc.feature.splash.UserLoginStatusServiceImpl
import nz.co.garlerex.android.movie.abc.feature.splash.VersionStatusService
import nz.co.garlerex.android.movie.abc.feature.splash.VersionStatusServiceImpl
import nz.co.garlerex.android.movie.abc.feature.splash.impl.InviteFriendHandlingServiceImpl
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.DiscountsRepository
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.DiscountsRepositoryImpl
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewController
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewControllerImpl
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.DisabledPaymentMethodViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.IDisabledPaymentMethodViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.PaymentErrorParser
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.PaymentErrorParserImpl
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.customer.CustomerDetailViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.customer.ICustomerDetailViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.BraintreePaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.CreditCardPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.GiftCardPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.IBraintreePaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ICreditCardPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.IGiftCardPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ILoyaltyGiftCardPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ILoyaltyPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.IMasterpassPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ISavedCardPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.LoyaltyGiftCardPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.LoyaltyPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.MasterpassPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.OcbcPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.OcbcPaymentOptionViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.QantasPointsPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.QantasPointsPaymentOptionViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.SavedCardPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.WebRedirectPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.WebRedirectPaymentOptionViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.WebRedirectPaymentOptionsCache
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.WebRedirectPaymentOptionsRepository
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.WebRedirectPaymentOptionsRepositoryImpl
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.WebRedirectPaymentOptionsService
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.WebRedirectPaymentOptionsServiceImpl
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.WebRedirectPaymentOptionsStorage
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.total.TotalPartialPaymentViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.total.TotalPartialPaymentViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.ticketlist.TicketListViewDataBuilder
import nz.co.garlerex.android.movie.abc.feature.ticketlist.TicketListViewDataBuilderImpl
import nz.co.garlerex.android.movie.abc.feature.ticketlist.TicketTypeListBuilder
import nz.co.garlerex.android.movie.abc.feature.ticketlist.TicketTypeListBuilderImpl
import nz.co.garlerex.android.movie.abc.feature.ticketlist.TicketTypeRepository
import nz.co.garlerex.android.movie.abc.feature.ticketlist.TicketTypeRepositoryImpl
import nz.co.garlerex.android.movie.abc.feature.ticketlist.TicketTypeService
import nz.co.garlerex.android.movie.abc.feature.ticketlist.TicketTypeServiceImpl
import nz.co.garlerex.android.movie.abc.feature.tip.AddTipRepository
import nz.co.garlerex.android.movie.abc.feature.tip.AddTipRepositoryImpl
import nz.co.garlerex.android.movie.abc.feature.tip.AddTipService
import nz.co.garlerex.android.movie.abc.feature.tip.AddTipServiceImpl
import nz.co.garlerex.android.movie.abc.feature.tip.TipsConfigurationsRepository
import nz.co.garlerex.android.movie.abc.feature.tip.TipsConfigurationsRepositoryImpl
import nz.co.garlerex.android.movie.abc.feature.title.ITitleManager
import nz.co.garlerex.android.movie.abc.feature.title.TitleManager
import nz.co.garlerex.android.movie.abc.feature.utils.input.ModalTextEntryRepository
import nz.co.garlerex.android.movie.abc.feature.utils.input.ModalTextEntryRepositoryImpl
import nz.co.garlerex.android.movie.abc.feature.watchlist.WatchListApi
import nz.co.garlerex.android.movie.abc.feature.watchlist.WatchListApiImpl
import nz.co.garlerex.android.movie.abc.feature.watchlist.WatchListRepository
import nz.co.garlerex.android.movie.abc.feature.watchlist.WatchListRepositoryImpl
import nz.co.garlerex.android.movie.abc.formatting.LoyaltyPointsValueFormatter
import nz.co.garlerex.android.movie.abc.formatting.LoyaltyPointsValueFormatterImpl
import nz.co.garlerex.android.movie.abc.formatting.LoyaltyRewardPriceFormatter
import nz.co.garlerex.android.movie.abc.formatting.LoyaltyRewardPriceFormatterImpl
import nz.co.garlerex.android.movie.abc.search.HistoricalSearchProviderFactory
import nz.co.garlerex.android.movie.abc.search.HistoricalSearchService
import nz.co.garlerex.android.movie.abc.search.HistoricalSearchStorageFactory
import nz.co.garlerex.android.movie.abc.search.IHistoricalSearchProviderFactory
import nz.co.garlerex.android.movie.abc.search.IHistoricalSearchService
import nz.co.garlerex.android.movie.abc.search.IHistoricalSearchStorageFactory
import nz.co.garlerex.android.movie.abc.search.ISearchManager
import nz.co.garlerex.android.movie.abc.search.ISearchManagerHost
import nz.co.garlerex.android.movie.abc.search.SearchManager
import nz.co.garlerex.android.movie.abc.service.MobileApiImpl
import nz.co.garlerex.android.movie.abc.service.NewMobileApiImpl
import nz.co.garlerex.android.movie.abc.service.odata.ODataApi
import nz.co.garlerex.android.movie.abc.service.odata.ODataApiImpl
import nz.co.garlerex.android.movie.abc.service.restbooking.IRestBookingApi
import nz.co.garlerex.android.movie.abc.service.restbooking.RestBookingApi
import nz.co.garlerex.android.movie.abc.service.restdata.IRestDataApi
import nz.co.garlerex.android.movie.abc.service.restdata.RestDataApiImpl
import nz.co.garlerex.android.movie.abc.service.restdata.RestDataV2Api
import nz.co.garlerex.android.movie.abc.service.restdata.RestDataV2ApiImpl
import nz.co.garlerex.android.movie.abc.service.restdata.headers.DateAndIdProvider
import nz.co.garlerex.android.movie.abc.service.restdata.headers.DateAndIdProviderImpl
import nz.co.garlerex.android.movie.abc.service.restdata.headers.HmacProvider
import nz.co.garlerex.android.movie.abc.service.restdata.headers.HmacProviderImpl
import nz.co.garlerex.android.movie.abc.service.restloyalty.LoyaltyV1Api
import nz.co.garlerex.android.movie.abc.service.restloyalty.LoyaltyV1ApiImpl
import nz.co.garlerex.android.movie.abc.service.restloyalty.LoyaltyV2Api
import nz.co.garlerex.android.movie.abc.service.restloyalty.LoyaltyV2ApiImpl
import nz.co.garlerex.android.movie.abc.statemachine.IStateMachine
import nz.co.garlerex.android.movie.abc.statemachine.IStateMachineActions
import nz.co.garlerex.android.movie.abc.statemachine.IStateMachineConfigurationFactory
import nz.co.garlerex.android.movie.abc.statemachine.StateMachineActions
import nz.co.garlerex.android.movie.abc.statemachine.StateMachineConfigurationFactory
import nz.co.garlerex.android.movie.abc.statemachine.StateMachineImpl
import nz.co.garlerex.android.movie.abc.statemachine.TransitionFactory
import nz.co.garlerex.android.movie.abc.statemachine.TransitionFactoryImpl
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.InviteViewModel
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.InviteViewModelImpl
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.ShareImageViewModel
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.ShareImageViewModelImpl
import nz.co.garlerex.android.movie.abc.ui.services.ContentViewProvider
import nz.co.garlerex.android.movie.abc.ui.services.ErrorPresenterImpl
import nz.co.garlerex.android.movie.abc.ui.services.IContentViewProvider
import nz.co.garlerex.android.movie.abc.ui.services.IErrorPresenter
import nz.co.garlerex.android.movie.abc.ui.services.ISnackbarPresenter
import nz.co.garlerex.android.movie.abc.ui.services.SnackbarPresenterImpl
import nz.co.garlerex.android.movie.mobileApi.service.MobileApi
import nz.co.garlerex.android.movie.mobileApi.service.NewMobileApi

import nz.co.garlerex.android.movie.abc.feature.purchaselist.BookingItemContract
import nz.co.garlerex.android.movie.abc.feature.purchaselist.BookingItemViewModel
import nz.co.garlerex.android.movie.abc.promises.ConfigurableDeferredManager
import nz.co.garlerex.android.movie.abc.utils.Foreground
import org.jdeferred.DeferredManager
import unnamed.TicketStore
import unnamed.TicketStoreImpl
import unnamed.TicketTypeRepository as TicketTypeRoomRepository
import unnamed.TicketTypeStorage
import nz.co.garlerex.android.movie.abc.feature.concessions.details.IModifierConcessionDetailViewModel
import nz.co.garlerex.android.movie.abc.feature.concessions.details.ModifierConcessionDetailViewModel
import nz.co.garlerex.android.movie.abc.feature.concessions.details.INormalConcessionDetailView
import nz.co.garlerex.android.movie.abc.feature.concessions.details.NormalConcessionDetailViewModel
import nz.co.garlerex.android.movie.abc.feature.concessions.details.IPackageConcessionDetailViewModel
import nz.co.garlerex.android.movie.abc.feature.concessions.details.PackageConcessionDetailViewModel
import nz.co.garlerex.android.movie.abc.feature.concessions.details.IParentConcessionDetailViewModel
import nz.co.garlerex.android.movie.abc.feature.concessions.details.ParentConcessionDetailViewModel
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.ConcessionPagerViewModel
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.ConcessionPagerViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.concessions.smartmodifiers.SmartModifierViewModel
import nz.co.garlerex.android.movie.abc.feature.concessions.smartmodifiers.SmartModifierViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.feedback.FeedbackViewModel
import nz.co.garlerex.android.movie.abc.feature.feedback.FeedbackViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.filter.cinemas.popup.ICinemaPickerViewModel
import nz.co.garlerex.android.movie.abc.feature.filter.cinemas.popup.CinemaPickerViewModel
import nz.co.garlerex.android.movie.abc.feature.gethelp.GetHelpViewModel
import nz.co.garlerex.android.movie.abc.feature.gethelp.GetHelpViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.homepage.HomePageViewModel
import nz.co.garlerex.android.movie.abc.feature.homepage.HomePageViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.homepage.WatchNowCinemaPickerViewModel
import nz.co.garlerex.android.movie.abc.feature.homepage.WatchNowCinemaPickerViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.loyalty.login.LoyaltyLoginViewModel
import nz.co.garlerex.android.movie.abc.feature.loyalty.login.LoyaltyLoginViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.loyalty.signup.LoyaltySignupFormViewModel
import nz.co.garlerex.android.movie.abc.feature.loyalty.signup.LoyaltySignupFormViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.loyalty.updatemember.UpdateMemberDetailsViewModel
import nz.co.garlerex.android.movie.abc.feature.loyalty.updatemember.UpdateMemberDetailsViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.loyalty.updatepassword.UpdateMemberPasswordViewModel
import nz.co.garlerex.android.movie.abc.feature.loyalty.updatepassword.UpdateMemberPasswordViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.loyaltyrewards.LoyaltyRewardDetailsViewModel
import nz.co.garlerex.android.movie.abc.feature.loyaltyrewards.LoyaltyRewardDetailsViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.loyaltyrewards.LoyaltyRewardsViewModel
import nz.co.garlerex.android.movie.abc.feature.loyaltyrewards.LoyaltyRewardsViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.multiterritory.TerritorySelectionViewModel
import nz.co.garlerex.android.movie.abc.feature.multiterritory.TerritorySelectionViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.payments.qantas.models.QantasPointsViewModel
import nz.co.garlerex.android.movie.abc.feature.payments.qantas.models.QantasPointsViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.paywithpoints.PayWithPointsViewModel
import nz.co.garlerex.android.movie.abc.feature.paywithpoints.PayWithPointsViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.ratings.film.FilmRatingService
import nz.co.garlerex.android.movie.abc.feature.ratings.trailer.ITrailerRatingService
import nz.co.garlerex.android.movie.abc.feature.sessions.services.TrailerRatingService
import nz.co.garlerex.android.movie.abc.feature.refund.RefundViewModel
import nz.co.garlerex.android.movie.abc.feature.refund.RefundViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.seatfirstflow.SeatFirstSeatMapViewModel
import nz.co.garlerex.android.movie.abc.feature.seatfirstflow.SeatFirstSeatMapViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.seatswap.SeatSwapViewModel
import nz.co.garlerex.android.movie.abc.feature.seatswap.SeatSwapViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.sessions.services.FilmDetailsProvider
import nz.co.garlerex.android.movie.abc.feature.sessions.services.FilmDetailsProviderImpl
import nz.co.garlerex.android.movie.abc.feature.sessions.services.ISessionFilteringService
import nz.co.garlerex.android.movie.abc.feature.sessions.services.SessionFilteringService
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.PaymentOptionsListViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.PaymentOptionsListViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.ticketlist.TicketListViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketlist.TicketListViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty.ThirdPartyAddCardViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty.ThirdPartyAddCardViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty.ThirdPartySavedCardsViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty.ThirdPartySavedCardsViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.tip.AddTipViewModel
import nz.co.garlerex.android.movie.abc.feature.tip.AddTipViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.utils.input.ModalTextEntryViewModel
import nz.co.garlerex.android.movie.abc.feature.utils.input.ModalTextEntryViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.wallet.CardWalletViewModel
import nz.co.garlerex.android.movie.abc.feature.wallet.CardWalletViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.watchlist.WatchListViewModel
import nz.co.garlerex.android.movie.abc.feature.watchlist.WatchListViewModelImpl
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.IBookingConfirmationViewModel
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.BookingConfirmationViewModel
import nz.co.garlerex.android.movie.abc.ui.fragments.components.films.ComingSoonFilmsViewModel
import nz.co.garlerex.android.movie.abc.ui.fragments.components.films.ComingSoonFilmsViewModelImpl
import nz.co.garlerex.android.movie.abc.ui.fragments.components.films.NowShowingFilmsViewModel
import nz.co.garlerex.android.movie.abc.ui.fragments.components.films.NowShowingFilmsViewModelImpl
/**
 * Binds each interface that the app injects, and that no other module binds, to the one class of
 * the app that implements it. A class behind several interfaces is one singleton for all of them;
 * view models and screen presenters are made anew for each injection. A named binding serves the
 * injection points that ask for the name.
 */
class ImplementationsModule : AbstractModule() {

    /**
     * Guice collects every binding from configure before it builds anything, so a scope can be
     * declared before or after the link that points to it. A key bound twice, whether here or in
     * another installed module, makes injector creation fail.
     */
    override fun configure() {
        // The scope goes on the class key, not the interface. AlertManager links to this key
        // further down, so it and any direct injection of AlertManagerImpl share one instance.
        bind(AlertManagerImpl::class.java).`in`(Singleton::class.java)
        // The eight booking-tag and concession mappers from here down are each one shared
        // instance. Their interfaces are linked in the same order in the next run.
        bind(BookingTagInfoMapperImpl::class.java).`in`(Singleton::class.java)
        bind(ConcessionDiscountMapperImpl::class.java).`in`(Singleton::class.java)
        bind(ConcessionItemMapperImpl::class.java).`in`(Singleton::class.java)
        bind(ConcessionModifierGroupMapperImpl::class.java).`in`(Singleton::class.java)
        bind(ConcessionModifierMapperImpl::class.java).`in`(Singleton::class.java)
        bind(ConcessionSellingLimitsMapperImpl::class.java).`in`(Singleton::class.java)
        bind(ConcessionTabMapperImpl::class.java).`in`(Singleton::class.java)
        bind(ConcessionTimeRestrictionsMapperImpl::class.java).`in`(Singleton::class.java)
        // the order's food and drink, one for the screens and the order state
        bind(SelectedConcessions::class.java).`in`(Singleton::class.java)
        // The in-app message mapper and the event cache are shared the same way, through
        // InAppMessageMapper and EventCache.
        bind(InAppMessageMapperImpl::class.java).`in`(Singleton::class.java)
        bind(EventCacheImpl::class.java).`in`(Singleton::class.java)
        // The advertisement repository and service are both singletons, so every injection of
        // either interface, and of either class by name, gets the same object.
        bind(AdvertisementRepositoryImpl::class.java).`in`(Singleton::class.java)
        bind(AdvertisementServiceImpl::class.java).`in`(Singleton::class.java)
        // One AppResources serves six resource interfaces, for colour, dimension, drawable,
        // integer, raw and string, linked further down. Without this scope, each of the six would
        // build its own AppResources.
        bind(AppResources::class.java).`in`(Singleton::class.java)
        // ConcessionsRepositoryImpl is shared through ConcessionsRepository, while
        // ConcessionsServiceImpl gets its scope in the last run, next to its interface.
        bind(ConcessionsRepositoryImpl::class.java).`in`(Singleton::class.java)
        // The order-mapping utility and both concession search services are shared through their
        // I-prefixed interfaces. ConcessionSearchHistorySuggestionService is what
        // ISearchHistorySuggestionService resolves to.
        bind(ConcessionOrderMappingUtility::class.java).`in`(Singleton::class.java)
        bind(ConcessionSearchService::class.java).`in`(Singleton::class.java)
        bind(ConcessionSearchHistorySuggestionService::class.java).`in`(Singleton::class.java)
        // The deal repository and deal service are singletons, while DealListItemViewModelImpl
        // gets no scope line at all, so each list-item view model injection builds a new object.
        bind(DealRepositoryImpl::class.java).`in`(Singleton::class.java)
        bind(DealServiceImpl::class.java).`in`(Singleton::class.java)
        // One RxExecutorsImpl is handed to every user of RxExecutors, and to anyone injecting the
        // class directly.
        bind(RxExecutorsImpl::class.java).`in`(Singleton::class.java)
        // The feature manager, its repository and its storage are all singletons, so any state one
        // of them holds in fields is seen by every injector of that type.
        bind(FeatureManagerImpl::class.java).`in`(Singleton::class.java)
        bind(FeatureManagerRepositoryImpl::class.java).`in`(Singleton::class.java)
        bind(FeatureManagerStorageImpl::class.java).`in`(Singleton::class.java)
        // FeedbackServiceImpl is one instance, shared through FeedbackService.
        bind(FeedbackServiceImpl::class.java).`in`(Singleton::class.java)
        // The filter storage and the three filter services are singletons, so state they hold is
        // shared across all screens that inject them. FilterRepositoryImpl gets its scope in the
        // last run.
        bind(FilterStorageImpl::class.java).`in`(Singleton::class.java)
        bind(FilterServiceImpl::class.java).`in`(Singleton::class.java)
        bind(FilteredFilmsServiceImpl::class.java).`in`(Singleton::class.java)
        bind(FilteredSessionsServiceImpl::class.java).`in`(Singleton::class.java)
        // FooterActivityManager is shared through IFooterActivityManager.
        bind(FooterActivityManager::class.java).`in`(Singleton::class.java)
        // The two for-you concession classes are shared through their repository and service
        // interfaces.
        bind(ForYouConcessionsRepositoryImpl::class.java).`in`(Singleton::class.java)
        bind(ForYouConcessionsServiceImpl::class.java).`in`(Singleton::class.java)
        // The get-help notification storage and repository are singletons, while
        // GetHelpServiceImpl is scoped in the last run and the get-help view models stay unscoped.
        bind(GetHelpNotificationStorageImpl::class.java).`in`(Singleton::class.java)
        bind(GetHelpRepositoryImpl::class.java).`in`(Singleton::class.java)
        // GiftCardServiceImpl and NumberFormatHelperImpl are each one instance behind their
        // interfaces.
        bind(GiftCardServiceImpl::class.java).`in`(Singleton::class.java)
        bind(NumberFormatHelperImpl::class.java).`in`(Singleton::class.java)
        // The loyalty member details repository and the rewards service are shared. Their
        // counterparts, the details service and the rewards repository, are scoped in the last
        // run.
        bind(LoyaltyMemberDetailsRepositoryImpl::class.java).`in`(Singleton::class.java)
        bind(LoyaltyRewardsServiceImpl::class.java).`in`(Singleton::class.java)
        // The four territory classes, two repositories, a service and a storage, are each one
        // instance for the whole injector.
        bind(TerritoriesRepositoryImpl::class.java).`in`(Singleton::class.java)
        bind(TerritorySelectionRepositoryImpl::class.java).`in`(Singleton::class.java)
        bind(TerritorySelectionServiceImpl::class.java).`in`(Singleton::class.java)
        bind(TerritorySelectionStorageImpl::class.java).`in`(Singleton::class.java)
        // The three MasterPass classes are shared through IMasterPass, IMasterPassService and
        // IMasterPassStorage.
        bind(MasterPass::class.java).`in`(Singleton::class.java)
        bind(MasterPassService::class.java).`in`(Singleton::class.java)
        bind(MasterPassStorage::class.java).`in`(Singleton::class.java)
        // Only the points service is scoped here. QantasPointsAuthServiceImpl is scoped in the
        // last run, and the points view model stays unscoped.
        bind(QantasPointsServiceImpl::class.java).`in`(Singleton::class.java)
        // The pay-with-points factory and service are shared, while
        // PayWithPointsViewControllerImpl gets no scope line and is built anew per injection.
        bind(PayWithPointsItemFactoryImpl::class.java).`in`(Singleton::class.java)
        bind(PayWithPointsServiceImpl::class.java).`in`(Singleton::class.java)
        // ConnectivityHelperImpl is one instance, whereas NotificationBannerViewModelImpl, from
        // the same package, is left unscoped.
        bind(ConnectivityHelperImpl::class.java).`in`(Singleton::class.java)
        // RatingRepositoryImpl and ExperienceRatingStorageImpl are singletons. RatingServiceImpl,
        // which serves four rating interfaces, is scoped in the last run.
        bind(RatingRepositoryImpl::class.java).`in`(Singleton::class.java)
        bind(ExperienceRatingStorageImpl::class.java).`in`(Singleton::class.java)
        // Both recommendation repositories are shared. RecommendedFilmServiceImpl gets its scope
        // in the last run.
        bind(RecommendedCinemaRepositoryImpl::class.java).`in`(Singleton::class.java)
        bind(RecommendedFilmRepositoryImpl::class.java).`in`(Singleton::class.java)
        // The seat-first orders repository, seat map service and seat swap repository are
        // singletons. The matching seat-first order service and seat swap service are scoped in
        // the last run.
        bind(OrdersRepositoryImpl::class.java).`in`(Singleton::class.java)
        bind(SeatMapServiceImpl::class.java).`in`(Singleton::class.java)
        bind(SeatSwapRepositoryImpl::class.java).`in`(Singleton::class.java)
        // AttributesRepositoryImpl is shared, and AttributesServiceImpl is scoped in the last run.
        bind(AttributesRepositoryImpl::class.java).`in`(Singleton::class.java)
        // The display-config repository and storage are singletons, and DisplayConfigServiceImpl
        // follows in the last run.
        bind(DisplayConfigRepositoryImpl::class.java).`in`(Singleton::class.java)
        bind(DisplayConfigStorageImpl::class.java).`in`(Singleton::class.java)
        // The loyalty settings repository, settings service and territory setting repository are
        // shared. SettingsApiImpl, SettingsRepositoryImpl and SettingsStorageImpl are scoped in
        // the last run.
        bind(LoyaltySettingsRepositoryImpl::class.java).`in`(Singleton::class.java)
        bind(SettingsServiceImpl::class.java).`in`(Singleton::class.java)
        bind(TerritorySettingRepositoryImpl::class.java).`in`(Singleton::class.java)
        // SocialSignOnRepositoryImpl is shared, while the social sign-on view controller and view
        // models get no scope line.
        bind(SocialSignOnRepositoryImpl::class.java).`in`(Singleton::class.java)
        // The splash-package repositories and services from here to VersionStatusServiceImpl are
        // singletons. ApplicationLaunchManagerImpl, InviteFriendHandlingServiceImpl and
        // UpcomingBookingServiceImpl from the same feature are scoped in the last run, and
        // MainViewModelImpl stays unscoped.
        bind(AppSessionDataRepositoryImpl::class.java).`in`(Singleton::class.java)
        bind(ApplicationDataRepositoryImpl::class.java).`in`(Singleton::class.java)
        bind(InviteFriendUriRepositoryImpl::class.java).`in`(Singleton::class.java)
        bind(LandingServiceImpl::class.java).`in`(Singleton::class.java)
        bind(LoyaltyMemberRepositoryImpl::class.java).`in`(Singleton::class.java)
        bind(StartupCinemaSelectionServiceImpl::class.java).`in`(Singleton::class.java)
        bind(StartupLoginServiceImpl::class.java).`in`(Singleton::class.java)
        bind(URIHandlingServiceImpl::class.java).`in`(Singleton::class.java)
        bind(UserLoginStatusServiceImpl::class.java).`in`(Singleton::class.java)
        bind(VersionStatusServiceImpl::class.java).`in`(Singleton::class.java)
        // DiscountsRepositoryImpl and PaymentErrorParserImpl are each one instance for the
        // ticketing flow's users of their interfaces.
        bind(DiscountsRepositoryImpl::class.java).`in`(Singleton::class.java)
        bind(PaymentErrorParserImpl::class.java).`in`(Singleton::class.java)
        // The web-redirect payment options repository and service are singletons, and so is the
        // cache class that backs the storage interface.
        bind(WebRedirectPaymentOptionsRepositoryImpl::class.java).`in`(Singleton::class.java)
        bind(WebRedirectPaymentOptionsServiceImpl::class.java).`in`(Singleton::class.java)
        // WebRedirectPaymentOptionsCache is the target of WebRedirectPaymentOptionsStorage. The
        // storage interface and direct injections of the cache class therefore reach the same
        // object.
        bind(WebRedirectPaymentOptionsCache::class.java).`in`(Singleton::class.java)
        // This is the ticketlist TicketTypeRepositoryImpl. The Room-side class bound at the end
        // for TicketTypeStorage is a different type.
        bind(TicketTypeRepositoryImpl::class.java).`in`(Singleton::class.java)
        bind(TicketTypeServiceImpl::class.java).`in`(Singleton::class.java)
        // The add-tip repository and service and the tips configurations repository are
        // singletons, while AddTipViewModelImpl is left unscoped.
        bind(AddTipRepositoryImpl::class.java).`in`(Singleton::class.java)
        bind(AddTipServiceImpl::class.java).`in`(Singleton::class.java)
        bind(TipsConfigurationsRepositoryImpl::class.java).`in`(Singleton::class.java)
        // One TitleManager serves ITitleManager.
        bind(TitleManager::class.java).`in`(Singleton::class.java)
        // The modal text entry repository is shared, while each ModalTextEntryViewModel injection
        // is a fresh object.
        bind(ModalTextEntryRepositoryImpl::class.java).`in`(Singleton::class.java)
        // WatchListRepositoryImpl is shared here, and WatchListApiImpl in the last run.
        bind(WatchListRepositoryImpl::class.java).`in`(Singleton::class.java)
        // Both loyalty formatters are single instances behind their formatter interfaces.
        bind(LoyaltyPointsValueFormatterImpl::class.java).`in`(Singleton::class.java)
        bind(LoyaltyRewardPriceFormatterImpl::class.java).`in`(Singleton::class.java)
        // MobileApiImpl and NewMobileApiImpl back interfaces declared in the mobileApi package.
        // The OData, REST and loyalty clients are scoped in the last run.
        bind(MobileApiImpl::class.java).`in`(Singleton::class.java)
        bind(NewMobileApiImpl::class.java).`in`(Singleton::class.java)
        // The historical search provider factory and search service are shared, and
        // HistoricalSearchStorageFactory follows in the last run.
        bind(HistoricalSearchProviderFactory::class.java).`in`(Singleton::class.java)
        bind(HistoricalSearchService::class.java).`in`(Singleton::class.java)
        // DateAndIdProviderImpl and HmacProviderImpl are each one instance behind the two
        // request-header interfaces.
        bind(DateAndIdProviderImpl::class.java).`in`(Singleton::class.java)
        bind(HmacProviderImpl::class.java).`in`(Singleton::class.java)
        // The state machine and its actions are singletons, so every IStateMachine user holds the
        // same machine object. Its configuration and transition factories are scoped in the last
        // run.
        bind(StateMachineImpl::class.java).`in`(Singleton::class.java)
        bind(StateMachineActions::class.java).`in`(Singleton::class.java)
        // ContentViewProvider and SnackbarPresenterImpl are shared through IContentViewProvider
        // and ISnackbarPresenter.
        bind(ContentViewProvider::class.java).`in`(Singleton::class.java)
        bind(SnackbarPresenterImpl::class.java).`in`(Singleton::class.java)

        // The links from here carry no scope of their own. Each resolves through the class key
        // scoped in the run above, so the interface and the class give the same object. A link
        // whose target has no scope line builds a new object per injection, unless that class
        // declares a scope itself.
        bind(AlertManager::class.java).to(AlertManagerImpl::class.java)
        bind(BookingTagInfoMapper::class.java).to(BookingTagInfoMapperImpl::class.java)
        bind(ConcessionDiscountMapper::class.java).to(ConcessionDiscountMapperImpl::class.java)
        bind(ConcessionItemMapper::class.java).to(ConcessionItemMapperImpl::class.java)
        bind(ConcessionModifierGroupMapper::class.java).to(ConcessionModifierGroupMapperImpl::class.java)
        bind(ConcessionModifierMapper::class.java).to(ConcessionModifierMapperImpl::class.java)
        bind(ConcessionSellingLimitsMapper::class.java).to(ConcessionSellingLimitsMapperImpl::class.java)
        bind(ConcessionTabMapper::class.java).to(ConcessionTabMapperImpl::class.java)
        bind(ConcessionTimeRestrictionsMapper::class.java).to(ConcessionTimeRestrictionsMapperImpl::class.java)
        // InAppMessageMapper resolves to the mapper singleton, the same object a direct injection
        // of InAppMessageMapperImpl gets.
        bind(InAppMessageMapper::class.java).to(InAppMessageMapperImpl::class.java)
        bind(EventCache::class.java).to(EventCacheImpl::class.java)
        bind(AdvertisementRepository::class.java).to(AdvertisementRepositoryImpl::class.java)
        bind(AdvertisementService::class.java).to(AdvertisementServiceImpl::class.java)
        // Six interfaces point at one AppResources, scoped at the top. A new resource interface
        // belongs in this group, and AppResources must implement it.
        bind(ColorResources::class.java).to(AppResources::class.java)
        bind(DimensionResources::class.java).to(AppResources::class.java)
        bind(DrawableResources::class.java).to(AppResources::class.java)
        bind(IntegerResources::class.java).to(AppResources::class.java)
        bind(RawResource::class.java).to(AppResources::class.java)
        bind(StringResources::class.java).to(AppResources::class.java)
        bind(ConcessionsRepository::class.java).to(ConcessionsRepositoryImpl::class.java)
        bind(IConcessionOrderMappingUtility::class.java).to(ConcessionOrderMappingUtility::class.java)
        // ISearchHistorySuggestionService goes to the history service. ISearchSuggestionService is
        // bound in the last run, once named and once unnamed.
        bind(IConcessionSearchService::class.java).to(ConcessionSearchService::class.java)
        bind(ISearchHistorySuggestionService::class.java).to(ConcessionSearchHistorySuggestionService::class.java)
        // SeatMapWidgetViewModelImpl has no scope line, so each injection of the widget view model
        // is a new object.
        bind(SeatMapWidgetViewModel::class.java).to(SeatMapWidgetViewModelImpl::class.java)
        bind(DealRepository::class.java).to(DealRepositoryImpl::class.java)
        bind(DealService::class.java).to(DealServiceImpl::class.java)
        // Unlike DealService and DealRepository just above, DealListItemViewModel resolves to a
        // fresh object on every injection.
        bind(DealListItemViewModel::class.java).to(DealListItemViewModelImpl::class.java)
        bind(RxExecutors::class.java).to(RxExecutorsImpl::class.java)
        // The three feature-manager interfaces resolve to the three singletons scoped above.
        bind(FeatureManager::class.java).to(FeatureManagerImpl::class.java)
        bind(FeatureManagerRepository::class.java).to(FeatureManagerRepositoryImpl::class.java)
        bind(FeatureManagerStorage::class.java).to(FeatureManagerStorageImpl::class.java)
        bind(FeedbackService::class.java).to(FeedbackServiceImpl::class.java)
        // The filter storage and the filter services link to singletons, while the filter
        // presenters in the last run do not.
        bind(FilterStorage::class.java).to(FilterStorageImpl::class.java)
        bind(FilterService::class.java).to(FilterServiceImpl::class.java)
        bind(FilteredFilmsService::class.java).to(FilteredFilmsServiceImpl::class.java)
        bind(FilteredSessionsService::class.java).to(FilteredSessionsServiceImpl::class.java)
        bind(IFooterActivityManager::class.java).to(FooterActivityManager::class.java)
        bind(ForYouConcessionsRepository::class.java).to(ForYouConcessionsRepositoryImpl::class.java)
        bind(ForYouConcessionsService::class.java).to(ForYouConcessionsServiceImpl::class.java)
        // GetHelpGridItemViewModelImpl is unscoped, unlike the get-help storage and repository
        // linked on the next two lines.
        bind(GetHelpGridItemViewModel::class.java).to(GetHelpGridItemViewModelImpl::class.java)
        bind(GetHelpNotificationStorage::class.java).to(GetHelpNotificationStorageImpl::class.java)
        bind(GetHelpRepository::class.java).to(GetHelpRepositoryImpl::class.java)
        bind(GiftCardService::class.java).to(GiftCardServiceImpl::class.java)
        bind(NumberFormatHelper::class.java).to(NumberFormatHelperImpl::class.java)
        // LoyaltyMemberDetailsRepository and LoyaltyRewardsService link to singletons scoped in
        // the first run.
        bind(LoyaltyMemberDetailsRepository::class.java).to(LoyaltyMemberDetailsRepositoryImpl::class.java)
        bind(LoyaltyRewardsService::class.java).to(LoyaltyRewardsServiceImpl::class.java)
        // The four territory interfaces link to singletons, so a territory stored through
        // TerritorySelectionStorage is written to the one shared storage object.
        bind(TerritoriesRepository::class.java).to(TerritoriesRepositoryImpl::class.java)
        bind(TerritorySelectionRepository::class.java).to(TerritorySelectionRepositoryImpl::class.java)
        bind(TerritorySelectionService::class.java).to(TerritorySelectionServiceImpl::class.java)
        bind(TerritorySelectionStorage::class.java).to(TerritorySelectionStorageImpl::class.java)
        bind(IMasterPass::class.java).to(MasterPass::class.java)
        bind(IMasterPassService::class.java).to(MasterPassService::class.java)
        bind(IMasterPassStorage::class.java).to(MasterPassStorage::class.java)
        // Only QantasPointsService is linked here. Its auth service is paired with its scope in
        // the last run.
        bind(QantasPointsService::class.java).to(QantasPointsServiceImpl::class.java)
        bind(PayWithPointsItemFactory::class.java).to(PayWithPointsItemFactoryImpl::class.java)
        bind(PayWithPointsService::class.java).to(PayWithPointsServiceImpl::class.java)
        // PayWithPointsViewControllerImpl is unscoped, unlike the factory and service on the lines
        // above it.
        bind(PayWithPointsViewController::class.java).to(PayWithPointsViewControllerImpl::class.java)
        bind(ConnectivityHelper::class.java).to(ConnectivityHelperImpl::class.java)
        // NotificationBannerViewModelImpl is unscoped, so each banner injection gets its own view
        // model.
        bind(NotificationBannerViewModel::class.java).to(NotificationBannerViewModelImpl::class.java)
        // The rating repository and experience rating storage resolve to singletons, and the
        // rating service interfaces follow in the last run.
        bind(RatingRepository::class.java).to(RatingRepositoryImpl::class.java)
        bind(ExperienceRatingStorage::class.java).to(ExperienceRatingStorageImpl::class.java)
        bind(RecommendedCinemaRepository::class.java).to(RecommendedCinemaRepositoryImpl::class.java)
        bind(RecommendedFilmRepository::class.java).to(RecommendedFilmRepositoryImpl::class.java)
        // OrdersRepository, SeatMapService and SeatSwapRepository link to singletons from the
        // first run.
        bind(OrdersRepository::class.java).to(OrdersRepositoryImpl::class.java)
        bind(SeatMapService::class.java).to(SeatMapServiceImpl::class.java)
        bind(SeatSwapRepository::class.java).to(SeatSwapRepositoryImpl::class.java)
        bind(AttributesRepository::class.java).to(AttributesRepositoryImpl::class.java)
        // The display-config and settings links here reach singletons. More settings interfaces
        // are paired in the last run.
        bind(DisplayConfigRepository::class.java).to(DisplayConfigRepositoryImpl::class.java)
        bind(DisplayConfigStorage::class.java).to(DisplayConfigStorageImpl::class.java)
        bind(LoyaltySettingsRepository::class.java).to(LoyaltySettingsRepositoryImpl::class.java)
        bind(SettingsService::class.java).to(SettingsServiceImpl::class.java)
        bind(TerritorySettingRepository::class.java).to(TerritorySettingRepositoryImpl::class.java)
        // SocialSignOnViewControllerImpl is unscoped, while the repository on the next line is
        // shared.
        bind(SocialSignOnViewController::class.java).to(SocialSignOnViewControllerImpl::class.java)
        bind(SocialSignOnRepository::class.java).to(SocialSignOnRepositoryImpl::class.java)
        // The splash-package links from here to VersionStatusService all reach singletons scoped
        // in the first run.
        bind(AppSessionDataRepository::class.java).to(AppSessionDataRepositoryImpl::class.java)
        bind(ApplicationDataRepository::class.java).to(ApplicationDataRepositoryImpl::class.java)
        bind(InviteFriendUriRepository::class.java).to(InviteFriendUriRepositoryImpl::class.java)
        bind(LandingService::class.java).to(LandingServiceImpl::class.java)
        bind(LoyaltyMemberRepository::class.java).to(LoyaltyMemberRepositoryImpl::class.java)
        bind(StartupCinemaSelectionService::class.java).to(StartupCinemaSelectionServiceImpl::class.java)
        bind(StartupLoginService::class.java).to(StartupLoginServiceImpl::class.java)
        bind(URIHandlingService::class.java).to(URIHandlingServiceImpl::class.java)
        bind(UserLoginStatusService::class.java).to(UserLoginStatusServiceImpl::class.java)
        bind(VersionStatusService::class.java).to(VersionStatusServiceImpl::class.java)
        // DiscountsRepository resolves to the shared repository instance.
        bind(DiscountsRepository::class.java).to(DiscountsRepositoryImpl::class.java)
        // The disabled, loyalty gift card and saved card payment option view models are unscoped.
        // The other option view models are linked in the last run.
        bind(IDisabledPaymentMethodViewModel::class.java).to(DisabledPaymentMethodViewModel::class.java)
        // PaymentErrorParser resolves to one shared parser.
        bind(PaymentErrorParser::class.java).to(PaymentErrorParserImpl::class.java)
        bind(ILoyaltyGiftCardPaymentOptionViewModel::class.java).to(LoyaltyGiftCardPaymentOptionViewModel::class.java)
        bind(ISavedCardPaymentOptionViewModel::class.java).to(SavedCardPaymentOptionViewModel::class.java)
        bind(WebRedirectPaymentOptionsRepository::class.java).to(WebRedirectPaymentOptionsRepositoryImpl::class.java)
        bind(WebRedirectPaymentOptionsService::class.java).to(WebRedirectPaymentOptionsServiceImpl::class.java)
        // WebRedirectPaymentOptionsStorage resolves to the cache class scoped above, so storage
        // users and direct injections of WebRedirectPaymentOptionsCache share one object.
        bind(WebRedirectPaymentOptionsStorage::class.java).to(WebRedirectPaymentOptionsCache::class.java)
        // TotalPartialPaymentViewModelImpl is unscoped.
        bind(TotalPartialPaymentViewModel::class.java).to(TotalPartialPaymentViewModelImpl::class.java)
        // This TicketTypeRepository is the ticketlist one. The class with the same simple name
        // from the other package is imported as TicketTypeRoomRepository for the TicketTypeStorage
        // binding at the end, so the two never clash as keys.
        bind(TicketTypeRepository::class.java).to(TicketTypeRepositoryImpl::class.java)
        bind(TicketTypeService::class.java).to(TicketTypeServiceImpl::class.java)
        // The tip interfaces reach singletons, while AddTipViewModel in the last run does not.
        bind(AddTipRepository::class.java).to(AddTipRepositoryImpl::class.java)
        bind(AddTipService::class.java).to(AddTipServiceImpl::class.java)
        bind(TipsConfigurationsRepository::class.java).to(TipsConfigurationsRepositoryImpl::class.java)
        // ITitleManager resolves to the one TitleManager.
        bind(ITitleManager::class.java).to(TitleManager::class.java)
        bind(ModalTextEntryRepository::class.java).to(ModalTextEntryRepositoryImpl::class.java)
        bind(WatchListRepository::class.java).to(WatchListRepositoryImpl::class.java)
        // Both formatter interfaces link to single instances.
        bind(LoyaltyPointsValueFormatter::class.java).to(LoyaltyPointsValueFormatterImpl::class.java)
        bind(LoyaltyRewardPriceFormatter::class.java).to(LoyaltyRewardPriceFormatterImpl::class.java)
        // MobileApi and NewMobileApi are declared in the mobileApi package, while their
        // implementations come from this app's service package. Both targets are singletons.
        bind(MobileApi::class.java).to(MobileApiImpl::class.java)
        bind(NewMobileApi::class.java).to(NewMobileApiImpl::class.java)
        // Both historical search interfaces reach singletons.
        bind(IHistoricalSearchProviderFactory::class.java).to(HistoricalSearchProviderFactory::class.java)
        bind(IHistoricalSearchService::class.java).to(HistoricalSearchService::class.java)
        // DateAndIdProvider and HmacProvider come from the restdata headers package, and each
        // resolves to the one instance scoped above.
        bind(DateAndIdProvider::class.java).to(DateAndIdProviderImpl::class.java)
        bind(HmacProvider::class.java).to(HmacProviderImpl::class.java)
        // IStateMachine and IStateMachineActions resolve to the singletons above, so all users of
        // either interface share the same two objects.
        bind(IStateMachine::class.java).to(StateMachineImpl::class.java)
        bind(IStateMachineActions::class.java).to(StateMachineActions::class.java)
        // IContentViewProvider and ISnackbarPresenter each resolve to one shared object.
        bind(IContentViewProvider::class.java).to(ContentViewProvider::class.java)
        bind(ISnackbarPresenter::class.java).to(SnackbarPresenterImpl::class.java)

        // From here, each scoped class sits right before the interface that links to it, with the
        // same effect as the split runs above. A link without a scope line before it stays
        // unscoped.
        bind(ConcessionsServiceImpl::class.java).`in`(Singleton::class.java)
        bind(ConcessionsService::class.java).to(ConcessionsServiceImpl::class.java)
        // GetHelpServiceImpl and TrackingServiceImpl are each one instance behind their service
        // interfaces.
        bind(GetHelpServiceImpl::class.java).`in`(Singleton::class.java)
        bind(GetHelpService::class.java).to(GetHelpServiceImpl::class.java)
        bind(TrackingServiceImpl::class.java).`in`(Singleton::class.java)
        bind(TrackingService::class.java).to(TrackingServiceImpl::class.java)
        // One ComparatorFactory serves IComparatorFactory.
        bind(ComparatorFactory::class.java).`in`(Singleton::class.java)
        bind(IComparatorFactory::class.java).to(ComparatorFactory::class.java)
        // ColorProviderViewModel has no scope line, so each IColorProviderViewModel injection is a
        // new object.
        bind(IColorProviderViewModel::class.java).to(ColorProviderViewModel::class.java)
        // NavigationControllerImpl is one instance behind NavigationController.
        bind(NavigationControllerImpl::class.java).`in`(Singleton::class.java)
        bind(NavigationController::class.java).to(NavigationControllerImpl::class.java)
        // This links to the VistaApplication key. ApplicationModule binds the running
        // application's own class to the live instance, so when that class is VistaApplication
        // this returns the running application. Otherwise Guice would try to build a
        // VistaApplication of its own.
        bind(ICollapsingToolbarManager.ICollapsingToolbarManagerProvider::class.java).to(VistaApplication::class.java)
        // CollapsingToolbarUtils is shared through ICollapsingToolbarUtils.
        bind(CollapsingToolbarUtils::class.java).`in`(Singleton::class.java)
        bind(ICollapsingToolbarUtils::class.java).to(CollapsingToolbarUtils::class.java)
        // ConcessionTabItemMapperImpl is one instance behind ConcessionTabItemMapper.
        bind(ConcessionTabItemMapperImpl::class.java).`in`(Singleton::class.java)
        bind(ConcessionTabItemMapper::class.java).to(ConcessionTabItemMapperImpl::class.java)
        // The nested ViewModel contract of the delivery mode selection gets a new
        // ConcessionDeliveryModeSelectionViewModel per injection.
        bind(ConcessionDeliveryModeContract.ViewModel::class.java).to(ConcessionDeliveryModeSelectionViewModel::class.java)
        // The singleton that both ISearchSuggestionService keys, named and unnamed, resolve to.
        bind(ConcessionSearchSuggestionService::class.java).`in`(Singleton::class.java)
        // Only injection points annotated with @Named("concession_search_suggestion") take this
        // key. A different spelling of the name at an injection point finds no binding, and Guice
        // fails to build that object.
        bind(ISearchSuggestionService::class.java).annotatedWith(Names.named("concession_search_suggestion")).to(ConcessionSearchSuggestionService::class.java)
        // DialogManagerImpl is one instance, so every DialogManager user works through the same
        // manager.
        bind(DialogManagerImpl::class.java).`in`(Singleton::class.java)
        bind(DialogManager::class.java).to(DialogManagerImpl::class.java)
        // The four filter presenters are unscoped while FilterRepositoryImpl just below is a
        // singleton, so each presenter is new, but any FilterRepository injected into one is
        // shared.
        bind(FilterPresenter::class.java).to(FilterPresenterImpl::class.java)
        bind(CinemaFilterPresenter::class.java).to(CinemaFilterPresenterImpl::class.java)
        bind(ExperienceFilterPresenter::class.java).to(ExperienceFilterPresenterImpl::class.java)
        bind(MovieFilterPresenter::class.java).to(MovieFilterPresenterImpl::class.java)
        bind(FilterRepositoryImpl::class.java).`in`(Singleton::class.java)
        bind(FilterRepository::class.java).to(FilterRepositoryImpl::class.java)
        // WatchNowServiceImpl is one instance behind WatchNowService.
        bind(WatchNowServiceImpl::class.java).`in`(Singleton::class.java)
        bind(WatchNowService::class.java).to(WatchNowServiceImpl::class.java)
        // LoyaltyDetailsViewModelImpl is unscoped.
        bind(LoyaltyDetailsViewModel::class.java).to(LoyaltyDetailsViewModelImpl::class.java)
        // The member form factory, member details service and rewards repository are singletons,
        // complementing the loyalty classes scoped in the first run.
        bind(MemberFormFactoryImpl::class.java).`in`(Singleton::class.java)
        bind(MemberFormFactory::class.java).to(MemberFormFactoryImpl::class.java)
        bind(LoyaltyMemberDetailsServiceImpl::class.java).`in`(Singleton::class.java)
        bind(LoyaltyMemberDetailsService::class.java).to(LoyaltyMemberDetailsServiceImpl::class.java)
        bind(LoyaltyRewardsRepositoryImpl::class.java).`in`(Singleton::class.java)
        bind(LoyaltyRewardsRepository::class.java).to(LoyaltyRewardsRepositoryImpl::class.java)
        // NavigationServiceImpl is one instance behind NavigationService.
        bind(NavigationServiceImpl::class.java).`in`(Singleton::class.java)
        bind(NavigationService::class.java).to(NavigationServiceImpl::class.java)
        // InAppMessageViewModel is unscoped.
        bind(IInAppMessageViewModel::class.java).to(InAppMessageViewModel::class.java)
        // PaymentService is one instance behind IPaymentService.
        bind(PaymentService::class.java).`in`(Singleton::class.java)
        bind(IPaymentService::class.java).to(PaymentService::class.java)
        // BraintreeKountServiceImpl and QantasPointsAuthServiceImpl are each one instance behind
        // their interfaces.
        bind(BraintreeKountServiceImpl::class.java).`in`(Singleton::class.java)
        bind(BraintreeKountService::class.java).to(BraintreeKountServiceImpl::class.java)
        bind(QantasPointsAuthServiceImpl::class.java).`in`(Singleton::class.java)
        bind(QantasPointsAuthService::class.java).to(QantasPointsAuthServiceImpl::class.java)
        // The push notification classes from here to TrackedDestinationControllerImpl are all
        // singletons: the updater, the pending-notification storage, the push service and the
        // tracked destination controller.
        bind(NotificationUpdaterImpl::class.java).`in`(Singleton::class.java)
        bind(NotificationUpdater::class.java).to(NotificationUpdaterImpl::class.java)
        bind(SharedPreferencesPendingNotificationStorage::class.java).`in`(Singleton::class.java)
        // PendingNotificationStorage resolves to SharedPreferencesPendingNotificationStorage, the
        // one class behind it.
        bind(PendingNotificationStorage::class.java).to(SharedPreferencesPendingNotificationStorage::class.java)
        bind(PushServiceImpl::class.java).`in`(Singleton::class.java)
        bind(PushService::class.java).to(PushServiceImpl::class.java)
        bind(TrackedDestinationControllerImpl::class.java).`in`(Singleton::class.java)
        bind(TrackedDestinationController::class.java).to(TrackedDestinationControllerImpl::class.java)
        // RateMoviePresenterImpl is unscoped, so each injection gets a new presenter.
        bind(IRateMoviePresenter::class.java).to(RateMoviePresenterImpl::class.java)
        // One RatingServiceImpl serves IRatingDataService, IRatingSettingsService, RatingConstants
        // and, further down, FilmRatingService. Without this line, each of those four would get a
        // separate object.
        bind(RatingServiceImpl::class.java).`in`(Singleton::class.java)
        bind(IRatingDataService::class.java).to(RatingServiceImpl::class.java)
        bind(IRatingSettingsService::class.java).to(RatingServiceImpl::class.java)
        bind(RatingConstants::class.java).to(RatingServiceImpl::class.java)
        // RecommendedFilmServiceImpl is one instance behind RecommendedFilmService.
        bind(RecommendedFilmServiceImpl::class.java).`in`(Singleton::class.java)
        bind(RecommendedFilmService::class.java).to(RecommendedFilmServiceImpl::class.java)
        // The seat-first order service, seat map adapter and seat swap service are singletons,
        // each paired with its interface.
        bind(SeatFirstOrderServiceImpl::class.java).`in`(Singleton::class.java)
        bind(SeatFirstOrderService::class.java).to(SeatFirstOrderServiceImpl::class.java)
        bind(SeatMapModelAdapterImpl::class.java).`in`(Singleton::class.java)
        bind(SeatMapModelAdapter::class.java).to(SeatMapModelAdapterImpl::class.java)
        bind(SeatSwapServiceImpl::class.java).`in`(Singleton::class.java)
        bind(SeatSwapService::class.java).to(SeatSwapServiceImpl::class.java)
        // SessionHeaderRowViewModelImpl is unscoped.
        bind(SessionHeaderRowViewModel::class.java).to(SessionHeaderRowViewModelImpl::class.java)
        // AttributesServiceImpl and SessionListServiceImpl are each one instance behind their
        // interfaces.
        bind(AttributesServiceImpl::class.java).`in`(Singleton::class.java)
        bind(AttributesService::class.java).to(AttributesServiceImpl::class.java)
        bind(SessionListServiceImpl::class.java).`in`(Singleton::class.java)
        bind(SessionListService::class.java).to(SessionListServiceImpl::class.java)
        // SharingService is one instance behind ISharingService.
        bind(SharingService::class.java).`in`(Singleton::class.java)
        bind(ISharingService::class.java).to(SharingService::class.java)
        // The settings-feature classes from here to SettingsStorageImpl are singletons, adding to
        // the settings repository and service scoped in the first run.
        bind(AppLaunchDataRepositoryImpl::class.java).`in`(Singleton::class.java)
        bind(AppLaunchDataRepository::class.java).to(AppLaunchDataRepositoryImpl::class.java)
        bind(DisplayConfigServiceImpl::class.java).`in`(Singleton::class.java)
        bind(DisplayConfigService::class.java).to(DisplayConfigServiceImpl::class.java)
        bind(JsonElementMapperImpl::class.java).`in`(Singleton::class.java)
        bind(JsonElementMapper::class.java).to(JsonElementMapperImpl::class.java)
        bind(SettingsApiImpl::class.java).`in`(Singleton::class.java)
        bind(SettingsApi::class.java).to(SettingsApiImpl::class.java)
        bind(SettingsRepositoryImpl::class.java).`in`(Singleton::class.java)
        bind(SettingsRepository::class.java).to(SettingsRepositoryImpl::class.java)
        bind(SettingsStorageImpl::class.java).`in`(Singleton::class.java)
        bind(SettingsStorage::class.java).to(SettingsStorageImpl::class.java)
        // Both social sign-on view models are unscoped, while the service below them is a
        // singleton.
        bind(SocialSignOnLoyaltyNotFoundViewModel::class.java).to(SocialSignOnLoyaltyNotFoundViewModelImpl::class.java)
        bind(SocialSignOnViewModel::class.java).to(SocialSignOnViewModelImpl::class.java)
        bind(SocialSignOnServiceImpl::class.java).`in`(Singleton::class.java)
        bind(SocialSignOnService::class.java).to(SocialSignOnServiceImpl::class.java)
        // ApplicationLaunchManagerImpl and InviteFriendHandlingServiceImpl are each one instance.
        bind(ApplicationLaunchManagerImpl::class.java).`in`(Singleton::class.java)
        bind(ApplicationLaunchManager::class.java).to(ApplicationLaunchManagerImpl::class.java)
        // InviteFriendHandlingServiceImpl comes from the splash impl subpackage, not from splash
        // itself.
        bind(InviteFriendHandlingServiceImpl::class.java).`in`(Singleton::class.java)
        bind(InviteFriendHandlingService::class.java).to(InviteFriendHandlingServiceImpl::class.java)
        // MainViewModelImpl is unscoped.
        bind(MainViewModel::class.java).to(MainViewModelImpl::class.java)
        // UpcomingBookingServiceImpl is one instance behind UpcomingBookingService.
        bind(UpcomingBookingServiceImpl::class.java).`in`(Singleton::class.java)
        bind(UpcomingBookingService::class.java).to(UpcomingBookingServiceImpl::class.java)
        // The order summary controller and view model, and the payment option view models down to
        // the web redirect one, are all unscoped.
        bind(OrderSummaryViewController::class.java).to(OrderSummaryViewControllerImpl::class.java)
        bind(OrderSummaryViewModel::class.java).to(OrderSummaryViewModelImpl::class.java)
        bind(ICustomerDetailViewModel::class.java).to(CustomerDetailViewModel::class.java)
        bind(IBraintreePaymentOptionViewModel::class.java).to(BraintreePaymentOptionViewModel::class.java)
        bind(ICreditCardPaymentOptionViewModel::class.java).to(CreditCardPaymentOptionViewModel::class.java)
        bind(IGiftCardPaymentOptionViewModel::class.java).to(GiftCardPaymentOptionViewModel::class.java)
        bind(ILoyaltyPaymentOptionViewModel::class.java).to(LoyaltyPaymentOptionViewModel::class.java)
        bind(IMasterpassPaymentOptionViewModel::class.java).to(MasterpassPaymentOptionViewModel::class.java)
        bind(OcbcPaymentOptionViewModel::class.java).to(OcbcPaymentOptionViewModelImpl::class.java)
        bind(QantasPointsPaymentOptionViewModel::class.java).to(QantasPointsPaymentOptionViewModelImpl::class.java)
        bind(WebRedirectPaymentOptionViewModel::class.java).to(WebRedirectPaymentOptionViewModelImpl::class.java)
        // Both ticket list builders are singletons.
        bind(TicketListViewDataBuilderImpl::class.java).`in`(Singleton::class.java)
        bind(TicketListViewDataBuilder::class.java).to(TicketListViewDataBuilderImpl::class.java)
        bind(TicketTypeListBuilderImpl::class.java).`in`(Singleton::class.java)
        bind(TicketTypeListBuilder::class.java).to(TicketTypeListBuilderImpl::class.java)
        // WatchListApiImpl is one instance behind WatchListApi.
        bind(WatchListApiImpl::class.java).`in`(Singleton::class.java)
        bind(WatchListApi::class.java).to(WatchListApiImpl::class.java)
        // HistoricalSearchStorageFactory is one instance, completing the historical search classes
        // scoped in the first run.
        bind(HistoricalSearchStorageFactory::class.java).`in`(Singleton::class.java)
        bind(IHistoricalSearchStorageFactory::class.java).to(HistoricalSearchStorageFactory::class.java)
        // One SearchManager serves both ISearchManager and ISearchManagerHost, so the host side
        // and the manager side are the same object.
        bind(SearchManager::class.java).`in`(Singleton::class.java)
        bind(ISearchManager::class.java).to(SearchManager::class.java)
        bind(ISearchManagerHost::class.java).to(SearchManager::class.java)
        // The OData, REST booking, two REST data and two loyalty clients are each one instance
        // behind their interface.
        bind(ODataApiImpl::class.java).`in`(Singleton::class.java)
        bind(ODataApi::class.java).to(ODataApiImpl::class.java)
        bind(RestBookingApi::class.java).`in`(Singleton::class.java)
        bind(IRestBookingApi::class.java).to(RestBookingApi::class.java)
        bind(RestDataApiImpl::class.java).`in`(Singleton::class.java)
        bind(IRestDataApi::class.java).to(RestDataApiImpl::class.java)
        bind(RestDataV2ApiImpl::class.java).`in`(Singleton::class.java)
        bind(RestDataV2Api::class.java).to(RestDataV2ApiImpl::class.java)
        bind(LoyaltyV1ApiImpl::class.java).`in`(Singleton::class.java)
        bind(LoyaltyV1Api::class.java).to(LoyaltyV1ApiImpl::class.java)
        bind(LoyaltyV2ApiImpl::class.java).`in`(Singleton::class.java)
        bind(LoyaltyV2Api::class.java).to(LoyaltyV2ApiImpl::class.java)
        // The state machine configuration factory and transition factory are singletons, alongside
        // the machine and actions scoped in the first run.
        bind(StateMachineConfigurationFactory::class.java).`in`(Singleton::class.java)
        bind(IStateMachineConfigurationFactory::class.java).to(StateMachineConfigurationFactory::class.java)
        bind(TransitionFactoryImpl::class.java).`in`(Singleton::class.java)
        bind(TransitionFactory::class.java).to(TransitionFactoryImpl::class.java)
        // InviteViewModelImpl and ShareImageViewModelImpl are unscoped.
        bind(InviteViewModel::class.java).to(InviteViewModelImpl::class.java)
        bind(ShareImageViewModel::class.java).to(ShareImageViewModelImpl::class.java)
        // ErrorPresenterImpl is one instance behind IErrorPresenter.
        bind(ErrorPresenterImpl::class.java).`in`(Singleton::class.java)
        bind(IErrorPresenter::class.java).to(ErrorPresenterImpl::class.java)
        // BookingItemViewModel is unscoped, so each booking item injection gets its own view
        // model.
        bind(BookingItemContract.ViewModel::class.java).to(BookingItemViewModel::class.java)
        // DeferredManager, from the jdeferred library, resolves to ConfigurableDeferredManager
        // with no scope, so each injection gets its own manager unless that class declares a
        // scope.
        bind(DeferredManager::class.java).to(ConfigurableDeferredManager::class.java)
        // Foreground is one instance, and ActivityLifecycleCallbacks links to it. Code injecting
        // the platform callback interface therefore gets the same Foreground as code injecting the
        // class. This binding does not register it for lifecycle events.
        bind(Foreground::class.java).`in`(Singleton::class.java)
        bind(Application.ActivityLifecycleCallbacks::class.java).to(Foreground::class.java)
        // The four concession detail view models are unscoped.
        bind(IModifierConcessionDetailViewModel::class.java).to(ModifierConcessionDetailViewModel::class.java)
        // INormalConcessionDetailView links to a view model class and, like the other detail view
        // models, is unscoped.
        bind(INormalConcessionDetailView::class.java).to(NormalConcessionDetailViewModel::class.java)
        bind(IPackageConcessionDetailViewModel::class.java).to(PackageConcessionDetailViewModel::class.java)
        bind(IParentConcessionDetailViewModel::class.java).to(ParentConcessionDetailViewModel::class.java)
        // This is the unannotated key of ISearchSuggestionService. Together with the named key
        // above, that makes two keys for one ConcessionSearchSuggestionService singleton.
        bind(ISearchSuggestionService::class.java).to(ConcessionSearchSuggestionService::class.java)
        // From here to the end of the view-model list, no line adds a scope, so each link builds a
        // new object per injection. The exception is FilmRatingService below, whose target is the
        // RatingServiceImpl singleton.
        bind(ConcessionPagerViewModel::class.java).to(ConcessionPagerViewModelImpl::class.java)
        bind(SmartModifierViewModel::class.java).to(SmartModifierViewModelImpl::class.java)
        bind(FeedbackViewModel::class.java).to(FeedbackViewModelImpl::class.java)
        bind(ICinemaPickerViewModel::class.java).to(CinemaPickerViewModel::class.java)
        bind(GetHelpViewModel::class.java).to(GetHelpViewModelImpl::class.java)
        bind(HomePageViewModel::class.java).to(HomePageViewModelImpl::class.java)
        bind(WatchNowCinemaPickerViewModel::class.java).to(WatchNowCinemaPickerViewModelImpl::class.java)
        // The loyalty login, signup, member update and password view models are each new per
        // injection.
        bind(LoyaltyLoginViewModel::class.java).to(LoyaltyLoginViewModelImpl::class.java)
        bind(LoyaltySignupFormViewModel::class.java).to(LoyaltySignupFormViewModelImpl::class.java)
        bind(UpdateMemberDetailsViewModel::class.java).to(UpdateMemberDetailsViewModelImpl::class.java)
        bind(UpdateMemberPasswordViewModel::class.java).to(UpdateMemberPasswordViewModelImpl::class.java)
        // The loyalty rewards view models are unscoped, while the rewards repository and service
        // they may inject are singletons.
        bind(LoyaltyRewardDetailsViewModel::class.java).to(LoyaltyRewardDetailsViewModelImpl::class.java)
        bind(LoyaltyRewardsViewModel::class.java).to(LoyaltyRewardsViewModelImpl::class.java)
        bind(TerritorySelectionViewModel::class.java).to(TerritorySelectionViewModelImpl::class.java)
        bind(QantasPointsViewModel::class.java).to(QantasPointsViewModelImpl::class.java)
        bind(PayWithPointsViewModel::class.java).to(PayWithPointsViewModelImpl::class.java)
        // FilmRatingService resolves to the RatingServiceImpl singleton, the same object behind
        // the three rating interfaces above.
        bind(FilmRatingService::class.java).to(RatingServiceImpl::class.java)
        // TrailerRatingService comes from the sessions services package and has no scope here,
        // unlike the film rating service on the line above.
        bind(ITrailerRatingService::class.java).to(TrailerRatingService::class.java)
        bind(RefundViewModel::class.java).to(RefundViewModelImpl::class.java)
        bind(SeatFirstSeatMapViewModel::class.java).to(SeatFirstSeatMapViewModelImpl::class.java)
        bind(SeatSwapViewModel::class.java).to(SeatSwapViewModelImpl::class.java)
        // FilmDetailsProviderImpl and SessionFilteringService are not scoped, so any state they
        // hold belongs to each injection and is not shared.
        bind(FilmDetailsProvider::class.java).to(FilmDetailsProviderImpl::class.java)
        bind(ISessionFilteringService::class.java).to(SessionFilteringService::class.java)
        // PaymentOptionsListViewModelImpl and TicketListViewModelImpl are unscoped.
        bind(PaymentOptionsListViewModel::class.java).to(PaymentOptionsListViewModelImpl::class.java)
        bind(TicketListViewModel::class.java).to(TicketListViewModelImpl::class.java)
        // Both third-party card view models are unscoped.
        bind(ThirdPartyAddCardViewModel::class.java).to(ThirdPartyAddCardViewModelImpl::class.java)
        bind(ThirdPartySavedCardsViewModel::class.java).to(ThirdPartySavedCardsViewModelImpl::class.java)
        bind(AddTipViewModel::class.java).to(AddTipViewModelImpl::class.java)
        bind(ModalTextEntryViewModel::class.java).to(ModalTextEntryViewModelImpl::class.java)
        // CardWalletViewModelImpl and WatchListViewModelImpl are unscoped.
        bind(CardWalletViewModel::class.java).to(CardWalletViewModelImpl::class.java)
        bind(WatchListViewModel::class.java).to(WatchListViewModelImpl::class.java)
        bind(IBookingConfirmationViewModel::class.java).to(BookingConfirmationViewModel::class.java)
        // The coming-soon and now-showing film view models are unscoped, like
        // BookingConfirmationViewModel above them.
        bind(ComingSoonFilmsViewModel::class.java).to(ComingSoonFilmsViewModelImpl::class.java)
        bind(NowShowingFilmsViewModel::class.java).to(NowShowingFilmsViewModelImpl::class.java)
        // The storages that the left-out SingletonBindingModule binds, as it binds them
        bind(TicketTypeStorage::class.java).to(TicketTypeRoomRepository::class.java).asEagerSingleton()
        // asEagerSingleton puts the scope on the TicketStore key itself and builds the object when
        // the injector is created, so a failure in its constructor or dependencies stops startup.
        // Injecting TicketStoreImpl by its class goes through that class's own binding, not this
        // singleton.
        bind(TicketStore::class.java).to(TicketStoreImpl::class.java).asEagerSingleton()
    }
}
