/*
 * Declares the app's configurable settings as a flat table of constants: for each setting a string
 * key, a default value, and a Setting record that ties the key, a DataType tag and the default
 * together. The ALL array gathers those records for code that walks every setting. Nothing here
 * reads or writes storage; the class only supplies names and fallback values. Some defaults sit in
 * a block at the top and the rest sit beside their keys, and each SETTING_ field reads its default
 * through a qualified SettingConstants reference. Static initialisation runs top to bottom, so ALL
 * is built after every record it lists.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.settings;

/**
 * Suppresses unused-member warnings for the whole class, so an IDE will not flag a constant that
 * has no direct reference; before deleting one, search for key-based lookups and for its entry in
 * ALL.
 */
@SuppressWarnings({"unused"})
public class SettingConstants {

    // Defaults gathered in this block are compile-time constants (primitives and string literals),
    // so any other class that reads one gets the value copied into its own bytecode when it
    // compiles; after changing a value here, rebuild every class that references it. Each default
    // is also read by its Setting record further down, where an int or boolean is autoboxed into
    // the Object field defaultValue.
    public static final int DEFAULT_CINEMA_DAY_OFFSET = 0;
    // Stored in SETTING_MAX_NUMBER_OF_CINEMAS_TO_LOAD as java.lang.Integer 3, so readers of
    // defaultValue must cast to Integer, not Long or int.
    public static final int DEFAULT_MAX_NUMBER_OF_CINEMAS_TO_LOAD = 3;
    public static final boolean DEFAULT_ALLOW_LOYALTY_PURCHASES_ONLY = false;
    public static final boolean DEFAULT_CARD_WALLET_ENABLED = false;
    // Held as whole cents per its name, which keeps money an exact int; for example 10.50 in
    // currency units would be stored as 1050, and the default here is zero.
    public static final int DEFAULT_QANTAS_PAYMENT_MIN_ORDER_VALUE_CENTS = 0;
    public static final boolean DEFAULT_ALLOW_MULTIPLE_GIFT_CARD_PAYMENTS = true;
    public static final boolean DEFAULT_LOYALTY_POINT_PAYMENT_ENABLED = true;
    public static final String DEFAULT_QANTAS_PAYMENT_CLIENT_ID = "";
    public static final String DEFAULT_QANTAS_PAYMENT_AUTH_URL = "";
    public static final String DEFAULT_QANTAS_PAYMENT_TOKEN_URL = "";
    public static final boolean DEFAULT_QANTAS_PAYMENT_ENABLED = false;
    // Plain int with no unit in the constant name; check the reading code before rescaling, since
    // 300 read as seconds is five minutes but read as minutes is five hours.
    public static final int DEFAULT_ORDER_TIME_LIMIT = 300;
    // A count of decimal places, so it only makes sense at zero or above; with the default 2, a
    // value of 1234.5 shown to that many places reads 1234.50.
    public static final int DEFAULT_LOYALTY_POINTS_DECIMALS = 2;
    public static final boolean DEFAULT_DISABLE_FORCE_HTTPS = false;
    // Kept as a String rather than a char so that multi-character currency symbols fit in the same
    // setting without a type change.
    public static final String DEFAULT_CURRENCY_SYMBOL = "$";
    // Upper-case token stored under DataType.String, like the other mode-style defaults in this
    // class; the record accepts any text, so matching against it depends on exact spelling and
    // case.
    public static final String DEFAULT_FIRST_PAGE = "ADVERTISING";
    public static final boolean DEFAULT_SHOW_ORDER_TIMER = true;
    // Six-digit "#RRGGBB" form without alpha: "#FF5722" splits into red FF (255), green 57 (87)
    // and blue 22 (34).
    public static final String DEFAULT_SECONDARY_HEX_COLOUR = "#FF5722";
    public static final boolean DEFAULT_HIDE_HOME_BUTTON = false;
    public static final boolean DEFAULT_FORCE_CINEMA_SELECTION = false;
    public static final String DEFAULT_POS_TYPE = "";
    public static final String DEFAULT_WEB_PAYMENT_PROVIDER = "";
    public static final boolean DEFAULT_CAN_PURCHASE_COMPANION_SEATS_WITHOUT_SPECIAL_SEAT = false;
    // Named after a standard barcode symbology in upper case with an underscore; the booking
    // barcode has its own key and default (CODE_39), so the two barcode kinds can be configured
    // separately.
    public static final String DEFAULT_LOYALTY_BAR_CODE_TYPE = "CODE_128";
    // Contains a space, and the three seat-gap defaults share this exact text; any comparison with
    // these values must use the same spacing and case, so "NOT_ALLOWED" would not match under
    // String.equals.
    public static final String DEFAULT_SEAT_GAP_BETWEEN_SELECTION = "NOT ALLOWED";
    public static final String DEFAULT_SEAT_GAP_FROM_UNAVAILABLE = "NOT ALLOWED";
    public static final String DEFAULT_SEAT_GAP_FROM_AISLE = "NOT ALLOWED";
    public static final boolean DEFAULT_SHOW_ONLY_MEMBER_TICKETS_WHEN_SIGNED_IN = false;
    // The only default in this block whose key carries the local_ prefix; it defaults to true.
    public static final boolean DEFAULT_ALLOW_SERVER_TO_OVERRIDE_LOCAL_SETTINGS = true;
    // Day name in title case, unlike the upper-case tokens around it; under String.equals,
    // "MONDAY" would not match this value.
    public static final String DEFAULT_START_DAY_OF_WEEK = "Monday";
    public static final int DEFAULT_PASSWORD_MAX_LENGTH = 0;
    public static final int DEFAULT_PASSWORD_MIN_LENGTH = 6;
    public static final boolean DEFAULT_SHOW_COMPANION_SEAT_PURCHASE_WARNING = true;
    public static final boolean DEFAULT_SHOW_SPECIAL_SEAT_PURCHASE_WARNING = true;
    // Upper-case token read through SETTING_BOOKING_FEE_DISPLAY_MODE; the text must match exactly
    // wherever it is compared.
    public static final String DEFAULT_BOOKING_FEE_DISPLAY_MODE = "EXCLUSIVE";
    public static final boolean DEFAULT_DEAL_VOUCHER_FORM_ENABLED = false;


    // Tags the Java type a setting's value is meant to have. The constants reuse the names String,
    // Boolean and Integer; because field names and type names live in separate namespaces, String
    // as a type still means java.lang.String elsewhere in this class, but the tag must be written
    // DataType.String.
    public enum DataType {
        String,
        Boolean,
        Integer
    }

    // Record that binds a storage key to its value type and fallback; all four fields are final
    // and set once in the constructor. Nothing checks that the runtime class of defaultValue
    // matches type, so each declaration below pairs an int default with Integer, a boolean with
    // Boolean and a String with String, and a new entry has to keep that pairing by hand.
    public static class Setting {
        /**
         * Text under which the setting is identified; keep key strings distinct so that looking a
         * record up by key stays unambiguous.
         */
        public final String key;
        public final DataType type;
        /**
         * Declared as Object so one field can carry any of the three types; int and boolean
         * defaults arrive autoboxed as Integer and Boolean. A reader must cast to the wrapper that
         * matches type, such as (Integer) for DataType.Integer, or the cast throws
         * ClassCastException.
         */
        public final Object defaultValue;
        /**
         * Flag carried alongside the value; it can only be set through the four-argument
         * constructor.
         */
        public final boolean sensitive;

        /**
         * Shorthand that passes false for sensitive; every record declared in this class is built
         * through this form.
         */
        public Setting(String key, DataType type, Object defaultValue) {
            // Delegates so that all field assignment happens in the one full constructor.
            this(key, type, defaultValue, false);
        }

        /**
         * Stores its arguments as given, with no null or type checks, so a record's consistency
         * rests entirely on its declaration.
         */
        public Setting(String key, DataType type, Object defaultValue, boolean sensitive) {
            this.key = key;
            this.type = type;
            this.defaultValue = defaultValue;
            this.sensitive = sensitive;
        }
    }

    // Each setting from here on follows one pattern: a KEY_ string, a DEFAULT_ value unless the
    // default sits in the top block, and a SETTING_ record built from the two. The record names
    // its default through the class, which keeps working wherever the default is declared, because
    // compile-time constants are inlined.
    public static final String KEY_HOST_URL = "vista_hostUrl";
    public static final String DEFAULT_HOST_URL = "https://cinema.example";
    // A Setting is an ordinary object, not a compile-time constant, so this field is assigned
    // during class initialisation, in textual order with the other records.
    public static final Setting SETTING_HOST_URL = new Setting(KEY_HOST_URL, DataType.String, SettingConstants.DEFAULT_HOST_URL);

    // A separate key, KEY_CLIENT_ID_ANDROID, is declared further down with its own record, so the
    // two client-id values are stored and defaulted independently.
    public static final String KEY_CLIENT_ID = "vista_clientId";
    public static final String DEFAULT_CLIENT_ID = "203.0.113.133";
    public static final Setting SETTING_CLIENT_ID = new Setting(KEY_CLIENT_ID, DataType.String, SettingConstants.DEFAULT_CLIENT_ID);

    public static final String KEY_CLIENT_CLASS = "vista_clientClass";
    public static final String DEFAULT_CLIENT_CLASS = "CELL";
    public static final Setting SETTING_CLIENT_CLASS = new Setting(KEY_CLIENT_CLASS, DataType.String, SettingConstants.DEFAULT_CLIENT_CLASS);

    // Integer setting whose default comes from the top block, so changing the 3 there changes this
    // record's fallback.
    public static final String KEY_MAX_NUMBER_OF_CINEMAS_TO_LOAD = "vista_maxNumberOfCinemasToLoad";
    public static final Setting SETTING_MAX_NUMBER_OF_CINEMAS_TO_LOAD = new Setting(KEY_MAX_NUMBER_OF_CINEMAS_TO_LOAD, DataType.Integer, SettingConstants.DEFAULT_MAX_NUMBER_OF_CINEMAS_TO_LOAD);

    // An int, so negative offsets are representable as well as the default 0.
    public static final String KEY_CINEMA_DAY_OFFSET = "vista_cinemaDayOffset";
    public static final Setting SETTING_CINEMA_DAY_OFFSET = new Setting(KEY_CINEMA_DAY_OFFSET, DataType.Integer, SettingConstants.DEFAULT_CINEMA_DAY_OFFSET);

