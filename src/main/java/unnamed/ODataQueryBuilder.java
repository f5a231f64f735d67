/*
 * Keeps a service URL and a data service version and stamps both onto every new ODataQuery. Each
 * call returns a fresh query, so options set on one query never reach another.
 */
package unnamed;

/**
 * Starts queries of the OData service at a URL.
 */
public final class ODataQueryBuilder {

    private static final String DEFAULT_DATA_SERVICE_VERSION = "2.0";

    private final String serviceUrl;
    private final String dataServiceVersion;

    /**
     * Queries from this constructor carry version "2.0".
     */
    public ODataQueryBuilder(final String serviceUrl) {
        this(serviceUrl, DEFAULT_DATA_SERVICE_VERSION);
    }

    public ODataQueryBuilder(final String serviceUrl, final String dataServiceVersion) {
        this.serviceUrl = serviceUrl;
        this.dataServiceVersion = dataServiceVersion;
    }

    /**
     * A query of the entity set, whose entries are read as entityClass.
     */
    public <T> ODataQuery<T> from(final Class<T> entityClass, final String entitySet) {
        return new ODataQuery<>(entityClass, serviceUrl, entitySet, dataServiceVersion);
    }

    /**
     * Gives the same result as from.
     */
    public <T> ODataQuery<T> createQuery(final Class<T> entityClass, final String entitySet) {
        return from(entityClass, entitySet);
    }
}
