package unnamed;

import java.security.GeneralSecurityException;

/**
 * Interface for encryption/decryption of byte arrays.
 */
public interface BytesCipher {
    /**
     * Encrypt the input data using the given additionalData and return the result.
     * @param input the input data to encrypt
     * @param additionalData some additional data that needs to be used in the encryption process
     */
    byte[] encrypt(byte[] input, byte[] additionalData) throws GeneralSecurityException;

    /**
     * Decrypt the input data using the given additionalData and return the result.
     *
     * @param input the input data to decrypt
     * @param additionalData some additional data that needs to be used in the decryption process
     */
    byte[] decrypt(byte[] input, byte[] additionalData) throws GeneralSecurityException;
}
