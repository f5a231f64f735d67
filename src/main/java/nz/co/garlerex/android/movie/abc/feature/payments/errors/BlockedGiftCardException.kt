package nz.co.garlerex.android.movie.abc.feature.payments.errors

/**
 * This error indicates that the gift card was refused
 * as blocked, after too many failed attempts or by its issuer.
 */
class BlockedGiftCardException : GiftCardException()
