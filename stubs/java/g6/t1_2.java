// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// a kind of report piece (w_2 is its one implementation; d_2 encodes both).
package g6;

public abstract class t1_2 extends ReportPart {
}
