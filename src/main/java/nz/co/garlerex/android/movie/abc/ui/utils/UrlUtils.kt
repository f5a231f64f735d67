/*
 * Holds one static helper, callable from Java, that puts an http scheme in front of links that
 * lack one.
 */
package nz.co.garlerex.android.movie.abc.ui.utils

object UrlUtils {

    /**
     * Puts "http://" in front of a url that has no scheme, so "example.com" opens as
     * "http://example.com"; a url with a scheme is returned as it is.
     */
    @JvmStatic
    fun addHttpSchemeIfMissed(url: String?): String {
        // Null becomes empty and surrounding spaces are dropped before the check.
        val value = url.orEmpty().trim()
        return if (value.contains("://")) value else "http://$value"
    }
}
