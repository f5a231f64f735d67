/*
 * ASN.1 primitive that holds raw bytes and encodes them under tag 19, with a length prefix. The
 * bytes array is kept by reference.
 */
package unnamed;

import java.io.IOException;

public final class OctetStringValue2
    extends ASN1Primitive
{
    public final byte[] bytes;

    public OctetStringValue2(byte[] bytes)
    {
        this.bytes = bytes;
    }

    @Override
    public final boolean isConstructed()
    {
        return false;
    }

    @Override
    public final int encodedLength()
    {
        // The count is one tag byte, plus the size of the encoded length, plus the content; for 5
        // content bytes this is 1 + sizeOfLength(5) + 5. It must agree with what encode writes.
        return 1 + LengthEncoder.sizeOfLength(bytes.length) + bytes.length;
    }

    @Override
    public final boolean asn1Equals(ASN1Primitive primitive)
    {
        // A primitive of any other class never compares equal, even when its bytes match.
        if (!(primitive instanceof OctetStringValue2))
        {
            return false;
        }

        OctetStringValue2 other = (OctetStringValue2) primitive;

        // The byte comparison is delegated; hashCode below goes through the same helper class, so
        // equal objects hash alike.
        return com.cardinalcommerce.a.d.a(this.bytes, other.bytes);
    }

    @Override
    public final void encode(ASN1OutputStream out)
        throws IOException
    {
        // Tag 19 followed by the length and the raw bytes
        out.writeByte(19);
        out.writeLength(bytes.length);
        out.out.write(bytes);
    }

    @Override
    public final int hashCode()
    {
        return com.cardinalcommerce.a.d.d(bytes);
    }

    @Override
    public final String toString()
    {
        // Converts the bytes with StringConversions.fromByteArray, not as hex.
        return StringConversions.fromByteArray(bytes);
    }
}
