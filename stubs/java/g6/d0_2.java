// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the implementation of the report piece s1_2.
package g6;

public final class d0_2 extends s1_2 {
}
