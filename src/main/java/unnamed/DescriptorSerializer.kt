package unnamed

/**
 * Saves and loads T through one shared descriptor.
 */
interface DescriptorSerializer<T> : SerialSaverLike<T>, SerialLoaderLike<T> {
    override val descriptor: SerialDescriptor2
}
