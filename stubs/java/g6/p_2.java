// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the encoder of the report piece k1_2 and its implementation n0_2 (a: the one instance).
package g6;

public final class p_2 extends ReportPartEncoder {
    public static final p_2 a = new p_2();

    private p_2() {
    }
}
