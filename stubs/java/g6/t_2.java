// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the encoder of the report piece o1_2 and its implementation q0_2 (a: the one instance).
package g6;

public final class t_2 extends ReportPartEncoder {
    public static final t_2 a = new t_2();

    private t_2() {
    }
}
