/*
 * Protobuf-lite message with an int version (field 1) and a KeyParams4 params message (field 2). A
 * single default instance is created and registered at class load. Builders, parsers and message
 * info are all handed out by the q dispatch method, which starts from that instance. The static
 * setters change the given instance in place.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class VersionedKeyParams extends GeneratedMessageLite<VersionedKeyParams, VersionedKeyParams.Builder> implements KeyOrBuilder {
    public static final int PARAMS_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final VersionedKeyParams DEFAULT_INSTANCE;
    /**
     * Created on the first GET_PARSER request and shared afterwards. It is volatile so that the
     * double-checked lock in q publishes it fully.
     */
    private static volatile Parser<VersionedKeyParams> PARSER;
    /**
     * Null until set. getParams substitutes the KeyParams4 default instance, so callers never see
     * null.
     */
    private KeyParams4 params_;
    private int version_;

    public static final class Builder extends GeneratedMessageLite.Builder<VersionedKeyParams, Builder> implements KeyOrBuilder {
        public Builder() {
            super(VersionedKeyParams.getDefaultInstance());
        }

        @Override
        public final o g() {
            return a;
        }

        @Override
        public final GeneratedMessageLite.Builder clone() {
            return l_2();
        }

        @Override
        public final o H() {
            return k();
        }

        @Override
        public final o build() {
            return j();
        }
    }

    static {
        // Registration lets the protobuf runtime find the default instance by class. The static
        // block runs it before any parse or builder use.
        VersionedKeyParams DEFAULT_INSTANCE2 = new VersionedKeyParams();
        DEFAULT_INSTANCE = DEFAULT_INSTANCE2;
        GeneratedMessageLite.registerDefaultInstance(VersionedKeyParams.class, DEFAULT_INSTANCE2);
    }

    public static VersionedKeyParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void clearVersion(VersionedKeyParams versionedKeyParams) {
        versionedKeyParams.version_ = 0;
    }

    /**
     * Both arguments are null-checked through getClass, which throws NullPointerException before
     * the field changes.
     */
    public static void setParams(VersionedKeyParams versionedKeyParams, KeyParams4 params) {
        versionedKeyParams.getClass();
        params.getClass();
        versionedKeyParams.params_ = params;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.p();
    }

    /**
     * Parses the bytes against the default instance, using the registry for extensions. Malformed
     * input throws InvalidProtocolBufferException.
     */
    public static VersionedKeyParams parseFrom(ExtensionRegistryLite registry, ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public final KeyParams4 getParams() {
        KeyParams4 params = this.params_;
        return params == null ? KeyParams4.getDefaultInstance() : params;
    }

    public final int getVersion() {
        return this.version_;
    }

    /**
     * Dispatch called by the protobuf runtime. The message-info entry names the fields version_
     * and params_. GET_MEMOIZED_IS_INITIALIZED always returns 1, and SET_MEMOIZED_IS_INITIALIZED
     * does nothing. Any other request throws UnsupportedOperationException.
     */
    @Override
    public final Object q(GeneratedMessageLite.MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VersionedKeyParams();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "params_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Once the parser exists, the volatile read skips the lock. The second read inside
                // the lock stops two threads from creating separate parsers.
                Parser<VersionedKeyParams> parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedKeyParams.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final GeneratedMessageLite.Builder a() {
        return B();
    }

    @Override
    public final GeneratedMessageLite.Builder d() {
        return x();
    }

    @Override
    public final o g() {
        return s();
    }
}
