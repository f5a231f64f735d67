/*
 * Holds one fixed bit pattern as an Instruction linked after prev. Writing it emits the low bits
 * of value through the BitWriter, and toString shows them as a zero-padded binary string.
 */
package unnamed;

public final class BitInstruction extends Instruction {
    public final short value;
    public final short bits;

    public BitInstruction(Instruction prev, int value, int bits) {
        super(prev);
        this.value = (short) value;
        this.bits = (short) bits;
    }

    @Override
    public final void writeTo(BitWriter w, byte[] stream) {
        w.writeBits(this.value, this.bits);
    }

    @Override
    public final String toString() {
        short value = this.value;
        short bits = this.bits;
        // Setting bit number bits above the masked value keeps leading zeros in toBinaryString,
        // and substring(1) then drops that marker bit. For example, value 5 with bits 4 gives
        // 10101, which prints as <0101>.
        return '<' + Integer.toBinaryString((value & ((1 << bits) - 1)) | (1 << bits)).substring(1) + '>';
    }
}
