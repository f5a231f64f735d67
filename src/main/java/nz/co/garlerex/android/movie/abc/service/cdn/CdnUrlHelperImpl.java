/*
 * Builds CdnUrl values for each kind of image the app shows. Each one joins the CDN base address,
 * read from ConnectivitySettings on every call, with a fixed media path for the entity kind and an
 * image id. Attribute and rating icons also get a "referenceScheme=Global" query. Cinema and film
 * ids that start with "surrogate:" are replaced by null. Concession images use the hopk value in
 * place of the item id whenever hopk is non-empty.
 */
package nz.co.garlerex.android.movie.abc.service.cdn;

import androidx.annotation.NonNull;

import nz.co.garlerex.android.movie.abc.dataprovider.settings.ConnectivitySettings;
import nz.co.garlerex.android.movie.abc.feature.concessions.PurchasableConcession;
import nz.co.garlerex.android.movie.abc.models.BookingConcession;

import com.google.inject.Inject;
import unnamed.StringChecks;

public class CdnUrlHelperImpl implements CdnUrlHelper {

   private final ConnectivitySettings settings;

   @Inject
   public CdnUrlHelperImpl(ConnectivitySettings settings) {
      this.settings = settings;
   }

   /**
    * The base is read from settings on each call rather than cached, so a changed CDN setting
    * applies to the next URL built.
    */
   private String getCdnPath() {
      return settings.getCdnUrl();
   }

   @Override
   public CdnUrl createUrlForAdvertisementImage(String advertisementId) {
      return new CdnUrl(getCdnPath(),
            "/media/entity/get/AdvertisingProfileItem/",
            advertisementId);
   }

   @Override
   public CdnUrl createUrlForAttributeImage(String imageId) {
      return new CdnUrl(getCdnPath(), "/media/entity/get/AttributeIconGraphic/", imageId, "referenceScheme=Global");
   }

   @Override
   public CdnUrl createUrlForBookingConcessionImage(BookingConcession concession) {
      String imageId = concession.itemId;
      String hopk = concession.hopk;
      // hopk takes priority over the item id. For example, itemId "A" with hopk "B" gives "B",
      // while an empty hopk keeps "A".
      if (!StringChecks.isEmpty(hopk)) {
         imageId = hopk;
      }
      return new CdnUrl(getCdnPath(), "/media/entity/get/Concessions/", imageId);
   }

   @Override
   public CdnUrl createUrlForCinemaImage(String imageId) {
      // Ids with the "surrogate:" prefix are not passed on, so CdnUrl receives null as the image
      // id for them.
      if (imageId != null && imageId.startsWith("surrogate:")) {
         imageId = null;
      }
      return new CdnUrl(getCdnPath(), "/media/entity/get/Cinemas/", imageId);
   }

   @Override
   public CdnUrl createUrlForConcessionImage(PurchasableConcession concession) {
      String imageId = concession.getId();
      String hopk = concession.getHopk();
      if (!StringChecks.isEmpty(hopk)) {
         imageId = hopk;
      }
      return new CdnUrl(getCdnPath(), "/media/entity/get/Concessions/", imageId);
   }

   @Override
   public CdnUrl createUrlForDealImage(String imageId) {
      return new CdnUrl(getCdnPath(), "/media/entity/get/PromotionGraphic/", imageId);
   }

   @Override
   @NonNull
   public CdnUrl createUrlForFilmImage(String imageId) {
      if (imageId != null && imageId.startsWith("surrogate:")) {
         imageId = null;
      }
      return new CdnUrl(getCdnPath(), "/media/entity/get/Movies/", imageId);
   }

   @Override
   public CdnUrl createUrlForLandscapeCinemaImage(String imageId) {
      if (imageId != null && imageId.startsWith("surrogate:")) {
         imageId = null;
      }
      return new CdnUrl(getCdnPath(), "/media/entity/get/CinemaGallery/", imageId);
   }

   @Override
   public CdnUrl createUrlForLandscapeFilmImage(String imageId, boolean isGraphic) {
      if (imageId != null && imageId.startsWith("surrogate:")) {
         imageId = null;
      }
      // The flag picks between two media paths for the same id: the title graphic path when true,
      // the backdrop path when false.
      if (isGraphic) {
         return new CdnUrl(getCdnPath(), "/media/entity/get/FilmTitleGraphic/", imageId);
      }
      return new CdnUrl(getCdnPath(), "/media/entity/get/FilmBackdrop/", imageId);
   }

   @Override
   public CdnUrl createUrlForRatingImage(String imageId) {
      return new CdnUrl(getCdnPath(), "/media/entity/get/RatingIconGraphic/", imageId, "referenceScheme=Global");
   }

   @Override
   public CdnUrl createUrlRewardDetail(String imageId) {
      return new CdnUrl(getCdnPath(), "/media/entity/get/LoyaltyReward/", imageId);
   }

   @Override
   public CdnUrl createUrlRewardThumbnail(String imageId) {
      return new CdnUrl(getCdnPath(), "/media/entity/get/LoyaltyRewardThumbnail/", imageId);
   }

   /**
    * Unlike the BookingConcession overload, this takes the id as given, with no hopk substitution.
    */
   @Override
   public CdnUrl createUrlForBookingConcessionImage(String imageId) {
      return new CdnUrl(getCdnPath(), "/media/entity/get/Concessions/", imageId);
   }
}
