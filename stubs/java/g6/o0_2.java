// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the implementation of the report piece j1_2.
package g6;

public final class o0_2 extends j1_2 {
}
