package unnamed;

import java.security.GeneralSecurityException;

/** An interface for ciphers with simplified, byte-only interfaces. */
public interface ByteCipher {
  byte[] encrypt(final byte[] plainText) throws GeneralSecurityException;

  byte[] decrypt(final byte[] cipherText) throws GeneralSecurityException;
}
