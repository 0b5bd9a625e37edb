// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the encoder of the report piece c1_2 and its implementation b0_2 (a: the one instance).
package g6;

public final class e extends ReportPartEncoder {
    public static final e a = new e();

    private e() {
    }
}
