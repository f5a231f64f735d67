/*
 * Holds one redirect request and converts it to and from a JSON string, so fromJson can rebuild
 * what toJson wrote. The request carries a request code, a target URI, a return scheme, optional
 * metadata and a notify flag.
 */
package unnamed;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthRedirectRequest {
    public final Uri uri;
    public final JSONObject metadata;
    public final String returnUrlScheme;
    public final int requestCode;
    /**
     * This is the only non-final field, so the notify flag can change after construction, and
     * toJson writes its current value.
     */
    public boolean shouldNotify;

    public AuthRedirectRequest(int requestCode, Uri uri, JSONObject metadata, String returnUrlScheme, boolean shouldNotify) {
        this.uri = uri;
        this.requestCode = requestCode;
        this.metadata = metadata;
        this.returnUrlScheme = returnUrlScheme;
        this.shouldNotify = shouldNotify;
    }

    /**
     * requestCode, url and returnUrlScheme are required, because getInt and getString throw
     * JSONException when they are absent. metadata becomes null when missing, and shouldNotify
     * defaults to true.
     */
    public static AuthRedirectRequest fromJson(String json) throws JSONException {
        JSONObject jSONObject = new JSONObject(json);
        int i = jSONObject.getInt("requestCode");
        String string = jSONObject.getString("url");
        String string2 = jSONObject.getString("returnUrlScheme");
        JSONObject optJSONObject = jSONObject.optJSONObject("metadata");
        return new AuthRedirectRequest(i, Uri.parse(string), optJSONObject, string2, jSONObject.optBoolean("shouldNotify", true));
    }

    public final String toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("requestCode", this.requestCode);
        jSONObject.put("url", this.uri.toString());
        jSONObject.put("returnUrlScheme", this.returnUrlScheme);
        jSONObject.put("shouldNotify", this.shouldNotify);
        JSONObject jSONObject2 = this.metadata;
        // The metadata key is written only when metadata is present, so a null value reads back as
        // null through optJSONObject.
        if (jSONObject2 != null) {
            jSONObject.put("metadata", jSONObject2);
        }
        return jSONObject.toString();
    }
}
