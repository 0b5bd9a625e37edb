// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the encoder of the report piece t1_2 and its implementation w_2 (a: the one instance).
package g6;

public final class d_2 extends ReportPartEncoder {
    public static final d_2 a = new d_2();

    private d_2() {
    }
}
