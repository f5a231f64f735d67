/*
 * Carries the member card string for a ticket's third-party scheme.
 */
package nz.co.garlerex.android.framework.service.requests

data class SetTicketsThirdPartyMemberScheme(
    val memberCard: String
)
