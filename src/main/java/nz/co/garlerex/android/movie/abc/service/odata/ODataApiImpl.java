/*
 * Runs OData GET requests through a shared Volley RequestQueue and exposes each result as an
 * RxJava Single. Most reads follow one path. A SingleCreate wraps an ODataSubscriber, and on
 * subscribe a request* method builds the query URL from the OData base in ConnectivitySettings. It
 * then enqueues a VistaVolleyGetRequest whose two VolleyResponseDispatcher listeners carry
 * matching success and error kind numbers, and the dispatcher calls back into the static handlers.
 * The advertising reads instead chain a deferred URL, a region-aware fetch and a
 * ResponseConverter. The public static methods are the bridges those helper classes use to reach
 * the private members.
 */
package nz.co.garlerex.android.movie.abc.service.odata;

import androidx.annotation.Nullable;

import com.android.volley.RequestQueue;

import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import nz.co.garlerex.android.framework.odata.models.SiteGroup2;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.AppSettings;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.ConnectivitySettings;
import nz.co.garlerex.android.movie.abc.service.volley.requests.VistaVolleyGetRequest;
import nz.co.garlerex.android.movie.mobileApi.models.SiteGroupEntity;

import unnamed.AdvertisingMedia;
import unnamed.AdvertisingProfile;
import unnamed.Club;
import unnamed.CustomerRatingTypesODataResponse;
import unnamed.CustomerRatingTypeModel;
import io.reactivex.internal.operators.single.SingleDefer;
import com.google.inject.Inject;
import unnamed.LoyaltyCinema;
import unnamed.MemberFieldSettings;
import unnamed.LoyaltySettings;
import unnamed.MultiCallback;
import unnamed.ODataMapper;
import unnamed.ODataQuery;
import unnamed.ODataQueryBuilder;
import unnamed.ODataSubscriber;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import unnamed.SortedItem;
import com.google.common.base.Strings;
import unnamed.TaskDispatcher;

public class ODataApiImpl implements ODataApi {
   private final RequestQueue requestQueue;
   private final AppSettings appSettings;

   private final ConnectivitySettings connectivitySettings;

   @Inject
   public ODataApiImpl(ConnectivitySettings connectivitySettings, RequestQueue requestQueue, AppSettings appSettings) {
      this.connectivitySettings = connectivitySettings;
      this.requestQueue = requestQueue;
      this.appSettings = appSettings;
   }

   /**
    * Default headers never carry a region code, because null fails the region check in
    * createHeaders.
    */
   private Map<String, String> createDefaultHeaders() {
      return createHeaders(null);
   }

   /**
    * Four fixed JSON/OData headers are always sent. The API token and the region code are added
    * only when they are non-null and non-empty.
    */
   private Map<String, String> createHeaders(@Nullable String regionCode) {
      Map<String, String> headers = new HashMap<>();
      headers.put("Content-Type", "application/json");
      headers.put("Accept", "application/json");
      headers.put("DataServiceVersion", "2.0");
      headers.put("Prefer", "return-content");
      String apiToken = connectivitySettings.getConnectApiToken();
      if (!Strings.isNullOrEmpty(apiToken)) {
         headers.put("ConnectApiToken", apiToken);
      }
      if (!Strings.isNullOrEmpty(regionCode)) {
         headers.put("Connect-Region-Code", regionCode);
      }
      return headers;
   }

   // Entry points used by the callback classes to reach the private request and response handlers.

   public static void startLoyaltyMemberFieldSettings(ODataApiImpl impl, SingleEmitter emitter) {
      impl.requestLoyaltyMemberFieldSettings(emitter);
   }

   public static void startAttributes(ODataApiImpl impl, SingleEmitter emitter) {
      impl.requestAttributes(emitter);
   }

   public static SingleSource loadAdvertisingProfiles(ODataApiImpl impl, String regionCode, String url) {
      return impl.fetchAdvertisingProfiles(regionCode, url);
   }

   public static List toAdvertisingProfileList(AdvertisingProfileODataResponse response) {
      return convertAdvertisingProfiles(response);
   }

