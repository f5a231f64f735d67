/*
 * Holds a byte array and DER-encodes it as an OCTET STRING. Cardinal returns the byte count that
 * getInstance writes.
 */
package unnamed;

import java.io.IOException;

public final class DerEncodedPrimitive
extends BaseDerValue
{
	public DerEncodedPrimitive(CertRequestSource certRequestSource) throws IOException
	{
		super(certRequestSource.onCReqSuccess().configure("DER"));
	}

	@Override
	public final void getInstance(ASN1OutputStream asn1OutputStream) throws IOException
	{
		// Tag 4 (OCTET STRING), then the length, then the raw bytes.
		asn1OutputStream.write(4);
		final byte[] encodedData = this.value;
		final int length = encodedData.length;
		asn1OutputStream.writeLength(length);
		asn1OutputStream.os.write(encodedData);
	}

	@Override
	public final int Cardinal()
	{
		final byte[] array = this.value;
		final int length = array.length;
		// One tag byte, plus the size of the encoded length field, plus the content bytes; this
		// matches getInstance's three writes.
		return LengthEncoder.encodedLengthSize(length) + 1 + length;
	}

	@Override
	public final boolean configure()
	{
		return false;
	}

	public DerEncodedPrimitive(byte[] data)
	{
		super(data);
	}
}
