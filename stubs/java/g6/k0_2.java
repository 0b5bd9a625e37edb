// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the implementation of the report piece g1.
package g6;

public final class k0_2 extends g1 {
}
