// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the implementation of the report piece m1_2.
package g6;

public final class i0_2 extends m1_2 {
}