    public static final String KEY_EXCLUDE_ID = "vista_excludeID";
    public static final String DEFAULT_EXCLUDE_ID = "";
    public static final Setting SETTING_EXCLUDE_ID = new Setting(KEY_EXCLUDE_ID, DataType.String, SettingConstants.DEFAULT_EXCLUDE_ID);

    // Holds a yes/no choice as the text "NO" under DataType.String rather than as a Boolean;
    // readers compare strings, and values other than YES or NO can be stored.
    public static final String KEY_ASK_LOCATION_ON_STARTUP = "vista_askLocationOnStartup";
    public static final String DEFAULT_ASK_LOCATION_ON_STARTUP = "NO";
    public static final Setting SETTING_ASK_LOCATION_ON_STARTUP = new Setting(KEY_ASK_LOCATION_ON_STARTUP, DataType.String, SettingConstants.DEFAULT_ASK_LOCATION_ON_STARTUP);

    public static final String KEY_ALLOW_LOYALTY_PURCHASES_ONLY = "vista_allowLoyaltyPurchasesOnly";
    public static final Setting SETTING_ALLOW_LOYALTY_PURCHASES_ONLY = new Setting(KEY_ALLOW_LOYALTY_PURCHASES_ONLY, DataType.Boolean, SettingConstants.DEFAULT_ALLOW_LOYALTY_PURCHASES_ONLY);

    public static final String KEY_CARD_WALLET_ENABLED = "vista_cardWalletEnabled";
    public static final Setting SETTING_CARD_WALLET_ENABLED = new Setting(KEY_CARD_WALLET_ENABLED, DataType.Boolean, SettingConstants.DEFAULT_CARD_WALLET_ENABLED);

    // Boolean default written beside its key rather than in the top block, and wrapped as
    // Boolean.TRUE in the record.
    public static final String KEY_LOYALTY_ENABLED = "vista_loyaltyEnabled";
    public static final boolean DEFAULT_LOYALTY_ENABLED = true;
    public static final Setting SETTING_LOYALTY_ENABLED = new Setting(KEY_LOYALTY_ENABLED, DataType.Boolean, SettingConstants.DEFAULT_LOYALTY_ENABLED);

    // The barcode type default is the CODE_128 literal from the top block.
    public static final String KEY_LOYALTY_BAR_CODE_TYPE = "vista_loyaltyBarCodeType";
    public static final Setting SETTING_LOYALTY_BAR_CODE_TYPE = new Setting(KEY_LOYALTY_BAR_CODE_TYPE, DataType.String, SettingConstants.DEFAULT_LOYALTY_BAR_CODE_TYPE);

    // Integer record for the decimal-places count; its default of 2 comes from the top block.
    public static final String KEY_LOYALTY_POINTS_DECIMALS = "vista_loyaltyPointsDecimals";
    public static final Setting SETTING_LOYALTY_POINTS_DECIMALS = new Setting(KEY_LOYALTY_POINTS_DECIMALS, DataType.Integer, SettingConstants.DEFAULT_LOYALTY_POINTS_DECIMALS);

    public static final String KEY_SHOW_ONLY_MEMBER_TICKETS_WHEN_SIGNED_IN = "vista_showOnlyMemberTicketsWhenSignedIn";
    public static final Setting SETTING_SHOW_ONLY_MEMBER_TICKETS_WHEN_SIGNED_IN = new Setting(KEY_SHOW_ONLY_MEMBER_TICKETS_WHEN_SIGNED_IN, DataType.Boolean, SettingConstants.DEFAULT_SHOW_ONLY_MEMBER_TICKETS_WHEN_SIGNED_IN);

    public static final String KEY_QANTAS_PAYMENT_ENABLED = "vista_qantasPaymentEnabled";
    public static final Setting SETTING_QANTAS_PAYMENT_ENABLED = new Setting(KEY_QANTAS_PAYMENT_ENABLED, DataType.Boolean, SettingConstants.DEFAULT_QANTAS_PAYMENT_ENABLED);

    public static final String KEY_QANTAS_PAYMENT_CLIENT_ID = "vista_qantasPaymentClientId";
    public static final Setting SETTING_QANTAS_PAYMENT_CLIENT_ID = new Setting(KEY_QANTAS_PAYMENT_CLIENT_ID, DataType.String, SettingConstants.DEFAULT_QANTAS_PAYMENT_CLIENT_ID);

    public static final String KEY_QANTAS_PAYMENT_AUTH_URL = "vista_qantasPaymentAuthUrl";
    public static final Setting SETTING_QANTAS_PAYMENT_AUTH_URL = new Setting(KEY_QANTAS_PAYMENT_AUTH_URL, DataType.String, SettingConstants.DEFAULT_QANTAS_PAYMENT_AUTH_URL);

    public static final String KEY_QANTAS_PAYMENT_TOKEN_URL = "vista_qantasPaymentTokenUrl";
    public static final Setting SETTING_QANTAS_PAYMENT_TOKEN_URL = new Setting(KEY_QANTAS_PAYMENT_TOKEN_URL, DataType.String, SettingConstants.DEFAULT_QANTAS_PAYMENT_TOKEN_URL);

    // Integer record for the cents amount; a stored value is read in cents, not whole currency
    // units.
    public static final String KEY_QANTAS_PAYMENT_MIN_ORDER_VALUE_CENTS = "vista_qantasPaymentMinOrderValueCents";
    public static final Setting SETTING_QANTAS_PAYMENT_MIN_ORDER_VALUE_CENTS = new Setting(KEY_QANTAS_PAYMENT_MIN_ORDER_VALUE_CENTS, DataType.Integer, SettingConstants.DEFAULT_QANTAS_PAYMENT_MIN_ORDER_VALUE_CENTS);

    public static final String KEY_ALLOW_MULTIPLE_GIFT_CARD_PAYMENTS = "vista_allowMultipleGiftCardPayments";
    public static final Setting SETTING_ALLOW_MULTIPLE_GIFT_CARD_PAYMENTS = new Setting(KEY_ALLOW_MULTIPLE_GIFT_CARD_PAYMENTS, DataType.Boolean, SettingConstants.DEFAULT_ALLOW_MULTIPLE_GIFT_CARD_PAYMENTS);

    // Default names the CODE_39 symbology, distinct from the CODE_128 default of the loyalty
    // barcode.
    public static final String KEY_BOOKING_BARCODE_FORMAT = "vista_bookingBarcodeFormat";
    public static final String DEFAULT_BOOKING_BARCODE_FORMAT = "CODE_39";
    public static final Setting SETTING_BOOKING_BARCODE_FORMAT = new Setting(KEY_BOOKING_BARCODE_FORMAT, DataType.String, SettingConstants.DEFAULT_BOOKING_BARCODE_FORMAT);

    public static final String KEY_ZIP_CODE_REQUIRED = "vista_zipCodeRequired";
    public static final boolean DEFAULT_ZIP_CODE_REQUIRED = false;
    public static final Setting SETTING_ZIP_CODE_REQUIRED = new Setting(KEY_ZIP_CODE_REQUIRED, DataType.Boolean, SettingConstants.DEFAULT_ZIP_CODE_REQUIRED);

    public static final String KEY_BOOKING_IDENTIFIER = "vista_bookingIdentifier";
    // Title-case word, unlike the upper-case tokens used for most mode-style defaults.
    public static final String DEFAULT_BOOKING_IDENTIFIER = "Reference";
    public static final Setting SETTING_BOOKING_IDENTIFIER = new Setting(KEY_BOOKING_IDENTIFIER, DataType.String, SettingConstants.DEFAULT_BOOKING_IDENTIFIER);

    public static final String KEY_MAX_TICKETS_ALLOWED = "vista_maxTicketsAllowed";
    // Defaults to 99, the largest two-digit count; the record holds it as Integer 99.
    public static final int DEFAULT_MAX_TICKETS_ALLOWED = 99;
    public static final Setting SETTING_MAX_TICKETS_ALLOWED = new Setting(KEY_MAX_TICKETS_ALLOWED, DataType.Integer, SettingConstants.DEFAULT_MAX_TICKETS_ALLOWED);

    public static final String KEY_USE_BOOKING_CONFIRMATION_PHONE_FIELD = "vista_useBookingConfirmationPhoneField";
    public static final boolean DEFAULT_USE_BOOKING_CONFIRMATION_PHONE_FIELD = true;
    public static final Setting SETTING_USE_BOOKING_CONFIRMATION_PHONE_FIELD = new Setting(KEY_USE_BOOKING_CONFIRMATION_PHONE_FIELD, DataType.Boolean, SettingConstants.DEFAULT_USE_BOOKING_CONFIRMATION_PHONE_FIELD);

    // Reuses the "$" default from the top block, so both names refer to one literal.
    public static final String KEY_CURRENCY_SYMBOL = "vista_currencySymbol";
    public static final Setting SETTING_CURRENCY_SYMBOL = new Setting(KEY_CURRENCY_SYMBOL, DataType.String, SettingConstants.DEFAULT_CURRENCY_SYMBOL);

    public static final String KEY_PAYMENT_METHOD = "vista_paymentMethod";
    // Upper-case token "CREDIT"; exact text matters to anything comparing it.
    public static final String DEFAULT_PAYMENT_METHOD = "CREDIT";
    public static final Setting SETTING_PAYMENT_METHOD = new Setting(KEY_PAYMENT_METHOD, DataType.String, SettingConstants.DEFAULT_PAYMENT_METHOD);

    public static final String KEY_AREA_NAME_ENABLED = "vista_areaNameEnabled";
    public static final boolean DEFAULT_AREA_NAME_ENABLED = false;
    public static final Setting SETTING_AREA_NAME_ENABLED = new Setting(KEY_AREA_NAME_ENABLED, DataType.Boolean, SettingConstants.DEFAULT_AREA_NAME_ENABLED);

    // Boolean default false, kept next to its key rather than in the top block.
    public static final String KEY_SEAT_NUMBERS_ENABLED = "vista_seatNumbersEnabled";
    public static final boolean DEFAULT_SEAT_NUMBERS_ENABLED = false;
    public static final Setting SETTING_SEAT_NUMBERS_ENABLED = new Setting(KEY_SEAT_NUMBERS_ENABLED, DataType.Boolean, SettingConstants.DEFAULT_SEAT_NUMBERS_ENABLED);

