/*
 * Contract for computing a tag over data and for checking a supplied tag against data; both signal
 * failure with GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface TagVerifier
{
	byte[] computeTag(final byte[] data) throws GeneralSecurityException;
	
	void verifyTag(final byte[] tag, final byte[] data) throws GeneralSecurityException;
}
