/*
 * Nine singleton kinds under one sealed base, so a when over SealedState can cover every case
 * without an else branch.
 */
package unnamed

sealed class SealedState : SerialKind() {
    object StateA : SealedState()
    object StateB : SealedState()
    object StateC : SealedState()
    object StateD : SealedState()
    object StateE : SealedState()
    object StateF : SealedState()
    object StateG : SealedState()
    object StateH : SealedState()
    object StateI : SealedState()
}