   public static void deliverLoyaltyClubs(SingleEmitter emitter, ClubODataResponse response) {
      handleLoyaltyClubsResponse(emitter, response);
   }

   public static SingleSource loadAdvertisingMedia(ODataApiImpl impl, String regionCode, String url) {
      return impl.fetchAdvertisingMedia(regionCode, url);
   }

   public static void deliverSiteGroups(SingleEmitter emitter, SiteGroupsODataResponse response) {
      handleSiteGroupsResponse(emitter, response);
   }

   public static void startLoyaltyCinemas(ODataApiImpl impl, SingleEmitter emitter) {
      impl.requestLoyaltyCinemas(emitter);
   }

   public static void deliverLoyaltyCinemas(SingleEmitter emitter, LoyaltyCinemaODataResponse response) {
      handleLoyaltyCinemasResponse(emitter, response);
   }

   public static void startSiteGroups(ODataApiImpl impl, SingleEmitter emitter) {
      impl.requestSiteGroups(emitter);
   }

   public static void deliverAttributes(SingleEmitter emitter, AttributeODataResponse response) {
      handleAttributesResponse(emitter, response);
   }

   public static SingleSource createAdvertisingMediaRequest(ODataApiImpl impl, List list) {
      return impl.buildAdvertisingMediaRequest(list);
   }

   public static void startLoyaltySettings(ODataApiImpl impl, SingleEmitter emitter) {
      impl.requestLoyaltySettings(emitter);
   }

   public static void startCustomerRatingTypes(ODataApiImpl impl, SingleEmitter emitter) {
      impl.requestCustomerRatingTypes(emitter);
   }

   public static List toAdvertisingMediaList(AdvertisingMediaODataResponse response) {
      return convertAdvertisingMedia(response);
   }

   public static void startLoyaltyClubs(ODataApiImpl impl, SingleEmitter emitter) {
      impl.requestLoyaltyClubs(emitter);
   }

   public static void startRequestGet(ODataApiImpl impl, String url, Class clazz, Map headers,
         SingleEmitter emitter) {
      impl.requestGetWithCallbacks(url, clazz, headers, emitter);
   }

   /**
    * Joins one equality clause per profile id with " or ". For example, ids a and b give
    * "AdvertisingProfileId eq 'a' or AdvertisingProfileId eq 'b'".
    */
   private SingleSource buildAdvertisingMediaRequest(List<String> profileIds) {
      StringBuilder builder = new StringBuilder();
      for (String item : profileIds) {
         if (builder.length() > 0) {
            builder.append(" or ");
         }
         builder.append(String.format("AdvertisingProfileId eq '%s'", item));
      }
      String baseOdataUrl = connectivitySettings.getODataUrl();
      ODataQuery oDataQuery = new ODataQueryBuilder(baseOdataUrl).from(AdvertisingMedia.class, "AdvertisingMediaSets");
      // An empty id list produces an empty builder, so the filter becomes null instead of an empty
      // string.
      oDataQuery.filter = builder.toString().isEmpty() ? null : builder.toString();
      String url = oDataQuery.build();
      // The URL is wrapped in a Single so it can be flat-mapped into the fetch step of
      // getAdvertisingMedia.
      return Single.just(url);
   }

   /**
    * The region code goes into the headers, not the URL, so the same URL serves every region.
    */
   private SingleSource fetchAdvertisingMedia(String regionCode, String url) {
      return requestGet(url, AdvertisingMediaODataResponse.class, createHeaders(regionCode));
   }

   /**
    * Binds ODataResponse to one element type, so a concrete Class object can be passed to the
    * request. The other inner response classes follow the same pattern.
    */
   public class AdvertisingMediaODataResponse extends ODataResponse<AdvertisingMedia> {
      private AdvertisingMediaODataResponse() {}
   }

   /**
    * The response array is copied into a new ArrayList, so the caller gets a list that can be
    * resized.
    */
   private static List convertAdvertisingMedia(AdvertisingMediaODataResponse response) {
      return new ArrayList<>(Arrays.asList(response.value));
   }

   public class AdvertisingProfileODataResponse extends ODataResponse<AdvertisingProfile> {
      private AdvertisingProfileODataResponse() {}
   }

