package unnamed

/**
 * Results returned from OData query.
 * @property value List of [CustomerRatingTypeModel] objects
 */
public data class CustomerRatingTypesODataResponse(val value: List<CustomerRatingTypeModel>)
