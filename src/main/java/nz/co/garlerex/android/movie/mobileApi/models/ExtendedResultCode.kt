/*
 * Maps integer result codes to named outcomes of ordering, payment, loyalty, voucher and booking
 * operations. Each constant carries its integer in value. findByAbbr turns a raw integer back into
 * a constant by scanning all constants, and falls back to Unknown for any integer not listed.
 */
package nz.co.garlerex.android.movie.mobileApi.models

enum class ExtendedResultCode(val value: Int) {
    /**
     * Codes 0 through 98 run in declaration order, so ordinal equals value up to 98, but callers
     * should match on value because the later constants break that.
     */
    OK(0),
    UnexpectedError(1),
    DBError(2),
    MembershipError(3),
    InvalidRequestData(4),
    CinemaConnectError(5),
    LoyaltyConnectError(6),
    InsufficientPoints(7),
    SeatsUnavailable(8),
    FailedSeatDataRetrieve(9),
    FailedOrderValueProcess(10),
    PrepareOrderForCompleteError(11),
    PaymentDeclined(12),
    PaymentSystemError(13),
    PostChargeCommitError(14),
    UnpaidBookingsDisallowed(15),
    VouchersDisallowed(16),
    MemberNotFound(17),
    MemberPasswordIncorrect(18),
    LoyaltyTimeout(19),
    LoyaltyUserNameAlreadyExists(20),
    LoyaltyNotSupportedAtCinema(21),
    MemberEmailIncorrect(22),
    MemberLoginResetDisallowed(23),
    PaymentSuccessWithErrors(24),
    PaymentVoidSuccessPostCommit(25),
    PaymentVoidSuccessPreCommit(26),
    PaymentVoidSuccessPayTotalMismatch(27),
    FailedToAllocateCard(28),
    VoucherPinRequired(29),
    VoucherNotValid(30),
    CouldNotAllocateContiguousSeats(31),
    VoucherPinIncorrect(32),
    DuplicateVoucher(33),
    NoLoyaltyMember(34),
    InvalidTicketRecognitionPair(35),
    OrderInitFailed(36),
    CardWalletAccessTokenInvalid(37),
    InsecureCardWalletAccess(38),
    RefundBookingFailed(39),
    IncorrectBookingMode(40),
    AddressNotFound(41),
    InvalidAddressModuleConfiguration(42),
    OfflinePaymentsDisabled(43),
    BookingRefundsDisabled(44),
    ExternalPaymentsDisabled(45),
    EmailChangeAlreadyVerified(46),
    BookingDoesNotExist(47),
    BookingIsNotUnpaid(48),
    BookingAlreadyCancelled(49),
    SessionUnavailable(50),
    TicketsNotOnSale(51),
    LoyaltyMemberIsBannedFromMakingUnpaidBookings(52),
    UnableToRetrieveBookingPrintStream(53),
    IncompatibleOrderPurchaseType(54),
    ActiveTabUsingIdentifierAlreadyExists(55),
    PaymentsProcessed(56),
    PaymentErrorPreCommit(57),
    LoyaltyPaymentDetailsDontMatchLoggedInMember(58),
    ThirdPartyMemberTicketNotApproved(59),
    NumberOfVoucherRedemptionsExceeded(60),
    OrderCannotBeUniquelyIdentified(61),
    OrderDoesNotExist(62),
    OrderHasBeenRefunded(63),
    TicketPriceOverrideDisallowed(64),
    BookingFeeOverrideDisallowed(65),
    CompleteOrderWithoutPerformingPaymentDisallowed(66),
    SeatMapRequestedForSoldOutSession(67),
    TicketTypeNotFound(68),
    PaymentValueNotEqualOrderTotal(69),
    BookingFeeOverrideMustBeProvided(70),
    ConnectApiTokenNotSpecified(71),
    ConnectApiTokenInvalid(72),
    SiteNotFound(73),
    SiteApiRouterSettingsInvalid(74),
    SiteApiRouterSettingsNotFound(75),
    VenueFacilityNotFoundForSite(76),
    VenueFacilitiesNotRetrievedForSite(77),
    BookingNotFound(78),
    ConnectApiTokenForbidden(79),
    BookingPaymentDataMismatch(80),
    PaymentDoesNotExist(81),
    WebPaymentModuleConnectionFailed(82),
    OrderIsAlreadyBeingCompleted(83),
    TicketBookingFeeOverrideDisallowed(84),
    ProcessDefinitionNotFoundForId(85),
    CinemaPaymentVoidFailed(86),
    SelectedSeatsInvalidForTickets(87),
    DeviceTokenMissing(88),
    PhoneNumberMissing(89),
    PaymentNotStarted(90),
    FailedLoyaltyMembershipActivation(91),
    OrderLockedForAsynchronousCompletion(92),
    DealDoesNotExist(93),
    VssUpdateOrderFailed(94),
    DealCannotBeApplied(95),
    LoyaltyCardPinNumberRequired(96),
    LoyaltyCardNumberRequired(97),
    ExternalCardWalletUnavailable(98),
    /**
     * The codes jump here from the contiguous 0–98 range to five-digit values; findByAbbr compares
     * values directly, so these need no particular position.
     */
    CannotPerformLoyaltyPointsPaymentWithAnotherMembersPoints(10308),
    InsufficientLoyaltyRecognitionQuantityAvailable(10701),

    /**
     * Unknown's -1 is both its own match and the fallback for every unlisted integer, so a
     * returned Unknown cannot show whether -1 or an unrecognised code was passed.
     */
    Unknown(-1);

    companion object {
        /**
         * Walks values() in declaration order over all 102 constants and returns the one whose
         * value equals abbr; no two constants share a value, so at most one can match. For
         * example, findByAbbr(12) gives PaymentDeclined and findByAbbr(99) gives Unknown. values()
         * builds a fresh array on each call.
         */
        fun findByAbbr(abbr: Int): ExtendedResultCode {
            for (code in values()) {
                if (code.value == abbr) {
                    return code
                }
            }
            return Unknown
        }
    }
}
