/*
 * Primitive DER value holding a byte array. encode writes tag byte 26, then the length, then the
 * bytes, and encodedLength predicts that total size.
 */
package unnamed;

import java.io.IOException;

public final class OctetStringValue extends DerPrimitive 
{
    public final byte[] bytes;

    public OctetStringValue(byte[] bytes )
    {
        // The array is kept by reference, so later changes to it alter the encoding, hash and
        // equality.
        this.bytes = bytes;
    }

    @Override
    public final void encode(final DerWriter writer) throws IOException {
        writer.writeByte(26);
        writer.writeLength(bytes.length);
        writer.out.write(this.bytes);
    }

    @Override
    public int hashCode()
    {
        return com.cardinalcommerce.a.d.d(this.bytes);
    }

    @Override
    public int encodedLength() {
        // One tag byte plus the length field plus the contents; five bytes give 1 +
        // lengthFieldSize(5) + 5.
        return EncodingLengths.lengthFieldSize(this.bytes.length) + 1 + this.bytes.length;
    }

    @Override
    public boolean valueEquals(DerPrimitive o)
    {
        if (!(o instanceof OctetStringValue))
        {
            // Any other DerPrimitive type is unequal. Two instances are compared by passing both
            // byte arrays to d.a.
            return false;
        }

        OctetStringValue other = (OctetStringValue)o;

        return com.cardinalcommerce.a.d.a(this.bytes, other.bytes);
    }

    @Override
    public boolean isConstructed(){
        return false;
    }

    @Override
    public String toString(){
        return ByteStrings.fromBytes(this.bytes);
    }
}
