// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the encoder of the report piece i1_2 and its implementation m0_2 (a: the one instance).
package g6;

public final class o_2 extends ReportPartEncoder {
    public static final o_2 a = new o_2();

    private o_2() {
    }
}
