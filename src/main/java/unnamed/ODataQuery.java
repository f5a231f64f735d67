/*
 * Holds an entity set, its service URL and settable query options, and build turns them into one
 * URL string. Options are read only when build runs, so a change made after a build shows only in
 * the next one. getODataUrl returns the same as build.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A query of one entity set of an OData service. The public fields are the query options; a
 * null option is left out of the URL.
 */
public final class ODataQuery<T> {

    public final Class<T> entityClass;
    public final String serviceUrl;
    public final String entitySet;
    public String filter;
    public String orderBy;
    public String select;
    public String expand;
    /** Parameters of a service operation, such as GetLoyaltySettings?posType=... */
    public final Map<String, String> parameters = new LinkedHashMap<>();
    public String contentType = "application/json";
    public String dataServiceVersion;

    public ODataQuery(final Class<T> entityClass, final String serviceUrl, final String entitySet,
                      final String dataServiceVersion) {
        this.entityClass = entityClass;
        this.serviceUrl = serviceUrl;
        this.entitySet = entitySet;
        this.dataServiceVersion = dataServiceVersion;
    }

    /**
     * The URL of the query: the entity set under the service URL, then the parameters and the
     * options, each value URL-encoded.
     */
    public String build() {
        final StringBuilder url = new StringBuilder(serviceUrl);
        // Adds a slash only when it is missing, so "svc" and "svc/" both lead to "svc/Cinemas".
        if (!serviceUrl.endsWith("/")) {
            url.append('/');
        }
        url.append(entitySet);
        // Works on a copy, so build never changes the public map; parameters come first in
        // insertion order, and a parameter with an option's key, such as "$filter", keeps its
        // place but takes the option's value.
        final Map<String, String> query = new LinkedHashMap<>(parameters);
        if (filter != null) {
            query.put("$filter", filter);
        }
        if (orderBy != null) {
            query.put("$orderby", orderBy);
        }
        if (select != null) {
            query.put("$select", select);
        }
        if (expand != null) {
            query.put("$expand", expand);
        }
        // Always set to json, so every URL has at least one pair and therefore a '?'.
        query.put("$format", "json");
        char separator = '?';
        for (Map.Entry<String, String> entry : query.entrySet()) {
            // Only values are encoded and keys go in as given: the filter Id eq '1' becomes
            // $filter=Id%20eq%20%271%27.
            url.append(separator).append(entry.getKey()).append('=').append(encode(entry.getValue()));
            separator = '&';
        }
        return url.toString();
    }

    public String getODataUrl() {
        return build();
    }

    private static String encode(final String value) {
        try {
            // URLEncoder writes a space as '+', which becomes %20 here; a literal '+' has already
            // become %2B, so only spaces change.
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
