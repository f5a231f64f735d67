package nz.co.garlerex.android.movie.mobileApi.models

/**
 * Everything the app needs at launch in one answer: regions, settings, site groups, cinemas,
 * loyalty settings, customer rating types and tips configurations. Each part may be absent.
 */
data class AppLaunchDataResponse(
        val regions: Array<RegionEntity>? = null,
        val settings: Array<SettingEntity>? = null,
        val siteGroups: Array<SiteGroupEntity>? = null,
        val cinemas: Array<MobileCinema>? = null,
        val loyaltySettings: LoyaltySettingsMobileApiEntity? = null,
        val customerRatingTypes: Array<CustomerRatingTypeMobileApiEntity>? = null,
        val tipsConfigurations: Array<TipsConfigurationEntity>? = null
)
