// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the encoder of the report piece e1_2 and its implementation e0_2 (a: the one instance).
package g6;

public final class g_2 extends ReportPartEncoder {
    public static final g_2 a = new g_2();

    private g_2() {
    }
}
