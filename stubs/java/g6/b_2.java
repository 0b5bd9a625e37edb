// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the encoder of the report piece z0_2 and its implementation x_2 (a: the one instance).
package g6;

public final class b_2 extends ReportPartEncoder {
    public static final b_2 a = new b_2();

    private b_2() {
    }
}
