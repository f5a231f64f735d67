/*
 * Data class of optional loyalty member form values; every field defaults to null, so callers pass
 * only the values they have by name.
 */
package nz.co.garlerex.android.movie.abc.feature.socialsignon.model

import org.joda.time.DateTime

data class DefaultLoyaltyFormFields(
   val firstName: String? = null,
   val lastName: String? = null,
   val email: String? = null,
   val nationalId: String? = null,
   val address: String? = null,
   val userName: String? = null,
   val externalId: String? = null,
   val mobilePhone: String? = null,
   val homePhone: String? = null,
   val dateOfBirth: DateTime? = null,
   val gender: String? = null,
   val clubId: String? = null,
   val preferredSite: Int? = null
)