    public static final String KEY_CAN_PURCHASE_COMPANION_SEATS_WITHOUT_SPECIAL_SEAT = "vista_canPurchaseCompanionSeatsWithoutSpecialSeat";
    public static final Setting SETTING_CAN_PURCHASE_COMPANION_SEATS_WITHOUT_SPECIAL_SEAT = new Setting(KEY_CAN_PURCHASE_COMPANION_SEATS_WITHOUT_SPECIAL_SEAT, DataType.Boolean, SettingConstants.DEFAULT_CAN_PURCHASE_COMPANION_SEATS_WITHOUT_SPECIAL_SEAT);

    // Another yes/no choice kept as text, here defaulting to "YES" rather than to Boolean true.
    public static final String KEY_MUST_FILL_SOFA = "vista_mustFillSofa";
    public static final String DEFAULT_MUST_FILL_SOFA = "YES";
    public static final Setting SETTING_MUST_FILL_SOFA = new Setting(KEY_MUST_FILL_SOFA, DataType.String, SettingConstants.DEFAULT_MUST_FILL_SOFA);

    public static final String KEY_SOCIAL_SHARING_ENABLED = "vista_socialSharingEnabled";
    public static final boolean DEFAULT_SOCIAL_SHARING_ENABLED = true;
    public static final Setting SETTING_SOCIAL_SHARING_ENABLED = new Setting(KEY_SOCIAL_SHARING_ENABLED, DataType.Boolean, SettingConstants.DEFAULT_SOCIAL_SHARING_ENABLED);

    // Record for the first-page token; its "ADVERTISING" default comes from the top block.
    public static final String KEY_FIRST_PAGE = "vista_firstPage";
    public static final Setting SETTING_FIRST_PAGE = new Setting(KEY_FIRST_PAGE, DataType.String, SettingConstants.DEFAULT_FIRST_PAGE);

    // The ticketing-flow token and the boolean that follows are separate records, so a stored flow
    // value and whether it is enforced can be set independently; the enforce flag defaults to
    // false.
    public static final String KEY_TICKETING_FLOW = "vista_ticketingFlow";
    public static final String DEFAULT_TICKETING_FLOW = "MOVIES";
    public static final Setting SETTING_TICKETING_FLOW = new Setting(KEY_TICKETING_FLOW, DataType.String, SettingConstants.DEFAULT_TICKETING_FLOW);

    public static final String KEY_ENFORCE_TICKETING_FLOW = "vista_enforceTicketingFlow";
    public static final boolean DEFAULT_ENFORCE_TICKETING_FLOW = false;
    public static final Setting SETTING_ENFORCE_TICKETING_FLOW = new Setting(KEY_ENFORCE_TICKETING_FLOW, DataType.Boolean, SettingConstants.DEFAULT_ENFORCE_TICKETING_FLOW);

    // The text token "NONE" is the default here, while the terms URL is a separate key further
    // down with its own default.
    public static final String KEY_TERMS_AND_CONDITIONS = "vista_termsAndConditions";
    public static final String DEFAULT_TERMS_AND_CONDITIONS = "NONE";
    public static final Setting SETTING_TERMS_AND_CONDITIONS = new Setting(KEY_TERMS_AND_CONDITIONS, DataType.String, SettingConstants.DEFAULT_TERMS_AND_CONDITIONS);

    public static final String KEY_HOME_PAGE_INCLUDE_COMING_SOON = "vista_homePageIncludeComingSoon";
    public static final boolean DEFAULT_HOME_PAGE_INCLUDE_COMING_SOON = true;
    public static final Setting SETTING_HOME_PAGE_INCLUDE_COMING_SOON = new Setting(KEY_HOME_PAGE_INCLUDE_COMING_SOON, DataType.Boolean, SettingConstants.DEFAULT_HOME_PAGE_INCLUDE_COMING_SOON);

    public static final String KEY_HOME_PAGE_FILM_SORT_ORDER = "vista_homePageFilmSortOrder";
    // A one-character String default; keep the exact letter, since the record carries no list of
    // accepted values.
    public static final String DEFAULT_HOME_PAGE_FILM_SORT_ORDER = "S";
    public static final Setting SETTING_HOME_PAGE_FILM_SORT_ORDER = new Setting(KEY_HOME_PAGE_FILM_SORT_ORDER, DataType.String, SettingConstants.DEFAULT_HOME_PAGE_FILM_SORT_ORDER);

    public static final String KEY_AUTO_SCROLL_ADS_SECONDS = "vista_autoScrollAdsSeconds";
    // The name gives the unit as seconds; code that converts this int 4 for a millisecond timer
    // must multiply it to 4000.
    public static final int DEFAULT_AUTO_SCROLL_ADS_SECONDS = 4;
    public static final Setting SETTING_AUTO_SCROLL_ADS_SECONDS = new Setting(KEY_AUTO_SCROLL_ADS_SECONDS, DataType.Integer, SettingConstants.DEFAULT_AUTO_SCROLL_ADS_SECONDS);

    public static final String KEY_ALLOW_VOUCHER_REDEMPTION = "vista_allowVoucherRedemption";
    public static final boolean DEFAULT_ALLOW_VOUCHER_REDEMPTION = true;
    public static final Setting SETTING_ALLOW_VOUCHER_REDEMPTION = new Setting(KEY_ALLOW_VOUCHER_REDEMPTION, DataType.Boolean, SettingConstants.DEFAULT_ALLOW_VOUCHER_REDEMPTION);

    // Integer limit of 12 per its name; voucher length and PIN length are separate records, so
    // each can change independently.
    public static final String KEY_MAX_VOUCHER_LENGTH = "vista_maxVoucherLength";
    public static final int DEFAULT_MAX_VOUCHER_LENGTH = 12;
    public static final Setting SETTING_MAX_VOUCHER_LENGTH = new Setting(KEY_MAX_VOUCHER_LENGTH, DataType.Integer, SettingConstants.DEFAULT_MAX_VOUCHER_LENGTH);

    // Integer default 4; the boolean below, with default false, is a separate record from this
    // length.
    public static final String KEY_MAX_VOUCHER_PIN_LENGTH = "vista_maxVoucherPINLength";
    public static final int DEFAULT_MAX_VOUCHER_PIN_LENGTH = 4;
    public static final Setting SETTING_MAX_VOUCHER_PIN_LENGTH = new Setting(KEY_MAX_VOUCHER_PIN_LENGTH, DataType.Integer, SettingConstants.DEFAULT_MAX_VOUCHER_PIN_LENGTH);

    public static final String KEY_VOUCHERS_REQUIRE_PINS = "vista_vouchersRequirePINs";
    public static final boolean DEFAULT_VOUCHERS_REQUIRE_PINS = false;
    public static final Setting SETTING_VOUCHERS_REQUIRE_PINS = new Setting(KEY_VOUCHERS_REQUIRE_PINS, DataType.Boolean, SettingConstants.DEFAULT_VOUCHERS_REQUIRE_PINS);

    // Repeats the host of DEFAULT_HOST_URL as part of its own literal rather than building on it,
    // so changing the host default leaves this URL unchanged.
    public static final String KEY_ODATA_URL = "vista_odataUrl";
    public static final String DEFAULT_ODATA_URL = "https://cinema.example/WebClient/OData.svc";
    public static final Setting SETTING_ODATA_URL = new Setting(KEY_ODATA_URL, DataType.String, SettingConstants.DEFAULT_ODATA_URL);

    // Also a full literal sharing the host of DEFAULT_HOST_URL; the two are not linked, so each
    // must be edited on its own.
    public static final String KEY_CDN_URL = "vista_cdnUrl";
    public static final String DEFAULT_CDN_URL = "http://cinema.example/CDN";
    public static final Setting SETTING_CDN_URL = new Setting(KEY_CDN_URL, DataType.String, SettingConstants.DEFAULT_CDN_URL);

    public static final String KEY_USE_LOYALTY_FOR_CUSTOMER_DETAILS = "vista_useLoyaltyForCustomerDetails";
    public static final boolean DEFAULT_USE_LOYALTY_FOR_CUSTOMER_DETAILS = true;
    public static final Setting SETTING_USE_LOYALTY_FOR_CUSTOMER_DETAILS = new Setting(KEY_USE_LOYALTY_FOR_CUSTOMER_DETAILS, DataType.Boolean, SettingConstants.DEFAULT_USE_LOYALTY_FOR_CUSTOMER_DETAILS);

    public static final String KEY_ABOUT_URL = "vista_aboutUrl";
    public static final String DEFAULT_ABOUT_URL = "";
    public static final Setting SETTING_ABOUT_URL = new Setting(KEY_ABOUT_URL, DataType.String, SettingConstants.DEFAULT_ABOUT_URL);

    public static final String KEY_LOYALTY_HIDE_MESSAGES = "vista_loyaltyHideMessages";
    public static final boolean DEFAULT_LOYALTY_HIDE_MESSAGES = false;
    public static final Setting SETTING_LOYALTY_HIDE_MESSAGES = new Setting(KEY_LOYALTY_HIDE_MESSAGES, DataType.Boolean, SettingConstants.DEFAULT_LOYALTY_HIDE_MESSAGES);

    // Upper-case token "DARK" stored as text; only the exact spelling of a stored value matters to
    // a comparison.
    public static final String KEY_THEME = "vista_theme";
    public static final String DEFAULT_THEME = "DARK";
    public static final Setting SETTING_THEME = new Setting(KEY_THEME, DataType.String, SettingConstants.DEFAULT_THEME);

    // Key starts with local_ rather than the prefix most keys use; that text is the only
    // difference, since Setting has no field recording where a value comes from.
    public static final String KEY_ALLOW_SERVER_TO_OVERRIDE_LOCAL_SETTINGS = "local_allowServerToOverrideLocalSettings";
    public static final Setting SETTING_ALLOW_SERVER_TO_OVERRIDE_LOCAL_SETTINGS = new Setting(KEY_ALLOW_SERVER_TO_OVERRIDE_LOCAL_SETTINGS, DataType.Boolean, SettingConstants.DEFAULT_ALLOW_SERVER_TO_OVERRIDE_LOCAL_SETTINGS);

    // Another local_ key, with a String default.
    public static final String KEY_DEFAULT_ADVERTISING_URL = "local_defaultAdvertisingUrl";
    public static final String DEFAULT_DEFAULT_ADVERTISING_URL = "";
    public static final Setting SETTING_DEFAULT_ADVERTISING_URL = new Setting(KEY_DEFAULT_ADVERTISING_URL, DataType.String, SettingConstants.DEFAULT_DEFAULT_ADVERTISING_URL);

