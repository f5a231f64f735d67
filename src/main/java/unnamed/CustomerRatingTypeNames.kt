package unnamed

/** A customer rating type's settings, under the names the launch data gives it. */
typealias CustomerRatingType = CustomerRatingTypeModel

/** The OData list of customer rating types, under the name the launch data gives it. */
typealias CustomerRatingTypes = CustomerRatingTypesODataResponse
