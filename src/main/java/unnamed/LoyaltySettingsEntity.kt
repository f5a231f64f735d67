package unnamed

/** The OData loyalty settings, under the name the settings domain model gives them. */
typealias LoyaltySettingsEntity = LoyaltySettings
