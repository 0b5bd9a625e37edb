// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the encoder of the report piece y0_2 and its implementation y_2 (a: the one instance).
package g6;

public final class a_2 extends ReportPartEncoder {
    public static final a_2 a = new a_2();

    private a_2() {
    }
}
