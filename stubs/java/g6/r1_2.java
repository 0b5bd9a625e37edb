// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// a kind of report piece (t0_2 is its one implementation; v_2 encodes both).
package g6;

public abstract class r1_2 extends ReportPart {
}
