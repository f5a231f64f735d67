/*
 * A fixed set of menu destinations, with Undefined declared first so it has ordinal 0.
 */
package nz.co.garlerex.android.movie.abc

/**
 * The destinations of the app's menu.
 */
enum class MenuOption {
    Undefined,
    Home,
    Films,
    Cinemas,
    FoodAndDrink,
    Purchases,
    Basket,
    WatchList,
    Login,
    LoyaltyMember,
    MemberDetails,
    ChangePassword,
    LoyaltyMessages,
    LoyaltyRewards,
    CardWallet,
    TerritorySelection,
    Settings
}
