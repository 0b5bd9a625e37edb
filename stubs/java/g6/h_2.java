// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the encoder of the report piece d1_2 and its implementation f0_2 (a: the one instance).
package g6;

public final class h_2 extends ReportPartEncoder {
    public static final h_2 a = new h_2();

    private h_2() {
    }
}
