// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the implementation of the report piece r1_2.
package g6;

public final class t0_2 extends r1_2 {
}
