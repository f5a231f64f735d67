/*
 * Source that joins two parent interfaces and can open an InputStream.
 */
package unnamed;

import java.io.InputStream;

public interface InputStreamSource extends CertRequestSource, StreamSource {
    InputStream openStream();

}
