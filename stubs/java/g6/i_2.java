// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the encoder of the report piece f1 and its implementation g0_2 (a: the one instance).
package g6;

public final class i_2 extends ReportPartEncoder {
    public static final i_2 a = new i_2();

    private i_2() {
    }
}
