// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the implementation of the report piece b1_2.
package g6;

public final class c0_2 extends b1_2 {
}
