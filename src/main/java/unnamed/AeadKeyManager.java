/*
 * Combines a PrimitiveSet of keyed SymmetricCipher entries into one cipher through
 * AeadPrimitiveWrapper. Encryption uses the set's primary entry and puts that entry's identifier
 * in front of the inner ciphertext. Decryption reads the first 5 bytes as an identifier and tries
 * each entry found under it on the remaining bytes. It then tries each raw-prefix entry on the
 * whole input and returns the first success. The constructor looks up a monitoring client only
 * when the keyset has annotations, yet both markers are the no-op marker in either branch.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.logging.Logger;

public final class AeadKeyManager implements PrimitiveWrapper {
    public static final Logger logger = Logger.getLogger(AeadKeyManager.class.getName());
    /**
     * Shared instance; the class keeps no per-instance state, because both of its fields are
     * static.
     */
    public static final AeadKeyManager INSTANCE = new AeadKeyManager();

    @Override
    public final Class<SymmetricCipher> getPrimitiveClass() {
        return SymmetricCipher.class;
    }

    @Override
    public final Class<SymmetricCipher> getLegacyPrimitiveClass() {
        return SymmetricCipher.class;
    }

    @Override
    public final Object newPrimitive(PrimitiveSet primitives) {
        return new AeadPrimitiveWrapper(primitives);
    }

    public static final class AeadPrimitiveWrapper implements SymmetricCipher {
        public final PrimitiveSet<SymmetricCipher> primitiveSet;
        public final Action2.Marker encryptMonitor;
        public final Action2.Marker decryptMonitor;

        public AeadPrimitiveWrapper(PrimitiveSet primitives) {
            this.primitiveSet = primitives;
            // With annotations present, the global client is used, or the default client when none
            // is registered; the keyset info result is discarded.
            if (!primitives.annotations.entries.isEmpty()) {
                Action2 monitor = MonitoringRegistry.GLOBAL.client.get();
                if (monitor == null) {
                    monitor = MonitoringRegistry.DEFAULT_CLIENT;
                }
                MonitoringUtil.getKeysetInfo(primitives);
                monitor.execute();
                this.encryptMonitor = MonitoringUtil.NO_OP_MARKER;
                monitor.execute();
                this.decryptMonitor = MonitoringUtil.NO_OP_MARKER;
            } else {
                this.encryptMonitor = MonitoringUtil.NO_OP_MARKER;
                this.decryptMonitor = MonitoringUtil.NO_OP_MARKER;
            }

        }

        @Override
        public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
            try {
                PrimitiveSet<SymmetricCipher> ps = this.primitiveSet;
                PrimitiveSet.Entry<SymmetricCipher> primary = ps.primary;
                // Output is the identifier followed by the inner ciphertext, so a 5-byte
                // identifier and a 40-byte inner result give 45 bytes; decrypt reads that 5-byte
                // head back as its lookup key.
                byte[] output = ByteArrays.concat(new byte[][]{primary.getIdentifier(), primary.primitive.encrypt(plaintext, associatedData)});
                this.encryptMonitor.getClass();
                return output;
            } catch (GeneralSecurityException e) {
                this.encryptMonitor.getClass();
                throw e;
            }
        }

        @Override
        public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
            // Inputs of 5 bytes or fewer skip the keyed lookup, since no body would remain after
            // the prefix, and go straight to the raw entries.
            if (ciphertext.length > 5) {
                byte[] prefix = Arrays.copyOf(ciphertext, 5);
                byte[] ciphertextNoPrefix = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);

                for (PrimitiveSet.Entry<SymmetricCipher> entry : this.primitiveSet.getPrimitive(prefix)) {
                    try {
                        byte[] output = entry.primitive.decrypt(ciphertextNoPrefix, associatedData);
                        this.decryptMonitor.getClass();
                        return output;
                    } catch (GeneralSecurityException e) {
                        // A failure is only logged, so a prefix shared by several keys, or a
                        // damaged body, falls through to the next matching entry and then to the
                        // raw entries.
                        AeadKeyManager.logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e);
                    }
                }
            }

            // Raw entries receive the full input, prefix bytes included, not the split body.
            for (PrimitiveSet.Entry<SymmetricCipher> entry : this.primitiveSet.getPrimitive(OutputPrefixes.RAW)) {
                try {
                    byte[] output = entry.primitive.decrypt(ciphertext, associatedData);
                    this.decryptMonitor.getClass();
                    return output;
                } catch (GeneralSecurityException e) {
                    // try the next raw key
                }
            }

            this.decryptMonitor.getClass();
            // Reached only when no candidate decrypted; the individual failure causes are not
            // attached.
            throw new GeneralSecurityException("decryption failed");
        }
    }
}
