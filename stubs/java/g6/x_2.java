// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the implementation of the report piece z0_2.
package g6;

public final class x_2 extends z0_2 {
}
