/*
 * A shorter form of the challenge request that carries only version, index and a state blob,
 * encoded as a three-element sequence and decoded from one in the same order.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Vector;

public final class CompactChallengeRequest extends EncodableStructure {
    public final int version;
    public final int index;
    public final StateBlob state;

    public CompactChallengeRequest(int version, int index, StateBlob stateBlob) {
        this.version = version;
        this.index = index;
        // Stores a new StateBlob built from the argument rather than the argument itself.
        this.state = new StateBlob(stateBlob);
    }

    @Override
    public final PrimitiveElement onCReqSuccess() {
        com.cardinalcommerce.a.d elements = new com.cardinalcommerce.a.d();
        IntegerElement integerElement = new IntegerElement(this.version);
        Vector vector = elements.a;
        vector.addElement(integerElement);
        vector.addElement(new IntegerElement(this.index));
        vector.addElement(new DerEncodedPrimitive(this.state.getBytes()));
        return new SequenceMessage(elements);
    }

    public CompactChallengeRequest(com.cardinalcommerce.a.f sequence) {
        IntegerElement versionElement = (IntegerElement) sequence.init(0);
        this.version = new BigInteger(versionElement.bytes).intValue();
        IntegerElement indexElement = (IntegerElement) sequence.init(1);
        this.index = new BigInteger(indexElement.bytes).intValue();
        // The element at position 2 is cast to BaseDerValue, and its octets are wrapped in a new
        // StateBlob.
        this.state = new StateBlob(((BaseDerValue) sequence.init(2)).getOctets());
    }
}
