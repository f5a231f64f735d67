/*
 * Lite protobuf message holding a key's version (field 1), its parameters (field 2) and its raw
 * key bytes (field 3). The static setters change a message in place and reject null values. The q
 * method is the runtime's single entry point for making instances, builders, the parser and the
 * field schema. A single default instance is registered when the class loads and serves as the
 * prototype for parsing and for builders.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

/**
 * A key with a version, parameters and a key value.
 */
public final class KeyMessage extends
    com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite<
        KeyMessage, KeyMessage.Builder> implements
    KeyOrBuilder {
  public static final int VERSION_FIELD_NUMBER = 1;
  /**
   * Defaults to 0, and clearVersion puts it back to that value.
   */
  private int version_;
  /**
   * The version of this key.
   *
   * @return The version.
   */
  public final int getVersion() {
    return version_;
  }
  public static void clearVersion(KeyMessage message) {
    message.version_ = 0;
  }

  public static final int PARAMS_FIELD_NUMBER = 2;
  /**
   * Stays null until it is set; getParams substitutes the default instance, so callers never get
   * null.
   */
  private KeyParams params_;
  /**
   * The parameters describing this key.
   */
  public final KeyParams getParams() {
    return params_ == null
        ? KeyParams.getDefaultInstance()
        : params_;
  }
  public static void setParams(KeyMessage message, KeyParams value) {
    // Calling getClass on the value throws NullPointerException for null before any field changes.
    value.getClass();
    message.params_ = value;
  }

  public static final int KEY_VALUE_FIELD_NUMBER = 3;
  private com.google.crypto.tink.shaded.protobuf.ByteString keyValue_;
  {
    // Starts as the empty ByteString, so getKeyValue is non-null even on a fresh message.
    keyValue_ = com.google.crypto.tink.shaded.protobuf.ByteString.EMPTY;
  }
  /**
   * The key value.
   *
   * @return The keyValue.
   */
  public final com.google.crypto.tink.shaded.protobuf.ByteString getKeyValue() {
    return keyValue_;
  }
  public static void setKeyValue(KeyMessage message, com.google.crypto.tink.shaded.protobuf.ByteString value) {
    // The same null guard as in setParams: a null value throws before the assignment.
    value.getClass();
    message.keyValue_ = value;
  }

  public static KeyMessage parseFrom(
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry,
      com.google.crypto.tink.shaded.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    // Parsing starts from DEFAULT_INSTANCE as its prototype, with the given extension registry.
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.p();
  }

  @Override
  public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder a() {
    return B();
  }

  @Override
  public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder d() {
    return x();
  }

  @Override
  public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite g() {
    return s();
  }

  public static final class Builder extends
      com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder<
          KeyMessage, Builder> implements
      KeyOrBuilder {
    /**
     * Each builder begins from the shared default instance.
     */
    public Builder() {
      super(KeyMessage.getDefaultInstance());
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite H() {
      return k();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite build() {
      return j();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite g() {
      return a;
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder clone() {
      return l_2();
    }
  }

  @Override
  public final Object q(
      com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke method) {
    // Any MethodToInvoke value not handled below falls through to the
    // UnsupportedOperationException.
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new KeyMessage();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
          {
            // The field names appear in field-number order, 1 to 3, matching the numbered
            // constants above.
            Object[] objects = new Object[] {
              "version_",
              "params_",
              "keyValue_",
            };
            String info =
              "";
            return new ProtoMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        ProtoParser<KeyMessage> parser = PARSER;
        // Double-checked lazy creation: the volatile read skips the lock once a parser exists, and
        // the second read inside the lock stops two threads from each making one.
        if (parser == null) {
          synchronized (KeyMessage.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser =
                      new com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(
                          DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        // Reports every instance as initialized, so no field check runs before use.
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
    }
    throw new UnsupportedOperationException();
  }


  private static final KeyMessage DEFAULT_INSTANCE;
  static {
    // The default instance is built and registered with GeneratedMessageLite when the class is
    // initialized, before any parse or builder call can reach it.
    KeyMessage defaultInstance = new KeyMessage();

    DEFAULT_INSTANCE = defaultInstance;
    com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(
        KeyMessage.class, defaultInstance);
  }

  public static KeyMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile ProtoParser<KeyMessage> PARSER;

}