   private static List convertAdvertisingProfiles(AdvertisingProfileODataResponse response) {
      return new ArrayList<>(Arrays.asList(response.value));
   }

   private SingleSource fetchAdvertisingProfiles(String regionCode, String url) {
      return requestGet(url, AdvertisingProfileODataResponse.class, createHeaders(regionCode));
   }

   public class AttributeODataResponse extends ODataResponse<SortedItem> {
      private AttributeODataResponse() {}
   }

   /**
    * Arrays.asList gives a fixed-size list backed by the response array, unlike the ArrayList
    * copies made by the other list handlers.
    */
   private static void handleAttributesResponse(
         SingleEmitter emitter, ODataApiImpl.AttributeODataResponse response) {
      emitter.onSuccess(Arrays.asList(response.value));
   }

   private void requestAttributes(SingleEmitter emitter) {
      String baseOdataUrl = connectivitySettings.getODataUrl();
      ODataQuery oDataQuery = new ODataQueryBuilder(baseOdataUrl).from(SortedItem.class, "Attributes");
      // Keeps only attributes whose SalesChannels contain this client's class. For example, client
      // class "X" gives substringof('X',SalesChannels).
      oDataQuery.filter = String.format("substringof('%s',SalesChannels)", connectivitySettings.getClientClass());
      oDataQuery.orderBy = "Description";
      String url = oDataQuery.build();
      // Success goes to dispatcher kind 1, which calls deliverAttributes. Failure goes to kind 9,
      // which calls tryOnError.
      requestQueue.add(new VistaVolleyGetRequest(
            url,
            ODataApiImpl.AttributeODataResponse.class,
            new VolleyResponseDispatcher(emitter, 1),
            new VolleyResponseDispatcher(emitter, 9),
            createDefaultHeaders()));
   }

   private void requestCustomerRatingTypes(SingleEmitter emitter) {
      String baseUrl = connectivitySettings.getODataUrl();
      ODataQuery oDataQuery = new ODataQueryBuilder(baseUrl).from(CustomerRatingTypeModel.class, "CustomerRatingTypes");
      String url = oDataQuery.build();
      // Success kind 10 emits the parsed CustomerRatingTypesODataResponse unchanged, with no list
      // conversion.
      requestQueue.add(new VistaVolleyGetRequest<>(
            url,
            CustomerRatingTypesODataResponse.class,
            new VolleyResponseDispatcher(emitter, 10),
            new VolleyResponseDispatcher(emitter, 11),
            createDefaultHeaders()));
   }

   public class LoyaltyCinemaODataResponse extends ODataResponse<LoyaltyCinema> {
      private LoyaltyCinemaODataResponse() {}
   }

   private static void handleLoyaltyCinemasResponse(
         SingleEmitter emitter, ODataApiImpl.LoyaltyCinemaODataResponse response) {
      emitter.onSuccess(new ArrayList<>(Arrays.asList(response.value)));
   }

   private void requestLoyaltyCinemas(SingleEmitter emitter) {
      String baseUrl = connectivitySettings.getODataUrl();
      ODataQuery oDataQuery = new ODataQueryBuilder(baseUrl).from(LoyaltyCinema.class, "LoyaltyCinemas");
      String url = oDataQuery.build();
      // Success kind 3 routes to deliverLoyaltyCinemas, and error kind 13 routes to tryOnError.
      requestQueue.add(new VistaVolleyGetRequest<LoyaltyCinemaODataResponse>(
            url,
            ODataApiImpl.LoyaltyCinemaODataResponse.class,
            new VolleyResponseDispatcher(emitter, 3),
            new VolleyResponseDispatcher(emitter, 13),
            createDefaultHeaders()));
   }

   public class ClubODataResponse extends ODataResponse<Club> {
      private ClubODataResponse() {}
   }

   private static void handleLoyaltyClubsResponse(SingleEmitter emitter, ODataApiImpl.ClubODataResponse response) {
      emitter.onSuccess(new ArrayList<>(Arrays.asList(response.value)));
   }

