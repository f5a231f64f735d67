/*
 * Encrypts a JWE payload directly with a shared AES key and returns a token with no encrypted-key
 * part. encrypt checks the header's algorithm and that the key's bit length equals the content
 * method's. It then compresses the payload, computes associated data from the header, and branches
 * on the content method: CBC with HMAC, GCM, or a legacy CBC mode that derives its own cipher and
 * MAC keys. Each branch draws a fresh random IV, falling back to a new SecureRandom and to the
 * context's general provider when no specific one is set. The IV, ciphertext and tag are
 * base64url-encoded into the JweToken.
 */
package unnamed;

import com.cardinalcommerce.dependencies.internal.nimbusds.jose.JOSEException;
import com.cardinalcommerce.dependencies.internal.nimbusds.jose.KeyLengthException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class ContentEncrypter extends AesKeyBase implements Encrypter {
    public ContentEncrypter(SecretKey secretKey) throws KeyLengthException {
        super(secretKey);
    }

    @Override
    public JweToken encrypt(JweHeader jweHeader, byte[] clearText) {
        // Everything is caught and passed to rethrow. The checked JOSEException and
        // KeyLengthException thrown below therefore leave this method unchanged, although it
        // declares neither.
        try {
            JweAlgorithm algorithm = jweHeader.getAlgorithm();
            if (algorithm.equals(AlgorithmConstants.SUPPORTED)) {
                ContentEncryption method = jweHeader.encryption;
                int keyBits = method.keyBitLength;
                SecretKey secretKey = this.key;
                // Example: a method needing 256 bits with a 16-byte key (128 bits) goes to the
                // KeyLengthException branch.
                if (keyBits == ByteUtils.bitLength(secretKey.getEncoded())) {
                    ContentCrypto.checkKeyLength(secretKey, jweHeader.encryption);
                    byte[] payload = PayloadCompressor.compress(jweHeader, clearText);
                    byte[] aad = AssociatedData.compute(jweHeader);
                    boolean equals = jweHeader.encryption.equals(ContentEncryption.CBC_HMAC_SMALL);
                    CryptoContext context = this.context;
                    byte[] iv;
                    AuthenticatedCipherText result;
                    // Uses a 16-byte random IV. The content and MAC providers each fall back to
                    // context.provider on their own, so either can be overridden alone.
                    if (equals || jweHeader.encryption.equals(ContentEncryption.CBC_HMAC_MEDIUM) || jweHeader.encryption.equals(ContentEncryption.CBC_HMAC_LARGE)) {
                        Random random = context.secureRandom;
                        if (random == null) {
                            random = new SecureRandom();
                        }
                        iv = new byte[16];
                        random.nextBytes(iv);
                        Provider provider = context.contentProvider;
                        Provider provider2 = provider == null ? context.provider : provider;
                        Provider provider3 = context.macProvider;
                        result = AesCbc.encryptAuthenticated(secretKey, iv, payload, aad, provider2, provider3 == null ? context.provider : provider3);
                    } else if (jweHeader.encryption.equals(ContentEncryption.GCM_SMALL) || jweHeader.encryption.equals(ContentEncryption.GCM_MEDIUM) || jweHeader.encryption.equals(ContentEncryption.GCM_LARGE)) {
                        Random random2 = context.secureRandom;
                        if (random2 == null) {
                            random2 = new SecureRandom();
                        }
                        // GCM uses a 12-byte nonce, passed in through a holder. The IV is read
                        // back from the holder after encryption, so the token carries whatever the
                        // holder holds at that point.
                        byte[] nonce = new byte[12];
                        random2.nextBytes(nonce);
                        ValueHolder holder = new ValueHolder<>(nonce);
                        Provider provider4 = context.contentProvider;
                        result = AesGcm.encrypt(secretKey, holder, payload, aad, provider4 == null ? context.provider : provider4);
                        iv = (byte[]) holder.value;
                    } else if (jweHeader.encryption.equals(ContentEncryption.LEGACY_CBC_SMALL) || jweHeader.encryption.equals(ContentEncryption.LEGACY_CBC_LARGE)) {
                        Random random3 = context.secureRandom;
                        if (random3 == null) {
                            random3 = new SecureRandom();
                        }
                        byte[] legacyIv = new byte[16];
                        random3.nextBytes(legacyIv);
                        Provider provider5 = context.contentProvider;
                        if (provider5 == null) {
                            provider5 = context.provider;
                        }
                        byte[] firstParam;
                        // A parameter is base64url-decoded only when the custom header value is a
                        // String. Any other value, or none, gives null, and the empty marker is
                        // written in its place below.
                        if (jweHeader.customParams.get("") instanceof String) {
                            firstParam = Base64Codec.decode(new Base64Url((String) jweHeader.customParams.get("")).value);
                        } else {
                            firstParam = null;
                        }
                        byte[] secondParam;
                        if (jweHeader.customParams.get("") instanceof String) {
                            secondParam = Base64Codec.decode(new Base64Url((String) jweHeader.customParams.get("")).value);
                        } else {
                            secondParam = null;
                        }
                        JweAlgorithm jweAlgorithm = jweHeader.encryption;
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        int bitLength;
                        try {
                            // Builds the key-derivation input in this order: prefix, raw key, half
                            // the key bit length as bytes, method name, each parameter as length
                            // then bytes (or the empty marker), then suffix. The order fixes the
                            // digest, so changing it changes the derived key.
                            byteArrayOutputStream.write(ManifestUtils.PREFIX);
                            byte[] encoded = secretKey.getEncoded();
                            byteArrayOutputStream.write(encoded);
                            // bitLength also chooses the digest. A 32-byte key gives 256, writes
                            // 128 here, and later selects SHA-256. A key size with no matching SHA
                            // algorithm fails with JOSEException.
                            bitLength = encoded.length << 3;
                            byteArrayOutputStream.write(ByteConversions.intToBytes(bitLength / 2));
                            byteArrayOutputStream.write(jweAlgorithm.toString().getBytes(TextEncoding.CHARSET));
                            byte[] empty = ManifestUtils.EMPTY;
                            if (firstParam != null) {
                                byteArrayOutputStream.write(ByteConversions.intToBytes(firstParam.length));
                                byteArrayOutputStream.write(firstParam);
                            } else {
                                byteArrayOutputStream.write(empty);
                            }
                            if (secondParam != null) {
                                byteArrayOutputStream.write(ByteConversions.intToBytes(secondParam.length));
                                byteArrayOutputStream.write(secondParam);
                            } else {
                                byteArrayOutputStream.write(empty);
                            }
                            byteArrayOutputStream.write(ManifestUtils.SUFFIX);
                        } catch (IOException e3) {
                            String message3 = e3.getMessage();
                            throw new JOSEException(message3, e3);
                        }
                        byte[] byteArray = byteArrayOutputStream.toByteArray();
                        MessageDigest messageDigest;
                        try {
                            messageDigest = MessageDigest.getInstance("SHA-" + bitLength);
                        } catch (NoSuchAlgorithmException e2) {
                            String message2 = e2.getMessage();
                            throw new JOSEException(message2, e2);
                        }
                        byte[] digest = messageDigest.digest(byteArray);
                        // Only the first half of the digest becomes the AES key. With SHA-256 that
                        // is 16 of 32 bytes.
                        int half = digest.length / 2;
                        byte[] cipherKey = new byte[half];
                        System.arraycopy(digest, 0, cipherKey, 0, half);
                        Cipher cipher = AesCbc.createCipher(new SecretKeySpec(cipherKey, "AES"), true, legacyIv, provider5);
                        byte[] cipherText;
                        try {
                            cipherText = cipher.doFinal(payload);
                        } catch (Exception e) {
                            String message = e.getMessage();
                            throw new JOSEException(message, e);
                        }
                        // The MAC key is derived separately from the same key, method and
                        // parameters.
                        SecretKey macKey = ManifestUtils.deriveMacKey(secretKey, jweHeader.encryption, firstParam, secondParam);
                        Base64Value parsed = jweHeader.parsedBase64;
                        // Direct encryption has no encrypted key, so its part of the MAC input is empty.
                        String macInput = (parsed == null ? Base64Url.encodeString(jweHeader.toString()) : parsed).toString() + ".." + Base64Url.encode(legacyIv) + "." + Base64Url.encode(cipherText);
                        Provider provider6 = context.macProvider;
                        // The tag is the full HMAC output over the bytes of macInput in
                        // TextEncoding.CHARSET. It is computed with the MAC provider, or the
                        // general provider when none is set.
                        byte[] authTag = HmacFactory.createMac(new SecretKeySpec(macKey.getEncoded(), macKey.getAlgorithm()), provider6 == null ? context.provider : provider6).doFinal(macInput.getBytes(TextEncoding.CHARSET));
                        result = new AuthenticatedCipherText(cipherText, authTag);
                        iv = legacyIv;
                    } else {
                        // Any other content method is rejected with a message listing
                        // ContentCrypto.SUPPORTED_METHODS.
                        String unsupported = ErrorMessages.unsupportedMethod(jweHeader.encryption, ContentCrypto.SUPPORTED_METHODS);
                        throw new JOSEException(unsupported);
                    }
                    // The encrypted-key part is null because the shared key is used directly.
                    return new JweToken(jweHeader, null, Base64Url.encode(iv), Base64Url.encode(result.cipherText), Base64Url.encode(result.authTag));
                } else {
                    int actualBits = method.keyBitLength;
                    throw new KeyLengthException(actualBits, method);
                }
            } else {
                // Only AlgorithmConstants.SUPPORTED is accepted, and the message lists
                // SUPPORTED_ALGORITHMS.
                String supported = ErrorMessages.describe(SUPPORTED_ALGORITHMS);
                throw new JOSEException("Unsupported JWE algorithm " + algorithm + ", must be " + supported);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any exception, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
