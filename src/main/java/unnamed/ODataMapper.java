/*
 * An RxJava Function that turns a URL into whatever ODataApiImpl returns for it and the region
 * stored at construction; kind chooses which load runs.
 */
package unnamed;

import io.reactivex.functions.Function;

import nz.co.garlerex.android.movie.abc.service.odata.ODataApiImpl;

/**
 * Loads an advertising OData URL for a region: kind 0 the advertising profiles, kind 1 the
 * advertising media.
 */
public final class ODataMapper implements Function {

    public final ODataApiImpl api;
    public final String regionCode;
    public final int kind;

    public ODataMapper(ODataApiImpl api, String regionCode, int kind) {
        this.api = api;
        this.regionCode = regionCode;
        this.kind = kind;
    }

    @Override
    public Object apply(Object url) {
        switch (kind) {
            case 0:
                return ODataApiImpl.loadAdvertisingProfiles(api, regionCode, (String) url);
            // Every kind other than 0 loads media, not only 1.
            default:
                return ODataApiImpl.loadAdvertisingMedia(api, regionCode, (String) url);
        }
    }
}
