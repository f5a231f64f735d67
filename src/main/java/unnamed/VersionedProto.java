/*
 * Protobuf-lite message with one int field, version_, as field number 1. A single default instance
 * is created and registered when the class loads; getEmptyInstance and getDefaultInstance both
 * return it, and builders start from it. The runtime reaches this class through q, which creates
 * instances and builders, gives the schema and lazily makes one shared parser.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class VersionedProto extends GeneratedMessageLite<VersionedProto, VersionedProto.Builder> implements DefaultInstanceSource {
    private static final VersionedProto DEFAULT_INSTANCE;
    /**
     * Volatile so the double-checked creation in q publishes a fully built parser to other
     * threads.
     */
    private static volatile MessageParser<VersionedProto> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;

    public static final class Builder extends GeneratedMessageLite.Builder<VersionedProto, Builder> implements DefaultInstanceSource {
        public Builder() {
            // Every builder starts from the shared default instance.
            super(VersionedProto.getDefaultInstance());
        }

        @Override
        public GeneratedMessageLite.Builder clone() {
            return l_2();
        }

        @Override
        public o g() {
            return a;
        }

        @Override
        public o H() {
            return k();
        }

        @Override
        public o build() {
            return j();
        }
    }

    static {
        VersionedProto instance = new VersionedProto();
        DEFAULT_INSTANCE = instance;
        // Registration lets the protobuf runtime find the default instance by class.
        GeneratedMessageLite.registerDefaultInstance(VersionedProto.class, instance);
    }

    public static VersionedProto getEmptyInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VersionedProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VersionedProto parseFrom(com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite input,
            com.google.crypto.tink.shaded.protobuf.ByteString options) throws InvalidProtocolBufferException {
        // Parses the ByteString options using extension registry input against the default
        // instance; bad bytes throw InvalidProtocolBufferException.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, options, input);
    }

    @Override
    public final GeneratedMessageLite.Builder a() {
        return B();
    }

    @Override
    public GeneratedMessageLite.Builder d() {
        return x();
    }

    @Override
    public o g() {
        return s();
    }

    // Answers the protobuf runtime's requests for instances, builders, schema and parser
    @Override
    public final Object q(GeneratedMessageLite.MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VersionedProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Names version_ as the single backing field in the runtime's schema.
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"version_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Reads the volatile once, then checks again under the class lock, so threads that
                // race here end up with a single parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports the message as always initialized; the set request below is ignored.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any other runtime request is rejected.
                throw new UnsupportedOperationException();
        }
    }
}
