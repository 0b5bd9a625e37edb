// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the implementation of the report piece c1_2.
package g6;

public final class b0_2 extends c1_2 {
}
