/*
 * Registers authenticated-encryption key managers, the AEAD primitive wrapper, the MAC
 * configuration, and proto serializers and parsers into shared registries. The static block runs
 * once, when the class loads: it creates each manager and then calls initialize, which can also be
 * called directly. In restricted mode initialize stops after the AES-CTR-HMAC and AES-GCM
 * registrations. Otherwise it goes on to add EAX, GCM-SIV when the platform cipher exists,
 * ChaCha20-Poly1305, both KMS managers and XChaCha20-Poly1305.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

/**
 * Registers the AEAD key managers, the primitive wrapper and their serializations.
 */
public final class SecurityBootstrap {

    static {
        // These instances are created and then dropped, so the only effect is whatever their
        // constructors do, which includes loading each class before initialize runs.
        new AesCtrHmacAeadKeyManager();
        new AesGcmKeyManager();
        new AesGcmSivKeyManager();
        new AesEaxKeyManager();
        new KmsAeadKeyManager();
        new KmsEnvelopeAeadKeyManager();
        new ChaCha20Poly1305KeyManager();
        new XChaCha20Poly1305KeyManager();
        int configNameField = RegistryConfigProto.CONFIG_NAME_FIELD_NUMBER;
        try {
            initialize();
        } catch (GeneralSecurityException e) {
            // An ExceptionInInitializerError leaves this class unusable, and any later use of it
            // gets NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void initialize() throws GeneralSecurityException {
        KeyRegistry.registerPrimitiveWrapper(AeadPrimitiveWrapper.WRAPPER);
        MacConfig.register();
        KeyRegistry.registerKeyManager(new AesCtrHmacAeadKeyManager(), true);
        KeyRegistry.registerKeyManager(new AesGcmKeyManager(), true);
        ParametersSerializer aesGcmSerializer = AesGcmProtoSerialization.PARAMETERS_SERIALIZER;
        SerializationRegistry registry = SerializationRegistry.GLOBAL;
        // Each key type with serialization registers four entries in this order: parameters
        // serializer, parameters parser, key serializer, key parser. Only AES-GCM, AES-EAX,
        // AES-GCM-SIV, ChaCha20-Poly1305 and XChaCha20-Poly1305 get them here. The AES-CTR-HMAC
        // and KMS managers are registered alone.
        registry.registerParametersSerializer(AesGcmProtoSerialization.PARAMETERS_SERIALIZER);
        registry.registerParametersParser(AesGcmProtoSerialization.PARAMETERS_PARSER);
        registry.registerKeySerializer(AesGcmProtoSerialization.KEY_SERIALIZER);
        registry.registerKeyParser(AesGcmProtoSerialization.KEY_PARSER);
        // In restricted mode only the managers above are registered
        if (FipsUtil.useOnlyFips()) {
            // Returning here leaves EAX, GCM-SIV, both ChaCha variants and both KMS managers
            // unregistered.
            return;
        }
        KeyRegistry.registerKeyManager(new AesEaxKeyManager(), true);
        registry.registerParametersSerializer(AesEaxProtoSerialization.PARAMETERS_SERIALIZER);
        registry.registerParametersParser(AesEaxProtoSerialization.PARAMETERS_PARSER);
        registry.registerKeySerializer(AesEaxProtoSerialization.KEY_SERIALIZER);
        registry.registerKeyParser(AesEaxProtoSerialization.KEY_PARSER);
        // AES-GCM-SIV is only registered when the platform provides the cipher
        boolean gcmSivSupported = false;
        // The call only probes for support. A missing algorithm or padding leaves the flag false
        // and skips GCM-SIV without making initialize fail.
        try {
            Cipher.getInstance("AES/GCM-SIV/NoPadding");
            gcmSivSupported = true;
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
        }
        if (gcmSivSupported) {
            KeyRegistry.registerKeyManager(new AesGcmSivKeyManager(), true);
            ParametersSerializer aesGcmSivSerializer = AesGcmSivProtoSerialization.PARAMETERS_SERIALIZER;
            registry.registerParametersSerializer(AesGcmSivProtoSerialization.PARAMETERS_SERIALIZER);
            registry.registerParametersParser(AesGcmSivProtoSerialization.PARAMETERS_PARSER);
            registry.registerKeySerializer(AesGcmSivProtoSerialization.KEY_SERIALIZER);
            registry.registerKeyParser(AesGcmSivProtoSerialization.KEY_PARSER);
        }
        KeyRegistry.registerKeyManager(new ChaCha20Poly1305KeyManager(), true);
        ParametersSerializer chaChaSerializer = ChaCha20Poly1305ProtoSerialization.PARAMETERS_SERIALIZER;
        registry.registerParametersSerializer(ChaCha20Poly1305ProtoSerialization.PARAMETERS_SERIALIZER);
        registry.registerParametersParser(ChaCha20Poly1305ProtoSerialization.PARAMETERS_PARSER);
        registry.registerKeySerializer(ChaCha20Poly1305ProtoSerialization.KEY_SERIALIZER);
        registry.registerKeyParser(ChaCha20Poly1305ProtoSerialization.KEY_PARSER);
        // The two KMS managers get no serialization entries.
        KeyRegistry.registerKeyManager(new KmsAeadKeyManager(), true);
        KeyRegistry.registerKeyManager(new KmsEnvelopeAeadKeyManager(), true);
        KeyRegistry.registerKeyManager(new XChaCha20Poly1305KeyManager(), true);
        registry.registerParametersSerializer(XChaCha20Poly1305ProtoSerialization.PARAMETERS_SERIALIZER);
        registry.registerParametersParser(XChaCha20Poly1305ProtoSerialization.PARAMETERS_PARSER);
        registry.registerKeySerializer(XChaCha20Poly1305ProtoSerialization.KEY_SERIALIZER);
        registry.registerKeyParser(XChaCha20Poly1305ProtoSerialization.KEY_PARSER);
    }
}
