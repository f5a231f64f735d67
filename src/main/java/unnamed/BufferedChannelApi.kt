/*
 * Joins a sending side and a receiving side into one channel type, and shares one default buffer
 * size across them.
 */
package unnamed

interface BufferedChannelApi<E>: ChannelSink<E>, ChannelSource<E> {
    companion object {
        @JvmField
        val DEFAULT_BUFFER = ManifestUtils.systemProp(
            64,
            1, 2147483646,
            "kotlinx.coroutines.channels.defaultBuffer"
        ).toInt()
    }
}
