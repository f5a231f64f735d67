/*
 * Encodes a byte array as a primitive ASN.1 element with tag 3 whose content is the pad-bits octet
 * followed by the data.
 */
package unnamed;

import java.io.IOException;

public final class LengthPrefixedBytes extends AbstractBitString {
    public LengthPrefixedBytes(byte[] value, int encodingType) {
        super(value, encodingType);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int encodedLength() {
        // Counts one tag byte, the length field for data plus pad octet, and the content; e.g. 5
        // data bytes give content 6 and a total of encodedSize(6) + 1 + 6.
        return LengthEncoder.encodedSize(this.data.length + 1) + 1 + this.data.length + 1;
    }

    @Override
    public final void encode(ASN1OutputStream os) throws IOException {
        // content is the pad bits octet followed by the data
        byte[] octets = new byte[data.length + 1];

        octets[0] = (byte)padBits;
        System.arraycopy(data, 0, octets, 1, data.length);

        // Tag, then length, then content; the length covers the extra pad octet.
        os.writeTag(3);
        os.writeLength(octets.length);
        os.out.write(octets);
    }
}
