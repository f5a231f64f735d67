/*
 * An empty abstract base parameterized by a protobuf message type and a value type.
 */
package unnamed;

public abstract class ProtoExtension<ContainingType extends com.google.protobuf.MessageLite, Type> {}
