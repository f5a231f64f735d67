package unnamed

/**
 * Represents types that contain a defined [SerializableType].
 */
public interface Typed {
    public val type: SerializableType
}
