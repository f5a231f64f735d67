/*
 * Holds a byte array as an ASN.1 primitive. It encodes the array as tag 24, a length field and the
 * raw bytes. Equality and hashing both work from the octet array.
 */
package unnamed;

import java.io.IOException;

public class DEROctetString extends ASN1Primitive {
    public final byte[] octets;

    public DEROctetString(byte[] octets) {
        this.octets = octets;
    }

    @Override
    public final boolean asn1Equals(ASN1Primitive other) {
        if (!(other instanceof DEROctetString)) {
            return false;
        }
        return com.cardinalcommerce.a.d.a(this.octets, ((DEROctetString) other).octets);
    }

    @Override
    public final ASN1Primitive toDERObject() {
        return new DERPrimitive(this.octets);
    }

    /**
     * The write order must agree with encodedLength. For example, 5 octets take 1 tag byte,
     * LengthEncoder.sizeOf(5) length bytes and 5 content bytes.
     */
    @Override
    public void encode(ASN1OutputStream stream) throws IOException {
        stream.writeTag(24);
        int length = this.octets.length;
        stream.writeLength(length);
        stream.out.write(this.octets);
    }

    @Override
    public int encodedLength() {
        int length = this.octets.length;
        return LengthEncoder.sizeOf(length) + 1 + length;
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    /**
     * True only when index i exists and holds a byte from 48 to 57 ('0' to '9'). i must not be
     * negative.
     */
    public final boolean isDigitAt(int i) {
        byte[] octets = this.octets;
        return octets.length > i && octets[i] >= 48 && octets[i] <= 57;
    }

    @Override
    public final int hashCode() {
        return com.cardinalcommerce.a.d.d(this.octets);
    }
}
