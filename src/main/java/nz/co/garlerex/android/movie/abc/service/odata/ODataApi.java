/*
 * Declares the OData reads the app needs: advertising, attributes, customer rating types, loyalty
 * data and site groups. Each call returns an RxJava Single that emits one result or one error.
 * Only the two advertising calls take a region code, and it may be null.
 */
package nz.co.garlerex.android.movie.abc.service.odata;

import androidx.annotation.Nullable;

import java.util.List;

import nz.co.garlerex.android.movie.mobileApi.models.SiteGroupEntity;

import unnamed.AdvertisingMedia;
import unnamed.AdvertisingProfile;
import unnamed.Club;
import unnamed.CustomerRatingTypesODataResponse;
import unnamed.LoyaltyCinema;
import unnamed.MemberFieldSettings;
import unnamed.LoyaltySettings;
import io.reactivex.Single;
import unnamed.SortedItem;

public interface ODataApi {
   /**
    * Media is fetched for the given advertising profile ids; an empty list places no filter on the
    * query.
    */
   Single<List<AdvertisingMedia>> getAdvertisingMedia(List<String> profileIds, @Nullable String regionCode);

   Single<List<AdvertisingProfile>> getAdvertisingProfiles(@Nullable String regionCode);

   Single<List<SortedItem>> getAttributes();

   Single<CustomerRatingTypesODataResponse> getCustomerRatingTypes();

   Single<List<LoyaltyCinema>> getLoyaltyCinemas();

   Single<List<Club>> getLoyaltyClubs();

   Single<MemberFieldSettings> getLoyaltyMemberFieldSettings();

   Single<LoyaltySettings> getLoyaltySettings();

   Single<List<SiteGroupEntity>> getSiteGroups();
}
