/*
 * Signs each request with HMAC-SHA256 and returns the result as the Hmac header. The signed
 * message joins the request id, date, connectivity API token and body with colons. The key arrives
 * Base64-encoded from the key store and is decoded before signing.
 */
package nz.co.garlerex.android.movie.abc.service.restdata.headers

import android.util.Base64
import com.android.volley.Header
import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.dataprovider.data.APIHashingKeyStore
import nz.co.garlerex.android.movie.abc.dataprovider.settings.ConnectivitySettings
import kotlin.text.Charsets

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

@Suppress("NewApi")
class HmacProviderImpl @Inject constructor(private val connectivitySettings: ConnectivitySettings,
                                           private val hmacKeyProvider: APIHashingKeyStore)
    : HmacProvider {
    private val hmacHeader = "Hmac"

    override fun getHmacHeader(date: String, requestId: String, requestBody: String): Header {
        val hmacKey = hmacKeyProvider.getHmacKey()
        // Without a key the header value becomes the text "null"
        val authToken = hmacKey?.let {
                    val decoded = Base64.decode(hmacKey.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
                    // A 32-byte SHA-256 MAC encodes to 44 Base64 characters, and the DEFAULT flag
                    // adds a trailing newline that the trim below strips.
                    Base64.encodeToString(calcHmac("$requestId:$date:${connectivitySettings.getConnectApiToken()}:$requestBody".toByteArray(Charsets.UTF_8), decoded), Base64.DEFAULT)
                }

        return Header(hmacHeader, authToken.toString().trim())
    }

    /**
     * A new Mac is created on each call, so no signing state is shared between headers.
     */
    private fun calcHmac(data: ByteArray, secretKey: ByteArray): ByteArray {
        val signingKey = SecretKeySpec(secretKey, "HmacSHA256")
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(signingKey)
        return mac.doFinal(data)
    }
}
