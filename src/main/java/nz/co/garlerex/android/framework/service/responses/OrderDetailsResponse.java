/*
 * Only holds nested types. Translation's fields are private and Gson sets them through their
 * SerializedName keys, so they can be read only through the getters.
 */
package nz.co.garlerex.android.framework.service.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Parts of Connect's order details answer.
 */
public class OrderDetailsResponse {

    /**
     * A name in one language, tagged like "fr-FR".
     */
    public static class Translation {
        @SerializedName("LanguageTag")
        private String languageTag;
        @SerializedName("Text")
        private String text;

        public String getLanguageTag() {
            return languageTag;
        }

        public String getText() {
            return text;
        }
    }
}
