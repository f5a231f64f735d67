/*
 * Streaming cipher built on a group of primitives. Writing goes only through the group's primary
 * entry. Reading hands the whole group, not just the primary, to a DecryptingStream.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;

public final class StreamingPrimitiveWrapper implements StreamingCipher {
    public final PrimitiveGroup<StreamingCipher> primary;

    public StreamingPrimitiveWrapper(PrimitiveGroup<StreamingCipher> primitives) throws GeneralSecurityException {
        // Construction fails with GeneralSecurityException when the group has no primary, so
        // wrapOutputStream can rely on primaryEntry being set.
        if (primitives.primaryEntry == null) {
            throw new GeneralSecurityException("Missing primary primitive.");
        }
        this.primary = primitives;
    }

    @Override // unnamed.StreamingCipher
    public final OutputStream wrapOutputStream(FileOutputStream fileOutputStream, byte[] data) throws IOException, GeneralSecurityException {
        return ((StreamingCipher) this.primary.primaryEntry.primitive).wrapOutputStream(fileOutputStream, data);
    }

    @Override // unnamed.StreamingCipher
    public final InputStream wrapInputStream(InputStream inputStream, byte[] data) {
        return new DecryptingStream(this.primary, inputStream, data);
    }
}
