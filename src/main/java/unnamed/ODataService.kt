package unnamed

/** The OData query builder, under the name the settings request gives it. */
typealias ODataService = ODataQueryBuilder
