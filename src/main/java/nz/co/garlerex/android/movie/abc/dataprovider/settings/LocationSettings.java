/*
 * Pairs the startup location prompt, read as a PromptOption, with the phone number region.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.settings;

public interface LocationSettings {

    /** How often the app asks for the user's location at startup. */
    PromptOption getAskLocationOnStartup();

    /** The region phone numbers are read in, such as "NZ". */
    String phoneRegionCode();
}
