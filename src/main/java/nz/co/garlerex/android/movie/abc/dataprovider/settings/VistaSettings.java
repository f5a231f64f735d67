/*
 * Turns the raw values in SettingsStorage into typed answers for every settings interface the app
 * uses. Each getter reads storage at the moment it is called, with no caching, so a value changes
 * as soon as storage does. Text choices are trimmed, upper-cased and matched against enums,
 * falling back to a fixed default on null, blank or unknown text. Lists, colours and optional IDs
 * get their own small parsers. The constructor publishes the instance as INSTANCE, and init must
 * run before getCurrentVersion and isDevModeEnabled give build-aware answers.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.settings;

import android.graphics.Color;

import com.google.gson.JsonElement;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.google.zxing.BarcodeFormat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.settings.SettingsStorage;

import static nz.co.garlerex.android.movie.abc.dataprovider.settings.SettingConstants.*;

/**
 * The app's settings, read from the settings storage, where the defaults of SettingConstants stand
 * until the cinema's servers send other values. One instance serves every settings interface; it
 * is also reachable as INSTANCE once the injector has built it.
 */
@Singleton
public class VistaSettings implements AppSettings {

    /**
     * Maps a setting's text to the JSON value it is stored as.
     */
    public abstract static class JsonElementMapper<T extends JsonElement> {
        /**
         * Subclasses choose which JSON type a setting's text becomes; the mapper holds no state of
         * its own.
         */
        public abstract T mapStringToJsonElement(String value);
    }

    /**
     * Anchored at both ends: "#1A2B3C" and "#801A2B3C" match, while "#ABC", a colour name, or text
     * with spaces around it do not.
     */
    private static final Pattern HEX_COLOR = Pattern.compile("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$");

    /**
     * Static and not final: it is null until the injector builds the singleton, and it is
     * overwritten if another instance is ever constructed.
     */
    public static VistaSettings INSTANCE;

    private final SettingsStorage storage;

    /**
     * Empty until init runs; getCurrentVersion returns it as it stands.
     */
    private String currentVersion = "";
    /**
     * Both flags start false, so before init, isDevModeEnabled follows the setting alone because
     * !releaseBuild is then true.
     */
    private boolean releaseBuild;
    private boolean debuggable;

    @Inject
    public VistaSettings(SettingsStorage storage) {
        this.storage = storage;
        // Publishes this instance for code that cannot be injected; the @Singleton scope keeps it
        // to one per injector.
        INSTANCE = this;
    }

    /**
     * "#RRGGBB" or "#AARRGGBB".
     */
    public static boolean isValidHexColor(String color) {
        // The null test comes first because Pattern.matcher throws NullPointerException on null
        // input.
        return color != null && HEX_COLOR.matcher(color).matches();
    }

    /**
     * Called once at startup with the running version and the kind of build.
     */
    public void init(String currentVersion, boolean isReleaseBuild, boolean isDebuggable) {
        // Plain field writes with no guard, so a second call replaces the earlier values.
        this.currentVersion = currentVersion;
        this.releaseBuild = isReleaseBuild;
        this.debuggable = isDebuggable;
    }

    /**
     * Every getter reads through these three helpers, so SettingsStorage is the single source for
     * every value here.
     */
    private String string(String key) {
        return storage.getString(key);
    }

    private boolean bool(String key) {
        return storage.getBool(key);
    }

    private int integer(String key) {
        return storage.getInt(key);
    }

    private static String upper(String value) {
        return value == null ? "" : value.trim().toUpperCase(Locale.ENGLISH);
    }

    private static String emptyToNull(String value) {
        // Blank or whitespace-only text becomes null; any other text is returned untrimmed.
        return value == null || value.trim().isEmpty() ? null : value;
    }

