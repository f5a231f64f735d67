/*
 * Declares a byte-buffer cipher that is initialized with an AES key and then encrypts or decrypts
 * a given length of input into an output buffer.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public interface ByteBufferCipher {

  void initialize(ByteBuffer input, byte[] aesKey) throws GeneralSecurityException;

  void process(ByteBuffer input, int inputLength, boolean isEncrypt, ByteBuffer output) throws GeneralSecurityException;

}
