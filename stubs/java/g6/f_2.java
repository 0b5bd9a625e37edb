// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the encoder of the report piece b1_2 and its implementation c0_2 (a: the one instance).
package g6;

public final class f_2 extends ReportPartEncoder {
    public static final f_2 a = new f_2();

    private f_2() {
    }
}
