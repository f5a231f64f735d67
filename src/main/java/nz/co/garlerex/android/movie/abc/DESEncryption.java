/*
 * Encrypts and decrypts strings with DES/ECB/PKCS5Padding under an 8-byte key cut from the SHA-256
 * hash of the key string. encrypt and decrypt both build their key through secretKey, so text from
 * encrypt goes back through decrypt when both get the same key string. Null values pass through as
 * null in both directions.
 */
package nz.co.garlerex.android.movie.abc;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.SecretKeyFactory;

/**
 * DES with a key derived from the key name; the cipher text is kept as Base64.
 */
public class DESEncryption implements Encryption {

    private static final String ALGORITHM = "DES";
    private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";

    /**
     * Keeps the first 8 of the 32 digest bytes, since DESKeySpec.DES_KEY_LEN is 8. A null key
     * throws NullPointerException here, and decrypt does not catch it.
     */
    private static SecretKey secretKey(String key) throws GeneralSecurityException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        DESKeySpec spec = new DESKeySpec(Arrays.copyOf(digest, DESKeySpec.DES_KEY_LEN));
        return SecretKeyFactory.getInstance(ALGORITHM).generateSecret(spec);
    }

    @Override
    public String encrypt(String key, String value) throws Exception {
        if (value == null) {
            return null;
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(key));
        byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    /**
     * Text that does not decrypt under the key gives null.
     */
    @Override
    public String decrypt(String key, String value) {
        if (value == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, secretKey(key));
            byte[] decrypted = cipher.doFinal(Base64.decode(value, Base64.NO_WRAP));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