   private void requestLoyaltyClubs(SingleEmitter emitter) {
      String baseUrl = connectivitySettings.getODataUrl();
      ODataQuery oDataQuery = new ODataQueryBuilder(baseUrl).from(Club.class, "Clubs");
      String url = oDataQuery.build();
      // Success kind 2 routes to deliverLoyaltyClubs, and error kind 12 routes to tryOnError.
      requestQueue.add(new VistaVolleyGetRequest<>(
            url,
            ODataApiImpl.ClubODataResponse.class,
            new VolleyResponseDispatcher(emitter, 2),
            new VolleyResponseDispatcher(emitter, 12),
            createDefaultHeaders()));
   }

   private void requestLoyaltyMemberFieldSettings(SingleEmitter emitter) {
      String baseUrl = connectivitySettings.getODataUrl();
      ODataQuery query = new ODataQueryBuilder(baseUrl).from(MemberFieldSettings.class, "GetMemberFieldSettings");
      // The posType value from AppSettings is added as a parameter of the GetMemberFieldSettings
      // call.
      query.parameters.put("posType", appSettings.getPosType());
      String url = query.build();
      // The response is parsed straight into MemberFieldSettings, and success kind 7 emits it
      // unchanged.
      requestQueue.add(new VistaVolleyGetRequest<>(
            url,
            MemberFieldSettings.class,
            new VolleyResponseDispatcher(emitter, 7),
            new VolleyResponseDispatcher(emitter, 8),
            createDefaultHeaders()));
   }

   private void requestLoyaltySettings(SingleEmitter emitter) {
      String baseUrl = connectivitySettings.getODataUrl();
      ODataQuery query = new ODataQueryBuilder(baseUrl).from(LoyaltySettings.class, "GetLoyaltySettings");
      String url = query.build();
      // Success kind 5 emits the parsed LoyaltySettings unchanged.
      requestQueue.add(new VistaVolleyGetRequest<>(
            url,
            LoyaltySettings.class,
            new VolleyResponseDispatcher(emitter, 5),
            new VolleyResponseDispatcher(emitter, 6),
            createDefaultHeaders()));
   }

   public class SiteGroupsODataResponse extends ODataResponse<SiteGroup2> {
      private SiteGroupsODataResponse() {}
   }

   /**
    * Flattens each SiteGroup2 into a SiteGroupEntity that holds the group ID, the name and the IDs
    * of its cinemas. A Throwable raised during the conversion is passed to onError.
    */
   private static void handleSiteGroupsResponse(SingleEmitter emitter, ODataApiImpl.SiteGroupsODataResponse response) {
      List<SiteGroupEntity> list = new ArrayList<>();
      try {
         for (SiteGroup2 siteGroup : response.value) {
            SiteGroupEntity siteGroupEntity = new SiteGroupEntity(siteGroup.ID, siteGroup.Name);
            for (SiteGroup2.Cinema cinema : siteGroup.Cinemas) {
               siteGroupEntity.addCinemaId(cinema.ID);
            }
            list.add(siteGroupEntity);
         }
      } catch (Throwable e) {
         emitter.onError(e);
      }
      emitter.onSuccess(list);
   }

   private void requestSiteGroups(SingleEmitter emitter) {
      String baseUrl = connectivitySettings.getODataUrl();
      ODataQuery query = new ODataQueryBuilder(baseUrl).from(SiteGroup2.class, "SiteGroups");
      // Expanding Cinemas and selecting only the cinema ID, ID and Name asks for just the fields
      // handleSiteGroupsResponse reads.
      query.expand = "Cinemas";
      query.select = "Cinemas/ID,ID,Name";
      String url = query.build();
      // Success kind 0 routes to deliverSiteGroups, and error kind 4 routes to tryOnError.
      requestQueue.add(new VistaVolleyGetRequest<>(
            url,
            ODataApiImpl.SiteGroupsODataResponse.class,
            new VolleyResponseDispatcher(emitter, 0),
            new VolleyResponseDispatcher(emitter, 4),
            createDefaultHeaders()));
   }

