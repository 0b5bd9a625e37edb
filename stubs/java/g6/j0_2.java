// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the implementation of the report piece l1_2.
package g6;

public final class j0_2 extends l1_2 {
}
