/*
 * The subject and recipient address used for feedback email.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.settings;

public interface FeedbackSettings {

    String getFeedbackSubject();

    String getToEmailAddress();
}
