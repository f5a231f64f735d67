/*
 * Static helpers for film screens. They build and probe YouTube and browser intents, pull a video
 * id from a YouTube URL, and format rating, run time and genre into display strings. They also
 * read per-cinema attribute short names and show a 3D glasses dialog for an order. The Film and
 * Integer rating-and-run-time overloads format minutes through the Context run-time formatter,
 * then pass the result to the String overload. The StringResources and Context run-time formatters
 * split minutes and choose templates the same way.
 */
package nz.co.garlerex.android.movie.abc.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState;
import nz.co.garlerex.android.movie.abc.dataprovider.data.SessionData;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings;
import nz.co.garlerex.android.movie.abc.feature.application.StringResources;
import nz.co.garlerex.android.movie.abc.feature.films.FilmRepository;
import nz.co.garlerex.android.movie.abc.models.Film;

import unnamed.StringChecks;

public class FilmUtils {
    public static Intent getYouTubeIntent(String videoId) {
        // The vnd.youtube scheme with the id appended goes to an app that handles that scheme.
        // NEW_TASK lets the intent be started from a non-Activity context.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId));
        intent.putExtra("VIDEO_ID", videoId);
        intent.putExtra("force_fullscreen", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return intent;
    }


    public static String extractIdFromYoutubeURL(String url) {
        if(url == null) return null;
        // The lookbehind keeps the prefix out of the match, so group() is only the id. For
        // "watch?v=abc123&t=5" the match is "abc123", stopping at the first #, & or ?. The result
        // is null when no prefix matches.
        Pattern pattern = Pattern.compile("(?<=youtu.be/|watch\\?v=|/v/|embed/|/videos/)[^#&\\?]*", Pattern.CASE_INSENSITIVE);
        Matcher match = pattern.matcher(url);
        if (match.find()) {
            return match.group();
        }
        return null;
    }

    public static Intent getBrowserIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    public static String getDetails(String rating, String runtime, StringResources resources) {
        // A null or empty runtime returns the rating alone; otherwise both are passed to the comma
        // template.
        if (TextUtils.isEmpty(runtime)) {
            return rating;
        }

        return resources.getString(R.string.film_details_comma, rating, runtime);
    }

    public static String[] filterAttributesForCinemaId(Film.CinemaAttributeLink[] cinemaAttributeLinks, String cinemaId) {
        if (cinemaAttributeLinks != null) {
            // The first link whose cinema id equals cinemaId wins, and getCinemaId() must be
            // non-null for each link checked. The result is null when there are no links or no
            // match.
            for (Film.CinemaAttributeLink cinemaAttributeLink : cinemaAttributeLinks) {
                String foundCinemaId = cinemaAttributeLink.getCinemaId();

                if (foundCinemaId.equals(cinemaId)) {
                    return cinemaAttributeLink.getAttributeShortNames();
                }
            }
        }

        return null;
    }

    public static List<String> getAttributeShortNamesForFilm(Film movie) {
        List<String> attributes = new ArrayList<>();

        if (movie.getCinemaAttributeLinks() != null) {
            for (Film.CinemaAttributeLink cinemaAttribute : movie.getCinemaAttributeLinks()) {
                // Names from all links are concatenated in link order with duplicates kept. A film
                // with no links gives an empty list.
                attributes.addAll(Arrays.asList(cinemaAttribute.getAttributeShortNames()));
            }
        }

        return attributes;
    }

    public static boolean hasSessions(Film movie) {
        // A film counts as having sessions when it lists at least one cinema id.
        return movie.getCinemaIds() != null && movie.getCinemaIds().length > 0;
    }

    public static boolean isYouTubeAvailable(Context context) {
        // The empty id only serves to ask whether any activity handles the vnd.youtube scheme.
        return !context.getPackageManager().queryIntentActivities(FilmUtils.getYouTubeIntent(""), 0)
                .isEmpty();
    }

    public static boolean isBrowserAvailable(Context context) {
        // True when at least one activity can VIEW an http URL.
        return !context.getPackageManager()
                .queryIntentActivities(getBrowserIntent("http://somewebsite.com"), 0).isEmpty();
    }

    public static String getRatingAndRunTimeFormatted(@Nullable String rating, Integer runTime, Context context) {
        // The formatted run time is a String, so this call resolves to the String overload.
        return getRatingAndRunTimeFormatted(rating, getRunTimeFormatted(runTime, context), context);
    }

    public static String getRatingAndRunTimeFormatted(Film movie, Context context) {
        String rating = movie.getRating();
        Integer runTime = movie.getRunTime();

        return getRatingAndRunTimeFormatted(rating, runTime, context);
    }

    public static String getRatingAndRunTimeFormatted(@Nullable String rating, String runTimeFormatted, Context context) {
        // A null rating becomes empty so the template never receives null. With no run time, the
        // result is just the rating, which may be empty.
        if (rating == null) {
            rating = "";
        }

        String formatted;
        if (StringChecks.isEmpty(runTimeFormatted)) {
            formatted = rating;
        } else {
            formatted = context.getString(R.string.movie_detail_rating_and_running_time_template,
                    rating,
                    runTimeFormatted);
        }
        return formatted;
    }

    public static String getSubtitleForFilm(Film film, Context context) {
        StringBuilder subtitle = new StringBuilder(getRatingAndRunTimeFormatted(film, context));
        if (!StringChecks.isEmpty(film.getGenreName())) {
            // The genre is joined with two spaces and left out when empty.
            subtitle.append("  ").append(film.getGenreName());
        }
        return subtitle.toString();
    }

    public static String getRunTimeFormatted(Film movie, StringResources resources) {
        Integer runTime = movie.getRunTime();
        return getRunTimeFormatted(runTime, resources);
    }

    public static String getRunTimeFormatted(Integer runTime, StringResources resources) {
        String result = "";
        // Example: 135 gives minutes 15 and hours 2, so the full template gets "135", 2 and 15.
        // 120 uses the hours-only template with 2, and 45 the minutes-only template with 45. Null,
        // zero or negative gives an empty string.
        if (runTime != null && runTime > 0) {
            int minutes = runTime % 60;
            int hours = (runTime - minutes) / 60;

            if (hours > 0) {
                if (minutes > 0) {
                    result = resources.getString(R.string.movie_detail_dialog_running_time,
                            String.valueOf(runTime),
                            hours,
                            minutes);
                } else {
                    result = resources.getString(R.string.movie_detail_dialog_running_time_hours, hours);
                }
            } else {
                result = resources.getString(R.string.movie_detail_dialog_running_time_minutes, minutes);
            }
        }
        return result;
    }

    private static String getRunTimeFormatted(Integer runTime, Context context) {
        String result = "";
        // Same split and templates as the StringResources version, resolved through Context.
        if (runTime != null && runTime > 0) {
            int minutes = runTime % 60;
            int hours = (runTime - minutes) / 60;

            if (hours > 0) {
                if (minutes > 0) {
                    result = context.getString(R.string.movie_detail_dialog_running_time,
                            String.valueOf(runTime),
                            hours,
                            minutes);
                } else {
                    result = context.getString(R.string.movie_detail_dialog_running_time_hours, hours);
                }
            } else {
                result = context.getString(R.string.movie_detail_dialog_running_time_minutes, minutes);
            }
        }
        return result;
    }

    public static boolean doesFilmTitleContainString(Film film, String stringToFind) {
        // Case-sensitive substring test; false for a null film.
        return film != null && film.getTitle().contains(stringToFind);
    }

    /**
     * Displays a 3D glasses prompt once per order when the prompt is enabled and either the order's film title
     * or the indexing session's attributes contain "3D".
     */
    public static void show3DGlassesMessageIfApplicable(Activity activity,
                                                        FilmRepository filmRepository,
                                                        OrderState orderState,
                                                        SessionData sessionData,
                                                        UiFlowSettings uiFlowSettingsRepo) {
        if (orderState == null) {
            return;
        }

        // Once this order's flag is set, later calls do nothing.
        boolean isCurrentOrderPromptedFor3dGlasses = orderState.getPrompted3dGlassesAlready();
        if (!isCurrentOrderPromptedFor3dGlasses) {
            String promptMessage = activity.getString(R.string.concession_prompt_3d_glasses_message);
            // A blank message resource disables the prompt before any film or session lookup.
            if (uiFlowSettingsRepo.prompt3DGlasses() && !StringChecks.isEmpty(promptMessage)) {
                String orderFilmId = orderState.getFilmId();
                Film filmForOrder = filmRepository.getFilmForId(orderFilmId);
                boolean is3D = doesFilmTitleContainString(filmForOrder, "3D");

                if (!is3D) {
                    // Session attributes are checked only when the title lacks "3D". The session
                    // is found by the order's indexing session id.
                    is3D = SessionUtils.doesSessionAttributesContainString(
                            sessionData.getSessionForId(orderState.getIndexingSessionId()), "3D");
                }

                if (is3D) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(R.string.concession_prompt_3d_glasses_message);
                    builder.setPositiveButton(R.string.general_ok, null);
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                    // The flag is set only after the dialog is shown, so an order that is not 3D
                    // is examined again on every call.
                    orderState.setPrompted3dGlassesAlready(true);
                }
            }
        }
    }
}
