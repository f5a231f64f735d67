/*
 * Reads and writes a 32-bit int as four bytes starting at offset, in big-endian or little-endian
 * order. Each method touches bytes offset to offset+3, so offset+3 must lie inside the array or an
 * ArrayIndexOutOfBoundsException is thrown.
 */
package unnamed;

public abstract class ByteUtils
{
	public static int readIntLittleEndian(final int offset, final byte[] bytes) {
		final int byte0 = bytes[offset] & 0xFF;
		final int pos1 = offset + 1;
		final int low16 = byte0 | (bytes[pos1] & 0xFF) << 8;
		final int pos2 = pos1 + 1;
		// The top byte needs no 0xFF mask, because shifting it left by 24 drops its sign-extension
		// bits; e.g. bytes 01 00 00 80 give 0x80000001.
		return low16 | (bytes[pos2] & 0xFF) << 16 | bytes[pos2 + 1] << 24;
	}
	
	public static void writeIntBigEndian(final int value, final int offset, final byte[] bytes) {
		bytes[offset] = (byte)(value >>> 24);
		final int pos1 = offset + 1;
		bytes[pos1] = (byte)(value >>> 16);
		final int pos2 = pos1 + 1;
		bytes[pos2] = (byte)(value >>> 8);
		bytes[pos2 + 1] = (byte)value;
	}
	
	public static void writeIntLittleEndian(final int value, final int offset, final byte[] bytes) {
		bytes[offset] = (byte)value;
		final int pos1 = offset + 1;
		bytes[pos1] = (byte)(value >>> 8);
		final int pos2 = pos1 + 1;
		bytes[pos2] = (byte)(value >>> 16);
		bytes[pos2 + 1] = (byte)(value >>> 24);
	}
	
	public static int readIntBigEndian(final int offset, final byte[] bytes) {
		// The mask is skipped here for the same reason: the shift by 24 keeps only the byte's own
		// eight bits.
		final int byte0 = bytes[offset] << 24;
		final int pos1 = offset + 1;
		final int high16 = byte0 | (bytes[pos1] & 0xFF) << 16;
		final int pos2 = pos1 + 1;
		return (high16 | (bytes[pos2] & 0xFF) << 8 | (bytes[pos2 + 1] & 0xFF));
	}
}
