/*
 * Gathers the extra keys, action names and status messages used in push handling, and maps an
 * action string to an ActionType and then to a success or failure message. getActionType is the
 * shared classifier. getSuccessString and getFailureString both switch on its result, so a new
 * action name has to be added there first.
 */
package nz.co.garlerex.android.movie.abc.feature.pushnotification;

import static unnamed.StringChecks.isEmpty;

public class PushConst {
    public static final String EXTRA_NOTIFICATION_ID = "notificationid";
    public static final String EXTRA_MESSAGE_ID = "msgid";
    public static final String EXTRA_BODY = "body";
    public static final String EXTRA_ACTION = "action";
    public static final String EXTRA_ACTION_ARG = "actionarg";
    /**
     * Put on intents built by NotificationUpdaterImpl.buildIntent to mark them as coming from a
     * push.
     */
    public static final String EXTRA_IS_PUSH_NOTIFICATION = "isPushNotification";

    public static final String AIRSHIP_ALERT = "com.urbanairship.push.ALERT";
    public static final String AIRSHIP_IN_APP_JSON = "com.urbanairship.in_app";
    public static final String AIRSHIP_ACTIONS = "actions";

    /**
     * Compared case-insensitively by getActionType and by NotificationUpdaterImpl.buildIntent;
     * GETHELP and BOOKING_UPDATED get types here but have no branch in buildIntent.
     */
    public static class ActionName {
        public static final String URL_DESTINATION = "url";
        public static final String GETHELP = "HelpConfirmation";
        public static final String RECOGNITION = "recognition";
        public static final String SPECIFIC_MOVIE = "movie";
        public static final String MOVIE_LIST = "movieList";
        public static final String BOOKING = "booking";
        public static final String LAUNCH = "launch";
        public static final String BOOKING_UPDATED = "BookingUpdated";
    }

    /**
     * Home is never returned by getActionType.
     */
    public enum ActionType {
        Home, MovieList, Movie, Recognition, Url, Launch, Booking, Help, BookingUpdated
    }

    /**
     * Whatever isEmpty accepts, and any unrecognised action, gives Launch. For example,
     * "MOVIELIST" gives MovieList and "other" gives Launch.
     */
    public static ActionType getActionType(String action) {
        if (isEmpty(action)) {
            return ActionType.Launch;

        } else if (action.equalsIgnoreCase(ActionName.MOVIE_LIST)) {
            return ActionType.MovieList;

        } else if (action.equalsIgnoreCase(ActionName.SPECIFIC_MOVIE)) {
            return ActionType.Movie;

        } else if (action.equalsIgnoreCase(ActionName.RECOGNITION)) {
            return ActionType.Recognition;

        } else if (action.equalsIgnoreCase(ActionName.URL_DESTINATION)) {
            return ActionType.Url;

        } else if (action.equalsIgnoreCase(ActionName.LAUNCH)) {
            return ActionType.Launch;

        } else if (action.equalsIgnoreCase(ActionName.BOOKING)) {
            return ActionType.Booking;

        } else if (action.equalsIgnoreCase(ActionName.BOOKING_UPDATED)) {
            return ActionType.BookingUpdated;

        } else if (action.equalsIgnoreCase(ActionName.GETHELP)) {
            return ActionType.Help;

        } else {
            return ActionType.Launch;
        }
    }

    /**
     * Returns the same message whatever the action.
     */
    public static String getReceivedString(String action) {
        return Message.PUSH_RECEIVED;
    }

    /**
     * Help and BookingUpdated fall to DEFAULT_SUCCESS, while an empty or unknown action reaches
     * Launch and gives LAUNCH_APP_VIA_PUSH.
     */
    public static String getSuccessString(String action) {
        switch (getActionType(action)) {
            case MovieList:
                return Message.MOVIE_LIST_SUCCEEDED;
            case Movie:
                return Message.MOVIE_DETAIL_SUCCEEDED;
            case Recognition:
                return Message.RECOGNITION_SUCCEEDED;
            case Url:
                return Message.URL_SUCCEEDED;
            case Launch:
                return Message.LAUNCH_APP_VIA_PUSH;
            case Booking:
                return Message.BOOKING_SUCCEEDED;
            default:
                return Message.DEFAULT_SUCCESS;
        }
    }

    /**
     * Launch has no case here, so an empty or unknown action gives DEFAULT_FAILURE, as do Help and
     * BookingUpdated.
     */
    public static String getFailureString(String action) {
        switch (getActionType(action)) {
            case MovieList:
                return Message.MOVIE_LIST_FAILED;
            case Movie:
                return Message.MOVIE_DETAIL_FAILED;
            case Recognition:
                return Message.RECOGNITION_FAILED;
            case Url:
                return Message.URL_FAILED;
            case Booking:
                return Message.BOOKING_FAILED;
            default:
                return Message.DEFAULT_FAILURE;
        }
    }

    public static class Message {
        public static final String DEFAULT_SUCCESS = "Success";
        public static final String DEFAULT_FAILURE = "Failure";
        public static final String UNSUPPORTED_ACTION = "Unsupported Action";
        public static final String MESSAGE_OPENED = "Message Opened";
        public static final String MESSAGE_NOT_FOUND = "Message Not Found";
        public static final String URL_FAILED = "URL Failed";
        public static final String URL_SUCCEEDED = "URL Succeeded";
        public static final String RECOGNITION_FAILED = "Recognition Failed";
        public static final String RECOGNITION_SUCCEEDED = "Recognition Succeeded";
        public static final String MOVIE_DETAIL_FAILED = "Movie Detail Failed";
        public static final String MOVIE_DETAIL_SUCCEEDED = "Movie Detail Succeeded";
        public static final String MOVIE_LIST_FAILED = "Movie List Failed";
        public static final String MOVIE_LIST_SUCCEEDED = "Movie List Succeeded";
        public static final String BOOKING_SUCCEEDED = "Booking Succeeded";
        public static final String BOOKING_FAILED = "Booking Failed";
        public static final String PUSH_RECEIVED = "Push Received";
        public static final String LAUNCH_APP_VIA_PUSH = "Launched App Via Push";
    }

    public static class Source {
        public static final String MESSAGE = "Message";
        public static final String PUSH = "Push";
        public static final String UNKNOWN = "Unknown";
    }
}
