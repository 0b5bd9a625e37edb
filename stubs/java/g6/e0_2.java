// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the implementation of the report piece e1_2.
package g6;

public final class e0_2 extends e1_2 {
}