   /**
    * Dispatcher kinds 14 and 15 fall to the default branches. On success the raw ODataResponse is
    * emitted with no conversion, and on failure the VolleyError is passed to tryOnError.
    */
   private void requestGetWithCallbacks(String url, Class clazz, Map<String, String> headers, SingleEmitter emitter) {
      requestQueue.add(new VistaVolleyGetRequest<>(
            url,
            clazz,
            new VolleyResponseDispatcher(emitter, 14),
            new VolleyResponseDispatcher(emitter, 15),
            headers));
   }

   /**
    * Performs a request to OData endpoint.
    *
    * @param url The URL to request from.
    * @param clazz The expected response class.
    * @param headers The custom headers to apply to the request.
    * @param <TResponse> The OData response type.
    */
   private <TResponse extends ODataResponse> Single<TResponse> requestGet(
         String url, Class<TResponse> clazz, Map<String, String> headers) {
      // Nothing is sent until the Single is subscribed. The MultiCallback receives the URL, class
      // and headers needed for that request.
      return new SingleCreate<>(new MultiCallback(15, this, clazz, headers, url));
   }

   /**
    * Performs a request to OData endpoint with the default headers.
    *
    * @param url The URL to request from.
    * @param clazz The expected response class.
    * @param <TResponse> The OData response type.
    */
   private <TResponse extends ODataResponse> Single<TResponse> requestGet(String url, Class<TResponse> clazz) {
      return requestGet(url, clazz, createDefaultHeaders());
   }

   @Override
   public Single<List<AdvertisingMedia>> getAdvertisingMedia(List<String> profileIds, @Nullable String regionCode) {
      // The URL is built lazily, at subscription, by the deferred task from the profile ids.
      SingleDefer urlSingle = new SingleDefer<>(new TaskDispatcher(10, this, profileIds));
      // Each URL is flat-mapped into a fetch that carries the region code in its headers.
      SingleFlatMap responseSingle = new SingleFlatMap<>(urlSingle, new ODataMapper(this, regionCode, 1));
      // Converter kind 1 turns the media response into a list.
      return new SingleMap<>(responseSingle, new ResponseConverter(1));
   }

   @Override
   public Single<List<AdvertisingProfile>> getAdvertisingProfiles(@Nullable String regionCode) {
      // The callable runs on each subscription, so the OData base URL is read when the Single is
      // subscribed rather than when this method is called.
      Callable callable = () -> {
         String baseUrl = connectivitySettings.getODataUrl();
         ODataQuery oDataQuery = new ODataQueryBuilder(baseUrl).from(AdvertisingProfile.class, "AdvertisingProfiles");
         oDataQuery.filter = "IsForMobile eq true";
         String url = oDataQuery.build();
         return Single.just(url);
      };
      SingleDefer urlSingle = new SingleDefer<>(callable);
      SingleFlatMap responseSingle = new SingleFlatMap<>(urlSingle, new ODataMapper(this, regionCode, 0));
      // Converter kind 0 turns the profile response into a list.
      return new SingleMap<>(responseSingle, new ResponseConverter(0));
   }

   @Override
   public Single<List<SortedItem>> getAttributes() {
      // The request is enqueued only when the Single is subscribed. Each getter below passes its
      // own kind number to ODataSubscriber.
      return new SingleCreate<>(new ODataSubscriber(this, 3));
   }

   @Override
   public Single<CustomerRatingTypesODataResponse> getCustomerRatingTypes() {
      return new SingleCreate<>(new ODataSubscriber(this, 1));
   }

   @Override
   public Single<List<LoyaltyCinema>> getLoyaltyCinemas() {
      return new SingleCreate<>(new ODataSubscriber(this, 5));
   }

   @Override
   public Single<List<Club>> getLoyaltyClubs() {
      return new SingleCreate<>(new ODataSubscriber(this, 6));
   }

   @Override
   public Single<MemberFieldSettings> getLoyaltyMemberFieldSettings() {
      return new SingleCreate<>(new ODataSubscriber(this, 2));
   }

   @Override
   public Single<LoyaltySettings> getLoyaltySettings() {
      return new SingleCreate<>(new ODataSubscriber(this, 0));
   }

   @Override
   public Single<List<SiteGroupEntity>> getSiteGroups() {
      return new SingleCreate<>(new ODataSubscriber(this, 4));
   }
}
