// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the implementation of the report piece t1_2.
package g6;

public final class w_2 extends t1_2 {
}
