/*
 * A read-only view of the settings that shape the screens: theme, colours, rotation, home page,
 * ads, sharing, links, and which steps the ticketing and food flows take. Callers get values only
 * through these getters.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.settings;

import androidx.annotation.StyleRes;

/**
 * What the app's screens show and which way the user's flow through them goes.
 */
public interface UiFlowSettings {

    Theme getTheme();

    @StyleRes
    int getThemeId();

    /** The secondary accent colour, or null when none is configured. */
    Integer getSecondaryAccentColor();

    boolean getRotationEnabled();

    TicketingFlow getTicketingFlow();

    FoodAndDrinkMode getFoodAndDrinkMode();

    boolean isFoodAndDrinkInTicketing();

    boolean enableSeatFirstOrdering();

    boolean forceCinemaSelection();

    int getMaxNumberOfCinemasToLoad();

    FilmSortOrder getHomePageFilmSortOrder();

    boolean isHomePageIncludingComingSoon();

    int getAutoScrollAdsSeconds();

    String getDefaultAdvertisingUrl();

    boolean isSocialSharingEnabled();

    String getInviteUrl();

    boolean isTermsAndConditionsUsed();

    String getPaymentTermsAndConditionsURL();

    String getWheelchairAccessibleInfoUrl();

    boolean prompt3DGlasses();

    boolean showWatchNow();

    boolean hideGeneralFeedbackOption();
}
