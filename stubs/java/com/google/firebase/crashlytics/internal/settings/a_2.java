// Stand-in for a Firebase Crashlytics internal (Crashlytics is not served): the crash reporter's
// settings as the settings server gave them.
package com.google.firebase.crashlytics.internal.settings;

public class a_2 {
}
