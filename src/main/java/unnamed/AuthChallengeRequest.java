/*
 * Holds a versioned challenge request of two integers and five byte arrays, and converts it to and
 * from a seven-element encoded sequence. The encoding method and the decoding constructor use the
 * same fixed element order, so a change to one must be matched in the other.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Vector;

public final class AuthChallengeRequest extends EncodableStructure {
    public final int version;
    public final int index;
    public final byte[] counterBytes;
    public final byte[] seed;
    public final byte[] state;
    public final byte[] firstKey;
    public final byte[] secondKey;

    public AuthChallengeRequest(int version, int index, Counter counter, SeedSource seedSource, KeyBytes firstKey, KeyBytes secondKey, StateBlob stateBlob) {
        this.version = version;
        this.index = index;
        // For example, a counter value of 0x01020304 becomes the bytes 04 03 02 01, and the
        // decoding constructor keeps those raw bytes without turning them back into a number.
        int counterValue = counter.value;
        // Little-endian encoding of the counter value
        this.counterBytes = new byte[]{(byte) counterValue, (byte) (counterValue >>> 8), (byte) (counterValue >>> 16), (byte) (counterValue >>> 24)};
        this.seed = seedSource.getBytes();
        this.state = stateBlob.getBytes();
        this.firstKey = firstKey.getBytes();
        this.secondKey = secondKey.getBytes();
    }

    /**
     * Appends version and index as integer elements, then counter, seed, first key, second key and
     * state as octet elements in that order, and wraps them in a SequenceMessage.
     */
    @Override
    public final PrimitiveElement onCReqSuccess() {
        com.cardinalcommerce.a.d elements = new com.cardinalcommerce.a.d();
        IntegerElement integerElement = new IntegerElement(this.version);
        Vector vector = elements.a;
        vector.addElement(integerElement);
        vector.addElement(new IntegerElement(this.index));
        vector.addElement(new DerEncodedPrimitive(this.counterBytes));
        vector.addElement(new DerEncodedPrimitive(this.seed));
        vector.addElement(new DerEncodedPrimitive(this.firstKey));
        vector.addElement(new DerEncodedPrimitive(this.secondKey));
        vector.addElement(new DerEncodedPrimitive(this.state));
        return new SequenceMessage(elements);
    }

    public AuthChallengeRequest(com.cardinalcommerce.a.f sequence) {
        IntegerElement versionElement = (IntegerElement) sequence.init(0);
        // BigInteger reads the bytes as a signed big-endian value, and intValue keeps only its low
        // 32 bits.
        this.version = new BigInteger(versionElement.bytes).intValue();
        IntegerElement indexElement = (IntegerElement) sequence.init(1);
        this.index = new BigInteger(indexElement.bytes).intValue();
        this.counterBytes = ((BaseDerValue) sequence.init(2)).getOctets();
        this.seed = ((BaseDerValue) sequence.init(3)).getOctets();
        this.firstKey = ((BaseDerValue) sequence.init(4)).getOctets();
        this.secondKey = ((BaseDerValue) sequence.init(5)).getOctets();
        this.state = ((BaseDerValue) sequence.init(6)).getOctets();
    }
}
