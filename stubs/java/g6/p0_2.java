// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the implementation of the report piece n1_2.
package g6;

public final class p0_2 extends n1_2 {
}