    // Boolean default false, declared beside its key.
    public static final String KEY_DEV_MODE_ENABLED = "vista_devModeEnabled";
    public static final boolean DEFAULT_DEV_MODE_ENABLED = false;
    public static final Setting SETTING_DEV_MODE_ENABLED = new Setting(KEY_DEV_MODE_ENABLED, DataType.Boolean, SettingConstants.DEFAULT_DEV_MODE_ENABLED);

    // The two warning switches each take their true default from the top block, while their
    // override texts are separate String records further down.
    public static final String KEY_SHOW_COMPANION_SEAT_PURCHASE_WARNING = "vista_showCompanionSeatPurchaseWarning";
    public static final Setting SETTING_SHOW_COMPANION_SEAT_PURCHASE_WARNING = new Setting(KEY_SHOW_COMPANION_SEAT_PURCHASE_WARNING, DataType.Boolean, SettingConstants.DEFAULT_SHOW_COMPANION_SEAT_PURCHASE_WARNING);

    public static final String KEY_SHOW_SPECIAL_SEAT_PURCHASE_WARNING = "vista_showSpecialSeatPurchaseWarning";
    public static final Setting SETTING_SHOW_SPECIAL_SEAT_PURCHASE_WARNING = new Setting(KEY_SHOW_SPECIAL_SEAT_PURCHASE_WARNING, DataType.Boolean, SettingConstants.DEFAULT_SHOW_SPECIAL_SEAT_PURCHASE_WARNING);

    public static final String KEY_ANDROID_STORE_URL = "vista_androidStoreUrl";
    public static final String DEFAULT_ANDROID_STORE_URL = "";
    public static final Setting SETTING_ANDROID_STORE_URL = new Setting(KEY_ANDROID_STORE_URL, DataType.String, SettingConstants.DEFAULT_ANDROID_STORE_URL);

    // Version kept as a String, so ordering versions needs parsing: under String.compareTo, "1.10"
    // sorts before "1.9".
    public static final String KEY_ANDROID_MINIMUM_VERSION = "vista_androidMinimumVersion";
    public static final String DEFAULT_ANDROID_MINIMUM_VERSION = "";
    public static final Setting SETTING_ANDROID_MINIMUM_VERSION = new Setting(KEY_ANDROID_MINIMUM_VERSION, DataType.String, SettingConstants.DEFAULT_ANDROID_MINIMUM_VERSION);

    // A yes/no choice stored as the text "NO", like the ask-location setting.
    public static final String KEY_LOGIN_ON_STARTUP = "vista_loginOnStartup";
    public static final String DEFAULT_LOGIN_ON_STARTUP = "NO";
    public static final Setting SETTING_LOGIN_ON_STARTUP = new Setting(KEY_LOGIN_ON_STARTUP, DataType.String, SettingConstants.DEFAULT_LOGIN_ON_STARTUP);

    public static final String KEY_SIGN_UP_TERMS_AND_CONDITIONS_URL = "vista_signUpTermsAndConditionsUrl";
    public static final String DEFAULT_SIGN_UP_TERMS_AND_CONDITIONS_URL = "";
    public static final Setting SETTING_SIGN_UP_TERMS_AND_CONDITIONS_URL = new Setting(KEY_SIGN_UP_TERMS_AND_CONDITIONS_URL, DataType.String, SettingConstants.DEFAULT_SIGN_UP_TERMS_AND_CONDITIONS_URL);

    public static final String KEY_RESET_PASSWORD_URL = "vista_resetPasswordUrl";
    public static final String DEFAULT_RESET_PASSWORD_URL = "";
    public static final Setting SETTING_RESET_PASSWORD_URL = new Setting(KEY_RESET_PASSWORD_URL, DataType.String, SettingConstants.DEFAULT_RESET_PASSWORD_URL);

    public static final String KEY_LOYALTY_DEFAULT_CLUB_ID = "vista_loyaltyDefaultClubID";
    public static final String DEFAULT_LOYALTY_DEFAULT_CLUB_ID = "";
    public static final Setting SETTING_LOYALTY_DEFAULT_CLUB_ID = new Setting(KEY_LOYALTY_DEFAULT_CLUB_ID, DataType.String, SettingConstants.DEFAULT_LOYALTY_DEFAULT_CLUB_ID);

    // Integer records for the two password lengths; both defaults come from the top block, 0 for
    // the maximum and 6 for the minimum.
    public static final String KEY_PASSWORD_MAX_LENGTH = "vista_passwordMaxLength";
    public static final Setting SETTING_PASSWORD_MAX_LENGTH = new Setting(KEY_PASSWORD_MAX_LENGTH, DataType.Integer, SettingConstants.DEFAULT_PASSWORD_MAX_LENGTH);

    public static final String KEY_PASSWORD_MIN_LENGTH = "vista_passwordMinLength";
    public static final Setting SETTING_PASSWORD_MIN_LENGTH = new Setting(KEY_PASSWORD_MIN_LENGTH, DataType.Integer, SettingConstants.DEFAULT_PASSWORD_MIN_LENGTH);

    // Upper-case token "BASIC", stored as text.
    public static final String KEY_SIGN_UP_OPTION = "vista_signUpOption";
    public static final String DEFAULT_SIGN_UP_OPTION = "BASIC";
    public static final Setting SETTING_SIGN_UP_OPTION = new Setting(KEY_SIGN_UP_OPTION, DataType.String, SettingConstants.DEFAULT_SIGN_UP_OPTION);

    // The POS type and web payment provider both take String defaults from the top block.
    public static final String KEY_POS_TYPE = "vista_posType";
    public static final Setting SETTING_POS_TYPE = new Setting(KEY_POS_TYPE, DataType.String, SettingConstants.DEFAULT_POS_TYPE);

    public static final String KEY_WEB_PAYMENT_PROVIDER = "vista_webPaymentProvider";
    public static final Setting SETTING_WEB_PAYMENT_PROVIDER = new Setting(KEY_WEB_PAYMENT_PROVIDER, DataType.String, SettingConstants.DEFAULT_WEB_PAYMENT_PROVIDER);

    public static final String KEY_GIFT_CARD_PAYMENT_ENABLED = "vista_giftCardPaymentEnabled";
    public static final boolean DEFAULT_GIFT_CARD_PAYMENT_ENABLED = true;
    public static final Setting SETTING_GIFT_CARD_PAYMENT_ENABLED = new Setting(KEY_GIFT_CARD_PAYMENT_ENABLED, DataType.Boolean, SettingConstants.DEFAULT_GIFT_CARD_PAYMENT_ENABLED);

    // Boolean default true; gift-card payment and PIN visibility are separate records.
    public static final String KEY_GIFT_CARD_PIN_VISIBLE = "vista_giftCardPINVisible";
    public static final boolean DEFAULT_GIFT_CARD_PIN_VISIBLE = true;
    public static final Setting SETTING_GIFT_CARD_PIN_VISIBLE = new Setting(KEY_GIFT_CARD_PIN_VISIBLE, DataType.Boolean, SettingConstants.DEFAULT_GIFT_CARD_PIN_VISIBLE);

    public static final String KEY_LOYALTY_SIGN_IN_USING_EMAIL = "vista_loyaltySignInUsingEmail";
    public static final boolean DEFAULT_LOYALTY_SIGN_IN_USING_EMAIL = false;
    public static final Setting SETTING_LOYALTY_SIGN_IN_USING_EMAIL = new Setting(KEY_LOYALTY_SIGN_IN_USING_EMAIL, DataType.Boolean, SettingConstants.DEFAULT_LOYALTY_SIGN_IN_USING_EMAIL);

    // Boolean record whose true default comes from the top block.
    public static final String KEY_LOYALTY_POINT_PAYMENT_ENABLED = "vista_loyaltyPointPaymentEnabled";
    public static final Setting SETTING_LOYALTY_POINT_PAYMENT_ENABLED = new Setting(KEY_LOYALTY_POINT_PAYMENT_ENABLED, DataType.Boolean, SettingConstants.DEFAULT_LOYALTY_POINT_PAYMENT_ENABLED);

    public static final String KEY_WHEELCHAIR_ACCESSIBLE_INFO_URL = "vista_wheelchairAccessibleInfoUrl";
    public static final String DEFAULT_WHEELCHAIR_ACCESSIBLE_INFO_URL = "";
    public static final Setting SETTING_WHEELCHAIR_ACCESSIBLE_INFO_URL = new Setting(KEY_WHEELCHAIR_ACCESSIBLE_INFO_URL, DataType.String, SettingConstants.DEFAULT_WHEELCHAIR_ACCESSIBLE_INFO_URL);

    public static final String KEY_USE_ATTRIBUTE_DESCRIPTION_FOR_FILTER_LIST = "vista_useAttributeDescriptionForFilterList";
    public static final boolean DEFAULT_USE_ATTRIBUTE_DESCRIPTION_FOR_FILTER_LIST = false;
    public static final Setting SETTING_USE_ATTRIBUTE_DESCRIPTION_FOR_FILTER_LIST = new Setting(KEY_USE_ATTRIBUTE_DESCRIPTION_FOR_FILTER_LIST, DataType.Boolean, SettingConstants.DEFAULT_USE_ATTRIBUTE_DESCRIPTION_FOR_FILTER_LIST);

    public static final String KEY_LANGUAGE = "vista_language";
    public static final String DEFAULT_LANGUAGE = "";
    public static final Setting SETTING_LANGUAGE = new Setting(KEY_LANGUAGE, DataType.String, SettingConstants.DEFAULT_LANGUAGE);

    // The two booleans here both take false defaults from the top block.
    public static final String KEY_HIDE_HOME_BUTTON = "vista_hideHomeButton";
    public static final Setting SETTING_HIDE_HOME_BUTTON = new Setting(KEY_HIDE_HOME_BUTTON, DataType.Boolean, SettingConstants.DEFAULT_HIDE_HOME_BUTTON);

    public static final String KEY_FORCE_CINEMA_SELECTION = "vista_forceCinemaSelection";
    public static final Setting SETTING_FORCE_CINEMA_SELECTION = new Setting(KEY_FORCE_CINEMA_SELECTION, DataType.Boolean, SettingConstants.DEFAULT_FORCE_CINEMA_SELECTION);

