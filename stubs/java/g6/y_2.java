// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the implementation of the report piece y0_2.
package g6;

public final class y_2 extends y0_2 {
}
