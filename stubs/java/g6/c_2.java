// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the encoder of the report piece a1_2 and its implementation a0_2 (a: the one instance).
package g6;

public final class c_2 extends ReportPartEncoder {
    public static final c_2 a = new c_2();

    private c_2() {
    }
}
