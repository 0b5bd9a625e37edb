// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the implementation of the report piece o1_2.
package g6;

public final class q0_2 extends o1_2 {
}