    public static final String KEY_CONNECT_SECURITY_TOKEN = "local_connectSecurityToken";
    public static final String DEFAULT_CONNECT_SECURITY_TOKEN = "";
    public static final Setting SETTING_CONNECT_SECURITY_TOKEN = new Setting(KEY_CONNECT_SECURITY_TOKEN, DataType.String, SettingConstants.DEFAULT_CONNECT_SECURITY_TOKEN);

    // local_ key with a Boolean default false.
    public static final String KEY_PROMPT_3D_GLASSES = "local_prompt3DGlasses";
    public static final boolean DEFAULT_PROMPT_3D_GLASSES = false;
    public static final Setting SETTING_PROMPT_3D_GLASSES = new Setting(KEY_PROMPT_3D_GLASSES, DataType.Boolean, SettingConstants.DEFAULT_PROMPT_3D_GLASSES);

    // local_ key with a String default.
    public static final String KEY_PHONE_REGION_CODE = "local_phoneRegionCode";
    public static final String DEFAULT_PHONE_REGION_CODE = "";
    public static final Setting SETTING_PHONE_REGION_CODE = new Setting(KEY_PHONE_REGION_CODE, DataType.String, SettingConstants.DEFAULT_PHONE_REGION_CODE);

    // Integer record for the order time limit, defaulting to 300 through the top block.
    public static final String KEY_ORDER_TIME_LIMIT = "vista_orderTimeLimit";
    public static final Setting SETTING_ORDER_TIME_LIMIT = new Setting(KEY_ORDER_TIME_LIMIT, DataType.Integer, SettingConstants.DEFAULT_ORDER_TIME_LIMIT);

    // Boolean default true from the top block, separate from the time-limit value above.
    public static final String KEY_SHOW_ORDER_TIMER = "vista_showOrderTimer";
    public static final Setting SETTING_SHOW_ORDER_TIMER = new Setting(KEY_SHOW_ORDER_TIMER, DataType.Boolean, SettingConstants.DEFAULT_SHOW_ORDER_TIMER);

    // Record for the week start; its default is the title-case "Monday" from the top block.
    public static final String KEY_START_DAY_OF_WEEK = "vista_startDayOfWeek";
    public static final Setting SETTING_START_DAY_OF_WEEK = new Setting(KEY_START_DAY_OF_WEEK, DataType.String, SettingConstants.DEFAULT_START_DAY_OF_WEEK);

    // Plain int 60 with no unit in the name; check the code that reads it before changing its
    // scale.
    public static final String KEY_DATA_REFRESH_INTERVAL = "vista_dataRefreshInterval";
    public static final int DEFAULT_DATA_REFRESH_INTERVAL = 60;
    public static final Setting SETTING_DATA_REFRESH_INTERVAL = new Setting(KEY_DATA_REFRESH_INTERVAL, DataType.Integer, SettingConstants.DEFAULT_DATA_REFRESH_INTERVAL);

    public static final String KEY_CREDIT_DISABLED_MESSAGE = "vista_creditDisabledMessage";
    public static final String DEFAULT_CREDIT_DISABLED_MESSAGE = "";
    public static final Setting SETTING_CREDIT_DISABLED_MESSAGE = new Setting(KEY_CREDIT_DISABLED_MESSAGE, DataType.String, SettingConstants.DEFAULT_CREDIT_DISABLED_MESSAGE);

    // Boolean record with a false default from the top block.
    public static final String KEY_DISABLE_FORCE_HTTPS = "vista_disableForceHttps";
    public static final Setting SETTING_DISABLE_FORCE_HTTPS = new Setting(KEY_DISABLE_FORCE_HTTPS, DataType.Boolean, SettingConstants.DEFAULT_DISABLE_FORCE_HTTPS);

    // Integer default 0; the override message below is a separate record, so the amount and its
    // wording are configured independently.
    public static final String KEY_BOOKING_FEE_OVERRIDE = "vista_bookingFeeOverride";
    public static final int DEFAULT_BOOKING_FEE_OVERRIDE = 0;
    public static final Setting SETTING_BOOKING_FEE_OVERRIDE = new Setting(KEY_BOOKING_FEE_OVERRIDE, DataType.Integer, SettingConstants.DEFAULT_BOOKING_FEE_OVERRIDE);

    public static final String KEY_BOOKING_FEE_OVERRIDE_MESSAGE = "vista_bookingFeeOverrideMessage";
    // Uses a java.util.Formatter positional placeholder, so
    // String.format(DEFAULT_BOOKING_FEE_OVERRIDE_MESSAGE, "$1.50") gives "Includes non-refundable
    // service fee of $1.50"; a stored replacement needs its own %1$s to receive the argument.
    public static final String DEFAULT_BOOKING_FEE_OVERRIDE_MESSAGE = "Includes non-refundable service fee of %1$s";
    public static final Setting SETTING_BOOKING_FEE_OVERRIDE_MESSAGE = new Setting(KEY_BOOKING_FEE_OVERRIDE_MESSAGE, DataType.String, SettingConstants.DEFAULT_BOOKING_FEE_OVERRIDE_MESSAGE);

    public static final String KEY_FEEDBACK_SUBJECT = "vista_feedbackSubject";
    // Same %1$s placeholder: String.format(DEFAULT_FEEDBACK_SUBJECT, "A") yields "Mobile Cinema
    // App Feedback (A)".
    public static final String DEFAULT_FEEDBACK_SUBJECT = "Mobile Cinema App Feedback (%1$s)";
    public static final Setting SETTING_FEEDBACK_SUBJECT = new Setting(KEY_FEEDBACK_SUBJECT, DataType.String, SettingConstants.DEFAULT_FEEDBACK_SUBJECT);

    public static final String KEY_FEEDBACK_TO_EMAIL_ADDRESS = "vista_feedbackToEmailAddress";
    public static final String DEFAULT_FEEDBACK_TO_EMAIL_ADDRESS = "support@cinema.example";
    public static final Setting SETTING_FEEDBACK_TO_EMAIL_ADDRESS = new Setting(KEY_FEEDBACK_TO_EMAIL_ADDRESS, DataType.String, SettingConstants.DEFAULT_FEEDBACK_TO_EMAIL_ADDRESS);

    // Six-digit "#RRGGBB" colours: "#2CB90F" splits into red 2C (44), green B9 (185) and blue 0F
    // (15). The unavailable and house seats below share "#E6E6E6" but have separate keys, so they
    // can differ once configured.
    public static final String KEY_SEAT_HEX_COLOR_SELECTED = "vista_seatHexColor_Selected";
    public static final String DEFAULT_SEAT_HEX_COLOR_SELECTED = "#2CB90F";
    public static final Setting SETTING_SEAT_HEX_COLOR_SELECTED = new Setting(KEY_SEAT_HEX_COLOR_SELECTED, DataType.String, SettingConstants.DEFAULT_SEAT_HEX_COLOR_SELECTED);

    public static final String KEY_SEAT_HEX_COLOR_AVAILABLE = "vista_seatHexColor_Available";
    public static final String DEFAULT_SEAT_HEX_COLOR_AVAILABLE = "#ADADAD";
    public static final Setting SETTING_SEAT_HEX_COLOR_AVAILABLE = new Setting(KEY_SEAT_HEX_COLOR_AVAILABLE, DataType.String, SettingConstants.DEFAULT_SEAT_HEX_COLOR_AVAILABLE);

    public static final String KEY_SEAT_HEX_COLOR_UNAVAILABLE = "vista_seatHexColor_Unavailable";
    public static final String DEFAULT_SEAT_HEX_COLOR_UNAVAILABLE = "#E6E6E6";
    public static final Setting SETTING_SEAT_HEX_COLOR_UNAVAILABLE = new Setting(KEY_SEAT_HEX_COLOR_UNAVAILABLE, DataType.String, SettingConstants.DEFAULT_SEAT_HEX_COLOR_UNAVAILABLE);

    public static final String KEY_SEAT_HEX_COLOR_HOUSE = "vista_seatHexColor_House";
    public static final String DEFAULT_SEAT_HEX_COLOR_HOUSE = "#E6E6E6";
    public static final Setting SETTING_SEAT_HEX_COLOR_HOUSE = new Setting(KEY_SEAT_HEX_COLOR_HOUSE, DataType.String, SettingConstants.DEFAULT_SEAT_HEX_COLOR_HOUSE);

    public static final String KEY_COMPANION_SEAT_PURCHASE_WARNING_TEXT_OVERRIDE = "vista_companionSeatPurchaseWarningTextOverride";
    public static final String DEFAULT_COMPANION_SEAT_PURCHASE_WARNING_TEXT_OVERRIDE = "";
    public static final Setting SETTING_COMPANION_SEAT_PURCHASE_WARNING_TEXT_OVERRIDE = new Setting(KEY_COMPANION_SEAT_PURCHASE_WARNING_TEXT_OVERRIDE, DataType.String, SettingConstants.DEFAULT_COMPANION_SEAT_PURCHASE_WARNING_TEXT_OVERRIDE);

    public static final String KEY_SPECIAL_SEAT_PURCHASE_WARNING_TEXT_OVERRIDE = "vista_specialSeatPurchaseWarningTextOverride";
    public static final String DEFAULT_SPECIAL_SEAT_PURCHASE_WARNING_TEXT_OVERRIDE = "";
    public static final Setting SETTING_SPECIAL_SEAT_PURCHASE_WARNING_TEXT_OVERRIDE = new Setting(KEY_SPECIAL_SEAT_PURCHASE_WARNING_TEXT_OVERRIDE, DataType.String, SettingConstants.DEFAULT_SPECIAL_SEAT_PURCHASE_WARNING_TEXT_OVERRIDE);

    public static final String KEY_EMAIL_FIELD_REQUIRED = "vista_emailFieldRequired";
    // Upper-case token "REQUIRED" stored as text rather than as a Boolean.
    public static final String DEFAULT_EMAIL_FIELD_REQUIRED = "REQUIRED";
    public static final Setting SETTING_EMAIL_FIELD_REQUIRED = new Setting(KEY_EMAIL_FIELD_REQUIRED, DataType.String, SettingConstants.DEFAULT_EMAIL_FIELD_REQUIRED);

