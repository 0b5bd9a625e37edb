// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the implementation of the report piece i1_2.
package g6;

public final class m0_2 extends i1_2 {
}
