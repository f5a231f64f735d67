/*
 * Data model for a customer rating type, with a readable toString and the constant resource path
 * it is served from.
 */
package unnamed;

public final class CustomerRatingTypeModel {
    /**
     * ID starts as an empty string, while the other fields stay null until they are assigned.
     */
    public String ID = "";

    public RatingType RatingType;

    public Boolean IsActive;

    public Boolean AllowScoreRating;

    public Boolean AllowComment;

    @Override
    public String toString() {
        // Null fields print as the text null rather than throwing.
        return "CustomerRatingTypeModel{" +
          "ID='" + ID + '\'' +
          ", RatingType='" + RatingType + '\'' +
          ", IsActive=" + IsActive +
          ", AllowScoreRating=" + AllowScoreRating +
          ", AllowComment=" + AllowComment +
          '}';
    }

    public static final String Uri = "CustomerRatingTypes";
}
