// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the encoder of the report piece m1_2 and its implementation i0_2 (a: the one instance).
package g6;

public final class k extends ReportPartEncoder {
    public static final k a = new k();

    private k() {
    }
}
