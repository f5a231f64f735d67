package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * This class is holding the 3-D Secure related constants.
 */
public final class ThreeDsConstants {

    /**
     * This is a variable that holds an empty char array
     */
    public static final char[] EMPTY_CHARS = new char[0];

    /**
     * This is a variable that holds the supported version strings
     */
    public static final List<String> SUPPORTED_VERSIONS = Arrays.asList("2.1.0", "2.2.0");

    /**
     * This is a variable that holds the SDK identifier
     */
    public static final String SDK_IDENTIFIER = "3DS_LOA_SDK_CACC_020100_00063";
    /**
     * This is a variable that holds the SDK version value
     */
    public static final String SDK_VERSION = "2.2.7" +"-"+ 5;

    /**
     * This is a variable that holds the 'Y' value
     */

    public static final char[] YES_FLAG_A = "Y".toCharArray();

    public static final char[] YES_FLAG_B = "Y".toCharArray();

    public static final char[] NO_FLAG = "N".toCharArray();

    public static final char[] CODE_01 = "01".toCharArray();

    public static final char[] CODE_06 = "06".toCharArray();
}
