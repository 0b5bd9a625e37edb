// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the implementation of the report piece h1_2.
package g6;

public final class l0_2 extends h1_2 {
}
