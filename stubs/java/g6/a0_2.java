// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the implementation of the report piece a1_2.
package g6;

public final class a0_2 extends a1_2 {
}
