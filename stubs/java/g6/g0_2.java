// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the implementation of the report piece f1.
package g6;

public final class g0_2 extends f1 {
}
