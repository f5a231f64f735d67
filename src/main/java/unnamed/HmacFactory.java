/*
 * Creates a Mac for the key's algorithm and initializes it with that key. A non-null provider is
 * used directly; otherwise the default provider lookup applies. Unknown-algorithm and bad-key
 * errors become JOSEException, keeping the cause.
 */
package unnamed;

import com.cardinalcommerce.dependencies.internal.nimbusds.jose.JOSEException;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class HmacFactory {
	public static Mac createMac(SecretKeySpec keySpec, Provider provider)
			throws JOSEException {
		try {
			Mac hmac;
			if (provider != null)
				hmac = Mac.getInstance(keySpec.getAlgorithm(), provider);
			else hmac = Mac.getInstance(keySpec.getAlgorithm());
			hmac.init(keySpec);
			return hmac;
		} catch (NoSuchAlgorithmException e) {
			throw new JOSEException("Unsupported HMAC algorithm: " + e.getMessage(), e);
		} catch (InvalidKeyException e) {
			throw new JOSEException("Invalid HMAC key: " + e.getMessage(), e);
		}
	}
}
