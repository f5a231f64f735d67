/*
 * Resolves message metadata for protobuf lite classes. isSupported accepts any subclass of
 * GeneratedMessageLite, and resolve asks that class's default instance to build its MessageInfo.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

/** A ClassLookup implementation based on generated lite messages. */
public final class ProtobufClassLookup implements ClassLookup {
    public static final ProtobufClassLookup INSTANCE = new ProtobufClassLookup();

    @Override
    public boolean isSupported(Class<?> protoClass) {
        return GeneratedMessageLite.class.isAssignableFrom(protoClass);
    }

    @Override
    public MessageInfo resolve(Class<?> protoClass) {
        // Applies the same check as isSupported; any other class gets an IllegalArgumentException
        // and no lookup is attempted.
        if (GeneratedMessageLite.class.isAssignableFrom(protoClass)) {
            try {
                return (MessageInfo) GeneratedMessageLite.getDefaultInstance(protoClass.asSubclass(GeneratedMessageLite.class))
                        .dynamicMethod(GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO);
            } catch (Exception e) {
                // A failure while fetching the default instance or building the info is rethrown
                // unchecked, with the class name attached.
                throw new RuntimeException("Unable to get message info for " + protoClass.getName(), e);
            }
        } else {
            throw new IllegalArgumentException("Unsupported message type: " + protoClass.getName());
        }
    }
}
