package nz.co.garlerex.android.movie.mobileApi.models

/**
 * Asks whether the feedback service can be reached; it carries no parameters.
 */
class GetFeedbackAvailabilityRequest
