// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the encoder of the report piece p1_2 and its implementation h0_2 (a: the one instance).
package g6;

public final class s_2 extends ReportPartEncoder {
    public static final s_2 a = new s_2();

    private s_2() {
    }
}
