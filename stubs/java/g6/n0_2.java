// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the implementation of the report piece k1_2.
package g6;

public final class n0_2 extends k1_2 {
}
