package nz.co.garlerex.android.movie.abc;

/**
 * Encrypts values kept on the device. The key names what a value is for; a value encrypted under
 * one key decrypts only under the same key.
 */
public interface Encryption {

    /**
     * @return the encrypted text, or null when value is null
     */
    String encrypt(String key, String value) throws Exception;

    /**
     * @return the plain text, or null when value is null
     */
    String decrypt(String key, String value);
}
