// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the encoder of the report piece l1_2 and its implementation j0_2 (a: the one instance).
package g6;

public final class m extends ReportPartEncoder {
    public static final m a = new m();

    private m() {
    }
}
