// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the encoder of the report piece r1_2 and its implementation t0_2 (a: the one instance).
package g6;

public final class v_2 extends ReportPartEncoder {
    public static final v_2 a = new v_2();

    private v_2() {
    }
}
