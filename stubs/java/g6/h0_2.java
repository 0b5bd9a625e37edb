// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the implementation of the report piece p1_2.
package g6;

public final class h0_2 extends p1_2 {
}