    public static final String KEY_TERMS_AND_CONDITIONS_URL = "vista_termsAndConditionsUrl";
    public static final String DEFAULT_TERMS_AND_CONDITIONS_URL = "";
    public static final Setting SETTING_TERMS_AND_CONDITIONS_URL = new Setting(KEY_TERMS_AND_CONDITIONS_URL, DataType.String, SettingConstants.DEFAULT_TERMS_AND_CONDITIONS_URL);

    // Distinct from KEY_CLIENT_ID by the _Android suffix in the key text.
    public static final String KEY_CLIENT_ID_ANDROID = "vista_clientId_Android";
    public static final String DEFAULT_CLIENT_ID_ANDROID = "";
    public static final Setting SETTING_CLIENT_ID_ANDROID = new Setting(KEY_CLIENT_ID_ANDROID, DataType.String, SettingConstants.DEFAULT_CLIENT_ID_ANDROID);

    public static final String KEY_MASTERPASS_ENABLED = "vista_masterpassEnabled";
    public static final boolean DEFAULT_MASTERPASS_ENABLED = false;
    public static final Setting SETTING_MASTERPASS_ENABLED = new Setting(KEY_MASTERPASS_ENABLED, DataType.Boolean, SettingConstants.DEFAULT_MASTERPASS_ENABLED);

    // Like the minimum-version setting, this is a String, so comparing versions needs parsing
    // rather than String.compareTo.
    public static final String KEY_ANDROID_MINIMUM_RECOMMENDED_VERSION = "vista_androidMinimumRecommendedVersion";
    public static final String DEFAULT_ANDROID_MINIMUM_RECOMMENDED_VERSION = "";
    public static final Setting SETTING_ANDROID_MINIMUM_RECOMMENDED_VERSION = new Setting(KEY_ANDROID_MINIMUM_RECOMMENDED_VERSION, DataType.String, SettingConstants.DEFAULT_ANDROID_MINIMUM_RECOMMENDED_VERSION);

    public static final String KEY_DISABLE_REMEMBER_THIRD_PARTY_TICKET_CARD_NUMBERS = "local_disableRememberThirdPartyTicketCardNumbers";
    public static final boolean DEFAULT_DISABLE_REMEMBER_THIRD_PARTY_TICKET_CARD_NUMBERS = false;
    public static final Setting SETTING_DISABLE_REMEMBER_THIRD_PARTY_TICKET_CARD_NUMBERS = new Setting(KEY_DISABLE_REMEMBER_THIRD_PARTY_TICKET_CARD_NUMBERS, DataType.Boolean, SettingConstants.DEFAULT_DISABLE_REMEMBER_THIRD_PARTY_TICKET_CARD_NUMBERS);

    // One combined token with no separator, held as a single String rather than as two flags; a
    // comparison must use exactly this text.
    public static final String KEY_FOOD_AND_DRINK_ENABLED = "vista_foodAndDrinkEnabled";
    public static final String DEFAULT_FOOD_AND_DRINK_ENABLED = "PICKUPANDDELIVERY";
    public static final Setting SETTING_FOOD_AND_DRINK_ENABLED = new Setting(KEY_FOOD_AND_DRINK_ENABLED, DataType.String, SettingConstants.DEFAULT_FOOD_AND_DRINK_ENABLED);

    public static final String KEY_DELIVERY_WAIT_TIME_MSG = "vista_deliveryWaitTimeMsg";
    public static final String DEFAULT_DELIVERY_WAIT_TIME_MSG = "";
    public static final Setting SETTING_DELIVERY_WAIT_TIME_MSG = new Setting(KEY_DELIVERY_WAIT_TIME_MSG, DataType.String, SettingConstants.DEFAULT_DELIVERY_WAIT_TIME_MSG);

    // Key and constant names spell Colour with "ou", while the accent and seat colour keys use
    // "Color"; a lookup must use the exact key text.
    public static final String KEY_SECONDARY_HEX_COLOUR = "vista_secondaryHexColour";
    public static final Setting SETTING_SECONDARY_HEX_COLOUR = new Setting(KEY_SECONDARY_HEX_COLOUR, DataType.String, SettingConstants.DEFAULT_SECONDARY_HEX_COLOUR);

    public static final String KEY_START_MY_ORDER_ENABLED = "vista_startMyOrderEnabled";
    public static final boolean DEFAULT_START_MY_ORDER_ENABLED = false;
    public static final Setting SETTING_START_MY_ORDER_ENABLED = new Setting(KEY_START_MY_ORDER_ENABLED, DataType.Boolean, SettingConstants.DEFAULT_START_MY_ORDER_ENABLED);

    public static final String KEY_UPDATE_UPCOMING_BOOKING = "vista_updateUpcomingBooking";
    public static final boolean DEFAULT_UPDATE_UPCOMING_BOOKING = false;
    public static final Setting SETTING_UPDATE_UPCOMING_BOOKING = new Setting(KEY_UPDATE_UPCOMING_BOOKING, DataType.Boolean, SettingConstants.DEFAULT_UPDATE_UPCOMING_BOOKING);

    // local_ key with a Boolean default false.
    public static final String KEY_USE_GREY_NAV_BAR = "local_useGreyNavBar";
    public static final boolean DEFAULT_USE_GREY_NAV_BAR = false;
    public static final Setting SETTING_USE_GREY_NAV_BAR = new Setting(KEY_USE_GREY_NAV_BAR, DataType.Boolean, SettingConstants.DEFAULT_USE_GREY_NAV_BAR);

    // "#00B1FF" splits into red 00 (0), green B1 (177) and blue FF (255).
    public static final String KEY_PRIMARY_ACCENT_COLOR = "vista_primaryAccentColor";
    public static final String DEFAULT_PRIMARY_ACCENT_COLOR = "#00B1FF";
    public static final Setting SETTING_PRIMARY_ACCENT_COLOR = new Setting(KEY_PRIMARY_ACCENT_COLOR, DataType.String, SettingConstants.DEFAULT_PRIMARY_ACCENT_COLOR);

    public static final String KEY_BRAINTREE_ENABLED = "vista_braintreeEnabled";
    public static final boolean DEFAULT_BRAINTREE_ENABLED = false;
    public static final Setting SETTING_BRAINTREE_ENABLED = new Setting(KEY_BRAINTREE_ENABLED, DataType.Boolean, SettingConstants.DEFAULT_BRAINTREE_ENABLED);

    public static final String KEY_DISABLE_SEAT_GAP_VALIDATION = "vista_disableSeatGapValidation";
    public static final boolean DEFAULT_DISABLE_SEAT_GAP_VALIDATION = false;
    public static final Setting SETTING_DISABLE_SEAT_GAP_VALIDATION = new Setting(KEY_DISABLE_SEAT_GAP_VALIDATION, DataType.Boolean, SettingConstants.DEFAULT_DISABLE_SEAT_GAP_VALIDATION);

    public static final String KEY_FIREBASE_DYNAMIC_LINK_BASE_URL = "vista_firebaseDynamicLinkBaseUrl";
    public static final String DEFAULT_FIREBASE_DYNAMIC_LINK_BASE_URL = "";
    public static final Setting SETTING_FIREBASE_DYNAMIC_LINK_BASE_URL = new Setting(KEY_FIREBASE_DYNAMIC_LINK_BASE_URL, DataType.String, SettingConstants.DEFAULT_FIREBASE_DYNAMIC_LINK_BASE_URL);

    public static final String KEY_IOS_BUNDLE_ID = "vista_iosBundleId";
    public static final String DEFAULT_IOS_BUNDLE_ID = "";
    public static final Setting SETTING_IOS_BUNDLE_ID = new Setting(KEY_IOS_BUNDLE_ID, DataType.String, SettingConstants.DEFAULT_IOS_BUNDLE_ID);

    // The two analytics booleans both default to true and are independent records.
    public static final String KEY_ENABLE_ANALYTICS_TRACKING = "vista_enableAnalyticsTracking";
    public static final boolean DEFAULT_ENABLE_ANALYTICS_TRACKING = true;
    public static final Setting SETTING_ENABLE_ANALYTICS_TRACKING = new Setting(KEY_ENABLE_ANALYTICS_TRACKING, DataType.Boolean, SettingConstants.DEFAULT_ENABLE_ANALYTICS_TRACKING);

    public static final String KEY_ENABLE_ANALYTICS_TRACKING_PROMPT_ON_FIRST_LAUNCH = "vista_enableAnalyticsTrackingPromptOnFirstLaunch";
    public static final boolean DEFAULT_ENABLE_ANALYTICS_TRACKING_PROMPT_ON_FIRST_LAUNCH = true;
    public static final Setting SETTING_ENABLE_ANALYTICS_TRACKING_PROMPT_ON_FIRST_LAUNCH = new Setting(KEY_ENABLE_ANALYTICS_TRACKING_PROMPT_ON_FIRST_LAUNCH, DataType.Boolean, SettingConstants.DEFAULT_ENABLE_ANALYTICS_TRACKING_PROMPT_ON_FIRST_LAUNCH);

    // local_ key with a Boolean default false.
    public static final String KEY_HIDE_GENERAL_FEEDBACK_OPTION = "local_hideGeneralFeedbackOption";
    public static final boolean DEFAULT_HIDE_GENERAL_FEEDBACK_OPTION = false;
    public static final Setting SETTING_HIDE_GENERAL_FEEDBACK_OPTION = new Setting(KEY_HIDE_GENERAL_FEEDBACK_OPTION, DataType.Boolean, SettingConstants.DEFAULT_HIDE_GENERAL_FEEDBACK_OPTION);

    public static final String KEY_PRIVACY_POLICY_URL = "vista_privacyPolicyUrl";
    public static final String DEFAULT_PRIVACY_POLICY_URL = "";
    public static final Setting SETTING_PRIVACY_POLICY_URL = new Setting(KEY_PRIVACY_POLICY_URL, DataType.String, SettingConstants.DEFAULT_PRIVACY_POLICY_URL);

    // Boolean default false, declared beside its key.
    public static final String KEY_ENABLE_SEAT_FIRST_ORDERING = "vista_enableSeatFirstOrdering";
    public static final boolean DEFAULT_ENABLE_SEAT_FIRST_ORDERING = false;
    public static final Setting SETTING_ENABLE_SEAT_FIRST_ORDERING = new Setting(KEY_ENABLE_SEAT_FIRST_ORDERING, DataType.Boolean, SettingConstants.DEFAULT_ENABLE_SEAT_FIRST_ORDERING);

