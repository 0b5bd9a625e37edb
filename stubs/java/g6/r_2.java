// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the encoder of the report piece n1_2 and its implementation p0_2 (a: the one instance).
package g6;

public final class r_2 extends ReportPartEncoder {
    public static final r_2 a = new r_2();

    private r_2() {
    }
}
