// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the encoder of the report piece s1_2 and its implementation d0_2 (a: the one instance).
package g6;

public final class j extends ReportPartEncoder {
    public static final j a = new j();

    private j() {
    }
}
