/*
 * Chooses between the V1 and V2 login calls on LoyaltyRepositoryImpl, using the login type and a
 * pair of flags.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import io.reactivex.SingleSource
import unnamed.LoyaltyMember
import kotlin.Pair

internal class LoyaltyRepositoryImplLogin1
(
  private val type: LoyaltyRepository.LoyaltyLoginType,
  private val repository: LoyaltyRepositoryImpl,
  private val login: String,
  private val password: String,
  private val automaticLogin: Boolean
) : Function1<Pair<Boolean, Boolean>, SingleSource<out LoyaltyMember?>> {
  // On the anonymous path only `second` matters: true leads to loginV2 with flag true, mapped by
  // LoyaltyRepositoryImplLoginMapper1. On the other path, either flag being true leads to loginV2
  // with flag false, mapped by LoyaltyRepositoryImplLoginMapper2. Both false falls back to
  // loginV1. Example: the pair (true, false) gives loginV1 for an anonymous type but loginV2
  // otherwise.
  override fun invoke(ps: Pair<Boolean, Boolean>): SingleSource<LoyaltyMember?> {
    val (first: Boolean, second: Boolean?) = ps
    if (type.isAnonymous()) {
      if (second!!) {
        val request = repository.buildAuthenticateV2Request(
            login, password, type)
        return repository.loginV2(request, true).map {
          LoyaltyRepositoryImplLoginMapper1.invoke(it)
        }
      } else {
        return repository.loginV1(login, password, type, automaticLogin)
      }
    } else {
      if (second!! || first) {
        val request = repository.buildAuthenticateV2Request(
            login, password, type)
        return repository.loginV2(request, false)
            .map { LoyaltyRepositoryImplLoginMapper2.invoke(it) }
      } else {
        return repository.loginV1(login, password, type,
            automaticLogin)
      }
    }
  }
}
