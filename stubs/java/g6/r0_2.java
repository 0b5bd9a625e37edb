// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the implementation of the report piece q1_2.
package g6;

public final class r0_2 extends q1_2 {
}
