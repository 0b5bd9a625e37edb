// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// a kind of report piece (q0_2 is its one implementation; t_2 encodes both).
package g6;

public abstract class o1_2 extends ReportPart {
}
