/*
 * Response model read by Gson, exposing launch data, the redirect URL, a result code and a token,
 * plus a helper that extracts a value from the redirect URL.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import nz.co.garlerex.android.framework.service.KeyValuePair;
import nz.co.garlerex.android.framework.service.responses.Response;
import nz.co.garlerex.android.movie.mobileApi.models.ExtendedResultCode;

public final class PaymentResponse extends Response
{
    /**
     * Fields without SerializedName bind to JSON keys matching their own names, while mToken maps
     * to Token.
     */
    @SerializedName("ApplicationLaunchData")
    public List<KeyValuePair> ApplicationLaunchData;
    public String PaymentRedirectUrl;
    public ExtendedResultCode ExtendedResultCode;
    @SerializedName("Token")
    private String mToken;

    public List<KeyValuePair> getApplicationLaunchData()
    {
        return ApplicationLaunchData;
    }

    public String getRedirectUrl()
    {
        return PaymentRedirectUrl;
    }

    public String getToken()
    {
        return mToken;
    }

    public String getTokenFromRedirectUrl()
    {
        String str = PaymentRedirectUrl;
        // Returns the text after the equals sign only when the split gives exactly two parts. For
        // "x?t=abc" it returns "abc". Two equals signs give three parts, and a trailing "=" leaves
        // one part because split drops trailing empty strings; both return null.
        if(str != null)
        {
            String[] split = str.split("=");
            int length = split.length;
            if(length == 2)
            {
                return split[1];
            }
        }
        return null;
    }
}
