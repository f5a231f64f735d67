/*
 * Describes the seat-selection rules and seat map colours, each rule as an enum with its own
 * parse. Every parse first runs the text through normalise, so case, surrounding spaces and spaces
 * in place of underscores make no difference. Unreadable text never throws: the gap rules fall
 * back to NOT_ALLOWED and the sofa rule to FILL_ENTIRE_SOFA.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.settings;

import java.util.Locale;

/**
 * The seat map's rules and colours.
 */
public interface SeatingSettings {

    enum SeatGapBetweenSelections {
        ALLOWED, MULTISEAT_GAP_ALLOWED, NOT_ALLOWED;

        public static SeatGapBetweenSelections parse(String value) {
            String name = normalise(value);
            for (SeatGapBetweenSelections option : values()) {
                if (option.name().equals(name)) {
                    return option;
                }
            }
            // Hyphens are kept, so "multiseat-gap-allowed" matches nothing and, like null, gives
            // NOT_ALLOWED.
            return NOT_ALLOWED;
        }
    }

    enum SeatGapFromAisle {
        ALLOWED, SOFA_ONLY_ALLOWED, NOT_ALLOWED;

        /**
         * Same matching as SeatGapBetweenSelections.parse; "sofa only allowed" gives
         * SOFA_ONLY_ALLOWED.
         */
        public static SeatGapFromAisle parse(String value) {
            String name = normalise(value);
            for (SeatGapFromAisle option : values()) {
                if (option.name().equals(name)) {
                    return option;
                }
            }
            return NOT_ALLOWED;
        }
    }

    enum SeatGapFromUnavailable {
        ALLOWED, SOFA_ONLY_ALLOWED, NOT_ALLOWED;

        public static SeatGapFromUnavailable parse(String value) {
            String name = normalise(value);
            for (SeatGapFromUnavailable option : values()) {
                if (option.name().equals(name)) {
                    return option;
                }
            }
            return NOT_ALLOWED;
        }
    }

    /**
     * Whether a sofa must be filled: "YES" fills the whole sofa, "PARTIAL" part of it, "NO" leaves
     * it to the customer.
     */
    enum MustFillSofa {
        DISABLED, FILL_PARTIAL_SOFA, FILL_ENTIRE_SOFA;

        public static MustFillSofa parse(String value) {
            String name = normalise(value);
            // normalise never returns null, so this switch cannot throw; " partial " becomes
            // "PARTIAL" and gives FILL_PARTIAL_SOFA.
            switch (name) {
                case "YES":
                    return FILL_ENTIRE_SOFA;
                case "PARTIAL":
                    return FILL_PARTIAL_SOFA;
                case "NO":
                    return DISABLED;
                default:
                    // The constant names are accepted too, so "fill partial sofa" gives
                    // FILL_PARTIAL_SOFA.
                    for (MustFillSofa option : values()) {
                        if (option.name().equals(name)) {
                            return option;
                        }
                    }
                    // Null and any other text ask for the whole sofa.
                    return FILL_ENTIRE_SOFA;
            }
        }
    }

    /** "not allowed" and "NOT_ALLOWED" name the same option. */
    static String normalise(String value) {
        // Trims, turns spaces into underscores, then upper-cases in English so the device locale
        // cannot change the letters: " Sofa only allowed " becomes "SOFA_ONLY_ALLOWED".
        return value == null ? "" : value.trim().replace(' ', '_').toUpperCase(Locale.ENGLISH);
    }

    SeatGapBetweenSelections getSeatGapBetweenSelections();

    SeatGapFromAisle getSeatGapFromAisle();

    SeatGapFromUnavailable getSeatGapFromUnavailable();

    boolean isSeatingGapValidationDisabled();

    MustFillSofa getMustFillSofa();

    boolean getCanPurchaseCompanionSeatsWithoutSpecialSeat();

    boolean getShowCompanionSeatPurchaseWarning();

    boolean getShowSpecialSeatPurchaseWarning();

    String getCompanionSeatPurchaseWarningTextOverride();

    String getSpecialSeatPurchaseWarningTextOverride();

    boolean getAreaNameEnabled();

    boolean isSeatNumberEnabled();

    /** Hex colours such as "#FF5722". */
    String getAvailableSeatColor();

    /**
     * Same hex form as getAvailableSeatColor.
     */
    String getSelectedSeatColor();

    String getIconCustomisationUrl();
}
