// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the encoder of the report piece j1_2 and its implementation o0_2 (a: the one instance).
package g6;

public final class q_2 extends ReportPartEncoder {
    public static final q_2 a = new q_2();

    private q_2() {
    }
}