    private static BarcodeFormat barcodeFormat(String value, BarcodeFormat defaultValue) {
        // Example: " qr_code " is trimmed and upper-cased to QR_CODE and matches. Null, blank or a
        // misspelt name makes valueOf throw, and defaultValue is returned.
        try {
            return BarcodeFormat.valueOf(upper(value));
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    // Connectivity

    @Override
    public String getHostUrl() {
        return string(KEY_HOST_URL);
    }

    @Override
    public String getApiV1Url() {
        // The host is used as stored, with nothing trimmed or checked, and the fixed path is
        // appended to it.
        return getHostUrl() + "/mobile/api/v1";
    }

    @Override
    public String getODataUrl() {
        return string(KEY_ODATA_URL);
    }

    @Override
    public String getCdnUrl() {
        return string(KEY_CDN_URL);
    }

    /**
     * The Android client id when one is configured, else the shared one.
     */
    @Override
    public String getClientId() {
        // A blank Android id counts as missing, so whitespace alone never overrides the shared
        // KEY_CLIENT_ID.
        String androidClientId = emptyToNull(string(KEY_CLIENT_ID_ANDROID));
        return androidClientId != null ? androidClientId : string(KEY_CLIENT_ID);
    }

    @Override
    public String getClientClass() {
        return string(KEY_CLIENT_CLASS);
    }

    @Override
    public String getConnectApiToken() {
        return string(KEY_CONNECT_SECURITY_TOKEN);
    }

    @Override
    public int getDataRefreshMinutes() {
        // The stored int is passed through unchanged; no minimum is applied, so 0 reaches callers
        // as 0.
        return integer(KEY_DATA_REFRESH_INTERVAL);
    }

    /**
     * The setting lists the ids separated by commas.
     */
    @Override
    public String[] getExcludedCinemaIds() {
        String value = string(KEY_EXCLUDE_ID);
        // A null or blank setting gives an empty array, never null.
        if (value == null || value.trim().isEmpty()) {
            return new String[0];
        }
        List<String> ids = new ArrayList<>();
        // Example: "12, ,34 " splits into "12", " " and "34 "; trimming keeps "12" and "34" and
        // drops the blank piece. String.split already drops trailing empty pieces.
        for (String id : value.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids.toArray(new String[0]);
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        // A new map is built on each call, so callers may add to it; LinkedHashMap keeps headers
        // in insertion order.
        Map<String, String> headers = new LinkedHashMap<>();
        String token = getConnectApiToken();
        // The header is sent only when a token is configured; a null or empty token leaves the map
        // empty.
        if (token != null && !token.isEmpty()) {
            headers.put("ConnectApiToken", token);
        }
        return headers;
    }

    /**
     * No setting turns conditional requests off.
     */
    @Override
    public boolean isEtagEnabled() {
        return true;
    }

    // UI flow

    @Override
    public Theme getTheme() {
        // Unknown, null or blank text falls back to LIGHT.
        return Theme.parse(string(KEY_THEME), Theme.LIGHT);
    }

    @Override
    public int getThemeId() {
        // Only DARK picks R.style.Dark; every other result, the fallback included, picks
        // R.style.Light.
        return getTheme() == Theme.LIGHT ? R.style.Light : R.style.Dark;
    }

    @Override
    public Integer getSecondaryAccentColor() {
        // The colour is checked before parsing, so colour names and malformed text give null and
        // never reach Color.parseColor, which accepts some names and throws on unknown text.
        String color = string(KEY_SECONDARY_HEX_COLOUR);
        return isValidHexColor(color) ? Color.parseColor(color) : null;
    }

    /**
     * No setting allows rotation: screens stay in portrait.
     */
    @Override
    public boolean getRotationEnabled() {
        return false;
    }

    @Override
    public TicketingFlow getTicketingFlow() {
        return TicketingFlow.Companion.parse(string(KEY_TICKETING_FLOW), TicketingFlow.CINEMAS);
    }

    @Override
    public FoodAndDrinkMode getFoodAndDrinkMode() {
        return FoodAndDrinkMode.parse(string(KEY_FOOD_AND_DRINK_ENABLED), FoodAndDrinkMode.PICKUPANDDELIVERY);
    }

    @Override
    public boolean isFoodAndDrinkInTicketing() {
        return bool(KEY_FOOD_AND_DRINK_IN_TICKETING);
    }

    @Override
    public boolean enableSeatFirstOrdering() {
        return bool(KEY_ENABLE_SEAT_FIRST_ORDERING);
    }

    @Override
    public boolean forceCinemaSelection() {
        return bool(KEY_FORCE_CINEMA_SELECTION);
    }

    @Override
    public int getMaxNumberOfCinemasToLoad() {
        return integer(KEY_MAX_NUMBER_OF_CINEMAS_TO_LOAD);
    }

    @Override
    public FilmSortOrder getHomePageFilmSortOrder() {
        return FilmSortOrder.parse(string(KEY_HOME_PAGE_FILM_SORT_ORDER), FilmSortOrder.SEQUENCE);
    }

    @Override
    public boolean isHomePageIncludingComingSoon() {
        return bool(KEY_HOME_PAGE_INCLUDE_COMING_SOON);
    }

    @Override
    public int getAutoScrollAdsSeconds() {
        return integer(KEY_AUTO_SCROLL_ADS_SECONDS);
    }

    @Override
    public String getDefaultAdvertisingUrl() {
        return string(KEY_DEFAULT_ADVERTISING_URL);
    }

    @Override
    public boolean isSocialSharingEnabled() {
        return bool(KEY_SOCIAL_SHARING_ENABLED);
    }

    /**
     * Invitations are dynamic links under this base.
     */
    @Override
    public String getInviteUrl() {
        return getFirebaseDynamicLinkBaseUrl();
    }

    @Override
    public boolean isTermsAndConditionsUsed() {
        // True for anything but NONE after trimming and upper-casing. A missing setting, read as
        // "", counts as used; " none " counts as not used.
        return !TermsAndConditionsOption.NONE.name().equals(upper(string(KEY_TERMS_AND_CONDITIONS)));
    }

    @Override
    public String getPaymentTermsAndConditionsURL() {
        return string(KEY_TERMS_AND_CONDITIONS_URL);
    }

    @Override
    public String getWheelchairAccessibleInfoUrl() {
        return string(KEY_WHEELCHAIR_ACCESSIBLE_INFO_URL);
    }

    @Override
    public boolean prompt3DGlasses() {
        return bool(KEY_PROMPT_3D_GLASSES);
    }

    @Override
    public boolean showWatchNow() {
        return bool(KEY_SHOW_WATCH_NOW);
    }

    @Override
    public boolean hideGeneralFeedbackOption() {
        return bool(KEY_HIDE_GENERAL_FEEDBACK_OPTION);
    }

    // Payment

    @Override
    public PaymentMethod getPaymentMethod() {
        try {
            // Missing, blank or unknown text falls back to CREDIT.
            return PaymentMethod.valueOf(upper(string(KEY_PAYMENT_METHOD)));
        } catch (IllegalArgumentException e) {
            return PaymentMethod.CREDIT;
        }
    }

    @Override
    public String getWebPaymentProvider() {
        return string(KEY_WEB_PAYMENT_PROVIDER);
    }

    @Override
    public String getCreditDisabledMessage() {
        return string(KEY_CREDIT_DISABLED_MESSAGE);
    }

    @Override
    public String getCurrencySymbol() {
        return string(KEY_CURRENCY_SYMBOL);
    }

    @Override
    public long getServiceFeeInCents() {
        // The stored int is widened to long; no conversion of units happens here.
        return integer(KEY_BOOKING_FEE_OVERRIDE);
    }

    @Override
    public String getServiceFeeMessage() {
        return string(KEY_BOOKING_FEE_OVERRIDE_MESSAGE);
    }

    @Override
    public boolean isGiftCardPaymentEnabled() {
        return bool(KEY_GIFT_CARD_PAYMENT_ENABLED);
    }

    @Override
    public boolean isGiftCardPinVisible() {
        return bool(KEY_GIFT_CARD_PIN_VISIBLE);
    }

    @Override
    public boolean isMultipleGiftCardPaymentsAllowed() {
        return bool(KEY_ALLOW_MULTIPLE_GIFT_CARD_PAYMENTS);
    }

    @Override
    public boolean isLoyaltyPointPaymentEnabled() {
        return bool(KEY_LOYALTY_POINT_PAYMENT_ENABLED);
    }

    @Override
    public boolean getPaymentMasterPassEnabled() {
        return bool(KEY_MASTERPASS_ENABLED);
    }

    @Override
    public boolean getPaymentBraintreeEnabled() {
        return bool(KEY_BRAINTREE_ENABLED);
    }

    @Override
    public boolean getOcbcEnabled() {
        return bool(KEY_OCBC_PAY_ANYONE_ENABLED);
    }

    @Override
    public boolean isShowOrderTimer() {
        return bool(KEY_SHOW_ORDER_TIMER);
    }

    @Override
    public int getOrderTimeLimitInSeconds() {
        // Seconds as stored; whether the timer is shown is read separately through
        // isShowOrderTimer.
        return integer(KEY_ORDER_TIME_LIMIT);
    }

    @Override
    public String printStreamType() {
        // Returns the raw format text; no enum check is made.
        return string(KEY_PRINT_TEMPLATE_FORMAT);
    }

    // Loyalty

    @Override
    public boolean getLoyaltyEnabled() {
        return bool(KEY_LOYALTY_ENABLED);
    }

    @Override
    public boolean getSignInUsingEmail() {
        return bool(KEY_LOYALTY_SIGN_IN_USING_EMAIL);
    }

    @Override
    public SignUpOption getSignUpOption() {
        try {
            // Missing or unknown text gives BASIC; "full" in any case gives FULL.
            return SignUpOption.valueOf(upper(string(KEY_SIGN_UP_OPTION)));
        } catch (IllegalArgumentException e) {
            return SignUpOption.BASIC;
        }
    }

    @Override
    public String getExternalSignUpURL() {
        return string(KEY_EXTERNAL_SIGN_UP_URL);
    }

    @Override
    public String getSignupTermsAndConditionsUrl() {
        return string(KEY_SIGN_UP_TERMS_AND_CONDITIONS_URL);
    }

    @Override
    public String getResetPasswordUrl() {
        return string(KEY_RESET_PASSWORD_URL);
    }

    @Override
    public String getDefaultClubId() {
        // Blank ids become null, so whitespace is never passed on as a club id.
        return emptyToNull(string(KEY_LOYALTY_DEFAULT_CLUB_ID));
    }

    @Override
    public int getPasswordMinLength() {
        return integer(KEY_PASSWORD_MIN_LENGTH);
    }

    @Override
    public int getPasswordMaxLength() {
        return integer(KEY_PASSWORD_MAX_LENGTH);
    }

    @Override
    public BarcodeFormat getLoyaltyBarcodeFormat() {
        // Defaults to CODE_128 when the setting names no BarcodeFormat.
        return barcodeFormat(string(KEY_LOYALTY_BAR_CODE_TYPE), BarcodeFormat.CODE_128);
    }

    @Override
    public boolean getLoyaltyHideMessages() {
        return bool(KEY_LOYALTY_HIDE_MESSAGES);
    }

    @Override
    public int getLoyaltyDisplayPoints() {
        return integer(KEY_LOYALTY_POINTS_DECIMALS);
    }

    @Override
    public boolean getCardWalletEnabled() {
        return bool(KEY_CARD_WALLET_ENABLED);
    }

    @Override
    public boolean getUseLoyaltyForCustomerDetails() {
        return bool(KEY_USE_LOYALTY_FOR_CUSTOMER_DETAILS);
    }

    /**
     * No setting hides the average customer ratings.
     */
    @Override
    public boolean getDisplayAverageCustomerRatings() {
        return true;
    }

    @Override
    public boolean watchlistEnabled() {
        return bool(KEY_WATCHLIST_ENABLED);
    }

    // Ticketing

    @Override
    public int getMaxTicketsAllowed() {
        return integer(KEY_MAX_TICKETS_ALLOWED);
    }

    @Override
    public boolean applyBookingFeeToTicketPrice() {
        // Only INCLUSIVE, in any case and with spaces trimmed, turns this on; null, blank or any
        // other mode gives false.
        return "INCLUSIVE".equals(upper(string(KEY_BOOKING_FEE_DISPLAY_MODE)));
    }

    @Override
    public EmailField getEmailFieldRequired() {
        try {
            // Missing, blank or unknown text gives REQUIRED.
            return EmailField.valueOf(upper(string(KEY_EMAIL_FIELD_REQUIRED)));
        } catch (IllegalArgumentException e) {
            return EmailField.REQUIRED;
        }
    }

    @Override
    public boolean isCustomerPhoneUsed() {
        return bool(KEY_USE_BOOKING_CONFIRMATION_PHONE_FIELD);
    }

    @Override
    public boolean getZipCodeRequired() {
        return bool(KEY_ZIP_CODE_REQUIRED);
    }

    @Override
    public String getBookingIdentifier() {
        return string(KEY_BOOKING_IDENTIFIER);
    }

    @Override
    public boolean isStartMyOrderEnabled() {
        return bool(KEY_START_MY_ORDER_ENABLED);
    }

    @Override
    public boolean shouldUpdateUpcomingBooking() {
        return bool(KEY_UPDATE_UPCOMING_BOOKING);
    }

    @Override
    public boolean shouldDisableRememberThirdPartyTicketCardNumbers() {
        return bool(KEY_DISABLE_REMEMBER_THIRD_PARTY_TICKET_CARD_NUMBERS);
    }

    // Seating

    @Override
    public SeatGapBetweenSelections getSeatGapBetweenSelections() {
        // The raw text, possibly null, goes to parse as stored, without the trimming and
        // upper-casing the enum lookups above apply. The same holds for the two seat-gap getters
        // below and for getMustFillSofa.
        return SeatGapBetweenSelections.parse(string(KEY_SEAT_GAP_BETWEEN_SELECTION));
    }

    @Override
    public SeatGapFromAisle getSeatGapFromAisle() {
        return SeatGapFromAisle.parse(string(KEY_SEAT_GAP_FROM_AISLE));
    }

    @Override
    public SeatGapFromUnavailable getSeatGapFromUnavailable() {
        return SeatGapFromUnavailable.parse(string(KEY_SEAT_GAP_FROM_UNAVAILABLE));
    }

    @Override
    public boolean isSeatingGapValidationDisabled() {
        return bool(KEY_DISABLE_SEAT_GAP_VALIDATION);
    }

    @Override
    public MustFillSofa getMustFillSofa() {
        return MustFillSofa.parse(string(KEY_MUST_FILL_SOFA));
    }

    @Override
    public boolean getCanPurchaseCompanionSeatsWithoutSpecialSeat() {
        return bool(KEY_CAN_PURCHASE_COMPANION_SEATS_WITHOUT_SPECIAL_SEAT);
    }

    @Override
    public boolean getShowCompanionSeatPurchaseWarning() {
        return bool(KEY_SHOW_COMPANION_SEAT_PURCHASE_WARNING);
    }

    @Override
    public boolean getShowSpecialSeatPurchaseWarning() {
        return bool(KEY_SHOW_SPECIAL_SEAT_PURCHASE_WARNING);
    }

    @Override
    public String getCompanionSeatPurchaseWarningTextOverride() {
        return string(KEY_COMPANION_SEAT_PURCHASE_WARNING_TEXT_OVERRIDE);
    }

    @Override
    public String getSpecialSeatPurchaseWarningTextOverride() {
        return string(KEY_SPECIAL_SEAT_PURCHASE_WARNING_TEXT_OVERRIDE);
    }

    @Override
    public boolean getAreaNameEnabled() {
        return bool(KEY_AREA_NAME_ENABLED);
    }

    @Override
    public boolean isSeatNumberEnabled() {
        return bool(KEY_SEAT_NUMBERS_ENABLED);
    }

    @Override
    public String getAvailableSeatColor() {
        return string(KEY_SEAT_HEX_COLOR_AVAILABLE);
    }

    @Override
    public String getSelectedSeatColor() {
        return string(KEY_SEAT_HEX_COLOR_SELECTED);
    }

    @Override
    public String getIconCustomisationUrl() {
        return string(KEY_SEAT_MAP_CUSTOMISATION_URL);
    }

    // Vouchers

    @Override
    public boolean isVouchersEnabled() {
        return bool(KEY_ALLOW_VOUCHER_REDEMPTION);
    }

    @Override
    public boolean isVoucherPinRequired() {
        return bool(KEY_VOUCHERS_REQUIRE_PINS);
    }

    @Override
    public int getVoucherMaxLength() {
        return integer(KEY_MAX_VOUCHER_LENGTH);
    }

    @Override
    public int getVoucherPinMaxLength() {
        return integer(KEY_MAX_VOUCHER_PIN_LENGTH);
    }

    @Override
    public boolean isDealVoucherFormEnabled() {
        return bool(KEY_DEAL_VOUCHER_FORM_ENABLED);
    }

    // Upgrades, feedback, location, analytics, business and development

    @Override
    public String getCurrentVersion() {
        return currentVersion;
    }

    @Override
    public String getAppStoreUrl() {
        return string(KEY_ANDROID_STORE_URL);
    }

    @Override
    public String getFeedbackSubject() {
        return string(KEY_FEEDBACK_SUBJECT);
    }

    @Override
    public String getToEmailAddress() {
        return string(KEY_FEEDBACK_TO_EMAIL_ADDRESS);
    }

    @Override
    public PromptOption getAskLocationOnStartup() {
        return PromptOption.parse(string(KEY_ASK_LOCATION_ON_STARTUP), PromptOption.NONE);
    }

    @Override
    public String phoneRegionCode() {
        return string(KEY_PHONE_REGION_CODE);
    }

    @Override
    public boolean qantasPaymentEnabled() {
        return bool(KEY_QANTAS_PAYMENT_ENABLED);
    }

    @Override
    public String qantasPaymentClientId() {
        return string(KEY_QANTAS_PAYMENT_CLIENT_ID);
    }

    @Override
    public String qantasPaymentAuthUrl() {
        return string(KEY_QANTAS_PAYMENT_AUTH_URL);
    }

    @Override
    public String qantasPaymentTokenUrl() {
        return string(KEY_QANTAS_PAYMENT_TOKEN_URL);
    }

    @Override
    public int qantasPaymentMinOrderValueCents() {
        return integer(KEY_QANTAS_PAYMENT_MIN_ORDER_VALUE_CENTS);
    }

    @Override
    public boolean enableAnalyticsTracking() {
        return bool(KEY_ENABLE_ANALYTICS_TRACKING);
    }

    @Override
    public int getStartTimeOfDay() {
        return integer(KEY_CINEMA_DAY_OFFSET);
    }

    @Override
    public String getStartDayOfWeek() {
        return string(KEY_START_DAY_OF_WEEK);
    }

    /**
     * Developer tools are offered in debuggable builds when the setting turns them on.
     */
    @Override
    public boolean isDevModeEnabled() {
        // Both parts must hold: the setting must be on, and the build must be debuggable or not a
        // release build. A release build that is not debuggable always gets false, whatever the
        // setting says; any non-release build follows the setting.
        return bool(KEY_DEV_MODE_ENABLED) && (debuggable || !releaseBuild);
    }

    // Settings of no narrower group

    @Override
    public FirstPage getFirstPage() {
        return FirstPage.Companion.parse(string(KEY_FIRST_PAGE), FirstPage.ADVERTISING);
    }

    @Override
    public boolean hideHomeButton() {
        return bool(KEY_HIDE_HOME_BUTTON);
    }

    @Override
    public BarcodeFormat getBookingBarcodeFormat() {
        // Booking barcodes default to CODE_39, independent of the CODE_128 default for loyalty
        // cards.
        return barcodeFormat(string(KEY_BOOKING_BARCODE_FORMAT), BarcodeFormat.CODE_39);
    }

    @Override
    public String getPosType() {
        return string(KEY_POS_TYPE);
    }

    @Override
    public boolean getAllowLoyaltyPurchasesOnly() {
        return bool(KEY_ALLOW_LOYALTY_PURCHASES_ONLY);
    }

    @Override
    public boolean getShowOnlyMemberTicketsWhenSignedIn() {
        return bool(KEY_SHOW_ONLY_MEMBER_TICKETS_WHEN_SIGNED_IN);
    }

    @Override
    public boolean getUseAttributeDescriptionForFilterList() {
        return bool(KEY_USE_ATTRIBUTE_DESCRIPTION_FOR_FILTER_LIST);
    }

    @Override
    public String getDeliveryWaitTimeMsg() {
        return string(KEY_DELIVERY_WAIT_TIME_MSG);
    }

    @Override
    public String getAboutUrl() {
        return string(KEY_ABOUT_URL);
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return string(KEY_PRIVACY_POLICY_URL);
    }

    @Override
    public String getSubscriptionUrl() {
        return string(KEY_SUBSCRIPTION_URL);
    }

    @Override
    public String getMemberExternalRedirectUrl() {
        return string(KEY_MEMBER_MISC_REDIRECT_URL);
    }

    @Override
    public boolean updateDetailsEnabled() {
        // Inverted: the stored flag hides the option, so a true setting makes this false.
        return !bool(KEY_HIDE_UPDATE_YOUR_DETAILS);
    }

    @Override
    public boolean updatePasswordEnabled() {
        // The same inversion applies to the change-password option.
        return !bool(KEY_HIDE_CHANGE_PASSWORD);
    }

    @Override
    public int loyaltyRewardTagExpiryThreshold() {
        return integer(KEY_REWARD_TAG_EXPIRY_THRESHOLD);
    }

    @Override
    public int loyaltyRewardTagQuantityThreshold() {
        return integer(KEY_REWARD_TAG_QTY_THRESHOLD);
    }

    // Used by the invitation links

    public String getFirebaseDynamicLinkBaseUrl() {
        // Has no @Override; getInviteUrl returns this same value, so the two always agree.
        return string(KEY_FIREBASE_DYNAMIC_LINK_BASE_URL);
    }

    public String getIOSBundleId() {
        // Read straight from storage like the base URL above; no other method in this class calls
        // it.
        return string(KEY_IOS_BUNDLE_ID);
    }
}
