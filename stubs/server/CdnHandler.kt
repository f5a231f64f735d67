package server

import com.sun.net.httpserver.HttpExchange
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

/**
 * The CDN at the settings' CDN address, <host>/CDN (CdnUrlHelperImpl): each image
 * /media/entity/get/<kind>/<id> is a plain PNG of the width and height asked for (64 pixels when
 * not asked), its colour made from the kind and the id, so that each entity has its own.
 */
class CdnHandler(server: CinemaServer) : ApiHandler(server, "/CDN") {

    override fun handle(exchange: HttpExchange) {
        val match = Regex("/CDN/media/entity/get/([^/]+)/([^/]+)").matchEntire(exchange.requestURI.rawPath)
        if (exchange.requestMethod != "GET" || match == null) {
            send(exchange, server, Reply.notFound())
            return
        }
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').mapNotNull {
            it.split('=', limit = 2).takeIf { pair -> pair.size == 2 }?.let { (key, value) -> key.lowercase() to value }
        }.toMap()
        fun size(name: String) = query[name]?.toIntOrNull()?.takeIf { it in 1..2000 } ?: 64
        val (kind, id) = match.destructured
        val png = png(size("width"), size("height"), (kind + "/" + id).hashCode() and 0xFFFFFF)
        server.requests.add("GET ${exchange.requestURI} -> 200")
        server.lastRequestAt = System.currentTimeMillis()
        exchange.responseHeaders.add("Content-Type", "image/png")
        exchange.sendResponseHeaders(200, png.size.toLong())
        exchange.responseBody.use { it.write(png) }
    }

    companion object {
        /** A PNG of one colour (0xRRGGBB): 8-bit RGB, each row unfiltered. */
        fun png(width: Int, height: Int, rgb: Int): ByteArray {
            val row = ByteArray(1 + width * 3)
            for (x in 0 until width) {
                row[1 + x * 3] = (rgb shr 16).toByte()
                row[2 + x * 3] = (rgb shr 8).toByte()
                row[3 + x * 3] = rgb.toByte()
            }
            val pixels = ByteArrayOutputStream().also { bytes ->
                DeflaterOutputStream(bytes).use { out -> repeat(height) { out.write(row) } }
            }.toByteArray()
            val header = ByteArrayOutputStream().also { bytes ->
                DataOutputStream(bytes).apply { writeInt(width); writeInt(height); write(byteArrayOf(8, 2, 0, 0, 0)) }
            }.toByteArray()
            val out = ByteArrayOutputStream()
            val data = DataOutputStream(out)
            data.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
            listOf("IHDR" to header, "IDAT" to pixels, "IEND" to ByteArray(0)).forEach { (type, body) ->
                val chunk = type.toByteArray(Charsets.US_ASCII) + body
                data.writeInt(body.size)
                data.write(chunk)
                data.writeInt(CRC32().apply { update(chunk) }.value.toInt())
            }
            return out.toByteArray()
        }
    }
}
