/*
 * Contract for checking a JWS signature against its header and the signing input bytes; verify
 * returns whether the signature matches.
 */
package unnamed;

import com.cardinalcommerce.dependencies.internal.nimbusds.jose.JOSEException;

public interface JwsVerifier {
    boolean verify(SignatureHeader header, byte[] signingInput, EncodedValue signature) throws JOSEException;
}