    public static final String KEY_EXTERNAL_SIGN_UP_URL = "vista_externalSignUpURL";
    public static final String DEFAULT_EXTERNAL_SIGN_UP_URL = "";
    public static final Setting SETTING_EXTERNAL_SIGN_UP_URL = new Setting(KEY_EXTERNAL_SIGN_UP_URL, DataType.String, SettingConstants.DEFAULT_EXTERNAL_SIGN_UP_URL);

    public static final String KEY_HIDE_UPDATE_YOUR_DETAILS = "vista_hideUpdateYourDetails";
    public static final boolean DEFAULT_HIDE_UPDATE_YOUR_DETAILS = false;
    public static final Setting SETTING_HIDE_UPDATE_YOUR_DETAILS = new Setting(KEY_HIDE_UPDATE_YOUR_DETAILS, DataType.Boolean, SettingConstants.DEFAULT_HIDE_UPDATE_YOUR_DETAILS);

    public static final String KEY_HIDE_CHANGE_PASSWORD = "vista_hideChangePassword";
    public static final boolean DEFAULT_HIDE_CHANGE_PASSWORD = false;
    public static final Setting SETTING_HIDE_CHANGE_PASSWORD = new Setting(KEY_HIDE_CHANGE_PASSWORD, DataType.Boolean, SettingConstants.DEFAULT_HIDE_CHANGE_PASSWORD);

    // Record for the booking fee display mode, defaulting to "EXCLUSIVE" from the top block.
    public static final String KEY_BOOKING_FEE_DISPLAY_MODE = "vista_bookingFeeDisplayMode";
    public static final Setting SETTING_BOOKING_FEE_DISPLAY_MODE = new Setting(KEY_BOOKING_FEE_DISPLAY_MODE, DataType.String, SettingConstants.DEFAULT_BOOKING_FEE_DISPLAY_MODE);

    public static final String KEY_SHOW_WATCH_NOW = "vista_showWatchNow";
    public static final boolean DEFAULT_SHOW_WATCH_NOW = true;
    public static final Setting SETTING_SHOW_WATCH_NOW = new Setting(KEY_SHOW_WATCH_NOW, DataType.Boolean, SettingConstants.DEFAULT_SHOW_WATCH_NOW);

    // The default constant for this setting carries an extra KEY_ in its name,
    // DEFAULT_KEY_SHOW_LOYALTY_POINTS_SUMMARY_IN_BOOKING_CONFIRMATION, so a search by the usual
    // DEFAULT_ naming will not find it.
    public static final String KEY_SHOW_LOYALTY_POINTS_SUMMARY_IN_BOOKING_CONFIRMATION = "vista_showLoyaltyPointsSummaryInBookingConfirmation";
    public static final boolean DEFAULT_KEY_SHOW_LOYALTY_POINTS_SUMMARY_IN_BOOKING_CONFIRMATION = true;
    public static final Setting SETTING_SHOW_LOYALTY_POINTS_SUMMARY_IN_BOOKING_CONFIRMATION = new Setting(KEY_SHOW_LOYALTY_POINTS_SUMMARY_IN_BOOKING_CONFIRMATION, DataType.Boolean, SettingConstants.DEFAULT_KEY_SHOW_LOYALTY_POINTS_SUMMARY_IN_BOOKING_CONFIRMATION);

    public static final String KEY_SEAT_MAP_CUSTOMISATION_URL = "vista_seatMapCustomisationURL";
    public static final String DEFAULT_SEAT_MAP_CUSTOMISATION_URL = "";
    public static final Setting SETTING_SEAT_MAP_CUSTOMISATION_URL = new Setting(KEY_SEAT_MAP_CUSTOMISATION_URL, DataType.String, SettingConstants.DEFAULT_SEAT_MAP_CUSTOMISATION_URL);

    // The three seat-gap records all default to the "NOT ALLOWED" text from the top block; the
    // boolean KEY_DISABLE_SEAT_GAP_VALIDATION declared earlier is a separate record.
    public static final String KEY_SEAT_GAP_BETWEEN_SELECTION = "vista_seatGapBetweenSelection";
    public static final Setting SETTING_SEAT_GAP_BETWEEN_SELECTION = new Setting(KEY_SEAT_GAP_BETWEEN_SELECTION, DataType.String, SettingConstants.DEFAULT_SEAT_GAP_BETWEEN_SELECTION);

    public static final String KEY_SEAT_GAP_FROM_UNAVAILABLE = "vista_seatGapFromUnavailable";
    public static final Setting SETTING_SEAT_GAP_FROM_UNAVAILABLE = new Setting(KEY_SEAT_GAP_FROM_UNAVAILABLE, DataType.String, SettingConstants.DEFAULT_SEAT_GAP_FROM_UNAVAILABLE);

    public static final String KEY_SEAT_GAP_FROM_AISLE = "vista_seatGapFromAisle";
    public static final Setting SETTING_SEAT_GAP_FROM_AISLE = new Setting(KEY_SEAT_GAP_FROM_AISLE, DataType.String, SettingConstants.DEFAULT_SEAT_GAP_FROM_AISLE);

    // local_ key with a Boolean default false.
    public static final String KEY_OCBC_PAY_ANYONE_ENABLED = "local_ocbcPayAnyoneEnabled";
    public static final boolean DEFAULT_OCBC_PAY_ANYONE_ENABLED = false;
    public static final Setting SETTING_OCBC_PAY_ANYONE_ENABLED = new Setting(KEY_OCBC_PAY_ANYONE_ENABLED, DataType.Boolean, SettingConstants.DEFAULT_OCBC_PAY_ANYONE_ENABLED);

    // local_ key whose default is the upper-case token "NONE", held as text.
    public static final String KEY_TAX_NUMBER_VALIDATION = "local_taxNumberValidation";
    public static final String DEFAULT_TAX_NUMBER_VALIDATION = "NONE";
    public static final Setting SETTING_TAX_NUMBER_VALIDATION = new Setting(KEY_TAX_NUMBER_VALIDATION, DataType.String, SettingConstants.DEFAULT_TAX_NUMBER_VALIDATION);

    // The three tax-field booleans that follow are all local_ keys defaulting to false.
    public static final String KEY_SHOW_TAX_NUMBER_FIELD = "local_showTaxNumberField";
    public static final boolean DEFAULT_SHOW_TAX_NUMBER_FIELD = false;
    public static final Setting SETTING_SHOW_TAX_NUMBER_FIELD = new Setting(KEY_SHOW_TAX_NUMBER_FIELD, DataType.Boolean, SettingConstants.DEFAULT_SHOW_TAX_NUMBER_FIELD);

    public static final String KEY_SHOW_TAX_NAME_FIELD = "local_showTaxNameField";
    public static final boolean DEFAULT_SHOW_TAX_NAME_FIELD = false;
    public static final Setting SETTING_SHOW_TAX_NAME_FIELD = new Setting(KEY_SHOW_TAX_NAME_FIELD, DataType.Boolean, SettingConstants.DEFAULT_SHOW_TAX_NAME_FIELD);

    public static final String KEY_USE_TAX_NUMBER_AS_USER_NAME = "local_useTaxNumberAsUserName";
    public static final boolean DEFAULT_USE_TAX_NUMBER_AS_USER_NAME = false;
    public static final Setting SETTING_USE_TAX_NUMBER_AS_USER_NAME = new Setting(KEY_USE_TAX_NUMBER_AS_USER_NAME, DataType.Boolean, SettingConstants.DEFAULT_USE_TAX_NUMBER_AS_USER_NAME);

    public static final String KEY_WATCHLIST_ENABLED = "vista_watchlistEnabled";
    public static final boolean DEFAULT_WATCHLIST_ENABLED = true;
    public static final Setting SETTING_WATCHLIST_ENABLED = new Setting(KEY_WATCHLIST_ENABLED, DataType.Boolean, SettingConstants.DEFAULT_WATCHLIST_ENABLED);

    // Integer default 30; the quantity threshold below is a separate Integer record with default
    // 0.
    public static final String KEY_REWARD_TAG_EXPIRY_THRESHOLD = "vista_rewardTagExpiryThreshold";
    public static final int DEFAULT_REWARD_TAG_EXPIRY_THRESHOLD = 30;
    public static final Setting SETTING_REWARD_TAG_EXPIRY_THRESHOLD = new Setting(KEY_REWARD_TAG_EXPIRY_THRESHOLD, DataType.Integer, SettingConstants.DEFAULT_REWARD_TAG_EXPIRY_THRESHOLD);

    public static final String KEY_REWARD_TAG_QTY_THRESHOLD = "vista_rewardTagQtyThreshold";
    public static final int DEFAULT_REWARD_TAG_QTY_THRESHOLD = 0;
    public static final Setting SETTING_REWARD_TAG_QTY_THRESHOLD = new Setting(KEY_REWARD_TAG_QTY_THRESHOLD, DataType.Integer, SettingConstants.DEFAULT_REWARD_TAG_QTY_THRESHOLD);

    public static final String KEY_SUBSCRIPTION_URL = "vista_subscriptionURL";
    public static final String DEFAULT_SUBSCRIPTION_URL = "";
    public static final Setting SETTING_SUBSCRIPTION_URL = new Setting(KEY_SUBSCRIPTION_URL, DataType.String, SettingConstants.DEFAULT_SUBSCRIPTION_URL);

    public static final String KEY_MEMBER_MISC_REDIRECT_URL = "vista_memberMiscRedirectURL";
    public static final String DEFAULT_MEMBER_MISC_REDIRECT_URL = "";
    public static final Setting SETTING_MEMBER_MISC_REDIRECT_URL = new Setting(KEY_MEMBER_MISC_REDIRECT_URL, DataType.String, SettingConstants.DEFAULT_MEMBER_MISC_REDIRECT_URL);

    public static final String KEY_FOOD_AND_DRINK_IN_TICKETING = "vista_foodAndDrinkInTicketing";
    public static final boolean DEFAULT_FOOD_AND_DRINK_IN_TICKETING = true;
    public static final Setting SETTING_FOOD_AND_DRINK_IN_TICKETING = new Setting(KEY_FOOD_AND_DRINK_IN_TICKETING, DataType.Boolean, SettingConstants.DEFAULT_FOOD_AND_DRINK_IN_TICKETING);

