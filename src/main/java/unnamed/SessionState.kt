/*
 * Reader of session state that also exposes its JSON config and serializable state.
 */
package unnamed

interface SessionState : StateReader, StateStructureReader {
    val config: SerializableJson
    val state: SerializableBase
}
