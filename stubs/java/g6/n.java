// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the encoder of the report piece h1_2 and its implementation l0_2 (a: the one instance).
package g6;

public final class n extends ReportPartEncoder {
    public static final n a = new n();

    private n() {
    }
}
