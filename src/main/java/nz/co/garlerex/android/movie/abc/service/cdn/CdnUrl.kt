/*
 * Builds a CDN URL string from host, path and entity id, with optional size and extra query
 * parameters. Width and height are mutable and are set through setSize, which returns the same
 * instance so calls can be chained. They are left out of equals and hashCode, so two URLs that
 * differ only in size compare equal.
 */
package nz.co.garlerex.android.movie.abc.service.cdn

data class CdnUrl @JvmOverloads constructor(val host: String, val path: String?, val entityId: String?, val additionalParameters: String? = null) {

    var width: Int = 0
    var height: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CdnUrl) return false

        if (host != other.host) return false
        if (path != other.path) return false
        if (entityId != other.entityId) return false
        if (additionalParameters != other.additionalParameters) return false

        return true
    }

    override fun hashCode(): Int {
        var result = host.hashCode()
        result = 31 * result + (path?.hashCode() ?: 0)
        result = 31 * result + (entityId?.hashCode() ?: 0)
        result = 31 * result + (additionalParameters?.hashCode() ?: 0)
        return result
    }

    fun setSize(width: Int, height: Int): CdnUrl {
        this.width = width
        this.height = height
        return this
    }

    override fun toString(): String {
        // Without an entity id or a path the result is an empty string, even when a host is set.
        if (entityId == null || path == null) {
            return ""
        }

        val builder = StringBuilder()
        // Size is added when either side is positive, e.g. width 200 and height 0 gives
        // "&width=200&height=0".
        if (width > 0 || height > 0) {
            builder.append("&width=").append(width).append("&height=").append(height)
        }

        if (additionalParameters != null) {
            builder.append('&').append(additionalParameters)
        }

        // The first parameter separator becomes the query start
        if (builder.isNotEmpty()) {
            builder.setCharAt(0, '?')
        }

        // Prefixes go in reverse order, so host, path and id end up first and are joined with no
        // separator, e.g. "h/", "p/", "7" with size 10x20 gives "h/p/7?width=10&height=20".
        builder.insert(0, entityId)
        builder.insert(0, path)
        builder.insert(0, host)
        return builder.toString()
    }
}
