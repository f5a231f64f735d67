/*
 * Builds a constructed tagged object whose contents are the encodings of each element of the
 * vector joined in order. When written, it uses the indefinite-length form, so no content length
 * is computed.
 */
package unnamed;

import com.cardinalcommerce.a.isEnableDFSync;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class TaggedBytes
        extends TaggedObject {

    public TaggedBytes(int tag, com.cardinalcommerce.a.d objectVector)
            throws IOException {

        // Passes true, so the object is always constructed.
        super(true, tag, encode(objectVector));
    }

    private static byte[] encode(com.cardinalcommerce.a.d objectVector)
            throws IOException {

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        int size = 0;

        // Each element must be an EncodableObject or the cast throws ClassCastException; an empty
        // vector gives empty contents.
        while (size != objectVector.a.size()) {

            try {

                byteArrayOutputStream.write(
                        ((EncodableObject) objectVector.a.elementAt(size++))
                                .configure(""));

            } catch (IOException exception) {

                // An element's IOException is rethrown wrapped, with its message appended.
                throw new isEnableDFSync("malformed object: "
                        + exception, exception);
            }
        }

        return byteArrayOutputStream.toByteArray();
    }

    // Writes the tag, an indefinite length marker, the contents and two end-of-contents bytes
    @Override
    public void getInstance(TagOutputStream out)
            throws IOException {

        // Per BER identifier octets, 64 sets the application class and 32 adds the constructed
        // flag.
        out.writeTag(constructed ? 32 | 64 : 64, tagNumber);
        out.writeByte(128);
        out.out.write(contents);
        out.writeByte(0);
        out.writeByte(0);
    }
}
