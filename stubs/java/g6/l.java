// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the encoder of the report piece g1 and its implementation k0_2 (a: the one instance).
package g6;

public final class l extends ReportPartEncoder {
    public static final l a = new l();

    private l() {
    }
}
