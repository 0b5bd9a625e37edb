// Stand-in for a Firebase Crashlytics internal (Crashlytics is not served): keeps the crash
// reporter's settings last fetched; apply makes newly fetched settings the current ones.
package crash;

import com.google.firebase.crashlytics.internal.settings.a_2;

public class SettingsController {
    public volatile a_2 settings;

    public static void apply(SettingsController controller, a_2 settings) {
        controller.settings = settings;
    }
}
