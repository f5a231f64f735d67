/*
 * Contract for reversible byte-array encryption, with associated data supplied to both encrypt and
 * decrypt.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface SymmetricCipher {
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;

    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;
}
