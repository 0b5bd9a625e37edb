// Stand-in for a Firebase Crashlytics internal (Crashlytics is not served): holds the crash
// reporter's controller.
package crash;

public class ControllerRef {
    public Object controller;
}
