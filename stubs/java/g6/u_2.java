// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the encoder of the report piece q1_2 and its implementation r0_2 (a: the one instance).
package g6;

public final class u_2 extends ReportPartEncoder {
    public static final u_2 a = new u_2();

    private u_2() {
    }
}