    public static final String KEY_PRINT_TEMPLATE_FORMAT = "vista_printTemplateFormat";
    // Written as "PerBooking" in camel case, unlike the upper-case tokens elsewhere; any
    // comparison must use this exact case.
    public static final String DEFAULT_PRINT_TEMPLATE_FORMAT = "PerBooking";
    public static final Setting SETTING_PRINT_TEMPLATE_FORMAT = new Setting(KEY_PRINT_TEMPLATE_FORMAT, DataType.String, SettingConstants.DEFAULT_PRINT_TEMPLATE_FORMAT);

    // Boolean record whose false default comes from the top block.
    public static final String KEY_DEAL_VOUCHER_FORM_ENABLED = "vista_dealVoucherFormEnabled";
    public static final Setting SETTING_DEAL_VOUCHER_FORM_ENABLED = new Setting(KEY_DEAL_VOUCHER_FORM_ENABLED, DataType.Boolean, SettingConstants.DEFAULT_DEAL_VOUCHER_FORM_ENABLED);

    // Lists the records in an order that differs from declaration order: it opens with the
    // day-offset setting and places the client id much later, so code iterating it sees this
    // sequence. It must stay below every SETTING_ field because static fields initialise top to
    // bottom; referring to a record before its initialiser would be a compile error by simple
    // name, or would store null if qualified. A setting left out of this array is not reached by
    // anything that iterates ALL.
    public static final Setting[] ALL = {
        SETTING_CINEMA_DAY_OFFSET,
        SETTING_HOST_URL,
        SETTING_CLIENT_CLASS,
        SETTING_EXCLUDE_ID,
        SETTING_ASK_LOCATION_ON_STARTUP,
        SETTING_ALLOW_LOYALTY_PURCHASES_ONLY,
        SETTING_CARD_WALLET_ENABLED,
        SETTING_LOYALTY_ENABLED,
        SETTING_LOYALTY_BAR_CODE_TYPE,
        SETTING_LOYALTY_POINTS_DECIMALS,
        SETTING_SHOW_ONLY_MEMBER_TICKETS_WHEN_SIGNED_IN,
        SETTING_BOOKING_BARCODE_FORMAT,
        SETTING_ZIP_CODE_REQUIRED,
        SETTING_BOOKING_IDENTIFIER,
        SETTING_MAX_TICKETS_ALLOWED,
        SETTING_USE_BOOKING_CONFIRMATION_PHONE_FIELD,
        SETTING_CURRENCY_SYMBOL,
        SETTING_PAYMENT_METHOD,
        SETTING_AREA_NAME_ENABLED,
        SETTING_SEAT_NUMBERS_ENABLED,
        SETTING_CAN_PURCHASE_COMPANION_SEATS_WITHOUT_SPECIAL_SEAT,
        SETTING_MUST_FILL_SOFA,
        SETTING_SOCIAL_SHARING_ENABLED,
        SETTING_FIRST_PAGE,
        SETTING_TICKETING_FLOW,
        SETTING_ENFORCE_TICKETING_FLOW,
        SETTING_TERMS_AND_CONDITIONS,
        SETTING_HOME_PAGE_INCLUDE_COMING_SOON,
        SETTING_HOME_PAGE_FILM_SORT_ORDER,
        SETTING_AUTO_SCROLL_ADS_SECONDS,
        SETTING_ALLOW_VOUCHER_REDEMPTION,
        SETTING_MAX_VOUCHER_LENGTH,
        SETTING_MAX_VOUCHER_PIN_LENGTH,
        SETTING_VOUCHERS_REQUIRE_PINS,
        SETTING_ODATA_URL,
        SETTING_CDN_URL,
        SETTING_USE_LOYALTY_FOR_CUSTOMER_DETAILS,
        SETTING_ABOUT_URL,
        SETTING_LOYALTY_HIDE_MESSAGES,
        SETTING_THEME,
        SETTING_ALLOW_SERVER_TO_OVERRIDE_LOCAL_SETTINGS,
        SETTING_DEFAULT_ADVERTISING_URL,
        SETTING_DEV_MODE_ENABLED,
        SETTING_SHOW_COMPANION_SEAT_PURCHASE_WARNING,
        SETTING_SHOW_SPECIAL_SEAT_PURCHASE_WARNING,
        SETTING_ANDROID_STORE_URL,
        SETTING_ANDROID_MINIMUM_VERSION,
        SETTING_LOGIN_ON_STARTUP,
        SETTING_SIGN_UP_TERMS_AND_CONDITIONS_URL,
        SETTING_RESET_PASSWORD_URL,
        SETTING_LOYALTY_DEFAULT_CLUB_ID,
        SETTING_PASSWORD_MAX_LENGTH,
        SETTING_PASSWORD_MIN_LENGTH,
        SETTING_SIGN_UP_OPTION,
        SETTING_POS_TYPE,
        SETTING_WEB_PAYMENT_PROVIDER,
        SETTING_GIFT_CARD_PAYMENT_ENABLED,
        SETTING_GIFT_CARD_PIN_VISIBLE,
        SETTING_LOYALTY_SIGN_IN_USING_EMAIL,
        SETTING_LOYALTY_POINT_PAYMENT_ENABLED,
        SETTING_WHEELCHAIR_ACCESSIBLE_INFO_URL,
        SETTING_USE_ATTRIBUTE_DESCRIPTION_FOR_FILTER_LIST,
        SETTING_CLIENT_ID,
        SETTING_LANGUAGE,
        SETTING_MAX_NUMBER_OF_CINEMAS_TO_LOAD,
        SETTING_HIDE_HOME_BUTTON,
        SETTING_FORCE_CINEMA_SELECTION,
        SETTING_CONNECT_SECURITY_TOKEN,
        SETTING_PROMPT_3D_GLASSES,
        SETTING_PHONE_REGION_CODE,
        SETTING_ORDER_TIME_LIMIT,
        SETTING_SHOW_ORDER_TIMER,
        SETTING_START_DAY_OF_WEEK,
        SETTING_DATA_REFRESH_INTERVAL,
        SETTING_CREDIT_DISABLED_MESSAGE,
        SETTING_DISABLE_FORCE_HTTPS,
        SETTING_BOOKING_FEE_OVERRIDE,
        SETTING_BOOKING_FEE_OVERRIDE_MESSAGE,
        SETTING_FEEDBACK_SUBJECT,
        SETTING_FEEDBACK_TO_EMAIL_ADDRESS,
        SETTING_SEAT_HEX_COLOR_SELECTED,
        SETTING_SEAT_HEX_COLOR_AVAILABLE,
        SETTING_SEAT_HEX_COLOR_UNAVAILABLE,
        SETTING_SEAT_HEX_COLOR_HOUSE,
        SETTING_COMPANION_SEAT_PURCHASE_WARNING_TEXT_OVERRIDE,
        SETTING_SPECIAL_SEAT_PURCHASE_WARNING_TEXT_OVERRIDE,
        SETTING_EMAIL_FIELD_REQUIRED,
        SETTING_TERMS_AND_CONDITIONS_URL,
        SETTING_CLIENT_ID_ANDROID,
        SETTING_MASTERPASS_ENABLED,
        SETTING_ANDROID_MINIMUM_RECOMMENDED_VERSION,
        SETTING_DISABLE_REMEMBER_THIRD_PARTY_TICKET_CARD_NUMBERS,
        SETTING_FOOD_AND_DRINK_ENABLED,
        SETTING_DELIVERY_WAIT_TIME_MSG,
        SETTING_SECONDARY_HEX_COLOUR,
        SETTING_START_MY_ORDER_ENABLED,
        SETTING_UPDATE_UPCOMING_BOOKING,
        SETTING_USE_GREY_NAV_BAR,
        SETTING_PRIMARY_ACCENT_COLOR,
        SETTING_BRAINTREE_ENABLED,
        SETTING_DISABLE_SEAT_GAP_VALIDATION,
        SETTING_FIREBASE_DYNAMIC_LINK_BASE_URL,
        SETTING_IOS_BUNDLE_ID,
        SETTING_ENABLE_ANALYTICS_TRACKING,
        SETTING_ENABLE_ANALYTICS_TRACKING_PROMPT_ON_FIRST_LAUNCH,
        SETTING_HIDE_GENERAL_FEEDBACK_OPTION,
        SETTING_QANTAS_PAYMENT_ENABLED,
        SETTING_QANTAS_PAYMENT_CLIENT_ID,
        SETTING_QANTAS_PAYMENT_AUTH_URL,
        SETTING_QANTAS_PAYMENT_TOKEN_URL,
        SETTING_QANTAS_PAYMENT_MIN_ORDER_VALUE_CENTS,
        SETTING_ALLOW_MULTIPLE_GIFT_CARD_PAYMENTS,
        SETTING_PRIVACY_POLICY_URL,
        SETTING_ENABLE_SEAT_FIRST_ORDERING,
        SETTING_EXTERNAL_SIGN_UP_URL,
        SETTING_HIDE_UPDATE_YOUR_DETAILS,
        SETTING_HIDE_CHANGE_PASSWORD,
        SETTING_BOOKING_FEE_DISPLAY_MODE,
        SETTING_SHOW_WATCH_NOW,
        SETTING_SHOW_LOYALTY_POINTS_SUMMARY_IN_BOOKING_CONFIRMATION,
        SETTING_SEAT_MAP_CUSTOMISATION_URL,
        SETTING_SEAT_GAP_BETWEEN_SELECTION,
        SETTING_SEAT_GAP_FROM_UNAVAILABLE,
        SETTING_SEAT_GAP_FROM_AISLE,
        SETTING_OCBC_PAY_ANYONE_ENABLED,
        SETTING_TAX_NUMBER_VALIDATION,
        SETTING_SHOW_TAX_NUMBER_FIELD,
        SETTING_SHOW_TAX_NAME_FIELD,
        SETTING_USE_TAX_NUMBER_AS_USER_NAME,
        SETTING_WATCHLIST_ENABLED,
        SETTING_REWARD_TAG_EXPIRY_THRESHOLD,
        SETTING_REWARD_TAG_QTY_THRESHOLD,
        SETTING_SUBSCRIPTION_URL,
        SETTING_MEMBER_MISC_REDIRECT_URL,
        SETTING_FOOD_AND_DRINK_IN_TICKETING,
        SETTING_PRINT_TEMPLATE_FORMAT,
        SETTING_DEAL_VOUCHER_FORM_ENABLED,
    };

}
