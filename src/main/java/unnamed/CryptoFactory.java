/*
 * Wraps the JCA getInstance lookups behind one factory interface, so callers can build a Cipher,
 * KeyAgreement, KeyFactory, KeyPairGenerator, Mac, MessageDigest or Signature by algorithm name
 * through the same call. Each nested class does the same two-step choice: with a null provider it
 * asks the platform's registered providers, otherwise it asks the given one. The nested classes
 * implement the raw interface, so results come back as Object and the caller must cast to the
 * expected engine type.
 */
package unnamed;

import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;

public interface CryptoFactory<T> {
    /**
     * A null provider means use the default provider lookup. A name no provider supports makes the
     * underlying getInstance throw NoSuchAlgorithmException, which passes straight to the caller.
     */
    T createInstance(final String algorithm, final Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
    
    /**
     * Only this factory can throw NoSuchPaddingException, because Cipher.getInstance accepts a
     * full transformation such as "AES/CBC/PKCS5Padding" and rejects an unsupported padding part.
     */
    final class CipherFactory implements CryptoFactory
    {
        @Override
        public final Object createInstance(final String algorithm, final Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
            // Without this null check, Cipher.getInstance(algorithm, (Provider) null) would throw
            // IllegalArgumentException instead of falling back to the default providers. The same
            // holds for each factory below.
            if (provider == null) {
                return Cipher.getInstance(algorithm);
            }
            return Cipher.getInstance(algorithm, provider);
        }
    }
    
    final class KeyAgreementFactory implements CryptoFactory
    {
        @Override
        public final Object createInstance(final String algorithm, final Provider provider) throws NoSuchAlgorithmException {
            if (provider == null) {
                return KeyAgreement.getInstance(algorithm);
            }
            return KeyAgreement.getInstance(algorithm, provider);
        }
    }
    
    /**
     * Builds java.security.KeyFactory instances, which convert key specifications to and from key
     * objects.
     */
    final class KeyFactoryFactory implements CryptoFactory
    {
        @Override
        public final Object createInstance(final String algorithm, final Provider provider) throws NoSuchAlgorithmException {
            if (provider == null) {
                return KeyFactory.getInstance(algorithm);
            }
            return KeyFactory.getInstance(algorithm, provider);
        }
    }
    
    final class KeyPairGeneratorFactory implements CryptoFactory
    {
        @Override
        public final Object createInstance(final String algorithm, final Provider provider) throws NoSuchAlgorithmException {
            if (provider == null) {
                return KeyPairGenerator.getInstance(algorithm);
            }
            return KeyPairGenerator.getInstance(algorithm, provider);
        }
    }
    
    final class MacFactory implements CryptoFactory
    {
        @Override
        public final Object createInstance(final String algorithm, final Provider provider) throws NoSuchAlgorithmException {
            if (provider == null) {
                return Mac.getInstance(algorithm);
            }
            return Mac.getInstance(algorithm, provider);
        }
    }
    
    final class MessageDigestFactory implements CryptoFactory
    {
        @Override
        public final Object createInstance(final String algorithm, final Provider provider) throws NoSuchAlgorithmException {
            if (provider == null) {
                return MessageDigest.getInstance(algorithm);
            }
            return MessageDigest.getInstance(algorithm, provider);
        }
    }
    
    final class SignatureFactory implements CryptoFactory
    {
        @Override
        public final Object createInstance(final String algorithm, final Provider provider) throws NoSuchAlgorithmException {
            if (provider == null) {
                return Signature.getInstance(algorithm);
            }
            return Signature.getInstance(algorithm, provider);
        }
    }
}
