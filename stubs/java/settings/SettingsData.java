// Stand-in for a Firebase Crashlytics internal (Crashlytics is not served): the crash reporter's
// settings as fetched; only its presence is read.
package settings;

public class SettingsData {
}
