package session;

import com.selderix.privacy.PrivacyManager2;

/**
 * State of the ads SDK for the running process: its privacy manager and the ad unit settings
 * with the user data sent along with ad requests. Both stay null until the SDK is set up; callers
 * check for null.
 */
public final class AppSession {

    public static PrivacyManager2 privacyManager;
    /** Whether the SDK is being set up, and whether its set-up finished (app.info.TaskDispatcher). */
    public static boolean active;
    public static boolean started;

    public static AdUnitIds adUnitIds;

    /** The public group chat open now: its messages older than daysMessageKeep days are removed (ChatGroupCallback). */
    public static int daysMessageKeep;
    public static com.google.firebase.database.DatabaseReference channelType;
    public static kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.AnalyticsEvents analyticsEvents;

    private AppSession() {
    }

    /**
     * The ad unit settings of the app.
     */
    public static final class AdUnitIds {

        /** The units used when a view names none. */
        public static final Defaults defaults = new Defaults();

        public UserData userData;

        public static final class Defaults {
            /** The placeholder unit id the ads SDK treats as "no specific unit". */
            public final String banner = "YOUR_AD_UNIT_ID";
        }
    }

    /**
     * Targeting details of the user.
     */
    public static final class UserData {
        public String userId;
        public String dateOfBirth;
        public String gender;
        public String country;
    }
}
