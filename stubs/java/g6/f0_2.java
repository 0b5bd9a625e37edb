// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the implementation of the report piece d1_2.
package g6;

public final class f0_2 extends d1_2 {
}
